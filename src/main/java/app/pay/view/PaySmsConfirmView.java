/*
 * View callbacks that report an SMS code as sent or as failed, each with its PaySmsCodeModel.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.PaySmsCodeModel;

public interface PaySmsConfirmView extends CommonView {

    void showSmsSent(PaySmsCodeModel model);

    void showSmsError(PaySmsCodeModel model);

}
