package app.cardview;

import app.swipe.ActionCallback;
import app.swipe.SwipeEnableCallback;

/**
 * Combines attach, ready and layout callbacks with drag and swipe events. Container events take an
 * ActionCallback, and card events take a SwipeEnableCallback.
 */
public interface CardSwipeListener extends CardAttachListener, CardReadyListener, CardLayoutListener {

    void onCardDrag(ActionCallback container, boolean reverse, float delta, int dx, int dy, int size);

    void onCardRelease(ActionCallback container, int dx, int dy);

    void onCardMove(SwipeEnableCallback card, int dx, int dy);

    void onCardSwipe(SwipeEnableCallback card, boolean reverse, float delta, int dx, int dy, int size);

    void onCardSettle(ActionCallback container, int dx, int dy);

    void onCardExpand(ActionCallback container, boolean expand);

    void onCardShift(SwipeEnableCallback card, int dx, int dy);

    void onCardToggle(SwipeEnableCallback card, boolean expand);
}
