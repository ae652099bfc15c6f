/*
 * Forwards tag-based subscription bookkeeping to DisposableTags. subscribeSafely and addDisposable
 * pass a tag with each Flowable subscription or Disposable and return what DisposableTags gives
 * back. disposeAll disposes by tag, so callers should reuse the same tag object for all three.
 */
package com.zalnolia.talrarix.common.utils;

import io.reactivex.disposables.Disposable;

import io.reactivex.Flowable;

import app.util.DisposableTags;

/**
 * 通过 {@link DisposableTags} 按 tag 绑定订阅
 */
public final class ObservableUtils {

    public static <T> Disposable subscribeSafely(final Object tag,
                                            Flowable<T> sourceFlowable,
                                            io.reactivex.subscribers.DisposableSubscriber<T> observer) {
        return DisposableTags.subscribeWithTag(tag, sourceFlowable, observer);
    }

    public static Disposable addDisposable(final Object tag,
                                      Disposable disposable) {
        return DisposableTags.addDisposable(tag, disposable);
    }

    public static void disposeAll(final Object tag) {
        DisposableTags.disposeByTag(tag);
    }
}
