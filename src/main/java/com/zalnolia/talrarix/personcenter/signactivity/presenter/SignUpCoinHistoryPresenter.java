package com.zalnolia.talrarix.personcenter.signactivity.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.personcenter.signactivity.contract.SignUpCoinHistoryContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

public class SignUpCoinHistoryPresenter extends BasePresenter2<SignUpCoinHistoryContract.View> {

    /**
     * state: "0" all, "1" rewards, "2" spending; id is the one the previous page returned, "" for
     * the first page. The app holds no request for this history, so the load reports a failed
     * request and ends.
     */
    public void loadHistory(int pageIndex, int pageSize, String state, String id) {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
        view.onLoadComplete();
    }
}
