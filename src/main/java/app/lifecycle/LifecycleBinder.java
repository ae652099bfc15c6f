package app.lifecycle;

import n30.m_2;

import s30.i_2;

public class LifecycleBinder {

    /**
     * The predicate passed on accepts only events equal to the given event.
     */
    public static <T, E> StateLiveData<T> takeUntil(final m_2<E> lifecycle, final E event) {
        return new StateLiveData<>(lifecycle.x(new i_2<E>() {
            @Override
            public boolean test(E event1) throws Exception {
                return event1.equals(event);
            }
        }));
    }
}
