package com.zalnolia.talrarix.common.utils;

import app.util.DisposableTags;

/**
 * 通过 {@link DisposableTags} 按 tag 绑定订阅
 */
public final class ObservableUtils {

    /**
     * All three methods forward the tag unchanged to DisposableTags, so use the same tag object
     * across them for one owner.
     */
    public static <T> q30.b subscribeSafely(final Object tag,
                                            n30.f_2<T> sourceFlowable,
                                            l40.a_2<T> observer) {
        return DisposableTags.subscribeWithTag(tag, sourceFlowable, observer);
    }

    public static q30.b addDisposable(final Object tag,
                                      q30.b disposable) {
        return DisposableTags.addDisposable(tag, disposable);
    }

    public static void disposeAll(final Object tag) {
        DisposableTags.disposeByTag(tag);
    }
}
