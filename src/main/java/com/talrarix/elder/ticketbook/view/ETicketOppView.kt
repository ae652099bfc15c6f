/*
 * Manages two passenger lists on the booking confirmation screen: a grid of candidate passengers
 * held by defaultAdapter, and the chosen passengers held by selectAdapter. bindTicketBook must run
 * first, because it sets the lateinit activity and ticketBookModel and builds both adapters;
 * setDefaultPassengers and every selection path depend on them. Tapping a candidate goes through
 * selectPassenger, which either asks for missing identity data and opens an edit screen, or runs
 * TicketHelper's limit check and then toggleDefaultPassenger. Grid items carry a PassengerDefault
 * selection flag, while the selected list holds JSON copies with that flag cleared. Every change
 * to the selected list ends in applySelectedPassengers, which refreshes the baggage tip and
 * reloads coupons.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.JsonUtils
import app.ticket.ui.TicketHelper
import app.util.DateUtils
import app.util.dpToPxInt
import com.talrarix.base.common.decoration.GridOppDecoration
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.ticket_book.TicketOneSelfModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppModel
import com.talrarix.elder.common.model.ticketbook.EOppSelectModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceEModel
import com.talrarix.elder.databinding.LayoutEticketPassengerBinding
import com.talrarix.elder.ticketbook.adapter.EOppDefaultAdapter
import com.talrarix.elder.ticketbook.adapter.EOppSelectAdapter
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppChinaEditActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppOverEditActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppSelectActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ETicketOppView(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout<LayoutEticketPassengerBinding>(context, attrs) {
    /**
     * Null until setupViews runs; until then getSelectPassengerList returns a fresh empty list, so
     * changes made to that list are not kept.
     */
    private var selectAdapter: EOppSelectAdapter? = null
    private lateinit var defaultAdapter: EOppDefaultAdapter
    private val passengerList = ArrayList<PassengerEModel>()

    private lateinit var activity: ETicketConfirmActivity
    private lateinit var ticketBookModel: TicketEBookModel
    /**
     * Both are set by setDefaultPassengers and passed to every matchPassengerInfos call; they stay
     * null if that method is never called or gets a null model.
     */
    private var oneSelfModel: TicketOneSelfModel? = null
    private var alieneeInfos: List<TicketOneSelfModel>? = null

    fun bindTicketBook(
        activity: ETicketConfirmActivity,
        ticketBookModel: TicketEBookModel
    ) {
        this.activity = activity
        this.ticketBookModel = ticketBookModel
        setupViews()
    }

    fun getAdtNumber(): Int {
        return getSelectPassengerList().count { it.realPassengerType == "ADT" }
    }

    fun getPassengerSize(): Int {
        return getSelectPassengerList().size
    }

    /**
     * The cast does not copy, so callers that mutate the returned list are editing selectAdapter's
     * own data, as setSelectPassengerInfo and toggleDefaultPassenger do.
     */
    fun getSelectPassengerList(): ArrayList<PassengerEModel> {
        return (selectAdapter?.data ?: ArrayList<PassengerEModel>()) as ArrayList<PassengerEModel>
    }

    /**
     * A null model changes nothing. Each incoming passenger first gets an unselected flag, then a
     * type updated against the trip start date, then identity data if it has any. Needs
     * bindTicketBook to have run, since ticketBookModel and defaultAdapter are lateinit.
     */
    fun setDefaultPassengers(model: TicketPriceEModel.PassengerM?) {
        if (model == null) return
        oneSelfModel = model.oneSelf
        alieneeInfos = model.alieneeInfos
        val passengerList = model.passengerInfos
        if (!passengerList.isNullOrEmpty()) {
            val startDate = ticketBookModel.startDate
            val isOver = ticketBookModel.isOver()
            passengerList.forEach { passenger ->
                passenger.defaultPassenger = PassengerEModel.PassengerDefault(false)
                TicketHelper.updatePassengerType(passenger, startDate)
                val identityData = passenger.selectIdentityInfo
                if (identityData != null) {
                    TicketHelper.applyIdentityCard(passenger, isOver, identityData)
                }
            }
            TicketHelper.matchPassengerInfos(passengerList, oneSelfModel, alieneeInfos)
            val list = defaultAdapter.data
            // Inserting at index 0 keeps the blank item that setupViews adds at the end. A second
            // call prepends again and does not remove duplicates.
            list.addAll(0, passengerList)
            defaultAdapter.replaceData(list)
        }
    }

    /**
     * Matches on personId. A passenger who is already selected is replaced in place. A new one is
     * appended to a copy of the list and then routed through the normal selection checks.
     */
    fun setSelectPassengerInfo(selectPassengerModel: PassengerEModel) {
        val list = getSelectPassengerList()
        var isInList = false
        if (list.isNotEmpty()) {
            val size = list.size - 1
            for (i in 0..size) {
                val passenger = list[i]
                if (passenger.personId == selectPassengerModel.personId) {
                    isInList = true
                    list[i] = selectPassengerModel
                    break
                }
            }
        }
        if (isInList) {
            TicketHelper.matchPassengerInfos(list, oneSelfModel, alieneeInfos)
            refreshPassengers(list)
        } else {
            val newList = arrayListOf<PassengerEModel>()
            newList.addAll(list)
            newList.add(selectPassengerModel)
            // updateDefaultSelection returns the grid copy whose id matches, flagged unselected,
            // so selectPassenger treats it as an addition. A null personId is compared as an empty
            // string.
            val entity = updateDefaultSelection(newList, selectPassengerModel.personId ?: "")
            selectPassenger(entity)
        }
    }

    /**
     * If identity data is incomplete, only the dialog is shown and nothing changes. Otherwise
     * newList previews the selection after the change: copies of every other selected passenger,
     * plus this one if it is being added. Example: with A selected and unselected B tapped,
     * newList is [copy of A, B] and personNumber is 1.
     */
    fun selectPassenger(passengerModel: PassengerEModel) {
        val ticketBookModel = ticketBookModel
        if (TicketHelper.isPassengerInfoIncomplete(passengerModel, ticketBookModel)) {
            DialogConfirm.showDialogWithCallback(
                activity,
                DialogModel(context.getString(R.string.string_input_identity_tip))
            ) { isClickButton ->
                if (isClickButton) {
                    openPassengerEdit(passengerModel)
                }
            }
            return
        }
        val list = getSelectPassengerList()
        val newList = arrayListOf<PassengerEModel>()
        if (list.isNotEmpty()) {
            val size = list.size - 1
            for (i in 0..size) {
                val item = list[i]
                if (item.personId != passengerModel.personId) {
                    newList.add(copyPassenger(item))
                }
            }
        }
        // -1: the passenger is already selected and will be removed, 1: it will be added
        var personNumber = -1
        if (!passengerModel.isSelectedDefault) {
            newList.add(passengerModel)
            personNumber = 1
        }
        // The change in the "ADT" count is +1, -1, or 0 for any other type.
        val adtNumber = if (passengerModel.realPassengerType == "ADT") personNumber else 0
        // getAdtNumber counts only selected passengers whose realPassengerType is "ADT". If the
        // change would bring that count to zero, the limit check is skipped. For example, removing the only
        // selected adult gives 1 + (-1) = 0.
        if (getAdtNumber() + adtNumber == 0) {
            // Toggle
            toggleDefaultPassenger(passengerModel)
        } else {
            // This is the adult count after the change. With two adults selected and an adult
            // being added, it is 2 + 1 = 3.
            val passengerNumber = adtNumber + getAdtNumber()
            // The last argument is true when adding. The toggle runs only inside the confirmation
            // callback, so a rejected check leaves both lists unchanged.
            TicketHelper.checkPassengersAndConfirm(activity, newList, passengerNumber, ticketBookModel, personNumber >= 0) {
                toggleDefaultPassenger(passengerModel)
            }
        }
    }

    fun hasSelectedPassengers(): Boolean {
        if (selectAdapter == null) return false
        return getSelectPassengerList().isNotEmpty()
    }

    /**
     * Passing an empty id marks every grid entry found in the list as selected, unless that
     * entry's personId is itself empty.
     */
    fun refreshPassengers(passengerModels: MutableList<PassengerEModel>) {
        updateDefaultSelection(passengerModels, "")
        TicketHelper.matchPassengerInfos(passengerModels, oneSelfModel, alieneeInfos)
        applySelectedPassengers(passengerModels)
    }

    /**
     * The `!!` requires an entity from the grid or from updateDefaultSelection; copies made by
     * copyPassenger have a null flag and would throw here. The flag is flipped in place, and
     * isSelectedDefault is read after the flip.
     */
    private fun toggleDefaultPassenger(entity: PassengerEModel) {
        val defaultPassenger = entity.defaultPassenger!!
        defaultPassenger.isSelected = !defaultPassenger.isSelected
        val selectList = getSelectPassengerList()
        var targetIndex = -1
        val selectSize = selectList.size - 1
        // With an empty selected list the range is 0..-1, so the loop never runs and targetIndex
        // stays -1.
        for (i in 0..selectSize) {
            if (selectList[i].personId == entity.personId) {
                targetIndex = i
                break
            }
        }
        if (entity.isSelectedDefault) {
            if (targetIndex >= 0) {
                if (selectList.size >= targetIndex + 1) {
                    // The selected list gets a copy, so later flag changes on grid items are not
                    // shared with it.
                    selectList[targetIndex] = copyPassenger(entity)
                }
            } else {
                val item = copyPassenger(entity)
                selectList.add(item)
            }
        } else {
            if (targetIndex >= 0 && selectList.size >= targetIndex + 1) {
                selectList.removeAt(targetIndex)
            }
        }
        TicketHelper.matchPassengerInfos(selectList, oneSelfModel, alieneeInfos)
        // Needed because the flag was changed inside an existing grid item rather than through
        // replaceData.
        defaultAdapter.notifyDataSetChanged()
        applySelectedPassengers(selectList)
    }

    /**
     * Used as selectAdapter's callback. It finds the grid item by personId but removes from the
     * selected list with remove, which compares by equals rather than by personId.
     */
    private fun deselectDefaultPassenger(entity: PassengerEModel) {
        val data = defaultAdapter.data
        if (data.isNotEmpty()) {
            var targetIndex = -1
            val size = data.size - 1
            for (i in 0..size) {
                val item = data[i]
                if (item.personId == entity.personId) {
                    targetIndex = i
                    break
                }
            }
            if (targetIndex >= 0) {
                if (data.size >= targetIndex + 1) {
                    data[targetIndex].defaultPassenger?.isSelected = false
                }
            }
        }
        val selectList = getSelectPassengerList()
        selectList.remove(entity)
        defaultAdapter.replaceData(data)
        applySelectedPassengers(selectList)
    }

    /**
     * Picks the edit screen from ticketBookModel.isOver(). Both screens get the same EOppModel,
     * including the confirmation activity's class name, and report back through
     * activity.passengerLauncher.
     */
    private fun openPassengerEdit(entity: PassengerEModel) {
        if (ticketBookModel.isOver()) {
            ETicketOppOverEditActivity.launch(
                activity,
                activity.passengerLauncher,
                EOppModel(
                    entity,
                    ticketBookModel.getDateList(),
                    activity.isSpecialRegisterType,
                    ETicketConfirmActivity::class.java.simpleName
                )
            )
        } else {
            ETicketOppChinaEditActivity.start(
                activity,
                activity.passengerLauncher,
                EOppModel(
                    entity,
                    ticketBookModel.getDateList(),
                    activity.isSpecialRegisterType,
                    ETicketConfirmActivity::class.java.simpleName
                )
            )
        }
    }

    /**
     * A JSON round-trip gives an object that shares no references with the source. Clearing
     * defaultPassenger leaves selected-list copies without a selection flag. The `!!` throws if
     * parsing returns null.
     */
    private fun copyPassenger(entity: PassengerEModel): PassengerEModel {
        val newPassengerData = JsonUtils.fromJson3(JsonUtils.toJson(entity), PassengerEModel::class.java)!!
        newPassengerData.defaultPassenger = null
        return newPassengerData
    }

    /**
     * The grid starts with one blank, unselected passenger. A callback with isClickDefault true
     * opens the selection screen with the current selection; any other click goes through
     * selectPassenger.
     */
    private fun setupViews() {
        passengerList.add(PassengerEModel())
        val recycleViewPass = binding().recycleViewPass
        val recycleDefaultPassenger = binding().recycleDefaultPassenger
        // Selected items can be tapped to edit only when the activity is not of the special
        // register type; the same flag is passed to EOppSelectAdapter.
        val isOppEdit = !activity.isSpecialRegisterType
        val isOver = ticketBookModel.isOver()
        selectAdapter = EOppSelectAdapter(isOppEdit) {
            this.deselectDefaultPassenger(it)
        }
        val defaultPassList = arrayListOf<PassengerEModel>()
        val defaultPassengerModel = PassengerEModel()
        defaultPassengerModel.defaultPassenger = PassengerEModel.PassengerDefault(false)
        defaultPassList.add(defaultPassengerModel)
        defaultAdapter =
            EOppDefaultAdapter(
                isOver,
                defaultPassList
            ) { isClickDefault, itemEntity ->
                if (isClickDefault) {
                    // Throws if the price model has not loaded by the time the blank item is
                    // tapped.
                    val submitExtra = activity.priceModel!!
                    ETicketOppSelectActivity.start(
                        context, activity.passengersLauncher,
                        EOppSelectModel(
                            ticketBookModel,
                            getSelectPassengerList(),
                            userFlag = submitExtra.userFlag?.toString() ?: "",
                            ifAlieneeInfo = submitExtra.ifAlieneeInfo?.toString()
                                ?: ""
                        )
                    )
                } else {
                    selectPassenger(itemEntity)
                }
            }
        recycleViewPass.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                this.setDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.drawable_decoration_line
                    )!!
                )
            })
        recycleDefaultPassenger.addItemDecoration(
            GridOppDecoration(
                dpToPxInt(10, context
                ).toInt()
            )
        )
        recycleDefaultPassenger.adapter = defaultAdapter
        recycleViewPass.adapter = selectAdapter
        if (isOppEdit) {
            selectAdapter!!.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.getItem(position) as PassengerEModel
                openPassengerEdit(entity)
            }
        }
    }

    /**
     * Clears every grid flag, then replaces each grid item that appears in list with a copy. The
     * copy matching personId is flagged unselected and returned, and the rest are flagged
     * selected. Example: grid [A,B,C], list [A,B], id "B" gives A selected, B unselected and
     * returned, C unselected. If nothing matches, a new empty PassengerEModel is returned.
     */
    private fun updateDefaultSelection(list: MutableList<PassengerEModel>, personId: String): PassengerEModel {
        val data = defaultAdapter.data
        var selectedEntity = PassengerEModel()
        if (data.isNotEmpty()) {
            val size = data.size - 1
            for (i in 0..size) {
                val dataEntity = data[i]
                dataEntity.defaultPassenger?.isSelected = false
                val selectSize = list.size - 1
                for (j in 0..selectSize) {
                    val selectEntity = list[j]
                    if (selectEntity.personId == dataEntity.personId) {
                        val copyEntity = copyPassenger(selectEntity)
                        val isSelected = personId == dataEntity.personId
                        if (isSelected) {
                            selectedEntity = copyEntity
                        }
                        copyEntity.defaultPassenger = PassengerEModel.PassengerDefault(!isSelected)
                        data[i] = copyEntity
                        break
                    }
                }
            }
        }
        defaultAdapter.replaceData(data)
        return selectedEntity
    }

    /**
     * replaceData must come first, because updateBaggageTip reads the selected list back from
     * selectAdapter.
     */
    private fun applySelectedPassengers(list: MutableList<PassengerEModel>) {
        selectAdapter?.replaceData(list)
        updateBaggageTip()
        activity.loadCoupons(false, false)
    }

    /**
     * 添加行李限制
     */
    private fun updateBaggageTip() {
        // The tip shows only when the price model has a non-empty addBaggageDesc and at least one
        // selected passenger is 18 to 23 inclusive on the start date. For example, a passenger
        // aged 23 shows it and one aged 24 does not.
        val submitExtra = activity.priceModel
        val isNeedShow = if (submitExtra != null
            && !submitExtra.addBaggageDesc.isNullOrEmpty()) {
            val passengerList = getSelectPassengerList()
            val startDate = ticketBookModel.startDate
            passengerList.any {
                val age = DateUtils.calculateAge(it.ticketBookBirthday?.toString() ?: "", startDate)
                age in 18..23
            }
        } else false
        if (isNeedShow) {
            binding().tvAlertTip.text = submitExtra!!.addBaggageDesc
            binding().tvAlertTip.visibility = View.VISIBLE
        } else {
            binding().tvAlertTip.visibility = View.GONE
        }
    }

}
