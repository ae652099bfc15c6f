/*
 * Holds two month strings and a list of ListModel rows, each row carrying its own text and integer
 * fields; every getter returns the stored value and every setter overwrites it, with no other
 * logic.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioAccountDetailsModel {

    /**
     * Both month fields are free text; nothing here checks their format or that curMonth and
     * lastMonth differ.
     */
    private String curMonth;
    private String lastMonth;
    /**
     * The setter keeps the caller's list instance rather than a copy, so later changes to that
     * list show through getDetailList; it is null until set.
     */
    private java.util.List<ListModel> detailList;

    public String getCurMonth() {
        return curMonth;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public java.util.List<ListModel> getDetailList() {
        return detailList;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }

    public void setDetailList(java.util.List<ListModel> detailList) {
        this.detailList = detailList;
    }

    public static class ListModel {

        /**
         * EXPEND and INCOME are kept as strings, so any sum or comparison needs parsing by the
         * caller, and a null or non-numeric value fails there, not here.
         */
        private String EXPEND;
        private String INCOME;
        private String MAKE_DATE;
        private String OPER_MONTH;
        private String OPER_NUM;
        /**
         * OPER_TYPE and ROWNO are int and start at 0 when never set, so a 0 cannot be told apart
         * from a missing value.
         */
        private int OPER_TYPE;
        private int ROWNO;
        private String TASK_ID;
        private String TASK_NAME;
        private String TYPE;

        public String getEXPEND() {
            return EXPEND;
        }

        public String getINCOME() {
            return INCOME;
        }

        public String getMAKE_DATE() {
            return MAKE_DATE;
        }

        public String getOPER_MONTH() {
            return OPER_MONTH;
        }

        public String getOPER_NUM() {
            return OPER_NUM;
        }

        public int getOPER_TYPE() {
            return OPER_TYPE;
        }

        public int getROWNO() {
            return ROWNO;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setEXPEND(String EXPEND) {
            this.EXPEND = EXPEND;
        }

        public void setINCOME(String INCOME) {
            this.INCOME = INCOME;
        }

        public void setMAKE_DATE(String MAKE_DATE) {
            this.MAKE_DATE = MAKE_DATE;
        }

        public void setOPER_MONTH(String OPER_MONTH) {
            this.OPER_MONTH = OPER_MONTH;
        }

        public void setOPER_NUM(String OPER_NUM) {
            this.OPER_NUM = OPER_NUM;
        }

        public void setOPER_TYPE(int OPER_TYPE) {
            this.OPER_TYPE = OPER_TYPE;
        }

        public void setROWNO(int ROWNO) {
            this.ROWNO = ROWNO;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
