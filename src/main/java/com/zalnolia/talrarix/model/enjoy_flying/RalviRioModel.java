/*
 * Combines a UserMedalModel, a bamboo value kept as text, a list of received items, a list of
 * RalviRioTaskModel tasks and two ranking lists into one object. The nested UserMedalModel,
 * ReceiveListModel and RankListModel are static, so each can be built and filled on its own and
 * then attached through the outer setters. Every method is a plain getter or setter, so no rule
 * ties the fields together, and the two ranking lists share one element type, told apart only by
 * which field holds them.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

import java.util.List;

public class RalviRioModel {

    private UserMedalModel userMedal;
    /**
     * userHaveBamboo is a string, so any count must be parsed by the caller; it is null until set.
     */
    private String userHaveBamboo;
    private List<ReceiveListModel> receiveList;
    private List<RalviRioTaskModel> taskList;
    /**
     * donationRankList and receiveRankList both hold RankListModel, so every entry carries both
     * RECEIVE_SUM and DONATION_SUM, and nothing in an entry records which list it belongs to.
     */
    private List<RankListModel> donationRankList;
    private List<RankListModel> receiveRankList;

    /**
     * The list setters store the caller's instance, so changing that list elsewhere also changes
     * what these getters return.
     */
    public List<RankListModel> getDonationRankList() {
        return donationRankList;
    }

    public List<RankListModel> getReceiveRankList() {
        return receiveRankList;
    }

    public void setDonationRankList(List<RankListModel> donationRankList) {
        this.donationRankList = donationRankList;
    }

    public void setReceiveRankList(List<RankListModel> receiveRankList) {
        this.receiveRankList = receiveRankList;
    }

    public UserMedalModel getUserMedal() {
        return userMedal;
    }

    public String getUserHaveBamboo() {
        return userHaveBamboo;
    }

    public List<ReceiveListModel> getReceiveList() {
        return receiveList;
    }

    public List<RalviRioTaskModel> getTaskList() {
        return taskList;
    }

    public void setUserMedal(UserMedalModel userMedal) {
        this.userMedal = userMedal;
    }

    public void setUserHaveBamboo(String userHaveBamboo) {
        this.userHaveBamboo = userHaveBamboo;
    }

    public void setReceiveList(List<ReceiveListModel> receiveList) {
        this.receiveList = receiveList;
    }

    public void setTaskList(List<RalviRioTaskModel> taskList) {
        this.taskList = taskList;
    }

    /**
     * The same three fields also appear in RalviRioMedalListModel, but the types are separate,
     * so a change to one is not picked up by the other.
     */
    public static class UserMedalModel {

        private String HONORARY_TITLE;
        private String USER_LEVEL;
        private String MEDAL_URL;

        public String getHONORARY_TITLE() {
            return HONORARY_TITLE;
        }

        public String getUSER_LEVEL() {
            return USER_LEVEL;
        }

        public String getMEDAL_URL() {
            return MEDAL_URL;
        }

        public void setHONORARY_TITLE(String HONORARY_TITLE) {
            this.HONORARY_TITLE = HONORARY_TITLE;
        }

        public void setUSER_LEVEL(String USER_LEVEL) {
            this.USER_LEVEL = USER_LEVEL;
        }

        public void setMEDAL_URL(String MEDAL_URL) {
            this.MEDAL_URL = MEDAL_URL;
        }
    }

    /**
     * RECEIVE_SUM is an int and reads 0 when unset, while COMPLETE_DATE is kept as text with no
     * format check.
     */
    public static class ReceiveListModel {

        private int RECEIVE_SUM;
        private String TASK_NAME;
        private String TASK_ID;
        private String COMPLETE_DATE;
        private String USER_ID;
        /**
         * ID, USER_ID and TASK_ID are three separate strings; nothing here links them or checks
         * that they are unique within receiveList.
         */
        private String ID;

        public int getRECEIVE_SUM() {
            return RECEIVE_SUM;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public String getCOMPLETE_DATE() {
            return COMPLETE_DATE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getID() {
            return ID;
        }

        public void setRECEIVE_SUM(int RECEIVE_SUM) {
            this.RECEIVE_SUM = RECEIVE_SUM;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public void setCOMPLETE_DATE(String COMPLETE_DATE) {
            this.COMPLETE_DATE = COMPLETE_DATE;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Getters and setters appear in mixed order, but each of the ten fields has exactly one getter
     * and one setter.
     */
    public static class RankListModel {
        /**
         * RANK_NUM, RECEIVE_SUM, SORT_TYPE and DONATION_SUM are int and start at 0, so an
         * ascending sort on RANK_NUM would put unset entries first, giving ranks 0, 1, 2.
         */
        private int RANK_NUM;
        private int RECEIVE_SUM;
        private String OPER_DATE;
        private String HEADURL;
        private String USER_ID;
        private int SORT_TYPE;
        private int DONATION_SUM;
        /**
         * VIP_CARD, HEADURL, PENDANTURL and MEDAL_URL are plain strings, null until set, and their
         * content is not checked.
         */
        private String VIP_CARD;
        private String PENDANTURL;
        private String MEDAL_URL;

        public String getMEDAL_URL() {
            return MEDAL_URL;
        }

        public void setMEDAL_URL(String MEDAL_URL) {
            this.MEDAL_URL = MEDAL_URL;
        }

        public void setRANK_NUM(int RANK_NUM) {
            this.RANK_NUM = RANK_NUM;
        }

        public void setRECEIVE_SUM(int RECEIVE_SUM) {
            this.RECEIVE_SUM = RECEIVE_SUM;
        }

        public void setOPER_DATE(String OPER_DATE) {
            this.OPER_DATE = OPER_DATE;
        }

        public void setHEADURL(String HEADURL) {
            this.HEADURL = HEADURL;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setSORT_TYPE(int SORT_TYPE) {
            this.SORT_TYPE = SORT_TYPE;
        }

        public int getRANK_NUM() {
            return RANK_NUM;
        }

        public int getRECEIVE_SUM() {
            return RECEIVE_SUM;
        }

        public String getOPER_DATE() {
            return OPER_DATE;
        }

        public String getHEADURL() {
            return HEADURL;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public int getSORT_TYPE() {
            return SORT_TYPE;
        }

        public void setDONATION_SUM(int DONATION_SUM) {
            this.DONATION_SUM = DONATION_SUM;
        }

        public int getDONATION_SUM() {
            return DONATION_SUM;
        }

        public String getVIP_CARD() {
            return VIP_CARD;
        }

        public void setVIP_CARD(String VIP_CARD) {
            this.VIP_CARD = VIP_CARD;
        }

        public String getPENDANTURL() {
            return PENDANTURL;
        }

        public void setPENDANTURL(String PENDANTURL) {
            this.PENDANTURL = PENDANTURL;
        }
    }
}
