/*
 * Lists a passenger's identity documents, showing each document's name and its number through
 * TextFormatUtils.maskTail. Each row is marked expired, with the label shown and text_9 colours,
 * or current, with the label hidden and text_3 colours. The choice comes from identityValidDate
 * when it is set and from identityKind otherwise, and the completion label is always hidden.
 */
package com.talrarix.elder.person_center.common.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DateUtils
import app.util.TextFormatUtils
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel

class IdentityAdapter : CommonAdapter<PassengerEModel.IdentityInfosBean>(R.layout.item_e_common_passenger_identity) {

    var passenger: PassengerEModel? = null

    override fun bindItem(holder: RecyclerHolder, model: PassengerEModel.IdentityInfosBean, position: Int) {
        val context = holder.context

        val clPassport: TextLayout = holder.getView(R.id.cl_passport)
        clPassport.setTitleText(model.getIdentityName())
        clPassport.setTextText(TextFormatUtils.maskTail(model.getIdentityNo()))
        // Every bind sets both labels and both colours, because recycled rows would otherwise keep
        // the state of the entry shown before.
        holder.setVisibility2(R.id.tv_completion_certificate, View.GONE)

        if (!TextUtils.isEmpty(model.identityValidDate)) {
            // Any compareDateStrings result of zero or more, for the valid date against the
            // current date, counts as current. A result of 0 therefore keeps the text_3 colours
            // and hides the expired label.
            if (DateUtils.compareDateStrings(model.identityValidDate, DateUtils.getCurrentDate()) >= 0) {
                holder.setVisibility2(R.id.tv_expired_certificate, View.GONE)
                clPassport.setTitleColor(ContextCompat.getColor(context, R.color.text_3))
                clPassport.setTextColor(ContextCompat.getColor(context, R.color.text_3))
            } else {
                holder.setVisibility2(R.id.tv_expired_certificate, View.VISIBLE)
                clPassport.setTitleColor(ContextCompat.getColor(context, R.color.text_9))
                clPassport.setTextColor(ContextCompat.getColor(context, R.color.text_9))
            }
        } else {
            // With no valid date, only identityKind "C" is treated as current. Any other kind,
            // including null, is shown as expired.
            if (!TextUtils.equals(model.identityKind, "C")) {
                holder.setVisibility2(R.id.tv_expired_certificate, View.VISIBLE)
                clPassport.setTitleColor(ContextCompat.getColor(context, R.color.text_9))
                clPassport.setTextColor(ContextCompat.getColor(context, R.color.text_9))
            } else {
                holder.setVisibility2(R.id.tv_expired_certificate, View.GONE)
                clPassport.setTitleColor(ContextCompat.getColor(context, R.color.text_3))
                clPassport.setTextColor(ContextCompat.getColor(context, R.color.text_3))
            }
        }
    }
}
