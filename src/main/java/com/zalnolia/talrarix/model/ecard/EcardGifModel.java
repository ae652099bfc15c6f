/*
 * Public-field description of an activity: price bounds, type, name, code, and two separate lists
 * of EcardMustModel products for must and discount entries.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;
import java.util.List;

public class EcardGifModel implements Serializable {
    public String maxPrize;
    public String minPrize;
    public String acitvityType;
    public String acitvityName;
    public String activityCode;
    public List<EcardMustModel> mustActivityProductInfos;
    public List<EcardMustModel> discountActivityProductInfos;
}
