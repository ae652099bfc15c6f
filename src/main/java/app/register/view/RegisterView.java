/*
 * Registration view contract: it receives the RegisterReqModel on success and a separate
 * completion callback.
 */
package app.register.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.login.RegisterReqModel;

public interface RegisterView extends CommonView {
    void onRegisterSuccess(RegisterReqModel model);

    void onComplete();
}
