package com.zalnolia.talrarix.personcenter.task.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.personcenter.task.contract.TaskExchangeContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

public class TaskExchangePresenter extends BasePresenter2<TaskExchangeContract.TaskExchangeView> {

    /**
     * The app holds no request for exchanging a product for coins, so this reports a failed
     * request and onExchangeSuccess is never called.
     */
    public void exchange(TaskExchangeModel model, int count) {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
    }
}
