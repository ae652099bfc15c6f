/*
 * Binds system notice rows: subtitle, title, linkified content and time, with image and item
 * container hidden. It may add one "view detail" entry per row. That entry is added only when the
 * notice has a skip type, and tapping it passes the notice's skip type and URL to the SkipListener
 * given at construction.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;

import java.util.List;

public class SnapSysMessageAdapter extends BaseQuickAdapter<SnapSysMessageItemModel, BaseViewHolder> {
    /**
     * Activity passed to TextLinkUtils when setting up the content's link text.
     */
    private AppCompatActivity activity;

    /**
     * Receives detail-entry taps; it is called without a null check.
     */
    SkipListener skipListener;

    public SnapSysMessageAdapter(AppCompatActivity activity, SkipListener skipListener, @Nullable List<SnapSysMessageItemModel> data) {
        super(R.layout.item_sys_message, data);
        this.activity = activity;
        this.skipListener = skipListener;
    }

    /**
     * The layout is inflated with its parent for layout params but not attached, then added
     * explicitly. The cast requires item_snap_title_button's root to be a TitleContentLayout.
     */
    private void addTitleItem(LinearLayout layout, @StringRes int titleId, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_snap_title_button, layout, false);
        layout.addView(view);
        TitleContentLayout titleLayout = (TitleContentLayout) view;
        titleLayout.setTitleText(titleId);
        titleLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapSysMessageItemModel item) {
        helper.setText(R.id.msg_sub_title, item.msgSubTitle);
        helper.setBackgroundRes(R.id.msg_sub_title, R.drawable.grey9_bg);
        helper.setText(R.id.msg_title, item.msgTitle);
        // 消息内容
        helper.setVisible(R.id.msg_content, !StringUtils.isEmptyOrNull(item.msgContent));
        TextLinkUtils.getInstance().setDefaultLinkText(activity, (TextView) helper.getView(R.id.msg_content), item.msgContent);
        // 不需要图片
        helper.setGone(R.id.msg_img, false);
        // 消息时间
        helper.setText(R.id.msg_time, item.msgTime);
        // 通知type事件显示入口
        helper.setVisible(R.id.items_container, false);
        // 跳转编排LinearLayout
        bindSkipItems(helper, item);
    }

    /**
     * 绑定跳转入口items
     */
    private void bindSkipItems(BaseViewHolder helper, SnapSysMessageItemModel item) {
        LinearLayout linearLayout = helper.getView(R.id.item_skip);
        // Clearing first keeps recycled rows from stacking several detail entries.
        linearLayout.removeAllViews();
        //查看详情
        if (!StringUtils2.isBlankOrNull(item.skiType)) {
            addTitleItem(linearLayout, R.string.view_detail, (view) -> {
                onSkipClick(item, view);
            });
        }
    }

    private void onSkipClick(SnapSysMessageItemModel itemModel, View view) {
        skipListener.onSkip(itemModel.skiType, itemModel.skiUrl);
    }

    /**
     * Callback for a notice's detail entry, receiving the notice's skip type and URL exactly as
     * stored.
     */
    public interface SkipListener {
        void onSkip(String type, String url);
    }
}
