/*
 * Stand-in for the analytics SDK's (TalkingData) DotOnCheckedChangeListener, which wraps a listener to
 * count changes. Nothing is counted here: the listener is handed back as it is.
 */
package com.tendcloud.dot;

import android.widget.CompoundButton;

public class DotOnCheckedChangeListener {

    public static CompoundButton.OnCheckedChangeListener getOnCheckChangeListener(
            CompoundButton.OnCheckedChangeListener listener) {
        return listener;
    }
}
