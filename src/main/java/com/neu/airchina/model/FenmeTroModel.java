/*
 * Serializable holder of five lists of ClassList rows, one per cabin group, each row holding cls,
 * minMiles, segmentMiles and segmentNum as strings; every list is null until assigned.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description :两地之间里程数
 */

public class FenmeTroModel implements Serializable {

    public List<ClassList> businessClassList;
    public List<ClassList> economyClassList;
    public List<ClassList> firstClassList;
    public List<ClassList> otherClassList;
    public List<ClassList> superEconomyClassList;

    /**
     * Static nested, so rows can be created and serialized without an enclosing instance.
     */
    public static class ClassList implements Serializable {
        /**
         * cls : CLS
         * minMiles : MINMILES
         * segmentMiles : SEGMENTMILES
         * segmentNum : SEGMENTNUM
         */

        public String cls;
        public String minMiles;
        public String segmentMiles;
        public String segmentNum;
    }
}
