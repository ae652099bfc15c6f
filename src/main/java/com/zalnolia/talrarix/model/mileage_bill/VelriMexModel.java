/*
 * Holds one mileage bill entry, plus two writable totals, the current and pending mileage. Desc
 * and TxnDate go through StringUtils2.toSafeString. getImageUrl puts a fixed prefix before the
 * relative icon path. getShowMileage joins the sign flag and the points. The other getters return
 * the raw field.
 */
package com.zalnolia.talrarix.model.mileage_bill;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class VelriMexModel implements Serializable {

    /**
     * The capitalised fields have no setters in this class except MathFlag and ProcessDate, so
     * most of them are only read here.
     */
    private String Desc;
    private String ImageUrl;
    private String ExpirationDate;
    private String TxnId;
    private String TxnDate;
    private String Type;
    private String Label;
    private String SubType;
    private String SubTypeID;
    private String MathFlag;
    private String ProcessDate;
    private String ConsumptionPoints;
    private String Commentsr;
    private String RegularSegs;
    private String RegularPoints;



    /**
     * 以下定义返回相关属性
     */

    //当前可用里程
    private String mileSum;
    //待到账里程
    private String mileMinus;

    //内容类型
    public final static int MILEAGE_BILL_CONTENT = 1;

    public String getCommentsr() {
        return Commentsr;
    }

    public String getConsumptionPoints() {
        return ConsumptionPoints;
    }

    public String getDesc() {
        return StringUtils2.toSafeString(Desc);
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    /**
     * The prefix is always added, so even with no ImageUrl the result is the bare prefix, never an
     * empty string.
     */
    public String getImageUrl() {
        // 图标地址为相对路径，这里添加前缀
        return "https://m.talrarix.com.cn:9062" + StringUtils2.toSafeString(ImageUrl);
    }

    public String getLabel() {
        return Label;
    }

    public String getMathFlag() {
        return MathFlag;
    }

    public String getMileMinus() {
        return mileMinus;
    }

    public String getMileSum() {
        return mileSum;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public String getRegularPoints() {
        return RegularPoints;
    }

    public String getRegularSegs() {
        return RegularSegs;
    }

    /**
     * Joins the two values with no separator. For example, MathFlag "-" and ConsumptionPoints
     * "300" give "-300".
     */
    public String getShowMileage() {
        return StringUtils2.toSafeString(getMathFlag()) + StringUtils2.toSafeString(getConsumptionPoints());
    }

    public String getSubType() {
        return SubType;
    }

    public String getSubTypeID() {
        return SubTypeID;
    }

    public String getTxnDate() {
        return StringUtils2.toSafeString(TxnDate);
    }

    public String getTxnId() {
        return TxnId;
    }

    public String getType() {
        return Type;
    }

    /**
     * Changing this also changes what getShowMileage returns, because that getter reads the flag
     * on every call.
     */
    public void setMathFlag(String mathFlag) {
        MathFlag = mathFlag;
    }

    public void setMileMinus(String mileMinus) {
        this.mileMinus = mileMinus;
    }

    /**
     * These two setters are the only way this class fills the totals.
     */
    public void setMileSum(String mileSum) {
        this.mileSum = mileSum;
    }

    public void setProcessDate(String processDate) {
        ProcessDate = processDate;
    }
}
