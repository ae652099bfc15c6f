/*
 * Item decoration whose group headers are year-month labels built from int pairs. The first
 * element is passed to DateUtils.formatYearMonth as the year and the second as the month.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.content.Context;

import com.talrarix.base.common.decoration.AirItemDecoration;
import com.zalnolia.talrarix.common.utils.DateUtils;

import java.util.List;

public class MonthDecoration extends AirItemDecoration<int[]> {

    public MonthDecoration(Context context, List<int[]> list) {
        super(context, list);
    }

    @Override
    public String getHeaderText(int[] data) {
        return DateUtils.formatYearMonth(context, String.valueOf(data[0]),
                String.valueOf(data[1]));
    }

    @Override
    public boolean isSameGroup(int[] one, int[] the) {
        return one[0] != the[0] || one[1] != the[1];
    }

}
