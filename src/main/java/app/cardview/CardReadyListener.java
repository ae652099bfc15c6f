package app.cardview;

import androidx.annotation.NonNull;

import app.swipe.SwipeContainer;

public interface CardReadyListener {

    /**
     * Receives the container once its card is ready; the container is never null.
     */
    void onCardReady(@NonNull SwipeContainer container);
}
