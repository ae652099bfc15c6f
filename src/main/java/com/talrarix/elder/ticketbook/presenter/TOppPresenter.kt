/*
 * Loads and pages the user's saved passengers for a booking, with optional keyword search, and
 * hands them to a TOppView. onViewAttached must run first: it reads the EOppSelectModel from the
 * bundle and takes its booking, or a blank one dated today. queryPassengers builds the request
 * through buildPassengerQueryParams, which also advances the page counter and picks the loading
 * style. It then filters each passenger's cards by company before passing the list on. totalRows,
 * pageNumber and loadType are shared between request building and response handling.
 */
package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.ticket_book.TicketOneSelfModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.model.ticketbook.EOppSelectModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import app.common.UserSession
import app.network2.ElderApiService
import java.util.HashMap
import java.util.Locale
import app.reference.ReferenceDataFacade
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import contract.TOppView
import app.util.DateUtils
import app.util.PromotionTagChecker

class TOppPresenter : BasePresenter<TOppView>(), TOppContract.Presenter {

    lateinit var ticketBookModel: TicketEBookModel
        private set
    private var selectModel: EOppSelectModel? = null

    /**
     * Sent with paged requests. It is updated only from unfiltered list responses.
     */
    private var totalRows = "-1"
    /**
     * Holds the number of the last page requested. resetPageNumber sets it to 0, so the next
     * unfiltered request asks for page 1.
     */
    private var pageNumber = 0
    var oneSelf: TicketOneSelfModel? = null
        private set
    var alieneeInfos: List<TicketOneSelfModel>? = null
        private set
    /**
     * Set while params are built and read when RxModel is created, so params must be built first.
     * Pages after the first set it back to NONE.
     */
    private var loadType: LoadingType = LoadingType.NONE


    /**
     * Builds comma-joined text of the company ids that have a frequent flyer program, excluding LY
     * and KY. Each passenger's cards are then replaced by those whose ffcompanyCode occurs in that
     * text. Cards without a code are dropped, and a passenger with no cards gets an empty list. A
     * null or empty input returns with nothing changed.
     */
    private fun filterCardInfosByCompany(passengerModels: List<PassengerEModel>?) {
        if (passengerModels == null || passengerModels.isEmpty()) {
            return
        }
        val for_filterCompany = StringBuffer()
        for (model: CompanyModel in ReferenceDataFacade.getCompanies()) {
            if (!model.frequentFlyerProgram.isNullOrEmpty()
                && model.companyId != "LY"
                && model.companyId != "KY"
            ) {
                for_filterCompany.append(model.companyId + ",")
            }
        }

        for (p: PassengerEModel in passengerModels) {
            val new_CardInfos = ArrayList<PassengerEModel.CardInfosBean>()
            val cardInfos = p.getCardInfos()
            if (cardInfos != null && !cardInfos.isEmpty()) {
                for (item: PassengerEModel.CardInfosBean in cardInfos) {
                    val ffcompanyCode = item.ffcompanyCode
                    if (ffcompanyCode.isNullOrEmpty()) {
                        continue
                    }
                    if (for_filterCompany.toString()
                        .contains(ffcompanyCode!!)
                    ) {
                        new_CardInfos.add(item)
                    }
                }
            }
            p.setCardInfos(new_CardInfos)
        }
    }

