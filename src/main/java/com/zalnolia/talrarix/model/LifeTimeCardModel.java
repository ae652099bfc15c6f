/*
 * Carries membership-tier progress as a Serializable bean, so the whole object graph can be stored
 * or passed with Java serialization. Numeric values such as tiers, points and percentages are kept
 * as strings and returned unchanged, except that ProgressBarListBean converts its start value to
 * an int when read. Callers fill it through setters and read it through getters; no method derives
 * one field from another.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LifeTimeCardModel implements Serializable {

    /**
     * description : string 当前累计天数提示文案
     * mileInfos : {}
     * currentTier : 0 当前会籍
     * currentTierName : 金卡P1(golden) 会籍显示
     * estimateTier : 0 预估会籍
     * estimateTierName : hello
     * currentYearLifetimePoints : 4000    当前累计里程
     * lastYearLifetimePoints : 5000    上会年累计里程
     * currentPercentage : 50%   完成百分比
     * nextTier : 1  下个会籍
     * nextTierName : 银卡 下个会籍名称
     * progressBarList : [{"start":"0","end":"1", "iconNum":1,  "level" :4, "name" :"国航知音金卡", "start": "26 ""}]
     */

    private String description;
    /**
     * Serializing this object also serializes this field, so it must hold a Serializable
     * ClubCardModel or null. Otherwise writing the object throws NotSerializableException.
     */
    private ClubCardModel mileInfos;
    private String currentTier;
    private String currentTierName;
    private String estimateTier;
    private String estimateTierName;
    /**
     * Kept as text (the sample shows 4000), so arithmetic on points needs the caller to parse it.
     */
    private String currentYearLifetimePoints;
    private String lastYearLifetimePoints;
    /**
     * Per the sample, this can include the percent sign, as in "50%", so parsing it as a number
     * means removing the sign first.
     */
    private String currentPercentage;
    private String nextTier;
    private String nextTierName;
    /**
     * Declared as the List interface, but serialization writes the actual list object. The list
     * set here must therefore be serializable, and so must its elements, which are.
     */
    private List<ProgressBarListBean> progressBarList;
    /**
     * Serialization includes this list of LifeTimeCardHistoryModel, so its elements must be
     * Serializable for the object to be written.
     */
    private ArrayList<LifeTimeCardHistoryModel> tierHisList;

    public String getCurrentPercentage() {
        return currentPercentage;
    }

    public String getCurrentTier() {
        return currentTier;
    }

    public String getCurrentTierName() {
        return currentTierName;
    }

    public String getCurrentYearLifetimePoints() {
        return currentYearLifetimePoints;
    }

    public String getDescription() {
        return description;
    }

    public String getEstimateTier() {
        return estimateTier;
    }

    public String getEstimateTierName() {
        return estimateTierName;
    }

    public String getLastYearLifetimePoints() {
        return lastYearLifetimePoints;
    }

    public ClubCardModel getMileInfos() {
        return mileInfos;
    }

    public String getNextTier() {
        return nextTier;
    }

    public String getNextTierName() {
        return nextTierName;
    }

    public List<ProgressBarListBean> getProgressBarList() {
        return progressBarList;
    }

    public ArrayList<LifeTimeCardHistoryModel> getTierHisList() {
        return tierHisList;
    }

    public void setCurrentPercentage(String currentPercentage) {
        this.currentPercentage = currentPercentage;
    }

    public void setCurrentTier(String currentTier) {
        this.currentTier = currentTier;
    }

    public void setCurrentTierName(String currentTierName) {
        this.currentTierName = currentTierName;
    }

    public void setCurrentYearLifetimePoints(String currentYearLifetimePoints) {
        this.currentYearLifetimePoints = currentYearLifetimePoints;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimateTier(String estimateTier) {
        this.estimateTier = estimateTier;
    }

    public void setEstimateTierName(String estimateTierName) {
        this.estimateTierName = estimateTierName;
    }

    public void setLastYearLifetimePoints(String lastYearLifetimePoints) {
        this.lastYearLifetimePoints = lastYearLifetimePoints;
    }

    public void setMileInfos(ClubCardModel mileInfos) {
        this.mileInfos = mileInfos;
    }

    public void setNextTier(String nextTier) {
        this.nextTier = nextTier;
    }

    public void setNextTierName(String nextTierName) {
        this.nextTierName = nextTierName;
    }

    public void setProgressBarList(List<ProgressBarListBean> progressBarList) {
        this.progressBarList = progressBarList;
    }

    public void setTierHisList(ArrayList<LifeTimeCardHistoryModel> tierHisList) {
        this.tierHisList = tierHisList;
    }

    /**
     * One segment of the progress bar, with its start and end bounds, icon count, level and
     * display name.
     */
    public static class ProgressBarListBean implements Serializable {
        /**
         * start : 0
         * end : 1
         * iconNum : 1
         * level : 4
         * name : 国航知音金卡
         */

        private String start;
        private String end;
        private String iconNum;
        private String level;
        private String name;

        /**
         * Returns end as the raw string, unlike getStart, which converts to an int.
         */
        public String getEnd() {
            return end;
        }

        public String getIconNum() {
            return iconNum;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        /**
         * Parses start on every call. Any failure gives 0: "26" returns 26, but null, "" or " 26"
         * (with a leading space) make parseInt throw, so the result is 0.
         */
        public int getStart() {
            try {
                return Integer.parseInt(start);
            } catch (Exception e) {
                return 0;
            }
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setIconNum(String iconNum) {
            this.iconNum = iconNum;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the text unchanged. It is checked only when getStart parses it, so a bad value
         * here shows up later as 0, not as an error.
         */
        public void setStart(String start) {
            this.start = start;
        }
    }
}
