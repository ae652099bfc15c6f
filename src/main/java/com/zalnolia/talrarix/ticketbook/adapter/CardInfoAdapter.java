/*
 * Lists a passenger's card entries and highlights the entry whose company code equals the selected
 * code. Each row shows the company name, looked up from the app configuration by code. When a card
 * number is present, the name and number are combined through an HTML format string. selectCompany
 * changes the selected code and rebinds every row.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class CardInfoAdapter extends BaseQuickAdapter<PassengerModel.CardInfosBean, BaseViewHolder> {

    private Activity activity;
    private String selectedCompanyCode;

    public CardInfoAdapter(Activity activity, @Nullable List<PassengerModel.CardInfosBean> data, String selectedCompanyCode) {
        super(2131559548, data);
        this.activity = activity;
        this.selectedCompanyCode = selectedCompanyCode;
    }

    /**
     * With a blank card number only the name is shown, and the format string is not used.
     */
    @Override
    protected void convert(BaseViewHolder helper, PassengerModel.CardInfosBean item) {
        TextView nameView = helper.getView(2131365871);
        RelativeLayout root = helper.getView(2131364567);
        ImageView imageView = helper.getView(2131363551);
        String name = AppConfigHolder.getAppConfig().getFfCompanyName(item.getFfcompanyCode());
        String cardNo = StringUtils2.toSafeString(item.getFfcardNo());
        if (TextHelper.isBlankOrNull(cardNo)) {
            nameView.setText(name);
        } else {
            nameView.setText(Html.fromHtml(String.format(activity.getString(2131824633), name, cardNo)));
        }
        // Matching is by company code alone, so every entry with the selected code is highlighted.
        // A blank selected code highlights nothing.
        if (!TextHelper.isBlankOrNull(selectedCompanyCode) &&
                TextHelper.contentEquals3(selectedCompanyCode, item
                        .getFfcompanyCode())) {
            imageView.setImageResource(2131233863);
            root.setBackgroundResource(2131099851);
        } else {
            // Resource id 0 clears any check image left on a recycled row.
            imageView.setImageResource(0);
            root.setBackgroundResource(2131234481);
        }
    }

    /**
     * position must index getData(); the selection is stored as a code, so it survives reordering
     * of the list.
     */
    public void selectCompany(int position) {
        selectedCompanyCode = getData().get(position).getFfcompanyCode();
        notifyDataSetChanged();
    }
}
