/*
 * Binds task history rows, setting the name, description, date and status text, and loading the
 * icon by appending the model's image path to a fixed host prefix. getStatusText both returns the
 * status label and recolours the status view, so one call covers both.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.model.sign.TaskHistoryModel;

import java.util.List;

public class TaskHistoryAdapter extends BaseQuickAdapter<TaskHistoryModel,BaseViewHolder> {

    public TaskHistoryAdapter(int layoutResId, List<TaskHistoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskHistoryModel item) {
        bindHistory(helper, item);
    }


    protected void bindHistory(BaseViewHolder helper, TaskHistoryModel model) {
        // getStatusText runs while the chain's arguments are evaluated, so the colour is applied
        // before the text.
        helper.setText(R.id.text_task_info_name, model.getRuleName())
                .setText(R.id.tv_task_info_content, model.getDescription())
                .setText(R.id.tv_task_date, model.getOperDate())
                .setText(R.id.tv_task_status, getStatusText(helper, model.getStatus()));
        ImageLoader.getInstance().loadSimple(mContext, "https://m.travel-app.example:9062"+model.getImageUrl(), ((ImageView)helper.getView(R.id.iv_task_info_icon)));
    }

    /**
     * Maps status "1" to "4" to a label and a colour. A null status throws in the String switch.
     */
    private String getStatusText(BaseViewHolder helper, String status){
        switch (status){
            case "1":
                ((TextView)helper.getView(R.id.tv_task_status)).setTextColor(ContextCompat.getColor(mContext, R.color.green_14D97C));
                return mContext.getString(R.string.completed);
            case "2":
                ((TextView)helper.getView(R.id.tv_task_status)).setTextColor(ContextCompat.getColor(mContext, R.color.text_60));
                return mContext.getString(R.string.expired);
            case "3":
                ((TextView)helper.getView(R.id.tv_task_status)).setTextColor(ContextCompat.getColor(mContext, R.color.text_drak_gray));
                return mContext.getString(R.string.have_in_hand);
            case "4":
                ((TextView)helper.getView(R.id.tv_task_status)).setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow_text));
                return mContext.getString(R.string.processing_1);
            // Any other code returns the all_string label and leaves the colour as the recycled
            // view last had it.
            default:
                return mContext.getString(R.string.all_string);
        }
    }

}
