/*
 * Serializable holder for remark strings plus mileage, refounText, changeText and voluntaryText
 * beans. Every bean has before, after and bold strings, and the two list bean types also carry
 * text.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

public class UpgradeRemarkModel implements Serializable {


    public String remark;

    public MileageBean mileage;
    public String remarkNew;
    public List<RefounTextBean> refounText;
    public List<ChangeTextBean> changeText;
    public VoluntaryTextBean voluntaryText;

    /**
     * Each nested bean implements Serializable so Java serialization can write it along with the
     * outer object.
     */
    public static class MileageBean implements Serializable {

        public String before;
        public String after;
        public String bold;

    }

    public static class RefounTextBean  implements Serializable {

        public String before;
        public String after;
        public String bold;
        public String text;
    }

    public static class ChangeTextBean  implements Serializable {

        public String before;
        public String after;
        public String bold;
        public String text;
    }

    public static class VoluntaryTextBean implements Serializable {

        public String before;
        public String after;
        public String bold;
    }
}
