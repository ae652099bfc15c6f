/*
 * Lists passengers as "last/first" names with the number of their selected identity document.
 * Names flagged as repeated are wrapped in a format string, and the name is rendered as HTML.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AutoTextView;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class OppNameAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {

    public OppNameAdapter(@Nullable List<PassengerModel> data) {
        super(R.layout.item_opp_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        AutoTextView mNameTv = helper.getView(R.id.tv_opp_name);
        AutoTextView mIdTv = helper.getView(R.id.tv_id);

        String name = item.getTicketLastName() + "/" + item.getTicketFirstName();
        PassengerModel.IdentityInfosBean infosBean = item.getSelectIdentityInfo();
        // Stays empty when the passenger has no selected identity document.
        String id = "";
        if (infosBean != null) {
            id = infosBean.getIdentityNo();
        }

        // For example, last name "LI" and first name "MING" give "LI/MING". That text goes through
        // the repeated-name format only when isHaveRepeatName is true.
        String content = item.isHaveRepeatName()
                ? mContext.getString(R.string.text_name_in_opp_format, name)
                : name;
        mNameTv.setText(Html.fromHtml(content));
        mIdTv.setText(id);
    }
}
