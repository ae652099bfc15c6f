/*
 * Lists saved passengers, each row showing a name built from the cn name fields and the
 * lastName/firstName pair, plus a myself tag when isSelf is "1". The edit action is reported
 * through addChildClickListener. Two nested lists show identity documents and cards, and each
 * nested RecyclerView keeps one child adapter that is created on first need and reused as the row
 * is recycled. A one-shot layout pass caps the name width from the measured tag and edit views.
 */
package com.talrarix.elder.person_center.common.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtil
import app.util.ListUtils
import app.util.dpToPxInt as dpToPxIntDefaults
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel

class PassengerAdapter : CommonAdapter<PassengerEModel>(R.layout.item_e_common_passenger) {


    override fun bindItem(holder: RecyclerHolder, model: PassengerEModel, position: Int) {

        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Example: a 1080 px screen, a 90 px tag, a 120 px edit button and 52 dp coming to
                // 156 px leave 714 px for the name.
                val maxWidth = AppUtil.getRealScreenWidth(holder.activity) - holder.getView<View>(R.id.tv_myself).width -
                        holder.getView<View>(R.id.tv_edit).width - dpToPxIntDefaults(52).toInt()

                holder.getTextView(R.id.tv_user_name).maxWidth = maxWidth
            }
        })

        val cnName = model.cnLastName + model.cnFirstName
        val enLastName = model.lastName

        // If firstName is empty, only lastName is used, or an empty string when it is null. Example: lastName
        // "LI" and firstName "MING" give "LI/MING".
        val enName = if (!TextUtils.isEmpty(model.getFirstName())) {
            enLastName + "/" + model.getFirstName()
        } else enLastName ?: ""

        // A non-empty cn name is followed by a space and the English name, as in "<cn> LI/MING".
        // Otherwise only the English name shows, and that can be an empty string.
        val passengerName = if (!TextUtils.isEmpty(cnName)) {
            "$cnName $enName"
        } else enName

        holder.setText2(R.id.tv_user_name, passengerName)

        holder.setVisibility2(R.id.tv_myself, if (TextUtils.equals(model.isSelf, "1")) View.VISIBLE else View.GONE)

        addChildClickListener(holder, R.id.tv_edit, model, position)

        val rvIdentity: RecyclerView = holder.getRecyclerView(R.id.rv_identity)
        // 防止嵌套RecyclerView的点击事件被拦截（如果子RecyclerView没有消费事件）
        rvIdentity.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
            false
        }

        // The cast relies on rv_identity only ever holding an IdentityAdapter set by this code.
        // The adapter stays with the recycled view, so later binds only replace its data.
        val adapter = if (rvIdentity.adapter != null) {
            rvIdentity.adapter as IdentityAdapter
        } else {
            val adapter = IdentityAdapter()
            rvIdentity.adapter = adapter
            adapter
        }
        adapter.passenger = model
        // With no identity entries the list is only hidden. setData is not called, so the adapter
        // keeps whatever an earlier passenger left in it.
        if (ListUtils.hasItems(model.identityInfos)) {
            rvIdentity.visibility = View.VISIBLE
            adapter.setData(model.identityInfos!!)
        } else {
            rvIdentity.visibility = View.GONE
        }

        val rvCard: RecyclerView = holder.getRecyclerView(R.id.rv_card)
        // 防止嵌套RecyclerView的点击事件被拦截（如果子RecyclerView没有消费事件）
        rvCard.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
            false
        }

        // Cards follow the same reuse pattern as identities, but the card adapter is only created
        // once a passenger with at least one card is bound.
        if (model.getCardInfos() != null && model.getCardInfos()!!.size > 0) {
            rvCard.visibility = View.VISIBLE
            val cardAdapter = if (rvCard.adapter != null) {
                rvCard.adapter as CardAdapter
            } else {
                val cardAdapter = CardAdapter()
                rvCard.adapter = cardAdapter
                cardAdapter
            }
            if (ListUtils.hasItems(model.getCardInfos())) {
                cardAdapter.setData(model.getCardInfos()!!)
            }
        } else {
            rvCard.visibility = View.GONE
        }
    }

}
