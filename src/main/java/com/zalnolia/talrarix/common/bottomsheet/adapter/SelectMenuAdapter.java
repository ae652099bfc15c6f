/*
 * Shows plain strings in a layout chosen by the caller, setting each into its tv_txt view.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class SelectMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given layout must contain a view with the id tv_txt.
     */
    public SelectMenuAdapter(int layoutResId, @Nullable List<String> menuList) {
        super(layoutResId, menuList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_txt, item);
    }

}
