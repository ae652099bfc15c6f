/*
 * View contract whose only added callback shows a toast message string.
 */
package app.feedback;

import app.mvp.CommonView;

public interface FeedBackToastView extends CommonView {
    void showToast(String mag);
}
