package com.zalnolia.talrarix.personcenter.signactivity.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.personcenter.signactivity.contract.SignUpContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

/**
 * The app holds none of the sign-in requests of this screen (sign state, month days, sign-in,
 * reminder, share report): the loads fail and close the screen through onLoadFailed, the actions
 * report a failed request.
 */
public class SignUpPresenter extends BasePresenter2<SignUpContract.SignUpView> {

    public void loadSignInfo() {
        if (!isViewAttached()) return;
        view.onLoadFailed(ResUtils.getString(R.string.res_service_busy));
    }

    /**
     * month "" asks for the current month.
     */
    public void loadMonthSign(String month) {
        if (!isViewAttached()) return;
        view.onLoadFailed(ResUtils.getString(R.string.res_service_busy));
    }

    public void signUp() {
        showFailure();
    }

    public void setSignReminder(boolean isOpen, int time) {
        showFailure();
    }

    /**
     * Reports a share of the sign page; nothing is sent, as the app holds no request for it.
     */
    public void reportShare() {
    }

    private void showFailure() {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
    }
}
