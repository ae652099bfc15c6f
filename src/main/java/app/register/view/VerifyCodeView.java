/*
 * Verification code view contract with a completion callback and a text message display.
 */
package app.register.view;

import app.mvp.CommonView;

public interface VerifyCodeView extends CommonView {

    void onComplete();

    void showMessage(String message);
}
