/*
 * Lists tip titles. Clicking a tip opens either a web dialog for its url or an HTML text dialog
 * for its service text.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.CabinTipModel;

import java.util.List;

public class JJTipAdapter extends BaseQuickAdapter<CabinTipModel, BaseViewHolder> {

    public JJTipAdapter(List<CabinTipModel> data) {
        super(R.layout.item_jj_tips, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CabinTipModel item) {
        final String title = StringUtils2.toSafeString(item.title);
        final TextView tvTip = helper.getView(R.id.tv_tip);
        tvTip.setText(title);
        // The converted title is also used as the dialog title, so the row text and the dialog
        // header match.
        tvTip.setOnClickListener(v -> onTipClick(item, title, v));
    }

    private void onTipClick(CabinTipModel item, String title, View v) {
        // A non-blank url takes priority over serviceTxt. mContext must be an AppCompatActivity
        // for the casts in both branches to succeed.
        if (!TextHelper.isBlankOrNull(item.url)) { // 有url时用网页弹窗显示
            DialogWebFragment.showWebDialog((AppCompatActivity) mContext, new WebViewModel(item.url, title), JJTipAdapter::onEmptyAction);
        } else {
            final String content = StringUtils2.toSafeString(item.serviceTxt);
            // If the tip has neither a url nor non-blank text, the click has no visible effect.
            if (!TextHelper.isBlankOrNull(content)) { // 文本内容按html显示
                DialogInfoModel infoModel = new DialogInfoModel(title, content, mContext.getString(R.string.text_confirm), true);
                infoModel.setShowHtml(true);
                DialogTipFragment.showTip((AppCompatActivity) mContext, infoModel);
            }
        }
    }

    /**
     * Passed to the web dialog as its callback, so whatever the dialog reports back triggers no
     * action.
     */
    private static void onEmptyAction() {
    }
}
