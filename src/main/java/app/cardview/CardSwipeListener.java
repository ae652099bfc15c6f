package app.cardview;

import x10.d_2;
import x10.c_2;

/**
 * Combines attach, ready and layout callbacks with drag and swipe events. Container events take a
 * d_2, and card events take a c_2.
 */
public interface CardSwipeListener extends CardAttachListener, CardReadyListener, CardLayoutListener {

    void onCardDrag(d_2 container, boolean reverse, float delta, int dx, int dy, int size);

    void onCardRelease(d_2 container, int dx, int dy);

    void onCardMove(c_2 card, int dx, int dy);

    void onCardSwipe(c_2 card, boolean reverse, float delta, int dx, int dy, int size);

    void onCardSettle(d_2 container, int dx, int dy);

    void onCardExpand(d_2 container, boolean expand);

    void onCardShift(c_2 card, int dx, int dy);

    void onCardToggle(c_2 card, boolean expand);
}
