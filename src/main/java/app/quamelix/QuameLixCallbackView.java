/*
 * View contract for showing an alert by code, a tip, or a notice.
 */
package app.quamelix;

import app.mvp.CommonView;

public interface QuameLixCallbackView extends CommonView {
    void showAlert(String code);

    void showTip(String msg);

    void showNotice(String msg);

}
