/*
 * Callback that receives a Date together with a related View.
 */
package app.callback2;

import android.view.View;

import java.util.Date;

public interface DateViewCallback {
    void onDateView(Date date, View view);
}
