/*
 * Binds ContactAddressModel rows the same way ContactAddressAdapter does, showing the default
 * badge only for an activeFlag of "YY" and building the country and detail lines from the same
 * fields. It takes its Context from each row's own view rather than from an activity. Its
 * constructor is protected, so only subclasses or code in the same package can create it.
 */
package com.zalnolia.talrarix.unility.contactaddress.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ContactAddressModel;

public class ContactAddressAddAdapter extends BaseQuickAdapter<ContactAddressModel, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ContactAddressModel item) {

        if ("YY".equals(item.activeFlag)) {
            helper.setVisible(R.id.tv_default_address, true);
        } else {
            helper.setGone(R.id.tv_default_address, false);
        }

        // Overwritten on every bind and used only for the string lookup just below.
        context = helper.itemView.getContext();
        helper.setText(R.id.tv_country, Html.fromHtml(String.format(context.getString(R.string.address_country), item.countryCN + item.cityCN, item.postalCode)));
        helper.setText(R.id.tv_detail, item.stateCN + item.street);

        helper.getView(R.id.img_edit).setOnClickListener(v -> ignoreClick(v));
    }

    private static void ignoreClick(View view) {

    }

    protected ContactAddressAddAdapter() {
        super(0);
    }
}
