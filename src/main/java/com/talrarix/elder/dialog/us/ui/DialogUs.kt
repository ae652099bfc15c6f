/*
 * Shows a bottom sheet for picking a state. show puts a UsEStateModel in the arguments, stores the
 * optional selection callback and shows the sheet. setupBinding loads statusArray from
 * ReferenceDataFacade according to americaType, builds a UsStateAdapter with the previous
 * selection, adds dividers and wires the clicks. Tapping a row marks it as selected, passes its
 * model to the callback and dismisses the sheet. onStart sizes the sheet from how many rows
 * statusArray holds.
 */
package com.talrarix.elder.dialog.us.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrarix.base.model.common.AmericaStateModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseESheetDialog
import com.talrarix.elder.common.model.unity.UsEStateModel
import com.talrarix.elder.databinding.DialogERecyclerviewBinding
import com.talrarix.elder.dialog.us.adapter.UsStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.reference.ReferenceDataFacade
import app.util.AppUtil
import app.util.dpToPxInt

class DialogUs : BaseESheetDialog<DialogERecyclerviewBinding>() {

    companion object DialogUsLauncher {
        fun show(
            activity: AppCompatActivity,
            usStateModel: UsEStateModel,
            onStateSelected: ((AmericaStateModel) -> Unit)?
        ) {
            val usDialog = DialogUs()
            usDialog.arguments = buildArguments(usStateModel)

            if (onStateSelected != null) {
                usDialog.setOnStateSelected(onStateSelected)
            }

            usDialog.show(activity.supportFragmentManager, DialogAlert::class.java.simpleName)
        }

        private fun buildArguments(usStateModel: UsEStateModel): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("americaInfo", usStateModel)
            return bundle
        }
    }

    override fun DialogERecyclerviewBinding.setupBinding() {
        tvTitle.setText(getString(R.string.select_state))

        val americaStateModel =
            requireArguments().getSerializable("americaInfo") as UsEStateModel

        // Clearing first keeps the states from being added twice if setupBinding runs again on
        // this instance.
        statusArray.clear()

        // "USCA" loads the full ReferenceDataFacade.getStates(). Any other type loads only the states
        // of that nation.
        if (americaStateModel.americaType == "USCA") {
            statusArray.addAll(ReferenceDataFacade.getStates())
        } else {
            statusArray.addAll(
                ReferenceDataFacade.getStatesByNation(americaStateModel.americaType)
            )
        }

        // A null previous selection is passed as an empty string, so the adapter checks only a row
        // whose CODE equals it.
        mAmericaAdapter = UsStateAdapter(statusArray, americaStateModel.lastSelectAmericaCode ?: "")

        val layoutManager = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
        val drawableLine =
            ContextCompat.getDrawable(hostActivity, R.drawable.drawable_line_decoration)
        // The !! throws if drawable_line_decoration cannot be loaded, and the decoration draws
        // that drawable between vertical rows.
        layoutManager.setDrawable(drawableLine!!)
        recyclerView.addItemDecoration(layoutManager)

        recyclerView.adapter = mAmericaAdapter
        mAmericaAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                onItemClick(adapter, view, position)
            }

        ivCloseDialog.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val stateModel = adapter.getItem(position) as AmericaStateModel
        mAmericaAdapter.setSelectedCode(stateModel.CODE ?: "")
        // A full refresh redraws every row, which moves the check from the old row to the tapped
        // one. The callback then receives the model and the sheet closes.
        mAmericaAdapter.notifyDataSetChanged()
        onStateSelected?.invoke(stateModel)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private lateinit var mAmericaAdapter: UsStateAdapter
    private var statusArray: ArrayList<AmericaStateModel> = ArrayList()

    private var onStateSelected: ((AmericaStateModel) -> Unit)? = null
    fun setOnStateSelected(listener: ((AmericaStateModel) -> Unit)?) {
        onStateSelected = listener
    }

    override fun onStart() {
        // itemHeader is one 70dp row in pixels. At 3x density it is 210, so three or fewer rows
        // give 210*3.5+210 = 945 for both the sheet and peek heights. With ten rows the sheet is
        // min(screen minus top bar, 10*210+210 = 2310), and the peek is 210*4.5+210 = 1155.
        val itemHeader = this.dpToPxInt(70).toInt()
        if (statusArray.size <= 3) {
            sheetHeight = (itemHeader * 3.5 + itemHeader).toInt()
            peekHeight = sheetHeight
        } else {
            // cap the sheet at the available screen space
            sheetHeight = (AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight())
                .coerceAtMost(statusArray.size * itemHeader + itemHeader)
            peekHeight = (itemHeader * 4.5 + itemHeader).toInt()
        }
        super.onStart()
    }
}
