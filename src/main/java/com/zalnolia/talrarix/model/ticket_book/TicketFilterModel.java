/*
 * A SectionEntity row for a filter list. Header rows carry only a title, and item rows carry a
 * label plus filter state. Each constructor overload sets a different subset of isSelected,
 * isHavaLeftPadding, filterType and flightType, leaving the rest null or false. The TYPE_
 * constants name filter categories as plain strings.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class TicketFilterModel extends SectionEntity<String> {
    //是否选中
    public boolean isSelected;
    public String isHavaLeftPadding;
    public String flightType;
    public String filterType;

    // 价格
    public static final String TYPE_PRICE = "price";
    // 时间
    public static final String TYPE_TIME = "time";
    // 机型
    public static final String TYPE_PLANE = "plane";
    public static final String TYPE_DIFFERENCE = "difference";
    // 高铁
    public static final String TYPE_TRAIN = "train";
    // 起飞机场
    public static final String TYPE_START_AIRPORT = "startAirport";
    // 到达机场
    public static final String TYPE_END_AIRPORT = "endAirport";

    /**
     * Passes isHeader to SectionEntity so the row can be a section title, and sets none of the
     * filter fields.
     */
    public TicketFilterModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * True only when the string flag matches "1" under TextHelper.contentEquals3. The field itself
     * is a string, not a boolean.
     */
    public boolean isHavaLeftPadding() {
        return TextHelper.contentEquals3(isHavaLeftPadding, "1");
    }

    public TicketFilterModel(String header, String isHavaLeftPadding, String filterType) {
        super(header);
        this.isHavaLeftPadding = isHavaLeftPadding;
        this.filterType = filterType;
    }

    public TicketFilterModel(String header, String isHavaLeftPadding, String filterType, boolean isSelected) {
        super(header);
        this.isHavaLeftPadding = isHavaLeftPadding;
        this.filterType = filterType;
        this.isSelected = isSelected;
    }

    public TicketFilterModel(String header, String filterType, boolean isSelected) {
        super(header);
        this.filterType = filterType;
        this.isSelected = isSelected;
    }

    /**
     * Sets flightType rather than filterType, so filterType stays null for rows built this way.
     */
    public TicketFilterModel(String header, boolean isSelected, String flightType) {
        super(header);
        this.isSelected = isSelected;
        this.flightType = flightType;
    }
}
