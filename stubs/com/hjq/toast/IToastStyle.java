// Stand-in for the Toast library's com.hjq.toast.IToastStyle (the library is not served by Maven Central).
package com.hjq.toast;

import android.content.Context;
import android.view.View;

/** Makes the view that a plain text toast shows; its text goes into the TextView with id android.R.id.message. */
public interface IToastStyle {
    View createView(Context context);

    int getGravity();
}
