/*
 * Shows a bottom dialog where the user picks an airport from a domestic or international list with
 * a side index bar, or by searching all airports through a text field. show() creates the dialog,
 * stores the callback and puts the AirportDataModel into the arguments. onBindingCreated reads the
 * model back and sets up the toolbar, the search field and both lists. onBindingReady then
 * attaches the click, tab and index listeners. Taps in either list go to selectAirport, which
 * reports the choice, records it in history and dismisses the dialog.
 */
package com.talrarix.elder.dialog.airport.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.airport.AirportDataModel
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.FragmentEAirportBinding
import com.talrarix.elder.dialog.airport.adapter.AirportAdapter
import com.talrarix.elder.dialog.airport.adapter.AirportSearchAdapter
import com.talrarix.elder.dialog.airport.decoration.AirportItemDecoration
import com.talrarix.elder.dialog.airport.decoration.AirportWordDecoration
import com.talrarix.elder.dialog.airport.presenter.AirportPresenter
import comparator.AirportComparator
import app.util.AirPortHistory
import app.util.AnimationHelper
import app.util.TextFormatUtils
import app.util.ViewMarginHelper
import app.util.dpToPxInt as dpInt
import app.util.AppUtil
import java.util.Collections

class DialogAirport : BaseEDialog<AirportPresenter, FragmentEAirportBinding>() {
    /**
     * Bundle key used by buildArguments to store the model and by onBindingCreated to read it
     * back, so both sides must use this same string.
     */
    private val argKey = "airportModel"

    /**
     * Assigned in onBindingCreated from the arguments, and initToolbar and initSearchView read it.
     * Both must therefore run after that assignment.
     */
    lateinit var mAirportBundle: AirportDataModel
    private lateinit var mCallBack: (AirPortModel) -> Unit
    private lateinit var mAirportAdapter: AirportAdapter
    /**
     * Stays null until initRecyclerView runs. The tab listener dereferences it with !!, so
     * initRecyclerView must have run before any tab change.
     */
    private var wordDecoration: AirportWordDecoration<AirPortModel>? = null
    /**
     * The text watcher and the search adapter share this one list instance. It is cleared and
     * refilled on every edit, then passed to replaceData.
     */
    private val searchResults = mutableListOf<AirPortModel>()
    private lateinit var mAirportSearchAdapter: AirportSearchAdapter

    private fun initRecyclerView(binding: FragmentEAirportBinding) {
        binding.recyclerviewAirport.setHasFixedSize(true)
        // Built with the domestic list to match the adapter's starting data. It is added at index
        // 0, ahead of the item decoration at index 1.
        wordDecoration = AirportWordDecoration(hostActivity, presenterInstance.domesticAirports)
        binding.recyclerviewAirport.addItemDecoration(wordDecoration!!, 0)
        binding.recyclerviewAirport.addItemDecoration(AirportItemDecoration(), 1)
        // The adapter gets the layout manager so it can scroll the list. The cast requires the
        // RecyclerView to already have a LinearLayoutManager.
        mAirportAdapter = AirportAdapter(
            presenterInstance.domesticAirports,
            this,
            binding.recyclerviewAirport.layoutManager as LinearLayoutManager
        )
        binding.recyclerviewAirport.adapter = mAirportAdapter
        binding.recyclerviewSearch.setHasFixedSize(true)
        mAirportSearchAdapter = AirportSearchAdapter(searchResults) { selectAirport(it) }
        binding.recyclerviewSearch.adapter = mAirportSearchAdapter
        // The index bar gets the navigation bar height and starts with the domestic sort keys,
        // which match the list shown first.
        binding.slideIndexBar.setNavigationBarHeight(AppUtil.getNavBarHeight(hostActivity))
        binding.slideIndexBar.setIndexItems(presenterInstance.domesticSortKeys)
    }

