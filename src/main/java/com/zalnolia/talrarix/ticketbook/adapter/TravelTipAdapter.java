/*
 * Binds travel tips as an optional title and an optional body. Each is passed through
 * TextLinkUtils for display and hidden when blank.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import java.util.List;

public class TravelTipAdapter extends BaseQuickAdapter<TravelTipModel, BaseViewHolder> {
    private AppCompatActivity activity;
    public TravelTipAdapter(AppCompatActivity activity, @Nullable List<TravelTipModel> data) {
        super(R.layout.adapter_travel_tip, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelTipModel item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);

        String title = item.title;
        String content = item.content;
        // Both branches set visibility because rows are recycled and keep their previous state. A
        // blank or null title hides its view, so a tip with only content shows just the body. The
        // title goes through the underlined-link call with false, while the body uses the default
        // link call.
        if (!TextHelper.isBlankOrNull(title)) {
            TextLinkUtils.getInstance().setLinkTextUnderlined(activity,tvTitle,title,false);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Mirrors the title check: blank or null content collapses the body view, so a title-only
        // tip leaves no empty space below it.
        if (!TextHelper.isBlankOrNull(content)) {
            TextLinkUtils.getInstance().setDefaultLinkText(activity,tvContent,content);
            tvContent.setVisibility(View.VISIBLE);

        } else {
            tvContent.setVisibility(View.GONE);
        }

    }
}
