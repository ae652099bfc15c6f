/*
 * Stand-in for the analytics SDK's (TalkingData) DotOnclickListener, which wraps a click listener to count
 * clicks. Nothing is counted here: the listener is handed back as it is.
 */
package com.tendcloud.dot;

import android.view.View;

public class DotOnclickListener {

    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) {
        return listener;
    }
}
