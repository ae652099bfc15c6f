/*
 * Binds college entries into a title-grouped recycler list: TitleAdapter drives the list with the
 * given scroll listener, and this subclass supplies the row and header layouts and fills each row
 * with a logo and a school name.
 */
package com.zalnolia.talrarix.personcenter.authentication.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.CollegesModel;

public class ChooseCollegesAdapter extends TitleAdapter<CollegesModel> {
    public ChooseCollegesAdapter(TitleScrollListener<CollegesModel> listener) {
        super(listener);
    }

    @Override
    protected void bindItem(RecyclerHolder holder, CollegesModel item, int position) {
        // The model's image path is joined directly to a fixed host prefix with no separator
        // added, so the stored path must begin with its own leading slash.
        holder.loadImage(R.id.iv_photo, "https://app-host.example:9062" + item.getIMAGE_URL());
        holder.setText3(R.id.tv_school_name, item.getSCHOOL_NAME());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_choose_college;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.item_header_choose_college;
    }
}
