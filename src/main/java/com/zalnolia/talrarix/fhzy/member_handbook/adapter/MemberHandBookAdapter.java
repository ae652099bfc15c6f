/*
 * Adapter for the handbook list. Each entry shows in an `item_handbook` row, and only its image
 * resource is bound. The address and title are read by the activity when a row is tapped.
 */
package com.zalnolia.talrarix.fhzy.member_handbook.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.MemberHandModel;

import java.util.List;

public class MemberHandBookAdapter extends BaseQuickAdapter<MemberHandModel, BaseViewHolder> {
    private Context context;

    public MemberHandBookAdapter(Context context, @Nullable List<MemberHandModel> data) {
        super(R.layout.item_handbook, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberHandModel item) {
        // The row's image comes from `imageResId`; the title text is not shown in the row.
        helper.setImageResource(R.id.iv_title, item.imageResId);
    }
}
