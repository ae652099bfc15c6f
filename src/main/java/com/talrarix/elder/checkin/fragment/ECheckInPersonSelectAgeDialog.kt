/*
 * Shows a dialog that lists passengers, each with an editable birthday field, then hands the list
 * back with the edited birthdays. The passenger list travels in the arguments. onBindingCreated
 * copies each birthday into a parallel birthdays list, which the adapter shares and updates on
 * every text change. Confirm copies that list back onto the PersonModel objects by index and
 * passes them to selectCallback, while cancel runs dismissCallback and dismisses.
 */
package com.talrarix.elder.checkin.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogECheckInPersonSelectAgeBinding
import com.talrarix.elder.databinding.ItemECheckInCompleteInfoBinding

class ECheckInPersonSelectAgeDialog : BaseEDialog<CommonPresenter, DialogECheckInPersonSelectAgeBinding>() {

    /**
     * Receives the dialog's own birthdays list rather than a copy, so edits made in the rows are
     * what the dialog reads on confirm.
     */
    class CheckInCompleteInfoAdapter(val birthdays: ArrayList<String>) : VBAdapter<PersonModel, ItemECheckInCompleteInfoBinding>() {

        override fun ItemECheckInCompleteInfoBinding.bindItem(holder: RecyclerHolder, data: PersonModel, position: Int) {
            tlBirthday.setTitleText(data.psrName)
            // The row position doubles as the index into birthdays. The two line up because both
            // lists are built from personModels in the same order.
            tlBirthday.setTextText(birthdays[position])
            tlBirthday.setTextListener { layout, text ->
                birthdays[position] = text
            }
        }
    }

    companion object {
        fun show(activity: AppCompatActivity, personModels: ArrayList<PersonModel>, selectCallback: ((ArrayList<PersonModel>) -> Unit)? = null, dismissCallback: (() -> Unit)? = null) {
            val dialog = ECheckInPersonSelectAgeDialog()
            dialog.arguments = Bundle().apply {
                putSerializable("personModels", personModels)
            }
            dialog.selectCallback = selectCallback
            dialog.dismissCallback = dismissCallback
            dialog.showIn(activity, ECheckInPersonSelectAgeDialog::class.java.simpleName)
        }

        private fun onCancelClick(dialog: ECheckInPersonSelectAgeDialog, view: View) {
            dialog.dismissCallback?.invoke()
            dialog.dismiss()
        }

        private fun onBackClick(dialog: ECheckInPersonSelectAgeDialog, view: View) {
            dialog.dismissCallback?.invoke()
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: ECheckInPersonSelectAgeDialog, view: View) {
            // Writes back by index, so person i gets birthdays[i]. The same list instance is then
            // passed to the callback, and the dialog is not dismissed here.
            dialog.personModels.forEachIndexed { i, person -> person.birthday = dialog.birthdays[i] }
            dialog.selectCallback?.invoke(dialog.personModels)
        }
    }

    private var selectCallback: ((ArrayList<PersonModel>) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    private lateinit var personModels: ArrayList<PersonModel>
    private val birthdays = arrayListOf<String>()

    override fun DialogECheckInPersonSelectAgeBinding.onBindingCreated() {
        // The cast is unchecked. If the argument is missing, the method returns before the list
        // and the adapter are set up.
        personModels = (arguments?.getSerializable("personModels") ?: return) as ArrayList<PersonModel>

        // Clearing first keeps birthdays the same length as personModels if this runs again. A
        // null birthday becomes an empty string, so passengers with a null birthday and a set one
        // give ["", that value].
        birthdays.clear()
        personModels.forEach {
            birthdays.add(it.birthday ?: "")
        }
        val recyclerAdapter = CheckInCompleteInfoAdapter(birthdays)

        recyclerView.layoutManager = LinearLayoutManager(self())
        recyclerView.adapter = recyclerAdapter

        recyclerAdapter.setData(personModels)
    }

    override fun DialogECheckInPersonSelectAgeBinding.onBindingReady() {
        btnCancel.setOnClickListener { onCancelClick(this@ECheckInPersonSelectAgeDialog, it) }
        btnCancel.setOnClickListener { onBackClick(this@ECheckInPersonSelectAgeDialog, it) }
        btnConfirm.setOnClickListener { onConfirmClick(this@ECheckInPersonSelectAgeDialog, it) }
    }
}
