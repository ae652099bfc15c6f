/*
 * Toggles the soft keyboard through the application's InputMethodManager with SHOW_FORCED, showing
 * it when hidden and hiding it when shown.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zalnolia.talrarix.MyApp;

public final class KeyboardStateHelper {

    public static void toggleSoftInput2() {
        ((InputMethodManager) MyApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
