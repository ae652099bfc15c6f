package com.zalnolia.talrarix.common.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

/**
 * Lists image strings using item_image_preview, loading each string into the row's image view
 * through RecyclerHolder.loadImage. What each row shows depends only on its string.
 */
public class ImagePreviewAdapter extends CommonAdapter<String> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_image_preview;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        holder.loadImage(R.id.image, item);
    }
}
