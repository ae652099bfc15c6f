package com.zalnolia.talrarix.personcenter.task.presenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.model.TaskCoinModel;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.model.sign.TaskListModel;
import com.zalnolia.talrarix.personcenter.task.contract.TaskContract;

import app.mvp.BasePresenter2;
import app.prompt.PromptType;

/**
 * The app holds none of the gold coin task requests (task page, start, accept, collect, exchange):
 * each call reports a failed request the way the screen shows one.
 */
public class TaskInfoPresenter extends BasePresenter2<TaskContract.TaskView> {

    /**
     * isShowTask: the screen was opened to show today's tasks. A failed load closes the screen
     * through showError.
     */
    public void loadTaskInfo(boolean isShowTask) {
        if (!isViewAttached()) return;
        view.showError(ResUtils.getString(R.string.res_service_busy));
    }

    /**
     * Reports that a task was opened; nothing is sent, as the app holds no request for it.
     */
    public void startTask(String taskId) {
    }

    public void acceptTask(TaskListModel model, int position) {
        showFailure();
    }

    public void exchangeProduct(TaskExchangeModel model, int count) {
        showFailure();
    }

    public void collectCoin(TaskCoinModel coinModel) {
        showFailure();
    }

    private void showFailure() {
        if (!isViewAttached()) return;
        view.showTipDialog(PromptType.TOAST, ResUtils.getString(R.string.res_service_busy));
    }
}
