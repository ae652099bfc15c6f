/*
 * View contract that hands over a registration request model and reports a successful
 * registration.
 */
package app.contract.view;

import com.zalnolia.talrarix.model.login.RegisterReqModel;

import app.mvp.CommonView;

public interface RegisterView extends CommonView {
    void submitRegister(RegisterReqModel model);

    void onRegisterSuccess();
}
