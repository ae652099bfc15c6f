/*
 * One result page grouped by month: each ResultInfosBean pairs a month string with its
 * BusinessListStickModel rows, alongside a nextQueryMonth string.
 */
package com.zalnolia.talrarix.model.wallet;

import java.util.List;

public class BusinessListModel {

    public static final int BUSINESS_CONTENT = 1;

    public List<ResultInfosBean> resultInfos;
    public String nextQueryMonth;

    public static class ResultInfosBean {
        public String month;
        public List<BusinessListStickModel> accountInfos;
    }


}
