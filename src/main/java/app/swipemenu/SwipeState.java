package app.swipemenu;

/**
 * Swipe menu positions; SwipeMenuState.reset uses CLOSE to shut a held layout.
 */
public enum SwipeState {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
