/*
 * One compensation option that also acts as a ContentModel. Its type code decides how the unit
 * cost is shown, joining it with localized strings read through ResourceUtils. getContent gives
 * the full label and getUnitCostDesc a shorter one. Both return an empty string for any type other
 * than "1", "2" or "3".
 */
package com.zalnolia.talrarix.model.compensate;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;

public class CompensateTypeModel implements ContentModel, Serializable {

    public String type;
    public String unitCost;
    public String number;
    public String compensationStatus;
    public String receiveStatus;
    public String compensationCode;

    public String isSelect;
    public String payDate;
    public String cashingDate;
    /**
     * Typed as Object, so readers must check its runtime type before use.
     */
    public Object reason;

    /**
     * Sets only the status and code fields. type and unitCost stay null until assigned, so both
     * label methods return an empty string until type is set.
     */
    public CompensateTypeModel(String receiveStatus, String compensationCode, String compensationStatus) {
        this.receiveStatus = receiveStatus;
        this.compensationCode = compensationCode;
        this.compensationStatus = compensationStatus;
    }

    /**
     * The title is always empty; only getContent carries text for this model.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getContent() {
        // Types "1" and "3" both put the integral label before the cost but end with different
        // suffix strings, while type "2" puts the money label after the cost.
        if (StringUtils.contentEquals2(type, "1")) {
            return ResourceUtils.getString4(R.string.money_compensation_talrarix_integral) + unitCost + ResourceUtils.getString4(R.string.money_compensation_talrarix_c);
        } else if (StringUtils.contentEquals2(type, "2")) {
            return unitCost + ResourceUtils.getString4(R.string.money_compensation_rmb);
        } else if (StringUtils.contentEquals2(type, "3")) {
            return ResourceUtils.getString4(R.string.money_compensation_talrarix_integral) + unitCost + ResourceUtils.getString4(R.string.home_chartHomeFragment4);
        }
        return "";
    }

    /**
     * Uses the same type switch as getContent but drops the trailing suffix for types "1" and "3",
     * so those two render the same here. Type "2" with cost "50" gives "50" followed by the money
     * string.
     */
    public String getUnitCostDesc() {
        if (StringUtils.contentEquals2(type, "1")) {
            return ResourceUtils.getString4(R.string.money_compensation_talrarix_integral) + unitCost;
        } else if (StringUtils.contentEquals2(type, "2")) {
            return unitCost + ResourceUtils.getString4(R.string.money_compensation_rmb);
        } else if (StringUtils.contentEquals2(type, "3")) {
            return ResourceUtils.getString4(R.string.money_compensation_talrarix_integral) + unitCost;
        }
        return "";
    }

}
