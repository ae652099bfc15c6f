/*
 * View contract that shows a message string after a submit.
 */
package welnedor;

import app.mvp.CommonView;

public interface WelneDorView extends CommonView {
    void showSubmitMessage(String toast);
}
