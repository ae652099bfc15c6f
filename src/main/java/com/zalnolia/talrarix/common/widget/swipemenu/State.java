/*
 * Lists the three states a swipe menu can be in: left open, right open or closed.
 */
package com.zalnolia.talrarix.common.widget.swipemenu;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
