/*
 * Binds state models to rows of item_currency_list, showing STATE_NAME and putting a check icon on
 * the row whose CODE matches the selected code.
 */
package com.zalnolia.talrarix.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.AmericaStateModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

public class AmericaStateListAdapter extends BaseQuickAdapter<AmericaStateModel, BaseViewHolder> {
    /**
     * Code of the selected state, compared with each item's CODE through
     * TextHelper.contentEquals3.
     */
    private String code;

    public AmericaStateListAdapter(@Nullable List data, String code) {
        super(R.layout.item_currency_list, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmericaStateModel item) {
        TextView textView = helper.getView(R.id.tv_currency_list);
        ImageView imageView = helper.getView(R.id.iv_reason_check);

        if (TextHelper.contentEquals3(item.CODE, code)) {
            imageView.setImageResource(R.drawable.ic_check_way);
        } else {
            // Resource 0 clears the image, so a recycled row that last showed the selected state
            // does not keep its check.
            imageView.setImageResource(0);
        }

        textView.setText(item.STATE_NAME);
    }

    /**
     * Only stores the code. Rows already bound keep their icon until the adapter is notified and
     * rebinds them.
     */
    public void setSelectedCode(String code) {
        this.code = code;
    }
}
