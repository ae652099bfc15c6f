package com.zalnolia.talrarix.personcenter.task.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.personcenter.task.contract.CoinRecordView;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

public class CoinRecordPresenter extends BasePresenter2<CoinRecordView> {

    /**
     * The app holds no request for the coin records, so the load reports a failed request and
     * ends; the list then shows its empty view.
     */
    public void loadRecords(int startPage, int pageNum) {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
        view.hideLoading();
    }
}
