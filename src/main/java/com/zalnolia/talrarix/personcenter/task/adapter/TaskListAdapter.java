/*
 * Binds task rows into item_task_info. bindTask records each model through DataUtils.storeTask,
 * then sets the button's selected or activated state and label from the receive flag, and shows
 * the weekly tag for task type "2". Finally it sets the name and description and loads the icon
 * from a fixed host prefix plus the image path. Button taps go to the child click listener.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.common.utils.DataUtils;
import com.zalnolia.talrarix.model.sign.TaskListModel;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListModel,BaseViewHolder>  {

    public TaskListAdapter(List<TaskListModel> data) {
        super(R.layout.item_task_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModel item) {
        bindTask(helper, item);
    }


    protected void bindTask(BaseViewHolder helper, TaskListModel model) {
        // Runs on every bind, so it repeats whenever a row scrolls back into view.
        DataUtils.storeTask(model);
        //更新领取状态
        if ("Y".equals(model.getIfReceiveTask())) {//已领取
            ((TextView) helper.getView(R.id.btn_task_info)).setSelected(true);
            ((TextView) helper.getView(R.id.btn_task_info)).setActivated(false);
            helper.setText(R.id.btn_task_info, R.string.go_and_finish);
        } else if ("W".equals(model.getIfReceiveTask())) {
            ((TextView) helper.getView(R.id.btn_task_info)).setSelected(false);
            ((TextView) helper.getView(R.id.btn_task_info)).setActivated(true);
            helper.setText(R.id.btn_task_info, R.string.completed);
        } else {
            ((TextView) helper.getView(R.id.btn_task_info)).setSelected(false);
            ((TextView) helper.getView(R.id.btn_task_info)).setActivated(false);
            helper.setText(R.id.btn_task_info, R.string.accept_task);
        }

        //任务类型 2为周任务
        if ("2".equals(model.getTaskType())) {         //周任务
            helper.getView(R.id.tv_zhou_tag).setVisibility(View.VISIBLE);
        } else {                                                    //常规任务
            // GONE collapses the tag's space for regular tasks.
            helper.getView(R.id.tv_zhou_tag).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_task_info);
        helper.setText(R.id.text_task_info_name, model.getTaskName())
                .setText(R.id.tv_task_info_content, model.getTaskDesc());
        ImageLoader.getInstance().loadSimple(mContext, "https://m.travel-app.example:9062"+model.getImageUrl(), ((ImageView)helper.getView(R.id.iv_task_info_icon)));
    }



}
