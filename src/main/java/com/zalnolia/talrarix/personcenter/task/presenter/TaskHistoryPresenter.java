package com.zalnolia.talrarix.personcenter.task.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.personcenter.task.contract.TaskHistoryContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

public class TaskHistoryPresenter extends BasePresenter2<TaskHistoryContract.TaskHistoryView> {

    /**
     * status: "0" all, "1" completed, "2" expired. The app holds no request for the task history, so
     * this reports a failed request and the screen shows its empty view.
     */
    public void loadHistory(String status) {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
        view.showEmptyView();
    }
}
