package com.zalnolia.talrarix.personcenter.task.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.personcenter.task.contract.CoinExchangeContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

/**
 * The app holds no request for the prize pool list or its exchange: each call reports a failed
 * request, and a failed load also ends the pull-to-refresh.
 */
public class CoinExchangePresenter extends BasePresenter2<CoinExchangeContract.CoinExchangeView> {

    public void loadExchangeList() {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
        view.finishRefresh();
    }

    public void exchangeProduct(TaskExchangeModel model, int count) {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
    }
}
