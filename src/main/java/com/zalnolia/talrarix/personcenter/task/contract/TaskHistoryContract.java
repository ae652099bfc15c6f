package com.zalnolia.talrarix.personcenter.task.contract;

import com.zalnolia.talrarix.model.sign.TaskHistoryModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * Task history contract: the screen shows the rows of the chosen status, or its empty view.
 */
public interface TaskHistoryContract {

    interface TaskHistoryView extends CommonView {
        void showHistory(List<TaskHistoryModel> taskHistoryModelList);

        void showEmptyView();
    }
}
