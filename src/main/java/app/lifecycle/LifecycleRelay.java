package app.lifecycle;

import s30.g_2;

/**
 * 分发View生命周期事件的中间者
 */
public class LifecycleRelay<E extends LifecycleEvent> {

    private final k40.a_2<E> lifecycleSubject = k40.a_2.c0();
    private final g_2<E, E> correspondingEvents;

    public LifecycleRelay(g_2<E, E> correspondingEvents) {
        this.correspondingEvents = correspondingEvents;
    }

    /**
     * Binding uses the same stream that dispatch feeds, so only events dispatched through this
     * relay can match.
     */
    public <T> StateLiveData<T> bindUntilEvent(E event) {
        return LifecycleBinder.takeUntil(lifecycleSubject, event);
    }

    public void dispatch(E event) {
        lifecycleSubject.onNext(event);
    }

}
