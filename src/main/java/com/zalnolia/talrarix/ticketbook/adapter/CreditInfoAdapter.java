/*
 * Lists a passenger's identity documents and highlights the one matching the selected kind and
 * number. Each row shows the kind's display name from the app configuration, plus the number
 * through an HTML format string when a number is present. selectIdentity updates both selected
 * values and rebinds every row.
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

public class CreditInfoAdapter extends BaseQuickAdapter<PassengerModel.IdentityInfosBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Kind and number together identify the selection, so two documents of the same kind with
     * different numbers are told apart.
     */
    private String selectedKind;
    private String selectedNo;

    public CreditInfoAdapter(Activity activity, @Nullable List<PassengerModel.IdentityInfosBean> data, String identityKind, String identityNo) {
        super(2131559548, data);
        this.activity = activity;
        this.selectedKind = identityKind;
        this.selectedNo = identityNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel.IdentityInfosBean item) {
        TextView nameView = helper.getView(2131365871);
        RelativeLayout root = helper.getView(2131364567);
        ImageView imageView = helper.getView(2131363551);
        String codeStr = AppConfigHolder.getAppConfig().getIdentityKindName(item.getIdentityKind());
        String identityNo = StringUtils2.toSafeString(item.getIdentityNo());
        if (TextHelper.isBlankOrNull(identityNo)) {
            nameView.setText(codeStr);
        } else {
            nameView.setText(Html.fromHtml(String.format(activity.getString(2131824633), codeStr, identityNo)));
        }
        // Needs a non-blank selected kind plus an equal kind and an equal number; a blank selected
        // kind leaves every row unhighlighted.
        if (!TextHelper.isBlankOrNull(selectedKind) && TextHelper.contentEquals3(selectedKind, item.getIdentityKind()) &&
                TextHelper.contentEquals3(selectedNo, item
                        .getIdentityNo())) {
            imageView.setImageResource(2131233863);
            root.setBackgroundResource(2131099851);
        } else {
            imageView.setImageResource(0);
            root.setBackgroundResource(2131234481);
        }
    }

    /**
     * Copies both values from the tapped item, so the highlight follows its content rather than
     * its position.
     */
    public void selectIdentity(int position) {
        PassengerModel.IdentityInfosBean item = getData().get(position);
        selectedKind = item.getIdentityKind();
        selectedNo = item.getIdentityNo();
        notifyDataSetChanged();
    }

}
