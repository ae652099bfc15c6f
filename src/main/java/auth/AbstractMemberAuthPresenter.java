package auth;

import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.login.RegisterReqModel;

import java.util.Map;

import app.mvp.BasePresenter2;

/**
 * Presenter of the identity check: auth type, member info, face check and the upload of the
 * chosen certification method.
 */
public abstract class AbstractMemberAuthPresenter extends BasePresenter2<MemberAuthView> {
    /**
     * Once its view is attached the check goes on to its next step, which loads the member info
     * that the screen's rows depend on.
     */
    @Override
    public void attachView(MemberAuthView view) {
        super.attachView(view);
        view.onValidPassed();
    }

    public abstract void loadAuthType();

    public abstract void submitAuth(Map<String, Object> map);

    public abstract void startFaceVerify(Map<String, Object> map, boolean multiFlag);

    public abstract void loadMemberInfo();

    public abstract String getFlowTag();

    public abstract void setFlowTag(String flowTag);

    public abstract String getPhoneUpdate();

    public abstract RegisterReqModel getRegisterReq();

    public abstract ValideModel getValidModel();

    public abstract void setValidModel(ValideModel validModel);

    public abstract boolean isAuthenticated();
}
