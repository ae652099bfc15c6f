/*
 * Shows a bottom-anchored dialog for picking a nation phone area, either from a full indexed list
 * or by filtering it through a search field. One shared list holds the nations, with a default
 * entry first. It backs the full-list adapter and its letter decoration, and it is the source the
 * search filter reads from. onBindingCreated fills that list and builds both lists before
 * onBindingReady wires their clicks. A pick from either list goes to onNationSelected, which
 * reports the nation, hides the keyboard and closes the dialog.
 */
package com.talrarix.elder.dialog.phonearea.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.reference.ReferenceDataFacade
import app.util.AnimationHelper
import app.util.AppUtil
import app.util.dpToPxInt
import app.util.TextFormatUtils
import app.util.ViewMarginHelper
import com.talrarix.base.model.common.NationModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.DialogEPhoneareaBinding
import com.talrarix.elder.dialog.airport.decoration.AirportItemDecoration
import com.talrarix.elder.dialog.airport.decoration.AirportWordDecoration
import com.talrarix.elder.dialog.airport.presenter.AirportPresenter
import com.talrarix.elder.dialog.airport.ui.DialogAirport
import com.talrarix.elder.dialog.phonearea.adapter.NationSearchEAdapter
import com.talrarix.elder.dialog.phonearea.adapter.PhoneAreaEAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class DialogPhoneArea : BaseEDialog<AirportPresenter, DialogEPhoneareaBinding>() {

    /**
     * Filled once in onBindingCreated with the default entry inserted at index 0, so every fetched
     * nation sits one position later than in the source list.
     */
    private val allNations = ArrayList<NationModel>()

    /**
     * Called with the chosen nation just before the dialog closes; while it is null, a pick only
     * closes the dialog.
     */
    private var nationSelectedListener: ((NationModel) -> Unit)? = null
    fun setOnNationSelectedListener(onNationSelected: ((NationModel) -> Unit)?) {
        this.nationSelectedListener = onNationSelected
    }

    private lateinit var phoneAreaAdapter: PhoneAreaEAdapter
    private lateinit var searchAdapter: NationSearchEAdapter

    companion object {
        /**
         * The listener is attached only when non-null, which matches the field's null default.
         */
        fun show(activity: AppCompatActivity, onNationSelected: ((NationModel) -> Unit)?) {
            val dialog = DialogPhoneArea()
            if (null != onNationSelected) dialog.setOnNationSelectedListener(onNationSelected)
            dialog.showIn(activity, DialogAirport::class.java.simpleName)
        }
    }

    override fun DialogEPhoneareaBinding.onBindingCreated() {
        val binding = this
        window?.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation

        binding.layoutSearch.etSearch.hint = getString(R.string.string_city_name_qry)
        // Must be filled before initRecyclerView, because the word decoration and the list adapter
        // are built from this same list.
        allNations.addAll(ReferenceDataFacade.getNationsWithCode())

        // 默认地区放在列表首位
        allNations.add(0, NationModel.defaultModel())
        binding.toolbarModel = ToolbarModel(getString(R.string.select_phone_area))
        // The search watcher touches searchAdapter only once text changes, and by then
        // initRecyclerView has created it.
        initSearchView(binding)
        initRecyclerView(binding)
    }

    override fun DialogEPhoneareaBinding.onBindingReady() {
        val binding = this
        // Clearing the text fires afterTextChanged with empty input, which empties the results and
        // hides this button again.
        binding.layoutSearch.ivClearData.setOnClickListener { binding.layoutSearch.etSearch.setText("") }
        binding.layoutSearch.tvCancelSearch.setOnClickListener {
            binding.layoutSearch.etSearch.setText("")
            setSearchMode(binding, true)
        }
        // Listeners are set here because both adapters are lateinit and exist only after
        // initRecyclerView has run.
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            onNationSelected(adapter, position)
        }

        // The index bar's selected index goes straight to the adapter, which scrolls the full
        // list.
        binding.slideIndexBar.setOverlayTextView(binding.tvOverlay)
            .setOnIndexChangedListener { index, _ -> phoneAreaAdapter.scrollToSortIndex(index) }
        phoneAreaAdapter.setOnItemClickListener { adapter, _, position ->
            onNationSelected(adapter, position)
        }
    }

    private fun initRecyclerView(binding: DialogEPhoneareaBinding) {
        binding.recyclerview.setHasFixedSize(true)

        // Explicit positions 0 and 1 fix the order of the two decorations in the RecyclerView's
        // decoration list.
        binding.recyclerview.addItemDecoration(AirportWordDecoration(hostActivity, allNations), 0)
        binding.recyclerview.addItemDecoration(AirportItemDecoration(), 1)
        // The cast expects the layout to give this RecyclerView a LinearLayoutManager and throws
        // ClassCastException otherwise.
        phoneAreaAdapter = PhoneAreaEAdapter(allNations, this@DialogPhoneArea, binding.recyclerview.layoutManager as LinearLayoutManager)
        binding.recyclerview.adapter = phoneAreaAdapter
        binding.slideIndexBar.setNavigationBarHeight(AppUtil.getNavBarHeight(hostActivity))

        binding.recyclerviewSearch.setHasFixedSize(true)
        // Backed by searchResults, which the text watcher clears and refills on every edit.
        searchAdapter = NationSearchEAdapter(searchResults)
        binding.recyclerviewSearch.adapter = searchAdapter
    }

    /**
     * Works for both adapters because each holds NationModel items, so the cast applies to either
     * list.
     */
    fun onNationSelected(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val entity = adapter.getItem(position) as NationModel

        nationSelectedListener?.invoke(entity)
        TextFormatUtils.hideSoftInput(binding.layoutSearch.etSearch)
        dismiss()
    }

    /**
     * Property initializers run at construction, so this list exists before initSearchView even
     * though it is declared below it.
     */
    private val searchResults = ArrayList<NationModel>()
    private fun initSearchView(binding: DialogEPhoneareaBinding) {
        val objEtSearch: EditText = binding.layoutSearch.etSearch

        // Passing false switches to search mode: the toolbar is hidden and the result panel is
        // shown.
        objEtSearch.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setSearchMode(binding, false) }
        objEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val sequence: CharSequence = editable.toString()
                // Results are cleared before branching, so empty input leaves an empty result list
                // rather than the previous matches.
                searchResults.clear()
                val isEmpty = sequence.isEmpty()
                if (isEmpty) //为空时隐藏删除按钮
                {
                    this@DialogPhoneArea.binding.layoutSearch.ivClearData.visibility = View.INVISIBLE
                } else {
                    this@DialogPhoneArea.binding.layoutSearch.ivClearData.visibility = View.VISIBLE
                    for (i in allNations.indices) {
                        val entity: NationModel = allNations[i]
                        // Any nation whose findCode is null is skipped (the default entry at index
                        // 0 has an empty one, which matches nothing). Matching is a
                        // case-sensitive prefix test on findCode with every "#" removed, so "#AB"
                        // matches the input "A" or "AB".
                        val lastWordUpper: String = entity.findCode?.replace("#", "") ?: continue
                        if (lastWordUpper.startsWith(sequence)) searchResults.add(entity)
                    }
                }
                // Runs in both branches, so the search list always reflects the latest input.
                searchAdapter.replaceData(searchResults)
            }

        })
    }

    /**
     * With isChooseMode true the dialog returns to the full list; with false it shows the search
     * overlay.
     */
    private fun setSearchMode(binding: DialogEPhoneareaBinding, isChooseMode: Boolean) {
        val etSearch = binding.layoutSearch.etSearch

        if (isChooseMode) {
            // Dropping focus lets a later tap refocus the field, which fires the focus listener
            // and re-enters search mode.
            etSearch.clearFocus()
            TextFormatUtils.hideSoftInput(etSearch)

            binding.toolbar.toolbar.visibility = View.VISIBLE
            binding.layoutSearch.tvCancelSearch.visibility = View.GONE
            // The search bar's top margin is 10dp while the toolbar is visible above it.
            ViewMarginHelper.setMargins2(
                binding.layoutSearch.rlSearchView,
                binding.dpToPxInt(15).toInt(),
                binding.dpToPxInt(10).toInt(),
                binding.dpToPxInt(15).toInt(),
                0
            )

            binding.rlSearchContent.visibility = View.GONE
            AnimationHelper.slideDown(binding.rlSearchContent, 300)
        } else {
            binding.toolbar.toolbar.visibility = View.GONE
            binding.layoutSearch.tvCancelSearch.visibility = View.VISIBLE
            binding.rlSearchContent.visibility = View.VISIBLE
            // With the toolbar gone, the top margin becomes the status bar height in place of
            // 10dp.
            ViewMarginHelper.setMargins2(
                binding.layoutSearch.rlSearchView,
                binding.dpToPxInt(15).toInt(),
                AppUtil.getStatusBarHeight(),
                binding.dpToPxInt(15).toInt(),
                0
            )
        }
    }
}