    /**
     * Without a keyword this pages: page 0 uses NORMAL loading and later pages NONE. pageNumber is
     * raised before it is sent, so after resetPageNumber three calls send currentPage 1, 2 and 3.
     * With a keyword no paging fields are sent and pageNumber stays unchanged.
     */
    private fun buildPassengerQueryParams(key_word: String?): MutableMap<String, Any?> {
        val userFlag = selectModel?.userFlag
        val isEvip = selectModel?.ifAlieneeInfo
        val isRT = ticketBookModel.isOver()
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map["mId"] = UserSession.getUserId()

        if (isRT) {
            map["type"] = "2"
        } else {
            map["type"] = "1"
        }

        val cabinModels = ticketBookModel.cabinModels
        var registerType = ""

        // registerType and onlyAdult come only from the first cabin; without cabins registerType
        // stays empty.
        if (cabinModels != null && !cabinModels.isEmpty()) {
            registerType = cabinModels.get(0).registerType
            map["onlyAdult"] = 1.toString() + ""
        }

        // userFlag is forced to 1 for register types PromotionTagChecker accepts. Otherwise it is
        // taken from the select model, defaulting to 0.
        if (PromotionTagChecker.isOldPeopleOrWelneDor(registerType)) {
            map["userFlag"] = 1.toString() + ""
        } else {
            if (!userFlag.isNullOrEmpty()) {
                map["userFlag"] = userFlag
            } else {
                map["userFlag"] = 0.toString() + ""
            }
        }

        if (!isEvip.isNullOrEmpty()) {
            map["ifAlieneeInfo"] = isEvip
        }

        map["registerType"] = registerType
        map["pageSize"] = "30"

        map["isDisabledJP"] = "2"

        map["travelDate"] = ticketBookModel.startDate

        if (!key_word.isNullOrEmpty()) {
            // Keywords are upper-cased with Locale.ROOT, so the result does not depend on the
            // device language.
            map["keywords"] = key_word?.uppercase(Locale.ROOT)
        }

        if (!key_word.isNullOrEmpty()) {
            loadType = LoadingType.NORMAL
        } else {
            if (pageNumber == 0) {
                loadType = LoadingType.NORMAL
            } else {
                loadType = LoadingType.NONE
            }
            map["totalRows"] = totalRows
            pageNumber += 1
            map["currentPage"] = pageNumber.toString() + ""
        }

        return map
    }


    override fun onViewAttached(bundle: Bundle?) {
        // The bundle must carry an EOppSelectModel under flightInfo. A missing booking falls back
        // to empty airports and the current date.
        selectModel = bundle?.getSerializable("flightInfo") as EOppSelectModel
        val bookModel: TicketEBookModel? = selectModel!!.ticketEBookModel
        ticketBookModel = bookModel
            ?: TicketEBookModel(AirPortModel(), AirPortModel(), DateUtils.getCurrentDate())
    }

    fun resetPageNumber() {
        pageNumber = 0
    }

    fun getSelectModel(): EOppSelectModel {
        return selectModel!!
    }

    /**
     * Sends the passenger's personId to the delete endpoint and, on success, reports the same id
     * to the view. A null personId is sent as an empty string.
     */
    fun confirmPassengerSelection(passengerModel: PassengerEModel) {
        val personId = passengerModel.personId?.toString() ?: ""
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["userId"] = UserSession.getUserId()
        params["personId"] = personId
        val Flowable = ElderApiService.deleteNewPassengers(params)
        Flowable.subscribeWithAutoDispose(view) {
            view.onPassengerDeleted(personId)
        }
    }

    /**
     * Falls back to a new empty list when there is no select model or it has no selected
     * passengers.
     */
    fun getSelectedPassengers(): ArrayList<PassengerEModel> {
        val model = selectModel
        if (model != null) {
            val list = model.selectPassengerList
            if (list != null) {
                return list
            }
        }
        return ArrayList<PassengerEModel>()
    }

    fun queryPassengers(key_word: String) {
        val Flowable =
            ElderApiService.queryPassengerList(buildPassengerQueryParams(key_word))
        Flowable.subscribeWithAutoDispose(model = RxModel(view, loadType)) {
            // Keyword results hide the card view and leave totalRows alone. Unfiltered results
            // record totalRows, using an empty string when the response has none.
            val showCardView =
                if (key_word.isNotEmpty()) {
                    false
                } else {
                    totalRows = it.totalRows ?: ""
                    true
                }

            // Cards are filtered on the response's passenger objects before the view receives
            // them.
            filterCardInfosByCompany(it.passengerInfos)

            oneSelf = it.oneSelf
            alieneeInfos = it.alieneeInfos
            view.onPassengersLoaded(it.passengerInfos, showCardView)
        }
    }
}
