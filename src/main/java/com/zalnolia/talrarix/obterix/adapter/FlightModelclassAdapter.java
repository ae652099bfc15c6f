/*
 * Draws seat-class labels from maps keyed "cls", marking the row whose position equals
 * selectedPosition as selected.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.RedLineTextView;

import java.util.Map;

public class FlightModelclassAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Compared with each row's adapter position in convert. Its default is 0, so the first row is
     * drawn selected.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ((RedLineTextView) helper.getView(R.id.tvSeatClass)).setText(StringUtils2.toSafeString(item.get("cls")));
        ((RedLineTextView) helper.getView(R.id.tvSeatClass)).setLineColors(ContextCompat.getColor(mContext,R.color.color_blue), ContextCompat.getColor(mContext,R.color.black));
        // Both branches set the state, so a rebound row never keeps an old selection.
        if (selectedPosition == helper.getAdapterPosition()) {
            ((RedLineTextView) helper.getView(R.id.tvSeatClass)).setSelected(true);
        } else {
            ((RedLineTextView) helper.getView(R.id.tvSeatClass)).setSelected(false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // With recycling turned off, each holder stays bound to one row, at the cost of creating a
        // holder for every row.
        baseViewHolder.setIsRecyclable(false);
        return baseViewHolder;
    }

    protected FlightModelclassAdapter() {
        super(0);
    }
}
