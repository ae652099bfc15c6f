/*
 * Extends Result with a nested bean holding five message time values and a boolean light flag. The
 * time values are stored as strings through the setters but read back as Long, with each getter
 * parsing its string on every call and falling back to zero.
 */
package com.zalnolia.talrarix.model;

public class MessageCountModel extends Result {

    private MsgtimeListBean msgtimeList;

    public MsgtimeListBean getMsgtimeList() {
        return msgtimeList;
    }

    public void setMsgtimeList(MsgtimeListBean msgtimeList) {
        this.msgtimeList = msgtimeList;
    }


    public static class MsgtimeListBean {

        private String msgTime1;
        private String msgTime2;
        private String msgTime3;
        private String msgTime4;
        private String msgTime5;
        private boolean fwggLight;

        /**
         * Parses the stored text on every call, so "12345" gives 12345L. Null, empty or
         * non-numeric text such as "12a", or a number outside the long range, makes parseLong
         * throw, and the empty catch turns that into 0L; the result is therefore never null, and a
         * missing value reads the same as a real zero. getMsgTime2 through getMsgTime5 follow the
         * same rule.
         */
        public Long getMsgTime1() {
            try {
                return Long.parseLong(msgTime1);
            } catch (Exception e) {
            }
            return 0L;
        }

        public Long getMsgTime2() {
            try {
                return Long.parseLong(msgTime2);
            } catch (Exception e) {
            }
            return 0L;
        }

        public Long getMsgTime3() {
            try {
                return Long.parseLong(msgTime3);
            } catch (Exception e) {
            }
            return 0L;
        }

        public Long getMsgTime4() {
            try {
                return Long.parseLong(msgTime4);
            } catch (Exception e) {
            }
            return 0L;
        }

        public Long getMsgTime5() {
            try {
                return Long.parseLong(msgTime5);
            } catch (Exception e) {
            }
            return 0L;
        }

        public boolean isFwggLight() {
            return fwggLight;
        }

        public void setFwggLight(boolean fwggLight) {
            this.fwggLight = fwggLight;
        }

        public void setMsgTime1(String msgTime1) {
            this.msgTime1 = msgTime1;
        }

        public void setMsgTime2(String msgTime2) {
            this.msgTime2 = msgTime2;
        }

        public void setMsgTime3(String msgTime3) {
            this.msgTime3 = msgTime3;
        }

        public void setMsgTime4(String msgTime4) {
            this.msgTime4 = msgTime4;
        }

        public void setMsgTime5(String msgTime5) {
            this.msgTime5 = msgTime5;
        }
    }
}
