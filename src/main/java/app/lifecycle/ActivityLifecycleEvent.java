/*
 * Defines the fixed set of six activity lifecycle events and a function that maps each event to
 * the event that ends it, for use with LifecycleRelay.
 */
package app.lifecycle;

import io.reactivex.functions.Function;
public class ActivityLifecycleEvent extends LifecycleEvent {
    /**
     * The private constructor keeps these six constants the only instances, so the reference
     * equality inherited from Object is enough for the comparisons below.
     */
    private ActivityLifecycleEvent(String name) {
        super(name);
    }

    public static final ActivityLifecycleEvent CREATE = new ActivityLifecycleEvent("onCreate");
    public static final ActivityLifecycleEvent START = new ActivityLifecycleEvent("onStart");
    public static final ActivityLifecycleEvent RESUME = new ActivityLifecycleEvent("onResume");
    public static final ActivityLifecycleEvent PAUSE = new ActivityLifecycleEvent("onPause");
    public static final ActivityLifecycleEvent STOP = new ActivityLifecycleEvent("onStop");
    public static final ActivityLifecycleEvent DESTROY = new ActivityLifecycleEvent("onDestroy");

    /**
     * A mapping function that tells a lifecycle to choose an event that corresponds to its end.
     */
    public static final Function<ActivityLifecycleEvent, ActivityLifecycleEvent> CORRESPONDING_END =
            new Function<ActivityLifecycleEvent, ActivityLifecycleEvent>() {
                @Override
                public ActivityLifecycleEvent apply(ActivityLifecycleEvent lastEvent) throws Exception {
                    // CREATE and STOP end at DESTROY, START and PAUSE end at STOP, and RESUME ends
                    // at PAUSE. DESTROY has no later event and reaches the throw; a null input
                    // fails at the first equals call.
                    if (lastEvent.equals(CREATE)) {
                        return DESTROY;
                    } else if (lastEvent.equals(START)) {
                        return STOP;
                    } else if (lastEvent.equals(RESUME)) {
                        return PAUSE;
                    } else if (lastEvent.equals(PAUSE)) {
                        return STOP;
                    } else if (lastEvent.equals(STOP)) {
                        return DESTROY;
                    } else {
                        throw new IllegalAccessException("Cannot bind to Activity lifecycle when outside of it.");
                    }
                }
            };

    @Override
    public String toString() {
        return "ActivityLFEvent{" +
                "name='" + name + '\'' +
                '}';
    }
}
