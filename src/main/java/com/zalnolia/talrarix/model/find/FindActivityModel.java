/*
 * Describes one activity tile by type code, display name and drawable id, and builds the ordered
 * tile list for the discovery page. Which optional tiles appear depends on the three flags of a
 * FindItemVisibleModel and on the current locale.
 */
package com.zalnolia.talrarix.model.find;

import android.content.Context;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class FindActivityModel {

    private int type;
    private String name;
    private int icon_drawable;

    /**
     * Four tiles are always added in this order: 10000003, BOARDING_PASS_COURTRESY, 10000010 and
     * GET_COUPON; each optional tile goes in at a fixed spot between them. Example: all flags
     * false with a non-Chinese locale give 4 items, and all flags true with a Chinese locale give
     * 8. The model argument must be non-null.
     */
    public static List<FindActivityModel> getFindActivityList(Context context, FindItemVisibleModel model) {
        List<FindActivityModel> retdata = new ArrayList<>();
        // This code, 10000010 and 10000001 lie outside the FindAcitvite values, so type here is
        // not limited to that set.
        retdata.add(new FindActivityModel(10000003, context.getString(R.string.discover_98), R.drawable.ic_find_activity_city_card));
        if (model.isShowEquityProduct) {
            retdata.add(new FindActivityModel(FindAcitvite.BUY_EQUITY, context.getString(R.string.discover_92), R.drawable.ic_find_activity_dress));
        }
        retdata.add(new FindActivityModel(FindAcitvite.BOARDING_PASS_COURTRESY, context.getString(R.string.discover_8), R.drawable.ic_find_activity_close_up));
        if (model.addKeyCustomers) {
            retdata.add(new FindActivityModel(FindAcitvite.KEY_CUSTOMERS, context.getString(R.string.discover_89), R.drawable.ic_find_activity_hands));
        }
        retdata.add(new FindActivityModel(10000010, context.getString(R.string.discover_110), R.drawable.ic_find_activity_calender));
        if (model.isShowUpgradeCoupon) {
            retdata.add(new FindActivityModel(FindAcitvite.UPGRADE_COUPON, context.getString(R.string.discover_102), R.drawable.ic_find_activity_upgrade));
        }
        retdata.add(new FindActivityModel(FindAcitvite.GET_COUPON, context.getString(R.string.discover_65), R.drawable.ic_find_activity_umbrella));
        if (LocaleUtils.isChineseLocale()) {
            retdata.add(new FindActivityModel(10000001, context.getString(R.string.discover_82), R.drawable.ic_find_activity_air_pod));
        }

        return retdata;
    }

    /**
     * Leaves type at 0, which equals BOARDING_PASS_COURTRESY, with name null and icon 0.
     */
    public FindActivityModel() {
    }


    public FindActivityModel(int type, String name, int icon_drawable) {
        this.type = type;
        this.name = name;
        this.icon_drawable = icon_drawable;
    }


    public int getIcon_drawable() {
        return icon_drawable;
    }


    public String getName() {
        return name;
    }


    public int getType() {
        return type;
    }

    public void setIcon_drawable(int icon_drawable) {
        this.icon_drawable = icon_drawable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
