/*
 * Binds mailing addresses to rows. Each row shows a line with the contact name and the phone
 * number, masked and then formatted, a default marker, and the address followed by its zip code.
 * The selected row, matched by address id, gets a tick and a solid background. A one-shot layout
 * listener then limits the name-and-phone line to the screen width left after the tick, the
 * marker, the delete area and a 56dp margin. Clicks on the delete area go through the base
 * adapter's bindViewClick.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CommonMailingModel;

public class MailingAdapter extends CommonAdapter<CommonMailingModel> {

    /**
     * Compared with each row's address id when the row is bound. It is not applied to rows already
     * on screen until they are rebound.
     */
    private String selectedAddressId;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_mailing_address_list;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, CommonMailingModel data, int position) {
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the width cap from being recomputed on every
                // layout pass of the row.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int btnSelected = holder.getView(R.id.iv_selected).getVisibility() == View.VISIBLE ? holder.getView(R.id.iv_selected).getWidth() + DensityUtils.dpToPx(8.0F) : 0;
                // The holder's context is cast to Activity here, so this adapter assumes its rows
                // are inflated with an Activity context.
                int maxWidth = DeviceUtils.getRealScreenWidth((Activity) holder.getContext()) - btnSelected - holder.getView(R.id.iv_mailing_default).getWidth() - holder.getView(R.id.cl_delete).getWidth() - DensityUtils.dpToPx(56.0F);
                holder.getTextView(R.id.base_name_phone_tv).setMaxWidth(maxWidth);
            }
        });
        if (TextHelper.contentEquals3(data.getAddressId(), selectedAddressId)) {
            holder.setVisibility3(R.id.iv_selected, View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.selected_item_bg);
        } else {
            holder.setVisibility3(R.id.iv_selected, View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.selector_item_bg);
        }
        // Two spaces separate the joined name from the phone number. maskCenter is applied first
        // and its result is then formatted.
        holder.setText3(R.id.base_name_phone_tv, data.getContactLastName() + data.getContactFirstName() + "  " + TextHelper.formatMobileNumber(TextHelper.maskCenter(data.getContactPhone())));
        holder.setVisibility3(R.id.iv_mailing_default, StringUtils.contentEquals2(data.getIsDefault(), "1") ? View.VISIBLE : View.GONE);
        // The zip code is appended after a space, and only that appended part gets the
        // background_color foreground, so it reads differently from the address text.
        holder.setText3(R.id.base_address_tv, TextBuilderUtils.fromSequence(data.getAddressInfo())
                .setText(" " + data.getAddressZipCode()).setForegroundColor(ResourceUtils.getColor2(R.color.background_color)).build());
        bindViewClick(holder, holder.getView(R.id.cl_delete), data, position);
    }

    public void setSelectedAddressId(String selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }
}
