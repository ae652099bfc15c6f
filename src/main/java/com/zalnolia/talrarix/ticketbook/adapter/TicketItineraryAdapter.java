/*
 * Lists mailing addresses for itinerary delivery. Each row shows a default tag, the contact name
 * with a masked phone, the address with its zip code, and an edit button that opens the address
 * editor. The row whose address id matches addressId gets the selected background. addressId
 * starts from the constructor and can be replaced through setSelectedAddressId.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;

import java.util.List;

public class TicketItineraryAdapter extends BaseQuickAdapter<CommonMailingModel, BaseViewHolder> {

    private Activity activity;
    /**
     * Selected address id, compared with each item's id on every bind.
     */
    private String addressId;

    public TicketItineraryAdapter(Activity activity, @Nullable List<CommonMailingModel> data, String defaultAddressId) {
        super(R.layout.item_ticket_book_itinerary, data);
        this.activity = activity;
        addressId = defaultAddressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMailingModel item) {
        TextView peopleTv = helper.getView(R.id.mPeopleInfoTv);
        // The default tag's visibility depends on whether IsDefault equals "1".
        helper.setGone(R.id.tv_default, StringUtils.contentEquals2(item.getIsDefault(), "1"));
        // Last name and first name are joined with no space, and the phone number is masked in the
        // middle before HTML parsing.
        peopleTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.whom_to_whom),
                item.getContactLastName() + item.getContactFirstName(),
                "  " + TextHelper.maskCenter(item.getContactPhone()))));
        String street = StringUtils2.toSafeString(item.getAddressInfo());
        String code = StringUtils2.toSafeString(item.getAddressZipCode());
        helper.setText(R.id.mPeopleAddressTv, Html.fromHtml(String.format(mContext.getString(R.string.fem_to_via), street, code)));
        // Only the row matching the selected id gets the highlight color and the toggled marker
        // view; every other row gets the regular background.
        if (TextHelper.contentEquals3(item.getAddressId(), addressId)) {
            helper.setGone(2131363296, true);
            helper.itemView.setBackgroundResource(R.color.countLowHeightColor);
        } else {
            helper.setGone(2131363296, false);
            helper.itemView.setBackgroundResource(R.drawable.article_bgroud_icon);
        }
        // The edit button opens the editor for this row's address rather than selecting the row.
        helper.getView(R.id.mEditTv).setOnClickListener(v -> onEditClick(item, v));
    }

    private void onEditClick(CommonMailingModel item, View v) {
        // The page-begin and page-end events fire back to back as a click marker.
        AnalyticsUtils.onPageBegin("HY39");
        AnalyticsUtils.onPageEnd("HY39");
        MailingEditActivity.startFromActivity(activity, item);
    }

    /**
     * Only stores the id; rows change on their next bind, so a notify call is needed to redraw the
     * highlight.
     */
    public void setSelectedAddressId(String addressId) {
        this.addressId = addressId;
    }
}
