/*
 * Base type that holds the name of a view lifecycle event.
 */
package app.lifecycle;

/**
 * View 的生命周期对应的事件
 */
public abstract class LifecycleEvent {

    protected final String name;

    protected LifecycleEvent(String name) {
        this.name = name;
    }

}
