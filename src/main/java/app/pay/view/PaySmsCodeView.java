/*
 * Adds to CommonView a single callback that displays a PaySmsCodeModel.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.PaySmsCodeModel;

public interface PaySmsCodeView extends CommonView {

    void showSmsCode(PaySmsCodeModel model);
}
