/*
 * Lists DialogTipModel entries as rows of item_dialog_tip. Each content is rendered through
 * TextLinkUtils with the activity and aligned by the model's gravity code.
 */
package com.zalnolia.talrarix.common.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;

import java.util.List;

public class DialogTipAdapter extends BaseQuickAdapter<DialogTipModel, BaseViewHolder> {
    private final AppCompatActivity activity;

    public DialogTipAdapter(AppCompatActivity activity, @Nullable List<DialogTipModel> data) {
        super(R.layout.item_dialog_tip, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogTipModel item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        TextLinkUtils.getInstance().setDefaultLinkText(activity, tvContent, item.content);
        // Codes "1", "2" and "3" mean start, centre and end, and any other code falls to start.
        // gravity must not be null, because a switch on a null String throws NullPointerException.
        switch (item.gravity) {
            case "1":
            default:
                tvContent.setGravity(Gravity.START);
                break;

            case "2":
                tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
                break;

            case "3":
                tvContent.setGravity(Gravity.END);
                break;
        }
    }
}
