// Stand-in for flexbox-layout's FlexWrap: whether items that don't fit start a new line.
package com.google.android.flexbox;

public interface FlexWrap {

    int NOWRAP = 0;
    int WRAP = 1;
}
