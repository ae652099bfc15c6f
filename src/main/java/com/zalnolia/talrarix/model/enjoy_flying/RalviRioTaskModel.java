/*
 * Describes one task as text fields, a list of DesModel pairs and three separate operName strings;
 * nothing is computed, and every setter replaces the stored value.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioTaskModel {

    private String TASK_NAME;
    /**
     * NUM_TO_RECEIVE is text, so any arithmetic needs parsing that also handles null.
     */
    private String NUM_TO_RECEIVE;
    private String OPER_CONTENT;
    private String TASK_ID;
    private String TASK_TYPE;
    /**
     * Task status as text, "0", "1" or "2"; "2" marks a finished task.
     */
    private String TASK_STATUS;
    /**
     * TASK_DES keeps the caller's list as given, and each of its DesModel items holds countNum as
     * text next to content.
     */
    private java.util.List<DesModel> TASK_DES;
    private String TASK_URL; //h5地址
    /**
     * operName, operName1 and operName2 are three independent fields with their own getters and
     * setters, and none takes a default from another.
     */
    private String operName;
    private String operName1;
    private String operName2;

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public String getNUM_TO_RECEIVE() {
        return NUM_TO_RECEIVE;
    }

    public String getOPER_CONTENT() {
        return OPER_CONTENT;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public java.util.List<DesModel> getTASK_DES() {
        return TASK_DES;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public void setNUM_TO_RECEIVE(String NUM_TO_RECEIVE) {
        this.NUM_TO_RECEIVE = NUM_TO_RECEIVE;
    }

    public void setOPER_CONTENT(String OPER_CONTENT) {
        this.OPER_CONTENT = OPER_CONTENT;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public void setTASK_DES(java.util.List<DesModel> TASK_DES) {
        this.TASK_DES = TASK_DES;
    }

    public String getTASK_URL() {
        return TASK_URL;
    }

    public void setTASK_URL(String TASK_URL) {
        this.TASK_URL = TASK_URL;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperName1() {
        return operName1;
    }

    public void setOperName1(String operName1) {
        this.operName1 = operName1;
    }

    public String getOperName2() {
        return operName2;
    }

    public void setOperName2(String operName2) {
        this.operName2 = operName2;
    }

    /**
     * Static and nested, so it can be created without a RalviRioTaskModel; countNum stays a string
     * and needs parsing before use as a number.
     */
    public static class DesModel {

        private String countNum;
        private String content;

        public String getCountNum() {
            return countNum;
        }

        public String getContent() {
            return content;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
