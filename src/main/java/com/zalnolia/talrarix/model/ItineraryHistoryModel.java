/*
 * Models one history record of an application as plain strings plus a list of tickets, and acts as
 * a TitledItem whose title is a month header. getTitle derives the header from application_TIME
 * and caches it in month, so the parse runs only while no non-empty header is stored. Unlike the
 * list and express models, it is not Parcelable.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

public class ItineraryHistoryModel implements TitledItem {

    private String accept_DATE;
    private String application_TIME;
    private String express_TYPE;
    private String id;
    private List<ItineraryTicketModel> orderList;
    private String register_NUMBER;
    private String round_TRIP;
    /**
     * Cache for getTitle. It has no setter, so once it holds a non-empty value, later calls to
     * setApplication_TIME do not change the title.
     */
    private String month;

    public String getAccept_DATE() {
        return accept_DATE;
    }

    public String getApplication_TIME() {
        return application_TIME;
    }

    public String getExpress_TYPE() {
        return express_TYPE;
    }

    public String getId() {
        return id;
    }

    public List<ItineraryTicketModel> getOrderList() {
        return orderList;
    }

    public String getRegister_NUMBER() {
        return register_NUMBER;
    }

    public String getRound_TRIP() {
        return round_TRIP;
    }

    // Lazily derives the month header from the application time
    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTitle() {
        // Recomputes only while the cache is null or empty. A failed parse stores "", so every
        // later call tries the parse again.
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                // application_TIME must match "yyyy-MM-dd HH:mm", with minutes and no seconds. A
                // value with seconds, or a null value, ends in the catch below.
                Date date = DateUtils.parseDate(application_TIME, DateUtils.createFormat("yyyy-MM-dd HH:mm"));
                // The output pattern comes from a string resource, so the header text follows
                // whatever that resource defines for the current locale.
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.FF_data_MMMM)).format(date);
            } catch (Exception e) {
                // Any failure, whether a null or malformed time or a resource lookup error, gives
                // an empty title instead of an exception.
                month = "";
            }
        }
        return month;
    }

    public void setAccept_DATE(String accept_DATE) {
        this.accept_DATE = accept_DATE;
    }

    public void setApplication_TIME(String application_TIME) {
        this.application_TIME = application_TIME;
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

    public void setRegister_NUMBER(String register_NUMBER) {
        this.register_NUMBER = register_NUMBER;
    }

    public void setRound_TRIP(String round_TRIP) {
        this.round_TRIP = round_TRIP;
    }

}
