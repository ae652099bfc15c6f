/*
 * Holds one supply record in public fields that callers read and write directly, and reports a
 * list item type through MultiItemEntity. getItemType returns SUPPLY_IMAGE_TWO only when
 * PICTRUE_URL_LIST holds exactly two entries. A null list or any other size gives
 * SUPPLY_IMAGE_ONE.
 */
package com.zalnolia.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MileageSupplyModel implements MultiItemEntity, Serializable {
    public static final int SUPPLY_IMAGE_ONE = 1;
    public static final int SUPPLY_IMAGE_TWO = 2;


    public String AUDIT_RESULT;
    /**
     * Fields typed Object must hold serializable values at run time. Otherwise Java serialization
     * of the record throws NotSerializableException.
     */
    public Object VS_BUSID;
    public Object SEAT_CLASS;
    public Object SEAT_NUM;
    public Object BOARDINGNUMBER;
    public Object DEPARTURE_DATE;
    public Object ARRIVAL_CITY;
    public Object DEPARTURE_CITY;
    public Object AIRLINE_CODE;
    public String IMAGE_URL;
    public String MEMBER_ID;
    public String NUM;
    public Object RSP_MSGEN;
    public String ID;
    public String TICKET_NO;
    public String STATUS;
    public String PICTRUE_URL;
    public List<String> PICTRUE_URL_LIST;
    public Object RSP_CODE;
    public String USER_ID;
    public Object RSP_MSGCN;
    public String UPLOAD_DATE;
    public Object FLIGHT_NO;
    public Object MODIFY_DATE;

    @Override
    public int getItemType() {
        // For example, a list of three URLs still yields SUPPLY_IMAGE_ONE, because the check is
        // size == 2 and not size >= 2.
        return PICTRUE_URL_LIST != null && PICTRUE_URL_LIST.size() == 2 ? SUPPLY_IMAGE_TWO : SUPPLY_IMAGE_ONE;
    }
}
