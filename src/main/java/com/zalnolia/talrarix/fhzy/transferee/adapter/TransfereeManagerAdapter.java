/*
 * Binds one TransfereeModel to one row of a recycler list: a status icon, a display name, two
 * formatted dates and two labelled credential fields. CommonAdapter calls convertItem for each
 * visible position, passing the holder for the layout that getLayoutId3 returns. The adapter keeps
 * no state of its own, so every value shown comes from the item passed in.
 */
package com.zalnolia.talrarix.fhzy.transferee.adapter;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TransfereeModel;

public class TransfereeManagerAdapter extends CommonAdapter<TransfereeModel> {
    @Override
    protected int getLayoutId3() {
        return 2131560034;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TransfereeModel item, int position) {
        // Click handling for the whole row container goes through CommonAdapter's bindViewClick,
        // which receives the item and its position.
        bindViewClick(holder, holder.getView(R.id.ll_transferee_manager), item, position);
        // Only a status of "Y" clears the icon by using a transparent color; any other status
        // value shows the drawable resource instead.
        if (StringUtils.contentEquals2(item.getStatus(), "Y")) {
            holder.getImageView(R.id.iv_transferee_status).setImageResource(R.color.transparent);
        } else {
            holder.getImageView(R.id.iv_transferee_status).setImageResource(2131099728);
        }
        // Example: cnLastName "A", cnFirstName null, lastName "LAST" and firstName "FIRST" give "A
        // LAST/FIRST", with two spaces before the slash part. When both CN names are blank, the
        // row shows just "LAST/FIRST".
        if (TextHelper.isBlankOrNull(item.getCnFirstName()) && TextHelper.isBlankOrNull(item.getCnLastName())) {
            holder.setText3(R.id.tv_transferee_manager_name, item.getLastName() + "/" + item.getFirstName());
        } else {
            holder.setText3(R.id.tv_transferee_manager_name, (item.getCnLastName() == null ? "" : item.getCnLastName()) + (item.getCnFirstName() == null ? "" : item.getCnFirstName()) + "  " + item.getLastName() + "/" + item.getFirstName());
        }
        holder.setContentText2(R.id.tv_transferee_manager_request_date, DateUtils.convertUsDate(item.getApplyDate()));
        holder.setContentText2(R.id.tv_transferee_manager_limit_date, DateUtils.convertUsDate(item.getStartDate()));
        String idNo = null;
        String passportNo = null;
        // When several credentials share a type, the last one in the list wins, because each match
        // overwrites the earlier value.
        for (TransfereeModel.CredentialInfo credentialInfo : item.getCredentialInfos()) {
            if ("C".contentEquals(credentialInfo.getCredentialType())) {
                idNo = TextHelper.maskTail(credentialInfo.getCredentialNumber());
            }
            if ("P".contentEquals(credentialInfo.getCredentialType())) {
                passportNo = TextHelper.maskTail(credentialInfo.getCredentialNumber());
            }
        }

        // A missing or blank credential still shows its row, with the label from the app config
        // and "--" as the value.
        if (!TextHelper.isBlankOrNull(idNo)) {
            holder.setLabelAndValue(R.id.ll_transferee_fill_id, AppConfigHolder.getAppConfig().getCredentialTypeName("C"), idNo);
        } else {
            holder.setLabelAndValue(R.id.ll_transferee_fill_id, AppConfigHolder.getAppConfig().getCredentialTypeName("C"),
                    "--");
        }

        if (!TextHelper.isBlankOrNull(passportNo)) {
            holder.setLabelAndValue(R.id.ll_transferee_fill_passport, AppConfigHolder.getAppConfig().getCredentialTypeName("P"), passportNo);
        } else {
            holder.setLabelAndValue(R.id.ll_transferee_fill_passport, AppConfigHolder.getAppConfig().getCredentialTypeName("P"), "--");
        }
    }
}
