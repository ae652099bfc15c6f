/*
 * Describes an upsell offer to a higher cabin, with the price difference, texts and the target
 * fare held in ffcabins. The named accessors forward single fields of ffcabins through
 * StringUtils2.toSafeString and return an empty string when ffcabins is absent, so callers need no
 * null check on the wrapper. The discount flag stays private and changes only through setDiscount.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TicketBookUpsellModel implements Serializable {

    /**
     * May be null; every accessor below checks it before reading.
     */
    public PelraVelModel ffcabins;
    public String isShowCard; //0：不需展示,1：需要展示
    public String differencePrice; //升舱差价
    public String remark;
    public String upsellIndex;//上舱序号
    public String upDesc;//高端升舱文案
    private Map<String, Object> cabinFfNew; //免费升舱价格
    public String cabinFf; //升舱差价
    public String url; //积分上舱
    public String className; //上舱名称
    private String upsellDiscountFlag; // 是否折扣票 0是非折扣票 1是折扣票

    public String cabinClassName() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.cabinClassName);
        } else {
            return "";
        }
    }

    public String cabinName() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.cabinName);
        } else {
            return "";
        }
    }

    public String tcCode() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.tcCode);
        } else {
            return "";
        }
    }

    public String ffcabinId() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.ffcabinId);
        } else {
            return "";
        }
    }

    public String ffcabin() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.ffcabin);
        } else {
            return "";
        }
    }

    public String fftype() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.fftype);
        } else {
            return "";
        }
    }

    public String childType() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.childType);
        } else {
            return "";
        }
    }

    public String isTransferRmind() {
        if (ffcabins != null) {
            return StringUtils2.toSafeString(ffcabins.isTransferRmind);
        } else {
            return "";
        }
    }

    /**
     * 0:普通上舱 1:折扣上舱
     */
    public boolean isDiscount() {
        // True only for "1"; any other value counts as a regular upsell.
        return TextHelper.contentEquals3(upsellDiscountFlag, "1");
    }

    /**
     * Only ever sets the flag to "1"; nothing in this class clears it back.
     */
    public void setDiscount() {
        this.upsellDiscountFlag = "1";
    }

    /**
     * Gives a fresh empty map when absent, so writes to it are lost.
     */
    public Map<String, Object> getCabinFfNew() {
        return cabinFfNew != null ? cabinFfNew : new HashMap<String, Object>();
    }
}
