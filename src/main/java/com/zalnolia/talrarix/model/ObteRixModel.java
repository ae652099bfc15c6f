/*
 * Keeps two recent-search histories, one of flight numbers and one of origin and destination city
 * pairs, stored as JSON under a single SharedPreferences key. getInstance loads that JSON or
 * builds an empty model stamped with the current region. addAndSave loads, inserts through addBean
 * and writes back with save, so each call rereads storage instead of sharing one in-memory copy.
 * addBean inserts a trimmed copy of the search at the front after removing an equal earlier entry,
 * so index 0 always holds the newest search. save replaces null lists with empty ones and
 * refreshes SysLanguage before it serializes.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObteRixModel implements Serializable {

    /**
     * History limits: at most 10 flight-number searches and at most 6 city-pair searches. The
     * TYPE_ constants match the values stored in ObteRixBean.type.
     */
    public static final int LIST_MAX_SIZE = 10;
    public static final int CODE_MAX_SIZE = 6;
    public static final int TYPE_FLIGHT_NUM = 0;
    public static final int TYPE_CITY_CODE_NUM = 1;

    private List<ObteRixBean> flightNumList;
    private List<ObteRixBean> cityCodeList;
    /**
     * Set by addBean to the type of the last added search; a freshly built model starts at 0,
     * which equals TYPE_FLIGHT_NUM.
     */
    private int lastType;

    /**
     * Filled from EnvUtils.getRegion when an empty model is built and overwritten on every save.
     */
    public String SysLanguage;

    /**
     * 保存动态
     */
    public static void addAndSave(ObteRixBean bean) {

        // The literal 1 equals TYPE_CITY_CODE_NUM. Only city-pair searches get missing
        // descriptions filled from the app config, and the caller's bean is changed before addBean
        // copies those descriptions.
        if (1 == bean.getType()) {
            if (StringUtils2.isBlankOrNull(bean.getOrgDesc())) {
                bean.setOrgDesc(AppConfigHolder.getAppConfig().getCityDesc(bean.getOrg()));
            }
            if (StringUtils2.isBlankOrNull(bean.getDstDesc())) {
                bean.setDstDesc(AppConfigHolder.getAppConfig().getCityDesc(bean.getDst()));
            }
        }
        ObteRixModel model = getInstance();
        model.addBean(bean);
        model.save();
    }

    public static ObteRixModel getInstance() {
        // A missing or blank entry yields a new model; save writes under this same key, so the two
        // strings must stay identical.
        String json = SharedPrefsUtils.getString("flight_dynameics_bean", "");
        if (StringUtils2.isBlankOrNull(json)) {
            ObteRixModel bean = new ObteRixModel();
            bean.setSysLanguage(EnvUtils.getRegion());
            return bean;
        }
        return JsonUtils.parseObject(json, ObteRixModel.class);
    }

    /**
     * Only the fields that belong to the search's type are copied into the new bean, so date,
     * flightId and isStopOver are never kept. A type other than 0 or 1 adds nothing but still
     * updates lastType.
     */
    public void addBean(ObteRixBean bean) {
        ObteRixBean b = new ObteRixBean();
        b.setType(bean.getType());
        if (bean.getType() == TYPE_FLIGHT_NUM) {
            if (flightNumList == null) {
                flightNumList = new ArrayList<>();
            }
            // 去重
            for (ObteRixBean temp : flightNumList) {
                // ObteRixBean only overloads equals, so List.remove(Object) matches by identity.
                // That works because temp is the list's own element. Breaking right after the
                // removal stops the for-each loop before its iterator can throw
                // ConcurrentModificationException.
                if (temp.equals(bean)) {
                    flightNumList.remove(temp);
                    break;
                }
            }
            b.setCompanyId(bean.getCompanyId());
            b.setFlightNum(bean.getFlightNum());
            // Example: with 10 entries, a new flight is inserted at index 0, making 11, and the
            // oldest at the end is dropped, leaving 10. If it replaced a duplicate, the list stays
            // at 10 with no trim.
            flightNumList.add(0, b);
            if (flightNumList.size() > LIST_MAX_SIZE) {
                flightNumList.remove(flightNumList.size() - 1);
            }

        } else if (TYPE_CITY_CODE_NUM == bean.getType()) {
            if (cityCodeList == null) {
                cityCodeList = new ArrayList<>();
            }
            // 去重
            for (ObteRixBean temp : cityCodeList) {
                if (temp.equals(bean)) {
                    cityCodeList.remove(temp);
                    break;
                }
            }

            b.setOrg(bean.getOrg());
            b.setOrgDesc(bean.getOrgDesc());

            b.setDst(bean.getDst());
            b.setDstDesc(bean.getDstDesc());
            cityCodeList.add(0, b);

            // Same trimming as the flight list but capped at 6 entries.
            if (cityCodeList.size() > CODE_MAX_SIZE) {
                cityCodeList.remove(cityCodeList.size() - 1);
            }
        }
        lastType = bean.getType();
    }

    /**
     * Empties only the chosen list and writes to storage at once; an unknown type clears nothing
     * but still saves.
     */
    public void clearList(int type) {
        if (type == TYPE_FLIGHT_NUM) {
            if (flightNumList != null) {
                flightNumList.clear();
            }
        } else if (TYPE_CITY_CODE_NUM == type) {
            if (cityCodeList != null) {
                cityCodeList.clear();
            }
        }
        save();
    }

    public List<ObteRixBean> getCityCodeList() {
        return cityCodeList;
    }

    /**
     * getFlightNumList/cityCodeList
     */
    public List<ObteRixBean> getFlightByType(int type) {
        // Any type other than TYPE_FLIGHT_NUM returns the city list. A missing list is created on
        // demand, and changes made to the returned live list are stored only when save runs.
        if (type == TYPE_FLIGHT_NUM) {
            if (flightNumList == null) {
                flightNumList = new ArrayList<>();
            }
            return flightNumList;
        }

        if (cityCodeList == null) {
            cityCodeList = new ArrayList<>();
        }
        return cityCodeList;
    }

    public List<ObteRixBean> getFlightNumList() {
        return flightNumList;
    }

    /**
     * 根据类型获取最后一次搜索
     */
    public ObteRixBean getLastBeanFromType(int type) {
        // Returns the newest entry at index 0, or null when the list is missing or empty, or when
        // the type is unknown.
        if (type == TYPE_FLIGHT_NUM) {
            if (flightNumList != null && flightNumList.size() > 0) {
                return flightNumList.get(0);
            }
        } else if (TYPE_CITY_CODE_NUM == type) {
            if (cityCodeList != null && cityCodeList.size() > 0) {
                return cityCodeList.get(0);
            }

        }
        return null;
    }

    public int getLastType() {
        return lastType;
    }

    public String getSysLanguage() {
        return SysLanguage;
    }

    public void save() {
        // Null lists are written as empty arrays, so a reloaded model has both lists set.
        if (flightNumList == null) {
            flightNumList = new ArrayList<>();
        }
        if (cityCodeList == null) {
            cityCodeList = new ArrayList<>();
        }
        SysLanguage = EnvUtils.getRegion();
        SharedPrefsUtils.putString("flight_dynameics_bean", JsonUtils.toJsonString(this));
    }

    public void setCityCodeList(List<ObteRixBean> cityCodeList) {
        this.cityCodeList = cityCodeList;
    }

    public void setLastType(int lastType) {
        this.lastType = lastType;
    }

    public void setSysLanguage(String sysLanguage) {
        SysLanguage = sysLanguage;
    }

    /**
     * One saved search. The type field decides which fields matter: company and flight number, or
     * origin and destination with their descriptions.
     */
    public static class ObteRixBean implements Serializable {
        private int type;//搜索类型 航班号 0  or 城市三字码 1

        private String date;
        private String flightNum;       //航班号
        private String org;             // 出发站
        private String dst;             //到达站
        private String companyId;       //承运航空公司编码
        private String flightId;        //航班ID
        private String isStopOver;     // 是否经停

        private String orgDesc;
        private String dstDesc;


        /**
         * 判断对象是否相同
         */
        public boolean equals(ObteRixBean temp) {
            // Compares only the fields that identify a search of this type: company id and flight
            // number, or destination and origin. Date, flight id and descriptions are ignored.
            if (temp.getType() != this.type) return false;
            if (type == TYPE_FLIGHT_NUM) {
                if (!temp.getCompanyId().equals(getCompanyId())) {
                    return false;
                }
                if (!temp.getFlightNum().equals(getFlightNum())) {
                    return false;
                }
            } else {
                if (!temp.getDst().equals(getDst())) {
                    return false;
                }
                if (!temp.getOrg().equals(getOrg())) {
                    return false;
                }
            }
            return true;
        }

        public void exChange() {
            // Swaps origin and destination together with their descriptions, so org "A" and dst
            // "B" become org "B" and dst "A".
            String temp = org;
            String tc = orgDesc;
            org = dst;
            orgDesc = dstDesc;
            dst = temp;
            dstDesc = tc;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getDate() {
            return date;
        }

        public String getDst() {
            return dst;
        }

        public String getDstDesc() {
            return dstDesc;
        }

        public String getFlightId() {
            return flightId;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public String getIsStopOver() {
            return isStopOver;
        }

        public String getOrg() {
            return org;
        }

        public String getOrgDesc() {
            return orgDesc;
        }

        public int getType() {
            return type;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }

        public void setDstDesc(String dstDesc) {
            this.dstDesc = dstDesc;
        }

        public void setFlightId(String flightId) {
            this.flightId = flightId;
        }

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        public void setIsStopOver(String isStopOver) {
            this.isStopOver = isStopOver;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public void setOrgDesc(String orgDesc) {
            this.orgDesc = orgDesc;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
