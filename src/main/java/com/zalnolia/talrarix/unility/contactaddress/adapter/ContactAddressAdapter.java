/*
 * Renders each ContactAddressModel into an item_contact_address row for the address list. It marks
 * the default address and wires the edit icon to open ContactAddressEditActivity with that row's
 * model.
 */
package com.zalnolia.talrarix.unility.contactaddress.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ContactAddressModel;
import com.zalnolia.talrarix.unility.contactaddress.activity.ContactAddressEditActivity;

import java.util.List;

public class ContactAddressAdapter extends BaseQuickAdapter<ContactAddressModel, BaseViewHolder> {
    private Activity activity;

    public ContactAddressAdapter(Activity activity, @Nullable List<ContactAddressModel> data) {
        super(R.layout.item_contact_address, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactAddressModel item) {

        // Only an activeFlag of exactly "YY" shows the badge; null or any other value hides it
        // with GONE, so the badge takes no space.
        if ("YY".equals(item.activeFlag)) {
            helper.setVisible(R.id.tv_default_address, true);
        } else {
            helper.setGone(R.id.tv_default_address, false);
        }

        // The address_country format receives country plus city as one argument and the postal
        // code as another, and the result is parsed as HTML; a null part is concatenated as the
        // text null.
        helper.setText(R.id.tv_country, Html.fromHtml(String.format(activity.getString(R.string.address_country), item.countryCN + item.cityCN, item.postalCode)));
        helper.setText(R.id.tv_detail, item.stateCN + item.street);

        // The listener is set on every bind because rows are recycled, so each click opens the
        // item currently shown in that row.
        helper.getView(R.id.img_edit).setOnClickListener(v -> openEditActivity(item, v));
    }

    private void openEditActivity(ContactAddressModel item, View v) {
        ContactAddressEditActivity.launchEdit(activity, item);
    }
}
