package com.zalnolia.talrarix.personcenter.task.contract;

import com.zalnolia.talrarix.model.sign.TastMainModel;

import app.mvp.CommonView;

/**
 * Gold coin task screen contract: the page data, the coin count after a collect or an exchange, an
 * accepted task, and errors that close the screen.
 */
public interface TaskContract {

    interface TaskView extends CommonView {
        void showTaskInfo(TastMainModel model);

        void updateCoinCount(String coin);

        void onExchangeSuccess(String coin);

        void onTaskAccepted(int position);

        void showError(String error);
    }
}
