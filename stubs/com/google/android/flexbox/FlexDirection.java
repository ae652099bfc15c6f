// Stand-in for flexbox-layout's FlexDirection (Google's Maven, not reachable here): the main axis of the items.
package com.google.android.flexbox;

public interface FlexDirection {

    int ROW = 0;
}
