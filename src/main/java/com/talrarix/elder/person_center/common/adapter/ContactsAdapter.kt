/*
 * Lists contacts, highlights the one whose contactId matches selectedContactId, and hides the
 * email row when email is empty. Each bind also caps the name width after layout and routes
 * tv_edit taps to the host through addChildClickListener.
 */
package com.talrarix.elder.person_center.common.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import app.util.AppUtil
import app.util.TextFormatUtils
import app.util.dpToPxInt as dpToPxIntDefaults
import com.talrarix.base.common.layout.PhoneShowLayout
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.person_center.CommonContactsModel

class ContactsAdapter : CommonAdapter<CommonContactsModel>(R.layout.item_e_common_contacts) {

    /**
     * Rows only reflect a new value after they are bound again. A null value selects any contact
     * whose contactId is also null, because TextUtils.equals treats two nulls as equal.
     */
    var selectedContactId: String? = null

    override fun bindItem(holder: RecyclerHolder, model: CommonContactsModel, position: Int) {

        // Widths are read only after layout because views report zero width before they are
        // measured. The listener removes itself on its first call, so it runs once per bind.
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val rightWidth = if (holder.getView<View>(R.id.iv_selector).visibility == View.VISIBLE) {
                    holder.getView<View>(R.id.iv_selector).width.plus(dpToPxIntDefaults(8).toInt())
                } else 0
                // Example: with a 1080 px screen, a visible 60 px selector plus 8 dp coming to 24
                // px, a 120 px edit button and 52 dp coming to 156 px, the name gets 1080 - 84 -
                // 120 - 156 = 720 px.
                val maxWidth = AppUtil.getRealScreenWidth(holder.activity) - rightWidth -
                        holder.getView<View>(R.id.tv_edit).width - dpToPxIntDefaults(52).toInt()

                holder.getTextView(R.id.tv_contacts_name).maxWidth = maxWidth
            }
        })

        if (TextUtils.equals(model.contactId, selectedContactId)) {
            holder.setVisibility2(R.id.iv_selector, View.VISIBLE)
            holder.itemView.setBackgroundResource(R.color.under_line_color)
        } else {
            holder.setVisibility2(R.id.iv_selector, View.GONE)
            holder.itemView.setBackgroundResource(R.drawable.bg_item_selector)
        }

        holder.setText2(R.id.tv_contacts_name, model.contactLastName + model.contactFirstName)

        val clPhone: PhoneShowLayout = holder.getView(R.id.cl_phone)
        clPhone.setPhone(model.areaCode, TextFormatUtils.maskCenter(model.contactPhone))

        if (!TextUtils.isEmpty(model.email)) {
            holder.setVisibility2(R.id.cl_email, View.VISIBLE)
            val clEmail: TextLayout = holder.getView(R.id.cl_email)
            clEmail.setTextText(model.email)
        } else {
            holder.setVisibility2(R.id.cl_email, View.GONE)
        }

        addChildClickListener(holder, R.id.tv_edit, model, position)
    }

}
