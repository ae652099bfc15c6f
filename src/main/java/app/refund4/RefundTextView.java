/*
 * View contract that shows a toast message with a separate title.
 */
package app.refund4;

import app.mvp.CommonView;

public interface RefundTextView extends CommonView {

    void showToast(String title, String message);
}
