/*
 * Holds the state of a mileage-ticket search and booking: the queried legs, passenger counts,
 * cabin type, carrier code and the flights chosen so far. Trip kind comes from the number of
 * queried legs, while chosen flights are appended one per leg, and the index helpers compare the
 * two lists to find the current and final leg. Previously chosen passengers are kept as a JSON
 * string, and copyDeep clones the object through a JSON round trip.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BriroZaModel implements Serializable {

    /**
     * One entry per queried leg; the start-date accessors read entry 0 directly, so at least one
     * entry must exist before they are called.
     */
    private List<TicketQryFlightModel> qryFlightModels = new ArrayList<>();
    private final String adtNumber;
    private final String chdNumber;
    private final String cabinType;
    private String selectPassengersBefore;
    private final List<MileageFlightModel> selectFlightModels = new ArrayList<>();
    private String companyCode = "CA";
    private boolean isFromTicketBook = false;
    private final boolean isUsa;
    private final String isInternational;
    private String travelTips;
    private boolean isMoreTrip = false;
    /**
     * Passenger cap stays at 9 unless the setter changes it.
     */
    private int maxTralvePassengerNumber = 9;

    public BriroZaModel(List<TicketQryFlightModel> ticketQryFlightModel, String adtPassengerNumber, String chdPassengerNumber, String cgz, String companyCode, boolean isUsa, String isInternational) {
        this.qryFlightModels = ticketQryFlightModel;
        this.adtNumber = adtPassengerNumber;
        this.chdNumber = chdPassengerNumber;
        this.cabinType = cgz;
        this.companyCode = companyCode;
        this.isUsa = isUsa;
        this.isInternational = isInternational;
    }

    /**
     * Reads the entry at getSelectFlightIndex, the newest added flight; with no selection that
     * index is 0 on an empty list, so at least one flight must have been added first.
     */
    public MileageFlightModel getLastSelectFlight() {
        return selectFlightModels.get(getSelectFlightIndex());
    }

    public void addSelectFlightModel(MileageFlightModel selectFlightModel) {
        selectFlightModels.add(selectFlightModel);
    }

    public List<MileageFlightModel> getSelectFlightModels() {
        return selectFlightModels;
    }

    public String getCabinType() {
        return cabinType;
    }

    public int getSelectFlightSize() {
        return ListUtils.isNotEmpty(selectFlightModels)? selectFlightModels.size():0;
    }

    /**
     * Writes this object to JSON and parses it back, so the copy carries only what that round trip
     * keeps.
     */
    public BriroZaModel copyDeep() {
        return JsonUtils.parseObject(JsonUtils.toJsonString(this), BriroZaModel.class);
    }

    public String getCompanyCode() {
        // A blank or null code, including one passed to the constructor, falls back to "CA".
        if (TextHelper.isBlankOrNull(companyCode)) {
            return "CA";
        }
        return companyCode;
    }

    public boolean isMoreTrip() {
        return isMoreTrip;
    }

    public void setMoreTrip(boolean moreTrip) {
        isMoreTrip = moreTrip;
    }

    public int getMaxTralvePassengerNumber() {
        return maxTralvePassengerNumber;
    }

    public void setMaxTralvePassengerNumber(int maxTralvePassengerNumber) {
        this.maxTralvePassengerNumber = maxTralvePassengerNumber;
    }

    public boolean isUsa() {
        return isUsa;
    }

    public boolean isSingleTrip() {
        return ListUtils.isNotEmpty(qryFlightModels) && qryFlightModels.size() == 1;
    }

    public boolean isGoBackTrip() {
        // Two legs count as a round trip only while the multi-trip flag is unset; with isMoreTrip
        // true the same two legs are neither single nor round trip.
        return ListUtils.isNotEmpty(qryFlightModels) && qryFlightModels.size() == 2 && !isMoreTrip;
    }

    public boolean isInternational() {
        // Only the exact value "1" marks the search as international.
        return TextHelper.contentEquals3(isInternational, "1");
    }

    public String getAdtNumber() {
        return StringUtils2.toDisplayNumber(adtNumber);
    }

    public String getChdNumber() {
        return StringUtils2.toDisplayNumber(chdNumber);
    }

    public String getIsInternational() {
        return isInternational;
    }

    public List<TicketQryFlightModel> getQryFlightModels() {
        return qryFlightModels;
    }

    public void setStartDate(String startDate) {
        qryFlightModels.get(0).startDate = startDate;
    }

    public String getStartDate() {
        return qryFlightModels.get(0).startDate;
    }

    public String getTwoDate() {
        if (qryFlightModels.size() >= 2) {
            return qryFlightModels.get(1).startDate;
        } else {
            return "";
        }
    }

    public void setFromTicketBook() {
        isFromTicketBook = true;
    }

    public boolean isFromTicketBook() {
        return isFromTicketBook;
    }

    /**
     * Parses the stored JSON on every call, so the returned list is a new copy and edits to it
     * change nothing until the setter stores a list again.
     */
    public List<TransfereeModel> getSelectPassengersBefore() {
        return JsonUtils.parseArrayList(selectPassengersBefore, TransfereeModel.class);
    }

    public void setSelectPassengersBefore(List<TransfereeModel> selectPassengersBefore) {
        this.selectPassengersBefore = JsonUtils.toJsonString(selectPassengersBefore);
    }

    public boolean isGoTrip() {
        // True while nothing is selected or the first selected flight has no chosen cabin, i.e.
        // the first leg is still being picked.
        return !ListUtils.isNotEmpty(selectFlightModels) || selectFlightModels.get(0).getSelectCabin() == null;
    }

    public int getSelectFlightIndex() {
        // Index of the newest selected flight, e.g. 3 selected give 2; an empty list and a single
        // selection both give 0.
        return ListUtils.isNotEmpty(selectFlightModels) ? selectFlightModels.size() - 1 : 0;
    }

    public boolean isEndCabin() {
        // True when the current index reaches the last queried leg, e.g. 2 legs and 2 selected
        // give 1 + 1 == 2; with 1 leg it is already true before any selection.
        return qryFlightModels.size() == getSelectFlightIndex() + 1;
    }

    public MileageFlightModel getFlightInfo(int index) {
        // Returns null rather than reading past the end, e.g. size 2 and index 2 fails 2 >= 3.
        if (ListUtils.isNotEmpty(selectFlightModels) && selectFlightModels.size() >= index + 1) {
            return selectFlightModels.get(index);
        } else {
            return null;
        }
    }

    public void setTravelTips(String travelTips) {
        // Keeps only the first non-blank tip; later calls are ignored once one is stored.
        if (TextHelper.isBlankOrNull(this.travelTips)) {
            this.travelTips = travelTips;
        }
    }

    public String getTravelTips() {
        return travelTips;
    }

}
