/*
 * Binds each contact to a row showing the name, the phone number masked by TextHelper.maskCenter
 * with its area code, and the email when there is one. The row whose contact id matches the stored
 * selection gets a tick icon and a solid background. A one-shot layout listener caps the name
 * width from the measured widths of the tick and delete views, so it relies on this bind having
 * already set the tick's visibility. Clicks on the delete area go through the base adapter's
 * bindViewClick.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CommonContactsModel;

public class ContactsAdapter extends CommonAdapter<CommonContactsModel> {

    /**
     * Compared against each row's contact id. Setting it only stores the value, so rows reflect it
     * when they are next bound.
     */
    private String selectedContactId;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_contacts_list;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, CommonContactsModel data, int position) {
        // Worked example for a 1080px screen at 3x density with a 60px tick and a 150px delete
        // area: 1080 - (60 + 24) - 150 - 156 = 690px.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the cap is computed once per
                // bind and not on every later layout pass.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The tick's space counts only while it is VISIBLE, so an unselected row gives its
                // name the extra width.
                int btnSelected = holder.getView(R.id.iv_selected).getVisibility() == View.VISIBLE ? holder.getView(R.id.iv_selected).getWidth() + DensityUtils.dpToPx(8.0F) : 0;
                int maxWidth = DeviceUtils.getRealScreenWidth(holder.getActivity()) - btnSelected - holder.getView(R.id.cl_delete).getWidth() - DensityUtils.dpToPx(52.0F);
                holder.getTextView(R.id.base_name_tv).setMaxWidth(maxWidth);
            }
        });
        if (TextHelper.contentEquals3(data.getContactId(), selectedContactId)) {
            holder.setVisibility3(R.id.iv_selected, View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.selected_item_bg);
        } else {
            holder.setVisibility3(R.id.iv_selected, View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.selector_item_bg);
        }
        // Last and first names are joined with no separator.
        holder.setText3(R.id.base_name_tv, data.getContactLastName() + data.getContactFirstName());
        ((PhoneShowLayout) holder.getView(R.id.psl_phone)).setPhone(data.getAreaCode(), TextHelper.maskCenter(data.getContactPhone()));
        if (!StringUtils.isEmptyOrNull(data.getEmail())) {
            holder.setVisibility3(R.id.item_contacts_email, View.VISIBLE);
            holder.setContentText2(R.id.item_contacts_email, data.getEmail());
        } else {
            holder.setVisibility3(R.id.item_contacts_email, View.GONE);
        }
        bindViewClick(holder, holder.getView(R.id.cl_delete), data, position);
    }

    public void setSelectedContactId(String selectedContactId) {
        this.selectedContactId = selectedContactId;
    }
}
