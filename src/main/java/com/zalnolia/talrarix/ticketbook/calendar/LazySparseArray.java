package com.zalnolia.talrarix.ticketbook.calendar;

import androidx.collection.SparseArrayCompat;

/**
 * A little utility class for cache item. It keeps consistent in construct item.
 */
public class LazySparseArray<T> {

    private SparseArrayCompat<T> cache;
    private Factory<T> factory;

    public LazySparseArray(Factory<T> factory) {
        this.cache = new SparseArrayCompat<>();
        this.factory = factory;
    }

    /**
     * The first request for a key creates a value through the factory and stores it; later
     * requests return that same instance. A factory that returns null is called again on every
     * request.
     */
    public T getOrCreate(int key) {
        T value = cache.get(key);

        if (value == null) {
            value = factory.get();
            cache.put(key, value);
        }

        return value;
    }

    public interface Factory<T> {
        T get();
    }
}
