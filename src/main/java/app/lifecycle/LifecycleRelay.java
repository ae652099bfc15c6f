/*
 * Lifecycle events enter through dispatch and leave through transformers from bindUntilEvent,
 * which end a stream when the bound event is dispatched.
 */
package app.lifecycle;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.functions.Function;
/**
 * 分发View生命周期事件的中间者
 */
public class LifecycleRelay<E extends LifecycleEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so binding to the event that
     * was last dispatched ends the stream at once.
     */
    private final BehaviorSubject<E> lifecycleSubject = BehaviorSubject.create();
    private final Function<E, E> correspondingEvents;

    public LifecycleRelay(Function<E, E> correspondingEvents) {
        this.correspondingEvents = correspondingEvents;
    }

    public <T> StateLiveData<T> bindUntilEvent(E event) {
        return LifecycleBinder.takeUntil(lifecycleSubject, event);
    }

    public void dispatch(E event) {
        lifecycleSubject.onNext(event);
    }

}
