package com.zalnolia.talrarix.personcenter.credential.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.StringValidator;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CredentialInfoModel;

/**
 * <p>
 * 证件列表 。
 */
public class CredentialAdapter extends CommonAdapter<CredentialInfoModel> {


    /**
     * Long presses are ignored on the first row and on rows without an editable type. Returning
     * false leaves the event unconsumed. When no listener is set, the event is never consumed.
     */
    private boolean handleItemClick(final CredentialInfoModel model, final int position,
                                    final RecyclerHolder holder, final View v) {
        if (!StringValidator.isEditableCredentialType(model.getCredentialType()) || (position == 0)) {
            return false;
        }
        RecyclerAdapter.ItemLongClickListener<CredentialInfoModel> itemLongClickListener = this.itemLongClickListener;
        if (itemLongClickListener != null) {
            return itemLongClickListener.onItemLongClick(holder, model, position);
        }
        return false;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CredentialInfoModel model, int position) {
        holder.setText3(R.id.type, model.getCredentialTypeDesc());
        holder.setContentText2(R.id.id, StringUtils2.maskTail(model.getCredentialID()));

        // The edit button is shown only for rows with an editable type, the same rule that allows
        // long presses.
        if (StringValidator.isEditableCredentialType(model.getCredentialType())) {
            holder.setVisibility3(R.id.btnEdit, View.VISIBLE);
        } else {
            holder.setVisibility3(R.id.btnEdit, View.GONE);
        }

        bindViewClick(holder, holder.getView(R.id.btnEdit), model, position);
        // The lambda captures the position at bind time, so it is only correct until the row is
        // bound again.
        holder.setItemOnLongClickListener(v -> handleItemClick(model, position, holder, v));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.ugc_list_item_credential;
    }

}
