/*
 * Represents one itinerary order in a list: registration, courier, address and contact strings,
 * the ordered tickets, attached courier records, a UI selection flag and a cached month title. It
 * implements TitledItem, and getTitle turns accept_DATE into a month header, caching the result in
 * month. It is also Parcelable: writeToParcel writes 21 entries in a fixed order, and the
 * protected Parcel constructor reads them back in the same order through CREATOR. That lets
 * ItineraryModel carry a list of these between screens. Four getters (accept date, express type,
 * register number, ticket number list) replace null with "". The other getters return fields
 * unchanged, including null.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

public class ItineraryListModel implements Parcelable, TitledItem {

    private String stype;
    private String register_NUMBER;
    private String accept_DATE;
    private String courier_NO;
    private String express_TYPE;
    private String ticketNumberList;
    private String emoloyee;
    private List<ItineraryTicketModel> orderList;
    /**
     * Selection state for the list UI. It is parcelled as a byte, so it survives being passed to
     * another component.
     */
    private boolean isSelect;
    /**
     * Title cache filled by getTitle. It is also parcelled, so a copy keeps a header that has
     * already been computed.
     */
    private String month;
    private String printTicketFlg;
    private String registerType;
    private String id, postal_CODE, address, area_CODE,
            application_TIME, phone, consignee, ticketNumbers;
    private List<ItineraryExpressModel> expressList;


    /**
     * Empty instance whose fields are filled through setters. ItineraryModel.convert builds its
     * single list item this way.
     */
    public ItineraryListModel() {
    }

    public String getAccept_DATE() {
        // Returns "" for null so callers can use string methods without a null check.
        // getApplication_TIME and the address getters do not do this.
        return accept_DATE == null ? "" : accept_DATE;
    }

    public String getAddress() {
        return address;
    }

    public String getApplication_TIME() {
        return application_TIME;
    }

    public String getArea_CODE() {
        return area_CODE;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCourier_NO() {
        return courier_NO;
    }

    public String getEmoloyee() {
        return emoloyee;
    }

    /**
     * Holds full ItineraryExpressModel objects, each with its own nested entry list. They are
     * parcelled through that class's CREATOR.
     */
    public List<ItineraryExpressModel> getExpressList() {
        return expressList;
    }

    public String getExpress_TYPE() {
        return express_TYPE == null ? "" : express_TYPE;
    }

    public String getId() {
        return id;
    }

    public List<ItineraryTicketModel> getOrderList() {
        return orderList;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostal_CODE() {
        return postal_CODE;
    }

    public String getPrintTicketFlg() {
        return printTicketFlg;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getRegister_NUMBER() {
        return register_NUMBER == null ? "" : register_NUMBER;
    }

    public String getStype() {
        return stype;
    }

    public String getTicketNumberList() {
        return ticketNumberList == null ? "" : ticketNumberList;
    }

    public String getTicketNumbers() {
        return ticketNumbers;
    }

    // Lazily derives the month header from the accept date
    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTitle() {
        // Same lazy scheme as the history model: the cache is refilled only while it is null or
        // empty, so a failed parse is retried on each call.
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                // Here the input pattern includes seconds, "yyyy-MM-dd HH:mm:ss". An accept date
                // without seconds fails to parse and gives an empty title.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(accept_DATE);
                // The output pattern is read from a resource, so the month text follows that
                // resource's format.
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.FF_data_MMMM)).format(date);
            } catch (Exception e) {
                // A null accept_DATE makes parse throw, which lands here and gives an empty title.
                month = "";
            }
        }
        return month;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccept_DATE(String accept_DATE) {
        this.accept_DATE = accept_DATE;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplication_TIME(String application_TIME) {
        this.application_TIME = application_TIME;
    }

    public void setArea_CODE(String area_CODE) {
        this.area_CODE = area_CODE;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCourier_NO(String courier_NO) {
        this.courier_NO = courier_NO;
    }

    public void setEmoloyee(String emoloyee) {
        this.emoloyee = emoloyee;
    }

    public void setExpressList(List<ItineraryExpressModel> expressList) {
        this.expressList = expressList;
    }

    public void setExpress_TYPE(String express_TYPE) {
        this.express_TYPE = express_TYPE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderList(List<ItineraryTicketModel> orderList) {
        this.orderList = orderList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostal_CODE(String postal_CODE) {
        this.postal_CODE = postal_CODE;
    }

    public void setPrintTicketFlg(String printTicketFlg) {
        this.printTicketFlg = printTicketFlg;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setRegister_NUMBER(String register_NUMBER) {
        this.register_NUMBER = register_NUMBER;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTicketNumberList(String ticketNumberList) {
        this.ticketNumberList = ticketNumberList;
    }

    public void setTicketNumbers(String ticketNumbers) {
        this.ticketNumbers = ticketNumbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor. Entry 1 is stype and entry 21 is
        // expressList, and inserting a field requires the same position on the read side.
        dest.writeString(this.stype);
        dest.writeString(this.register_NUMBER);
        dest.writeString(this.accept_DATE);
        dest.writeString(this.courier_NO);
        dest.writeString(this.express_TYPE);
        dest.writeString(this.ticketNumberList);
        dest.writeString(this.emoloyee);
        // A typed list is written with its length first, or -1 when null, followed by each
        // ticket's own flattened fields.
        dest.writeTypedList(this.orderList);
        // Parcel has no plain boolean writer here, so the flag is stored as 1 or 0 and read back
        // with != 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // The cached header is written as well, so the receiving side does not have to parse
        // accept_DATE again.
        dest.writeString(this.month);
        dest.writeString(this.printTicketFlg);
        dest.writeString(this.registerType);
        dest.writeString(this.id);
        dest.writeString(this.postal_CODE);
        dest.writeString(this.address);
        dest.writeString(this.area_CODE);
        dest.writeString(this.application_TIME);
        dest.writeString(this.phone);
        dest.writeString(this.consignee);
        dest.writeString(this.ticketNumbers);
        dest.writeTypedList(this.expressList);
    }

    /**
     * Mirrors writeToParcel field by field. For example, the byte read after orderList is the
     * selection flag, and the string after it is month.
     */
    protected ItineraryListModel(Parcel in) {
        this.stype = in.readString();
        this.register_NUMBER = in.readString();
        this.accept_DATE = in.readString();
        this.courier_NO = in.readString();
        this.express_TYPE = in.readString();
        this.ticketNumberList = in.readString();
        this.emoloyee = in.readString();
        // Rebuilds the tickets through ItineraryTicketModel.CREATOR, and gives null if a null list
        // was written.
        this.orderList = in.createTypedArrayList(ItineraryTicketModel.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.month = in.readString();
        this.printTicketFlg = in.readString();
        this.registerType = in.readString();
        this.id = in.readString();
        this.postal_CODE = in.readString();
        this.address = in.readString();
        this.area_CODE = in.readString();
        this.application_TIME = in.readString();
        this.phone = in.readString();
        this.consignee = in.readString();
        this.ticketNumbers = in.readString();
        // Last entry, matching the final writeTypedList. Reading more or fewer entries than were
        // written would misalign the data.
        this.expressList = in.createTypedArrayList(ItineraryExpressModel.CREATOR);
    }

    public static final Creator<ItineraryListModel> CREATOR = new Creator<ItineraryListModel>() {
        @Override
        public ItineraryListModel createFromParcel(Parcel source) {
            return new ItineraryListModel(source);
        }

        @Override
        public ItineraryListModel[] newArray(int size) {
            return new ItineraryListModel[size];
        }
    };
}
