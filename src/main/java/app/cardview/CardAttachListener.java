package app.cardview;

import androidx.annotation.NonNull;

import app.swipe.SwipeContainer;

public interface CardAttachListener {
    /**
     * The parent passed in is never null.
     */
    void onCardAttach(@NonNull SwipeContainer parent);
}
