/*
 * Binds one credential row: type description, masked credential number, and an edit link and
 * long-press behaviour that both depend on the row's credential type.
 */
package com.talrarix.elder.person_center.credential.adapter

import android.view.View
import app.util.TextFormatUtils
import app.util2.EnvironmentChecker
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.person_center.CredentialInfoModel

class ECredentialAdapter : CommonAdapter<CredentialInfoModel>(R.layout.item_e_credential_manager){

    override fun bindItem(holder: RecyclerHolder, model: CredentialInfoModel, position: Int) {
        holder.setText2(R.id.tv_credential_type_name, model.typeDesc)
        (holder.getView<View>(R.id.tv_credential_card)as TextLayout).setTextText(TextFormatUtils.maskTail(model.credentialID))

        val credentialType = model.credentialType

        // The edit link is visible only when isEditableCredentialType passes for this row's type; otherwise
        // it is GONE and takes no space.
        if (EnvironmentChecker.isEditableCredentialType(credentialType)) {
            holder.setVisibility2(R.id.tv_edit, View.VISIBLE)
        } else {
            holder.setVisibility2(R.id.tv_edit, View.GONE)
        }

        // The child click listener is registered for every row, including rows where the edit link
        // is GONE.
        addChildClickListener(holder, R.id.tv_edit, model, position)

        // Long press is consumed only for editable types and never at position 0. Elvis binds
        // tighter than &&, so a missing longClickHandler yields false, and row 0 never invokes the
        // handler. The type is re-read from model at press time.
        holder.setItemLongClickListener { view ->
            if (EnvironmentChecker.isEditableCredentialType(model.credentialType)) {
                position != 0 && longClickHandler?.invoke(holder, model, position) ?: false
            } else {
                false
            }
        }
    }
}
