/*
 * Fills each transferee row with a name line, the identity type with its masked number, validity
 * and birth dates, gender, relationship, and a status label. The label's text and color follow the
 * status code.
 */
package com.zalnolia.talrarix.toolkit.transferee.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;

public class ToolkitTransfereeListAdapter extends CommonAdapter<ToolkitTransfereeListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_toolkit_transferee_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ToolkitTransfereeListModel model, int position) {
        // When both Chinese-name fields are blank or null, only LAST/FIRST is shown; for example,
        // last "LI" and first "MING" give "LI/MING". Otherwise the Chinese last and first name,
        // with a null part treated as empty, comes first, then two spaces and the same LAST/FIRST
        // text.
        if (StringUtils2.isBlankOrNull(model.getFIRST_NAME_CN()) && StringUtils2.isBlankOrNull(model.getLAST_NAME_CN())) {
            holder.setText3(R.id.tv_name, model.getLAST_NAME() + "/" + model.getFIRST_NAME());
        } else {
            holder.setText3(R.id.tv_name, (model.getLAST_NAME_CN() == null ? "" : model.getLAST_NAME_CN())
                    + (model.getFIRST_NAME_CN() == null ? "" : model.getFIRST_NAME_CN()) + "  "
                    + model.getLAST_NAME() + "/" + model.getFIRST_NAME());
        }
        // The identity kind code is mapped to a display name through the app config. The number
        // goes through maskTail before it is shown.
        holder.setTitleAndContent(R.id.vcil_identity_type, AppConfigHolder.getAppConfig().getIdentityKindName(model.getIDENTITY_KIND()), StringUtils2.maskTail(model.getIDENTITY_NO()));
        // The dates are shown as the model's own strings, with no formatting in this adapter.
        holder.setContentText2(R.id.iel_identity_expired_time, model.getIDENTITY_VALID_DATE());
        holder.setContentText2(R.id.sdel_date_of_birth, model.getBIRTHDAY());

        // The gender code is turned into display text by GenderLayout, using the holder's context.
        holder.setContentText2(R.id.gl_sex_select, GenderLayout.formatGender(holder.getContext(), model.getGENDER()));
        holder.setContentText2(R.id.tel_relationship, model.getCONCERN_WITH());
        //处理状态
        if (StringUtils.equalsAny(model.getSTATUS(), "wander", "allocate")) {
            holder.setTextRes(R.id.tv_already_flight, R.string.toolkit_transferee_in_progress);
            holder.setTextColorRes(R.id.tv_already_flight, R.color.black);
        } else if (StringUtils.contentEquals2(model.getSTATUS(), "cancelled")) {
            holder.setTextRes(R.id.tv_already_flight, R.string.toolkit_transferee_cancelled);
            holder.setTextColorRes(R.id.tv_already_flight, R.color.orange_background);
        } else if (StringUtils.contentEquals2(model.getSTATUS(), "finished")) {
            holder.setTextRes(R.id.tv_already_flight, R.string.toolkit_transferee_finished);
            holder.setTextColorRes(R.id.tv_already_flight, R.color.gray_deep);
        } else {
            holder.setText3(R.id.tv_already_flight, "");
        }
    }

}
