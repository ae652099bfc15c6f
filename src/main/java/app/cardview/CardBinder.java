package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import app.swipe.SwipeContainer;

public interface CardBinder {

    /**
     * Both the context and the container passed in are always non-null.
     */
    void bindCard(@NonNull Context context, @NonNull SwipeContainer container);
}
