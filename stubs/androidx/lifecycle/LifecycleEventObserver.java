// Stand-in for androidx.lifecycle's LifecycleEventObserver: an observer told of every lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {

    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
