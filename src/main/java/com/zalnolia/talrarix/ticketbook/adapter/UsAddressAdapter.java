/*
 * Binds a list of US address models to rows of a quick adapter. The row whose ID matches a held
 * address ID is marked as selected, and each row has an edit button that opens the edit screen for
 * that address. The held ID comes from the constructor and can be replaced with setSelectedId.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketUSEditActivity;

import java.util.List;

public class UsAddressAdapter extends BaseQuickAdapter<UsAddressModel, BaseViewHolder> {

    private Activity activity;
    private String addressId;

    public UsAddressAdapter(Activity activity, @Nullable List<UsAddressModel> data, String addressId) {
        super(R.layout.item_us_select_address, data);
        this.activity = activity;
        this.addressId = addressId;
    }

    private void openEdit(UsAddressModel usAddressModel, View view) {
        TicketUSEditActivity.start(activity, usAddressModel);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsAddressModel item) {
        TextView textView = helper.getView(R.id.tv_usTitile);
        String stateName = AppConfigHolder.getAppConfig().getStateName(item.STATE_CODE);
        // The title resource is a format string with two slots: "state,city", and the post code
        // after two spaces. The result goes through Html.fromHtml, so the resource may contain
        // markup.
        textView.setText(Html.fromHtml(String.format(mContext.getString(R.string.ticket_us_info_title),
                stateName + "," + item.CITY_NAME, "  " + item.POST_CODE)));
        helper.setText(R.id.tv_address, item.ADDRESS);
        // The matching row passes true to setGone for the check icon and gets a flat color
        // background; every other row passes false and uses the selector drawable.
        if (TextHelper.textEquals(item.ID, addressId)) {
            helper.setGone(R.id.iv_choose, true);
            helper.itemView.setBackgroundResource(R.color.color_FFEEF3F9);
        } else {
            helper.setGone(R.id.iv_choose, false);
            helper.itemView.setBackgroundResource(R.drawable.selector_food_input);
        }
        helper.getView(R.id.tv_edit).setOnClickListener(v -> openEdit(item, v));
    }

    /**
     * Only stores the ID; rows already bound keep their look until the adapter rebinds them.
     */
    public void setSelectedId(String id) {
        this.addressId = id;
    }
}
