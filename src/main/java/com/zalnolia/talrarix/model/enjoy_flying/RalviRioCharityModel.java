/*
 * Groups donation data in one object: a total kept as text, a single RiverdonationModel, and two
 * lists of DonationModel and PatrolmandonationModel items, while RiverdonationModel in turn owns a
 * list of TaskPriceModel entries. No method computes anything. Each getter returns what the
 * matching setter stored, and reference fields stay null until set.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioCharityModel {

    /**
     * DONATION_SUM is stored as given and is not derived from the lists below, so nothing keeps it
     * in step with them; being text, it needs parsing before any arithmetic.
     */
    private String DONATION_SUM;
    /**
     * Holds exactly one RiverdonationModel object rather than a collection, so callers read its
     * TASK_PRICE_LIST for the individual entries.
     */
    private RiverdonationModel RIVER_DONATION_LIST;
    /**
     * Both list setters keep the caller's list instance, so the caller and this object share it;
     * neither list is copied or checked for null elements.
     */
    private java.util.List<DonationModel> DONATION_LIST;
    private java.util.List<PatrolmandonationModel> PATROLMAN_DONATION_LIST;

    public String getDONATION_SUM() {
        return DONATION_SUM;
    }

    public RiverdonationModel getRIVER_DONATION_LIST() {
        return RIVER_DONATION_LIST;
    }

    public java.util.List<DonationModel> getDONATION_LIST() {
        return DONATION_LIST;
    }

    public java.util.List<PatrolmandonationModel> getPATROLMAN_DONATION_LIST() {
        return PATROLMAN_DONATION_LIST;
    }

    public void setDONATION_SUM(String DONATION_SUM) {
        this.DONATION_SUM = DONATION_SUM;
    }

    public void setRIVER_DONATION_LIST(RiverdonationModel RIVER_DONATION_LIST) {
        this.RIVER_DONATION_LIST = RIVER_DONATION_LIST;
    }

    public void setDONATION_LIST(java.util.List<DonationModel> DONATION_LIST) {
        this.DONATION_LIST = DONATION_LIST;
    }

    public void setPATROLMAN_DONATION_LIST(java.util.List<PatrolmandonationModel> PATROLMAN_DONATION_LIST) {
        this.PATROLMAN_DONATION_LIST = PATROLMAN_DONATION_LIST;
    }

    /**
     * Carries only identifying text; unlike PatrolmandonationModel it has no percent, amount or
     * IF_CLICK flag.
     */
    public static class DonationModel {

        private String OPER_NUM;
        private String TASK_ID;
        private String TASK_NAME;

        public String getOPER_NUM() {
            return OPER_NUM;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public void setOPER_NUM(String OPER_NUM) {
            this.OPER_NUM = OPER_NUM;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }
    }

    public static class PatrolmandonationModel {

        private String DONATION_NUM;
        /**
         * DONATION_PERCENT, DONATION_NUM and NUM_TO_DONATION are strings, so their values may
         * arrive in any textual form; callers must parse them and handle null themselves.
         */
        private String DONATION_PERCENT;
        private String NUM_TO_DONATION;
        private String TASK_ID;
        private String TASK_NAME;
        private String TASK_URL;
        /**
         * IF_CLICK is a primitive boolean, so it reads false when never set; its getter uses the
         * is prefix, giving the pair isIF_CLICK and setIF_CLICK.
         */
        private boolean IF_CLICK;

        public String getDONATION_NUM() {
            return DONATION_NUM;
        }

        public String getDONATION_PERCENT() {
            return DONATION_PERCENT;
        }

        public String getNUM_TO_DONATION() {
            return NUM_TO_DONATION;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public String getTASK_URL() {
            return TASK_URL;
        }

        public boolean isIF_CLICK() {
            return IF_CLICK;
        }

        public void setDONATION_NUM(String DONATION_NUM) {
            this.DONATION_NUM = DONATION_NUM;
        }

        public void setDONATION_PERCENT(String DONATION_PERCENT) {
            this.DONATION_PERCENT = DONATION_PERCENT;
        }

        public void setNUM_TO_DONATION(String NUM_TO_DONATION) {
            this.NUM_TO_DONATION = NUM_TO_DONATION;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public void setTASK_URL(String TASK_URL) {
            this.TASK_URL = TASK_URL;
        }

        public void setIF_CLICK(boolean IF_CLICK) {
            this.IF_CLICK = IF_CLICK;
        }
    }

    /**
     * Shares DONATION_PERCENT, TASK_ID and TASK_NAME with PatrolmandonationModel, but instead of a
     * single DONATION_NUM it nests a list of TaskPriceModel entries, each with its own amount and
     * flag.
     */
    public static class RiverdonationModel {

        private String DONATION_PERCENT;
        private String TASK_ID;
        private String TASK_NAME;
        private java.util.List<TaskPriceModel> TASK_PRICE_LIST;

        public String getDONATION_PERCENT() {
            return DONATION_PERCENT;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public java.util.List<TaskPriceModel> getTASK_PRICE_LIST() {
            return TASK_PRICE_LIST;
        }

        public void setDONATION_PERCENT(String DONATION_PERCENT) {
            this.DONATION_PERCENT = DONATION_PERCENT;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public void setTASK_PRICE_LIST(java.util.List<TaskPriceModel> TASK_PRICE_LIST) {
            this.TASK_PRICE_LIST = TASK_PRICE_LIST;
        }

        /**
         * Static and nested two levels deep, so outside code names it
         * RalviRioCharityModel.RiverdonationModel.TaskPriceModel, and an instance needs no
         * enclosing object.
         */
        public static class TaskPriceModel {

            private String DONATION_NUM;
            /**
             * Defaults to false until set; as a primitive it can never be null.
             */
            private boolean IF_CLICK;

            public String getDONATION_NUM() {
                return DONATION_NUM;
            }

            public boolean isIF_CLICK() {
                return IF_CLICK;
            }

            public void setDONATION_NUM(String DONATION_NUM) {
                this.DONATION_NUM = DONATION_NUM;
            }

            public void setIF_CLICK(boolean IF_CLICK) {
                this.IF_CLICK = IF_CLICK;
            }
        }
    }
}
