// Stand-in for androidx.lifecycle's @OnLifecycleEvent: marks a method of a LifecycleObserver to be called on
// the given event (ON_ANY: on every event). AutoDispose's lifecycle observer is written this way.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {

    Lifecycle.Event value();
}