    private fun initSearchView(binding: FragmentEAirportBinding) {
        val supportCityQry = mAirportBundle.isSupportCityQry
        val etSearch = binding.layoutSearch.etSearch
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the field enters search mode. Passing false hides the toolbar and shows
                // the search content.
                toggleSearchView(binding, false)
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Both the query and findCode are lowercased, and "#" is removed from findCode
                // before contains. For example, findCode "A#b" becomes "ab", so typing "AB"
                // matches it.
                val query: String = editable.toString().lowercase()
                searchResults.clear()

                if (query.isNotEmpty()) {
                    this@DialogAirport.binding.layoutSearch.ivClearData.visibility = View.VISIBLE
                    // Collects the par of every match whose par has 7 or more characters, each
                    // followed by "%", into one string.
                    val sb = StringBuffer()
                    for (item in presenterInstance.getAllAirports(supportCityQry)) {
                        val findCode = item.findCode.lowercase()
                        if (findCode.replace("#", "").contains(query)) {
                            searchResults.add(item)
                            if (item.par.length >= 7) {
                                sb.append(item.par + "%")
                            }
                        }
                    }

                    val str: String = sb.toString()
                    // The pruning and sorting below run only when at least one match had such a
                    // long par. Otherwise the results keep the order returned by getAllAirports.
                    if (str.isNotEmpty()) {
                        // Drop short-code entries already covered by the collected longer codes
                        val iterator = searchResults.iterator()
                        while (iterator.hasNext()) {
                            val airPort: AirPortModel = iterator.next()
                            val code = airPort.component1()
                            // Removes a match whose first component is 6 characters or fewer when
                            // that text appears anywhere in the collected string. For example,
                            // with str "ABCDEFG%" a match with code "ABC" is removed.
                            if (code.length <= 6 && str.contains(code)) {
                                iterator.remove()
                            }
                        }

                        Collections.sort(searchResults, AirportComparator())
                    }
                } else {
                    this@DialogAirport.binding.layoutSearch.ivClearData.visibility = View.INVISIBLE
                }

                // This also runs for an empty query, which is how clearing the field empties the
                // search list.
                mAirportSearchAdapter.replaceData(searchResults)
            }
        })
    }

    private fun initToolbar(binding: FragmentEAirportBinding) {
        // A cityTypeFlag of exactly 2 selects string_arr_city. Every other value selects
        // string_dep_city.
        val title = if (mAirportBundle.cityTypeFlag == 2) {
            getString(R.string.string_arr_city)
        } else {
            getString(R.string.string_dep_city)
        }
        binding.toolbarModel = ToolbarModel(title)
    }

    private fun toggleSearchView(binding: FragmentEAirportBinding, isReset: Boolean) {
        val etSearch = binding.layoutSearch.etSearch
        // Resetting leaves search mode: it drops focus, hides the keyboard, brings back the
        // toolbar and restores the 10dp top margin. Entering search mode instead uses the status
        // bar height as the top margin, because the toolbar is hidden.
        if (isReset) {
            etSearch.clearFocus()
            TextFormatUtils.hideSoftInput(etSearch)
            binding.toolbar.toolbar.visibility = View.VISIBLE
            binding.layoutSearch.tvCancelSearch.visibility = View.GONE
            ViewMarginHelper.setMargins2(
                binding.layoutSearch.rlSearchView,
                binding.dpInt(15).toInt(),
                binding.dpInt(10).toInt(),
                binding.dpInt(15).toInt(),
                0
            )
            binding.rlSearchContent.visibility = View.GONE
            AnimationHelper.slideDown(binding.rlSearchContent, 300L)
        } else {
            binding.toolbar.toolbar.visibility = View.GONE
            binding.layoutSearch.tvCancelSearch.visibility = View.VISIBLE
            binding.rlSearchContent.visibility = View.VISIBLE
            ViewMarginHelper.setMargins2(
                binding.layoutSearch.rlSearchView,
                binding.dpInt(15).toInt(),
                AppUtil.getStatusBarHeightOrDefault(),
                binding.dpInt(15).toInt(),
                0
            )
        }
    }

    private fun buildArguments(model: AirportDataModel): Bundle {
        return Bundle().apply {
            putSerializable(argKey, model)
        }
    }

    override fun FragmentEAirportBinding.onBindingCreated() {
        window?.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation
        // The cast throws if the arguments do not hold the model under argKey. show() guarantees
        // they do through buildArguments.
        mAirportBundle = arguments?.getSerializable(argKey) as AirportDataModel
        initToolbar(this)
        initSearchView(this)
        // initSearchView runs first, but its watcher only touches mAirportSearchAdapter on later
        // edits, by which time initRecyclerView has created it.
        initRecyclerView(this)
    }

    fun selectAirport(airportModel: AirPortModel) {
        // An entry with a null or empty par is ignored: no callback, no history entry, and the
        // dialog stays open.
        if (airportModel.par.isNullOrEmpty()) {
            return
        }

        // mCallBack is lateinit and is not restored when the system recreates the dialog, so it is
        // invoked only when setCallBack has run. show() does this.
        if (::mCallBack.isInitialized) {
            mCallBack.invoke(airportModel)
        }
        // Only the par value is written to the history.
        AirPortHistory.addHistoryCity(airportModel.par)
        TextFormatUtils.hideSoftInput(binding.layoutSearch.etSearch)
        dismiss()
    }

    override fun FragmentEAirportBinding.onBindingReady() {
        // Setting empty text fires afterTextChanged with an empty query, which hides this icon and
        // empties the results.
        layoutSearch.ivClearData.setOnClickListener { layoutSearch.etSearch.setText("") }
        layoutSearch.tvCancelSearch.setOnClickListener {
            layoutSearch.etSearch.setText("")
            toggleSearchView(this, true)
        }
        // rb_china selects the domestic data, and any other checked id selects the international
        // data. The decoration, adapter and index bar are switched together so the headers and
        // index keys match the list being shown.
        rgCityType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_china) {
                val domesticAirports = presenterInstance.domesticAirports
                wordDecoration!!.setData(domesticAirports)
                mAirportAdapter.updateData(true, domesticAirports)
                slideIndexBar.setIndexItems(presenterInstance.domesticSortKeys)
            } else {
                val internationalAirports = presenterInstance.internationalAirports
                wordDecoration!!.setData(internationalAirports)
                mAirportAdapter.updateData(false, internationalAirports)
                slideIndexBar.setIndexItems(presenterInstance.internationalSortKeys)
            }
        }

        // This covers the main list only. Search list taps reach selectAirport through the lambda
        // given to AirportSearchAdapter.
        mAirportAdapter.setOnItemClickListener { adapter, view, position ->
            selectAirport(adapter.getItem(position) as AirPortModel)
        }

        // Choosing an index entry scrolls the main list to the section at that index.
        slideIndexBar.setOverlayTextView(tvOverlay)
            .setOnIndexChangedListener { index, _ -> mAirportAdapter.scrollToSortIndex(index) }
    }

    fun setCallBack(callback: (AirPortModel) -> Unit) {
        // Replaces any earlier callback. Only the last one set is invoked on selection.
        mCallBack = callback
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            model: AirportDataModel,
            airportCallback: (AirPortModel) -> Unit
        ) {
            val airport = DialogAirport()
            // The callback is set before showIn, so it is in place before the user can pick. The
            // class's simple name serves as the tag.
            airport.setCallBack(airportCallback)
            airport.setArguments(airport.buildArguments(model))
            airport.showIn(activity, DialogAirport::class.java.simpleName)
        }
    }
}
