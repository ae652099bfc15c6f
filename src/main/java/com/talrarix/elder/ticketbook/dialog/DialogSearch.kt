/*
 * Shows a dialog where the user searches the passengers and picks some, then hands the picks back
 * through a callback. The show() method sets the flight info as an argument and stores the
 * callback. onBindingCreated builds the adapter and fills allPassengers, and onBindingReady then
 * wires the listeners, so the lateinit mSearchAdapter must exist before any click or presenter
 * callback. With fewer than 30 passengers, typing filters the local copy. With 30 or more, the
 * search button sends the keyword to the presenter, and the result comes back in
 * onPassengersLoaded.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppSelectModel
import com.talrarix.elder.databinding.DialogEsearchOppBinding
import com.talrarix.elder.ticketbook.adapter.ETicketOppAdapter
import com.talrarix.elder.ticketbook.presenter.TOppPresenter
import contract.TOppView
import app.util.TextFormatUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogSearch : BaseEDialog<TOppPresenter, DialogEsearchOppBinding>(), TOppView {

    companion object {
        fun show(
            activity: AppCompatActivity,
            flightInfo: EOppSelectModel,
            listener: ((ArrayList<PassengerEModel>) -> Unit)?,
        ) {
            val dialog = DialogSearch().apply {
                arguments = buildArguments(flightInfo)
                this.selectCallback = listener
            }
            dialog.show(activity.supportFragmentManager, DialogSearch::class.java.simpleName)
        }

        private fun DialogSearch.buildArguments(flightInfo: EOppSelectModel): Bundle {
            return Bundle().apply {
                putSerializable("flightInfo", flightInfo)
            }
        }
    }

    private lateinit var mSearchAdapter: ETicketOppAdapter
    private var selectCallback: ((ArrayList<PassengerEModel>) -> Unit)? = null
    /**
     * Filled once from the presenter in initRecycleView. It is the source for local filtering and
     * for the 30-passenger threshold.
     */
    private val allPassengers = ArrayList<PassengerEModel>()

    private fun initRecycleView(binding: DialogEsearchOppBinding) {
        val flightInfo = presenterInstance.ticketBookModel
        val allSelectedPassengers = presenterInstance.getSelectedPassengers()

        val selectedPassengers = presenterInstance.getSelectModel().passengerSelecteds

        allPassengers.addAll(allSelectedPassengers)

        // For example, 30 passengers shows the search button and turns on remote search, while 29
        // hides it and typing filters locally.
        binding.tvSearch.visibility = if (allSelectedPassengers.size >= 30) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mSearchAdapter = ETicketOppAdapter(
            flightInfo,
            flightInfo.startDate,
            selectedPassengers as ArrayList<PassengerEModel>,
            ArrayList(),
            true,
            hostActivity(),
            { _: Boolean, _: PassengerEModel -> },
            {}
        )
        binding.recyclerView.adapter = mSearchAdapter

        // The keyboard request waits 100 ms on lifecycleScope, so it is cancelled if the dialog's
        // lifecycle ends first.
        lifecycleScope.launch {
            delay(100)
            TextFormatUtils.focusAndShowKeyboard(binding.etSearchPassenger)
        }
    }

    override fun DialogEsearchOppBinding.onBindingCreated() {
        val title = getString(R.string.search)
        val confirmText = getString(R.string.talrarix_confirm)
        toolbarModel = ToolbarModel(titleText = title, rightText = confirmText)

        toolbar.tvRight.setTextColor(
            ContextCompat.getColor(hostActivity(), R.color.white)
        )
        toolbar.tvRight.setBackgroundResource(
            R.drawable.selector_login_button
        )

        initRecycleView(this)
    }

    override fun DialogEsearchOppBinding.onBindingReady() {
        // Confirm button
        toolbar.tvRight.setOnClickListener {
            val selectedList = mSearchAdapter.getSelectPassengerList()
            // The callback may be null. The dialog still dismisses, and the selection is then
            // dropped.
            selectCallback?.invoke(selectedList)
            dismiss()
        }

        // Search button
        tvSearch.setOnClickListener {
            performSearch()
        }

        // Close dialog
        viewMatch.setOnClickListener {
            dismiss()
        }

        // Search text listener
        etSearchPassenger.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()

                // In remote mode, typing only enables or disables the search button and never
                // filters. A query goes out only when tvSearch is clicked.
                if (allPassengers.size >= 30) {
                    // Trim whitespace, then decide
                    val trimmed = value.trim { it <= ' ' }
                    if (TextFormatUtils.isDigits(trimmed)) {
                        // A digits-only query needs at least five characters, so "1234" disables
                        // search and "12345" enables it. Any query that isn't all digits, such as
                        // "ab", enables it.
                        tvSearch.isEnabled = trimmed.length >= 5
                    } else {
                        tvSearch.isEnabled = true
                    }
                } else {
                    if (value.isEmpty()) {
                        setRecyclerVisible(0)
                    } else {
                        val filtered = ArrayList<PassengerEModel>()
                        for (p in allPassengers) {
                            val last = p.lastName ?: ""
                            val first = p.getFirstName() ?: ""
                            val cnLast = p.cnLastName ?: ""
                            val cnFirst = p.cnFirstName ?: ""
                            // Null name parts become empty, so a passenger with lastName "lee",
                            // firstName "ann" and no Chinese name becomes "LEE/ANN". Both sides
                            // are uppercased, so the match ignores case.
                            val name = "$last/$first$cnLast$cnFirst".uppercase()
                            val query = value.uppercase()

                            if (name.contains(query)) {
                                filtered.add(p)
                            } else {
                                // Identity numbers are checked only when the name doesn't match.
                                // The break stops a passenger with several matching IDs from being
                                // added more than once.
                                val ids = p.identityInfos
                                if (!ids.isNullOrEmpty()) {
                                    for (i in ids) {
                                        val no = (i.getIdentityNo() ?: "").uppercase()
                                        if (no.contains(query)) {
                                            filtered.add(p)
                                            break
                                        }
                                    }
                                }
                            }
                        }

                        // The adapter gets the presenter's current selection before the data is
                        // replaced, so the filtered rows keep their selection state.
                        val selected = presenterInstance.getSelectedPassengers()
                        mSearchAdapter.refreshPassengers(selected)
                        mSearchAdapter.replaceData(filtered)
                        // When nothing matches, the list is hidden rather than shown empty.
                        setRecyclerVisible(filtered.size)
                    }
                }
            }
        })

        // Focus search field on click
        etSearchPassenger.setOnClickListener {
            toolbar.tvToolbarTitle.requestFocus()
            TextFormatUtils.focusAndShowKeyboard(etSearchPassenger)
        }
    }

    override fun onPassengersLoaded(
        passengerList: List<PassengerEModel>?,
        flag: Boolean
    ) {
        // The non-null assertion throws if the presenter reports a null list.
        mSearchAdapter.refreshPassengers(passengerList!!)
        mSearchAdapter.replaceData(passengerList)
        setRecyclerVisible(passengerList.size)
    }

    override fun onPassengerDeleted(personId: String) { }

    private fun setRecyclerVisible(size: Int) {
        binding.recyclerView.visibility = if (size == 0) View.GONE else View.VISIBLE
    }

    private fun performSearch() {
        val keyword = binding.etSearchPassenger.text.toString()
        // An empty keyword sends no query, but focus still moves to the search button.
        if (keyword.isNotEmpty()) {
            presenterInstance.queryPassengers(keyword)
        }
        binding.tvSearch.requestFocus()
    }

    override fun dismiss() {
        // The soft keyboard is hidden before super.dismiss(), while the binding is still in use.
        // This covers dismissals from the confirm button and from the close area.
        TextFormatUtils.hideSoftInput(binding.etSearchPassenger)
        super.dismiss()
    }
}
