package app.cardview;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.swipe.SwipeContainer;

import behavior.Behavior;

public interface CardLayoutListener {

    /**
     * Limited to library and subclass use. The parent and both behaviors are non-null.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onLayoutChildren(@NonNull SwipeContainer parent, @NonNull Behavior up, @NonNull Behavior down);
}
