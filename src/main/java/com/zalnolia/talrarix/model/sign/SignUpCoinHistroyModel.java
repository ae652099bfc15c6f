/*
 * One row of a coin history list, used as a multi-type list item. Its fields mirror the upper-case
 * keys of the sample record in the class comment. The view type is the TYPE string passed through
 * StringUtils2.parseIntOrZero, so a row shows as one of the two constants below only when TYPE
 * parses to 1 or 2.
 */
package com.zalnolia.talrarix.model.sign;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class SignUpCoinHistroyModel implements MultiItemEntity {

    /**
     * View-type values compared against getItemType, which is TYPE parsed as an int, so they must
     * match the numeric TYPE codes the data carries.
     */
    public static final int SIGN_UP_COIN_MONTH = 1;
    public static final int SIGN_UP_COIN_DETAILS = 2;

    /*
    {
    "OPERDATE" : "09-23",//查询日期
    "RULE_NAME" : "购买航班",//规则名
    "DESCRIPTION" : "资源1",//描述
    "INCOME" : "0",//收入
    "EXPEND" : "0",//支出
    "ID" : "8b47fb5212d546378c63f1b92aefb942",
    "COINTYPE"："1",//金币类型：1：航程币 money_type=1
    2：航信金 money_type=3
    "ROWNO" : "2"
    },
     */

    private String ID; //ID
    /**
     * Declared as an int, while the sample record sends ROWNO as a quoted string such as "2".
     */
    private int ROWNO; //序号
    private String COINTYPE; //1：航程币 2：航信金
    private String TYPE; //1：收入 2：支出
    private int COMMNUM; //数量
    private int STATUS; //状态（0：未兑换，1：已兑换）
    /**
     * Holds a month-day text such as "09-23" in the sample, not a full date.
     */
    private String OPERDATE; //查询日期
    private String DESCRIPTION; //描述
    /**
     * Declared as an int, while the sample sends EXPEND as quoted text such as "0"; the same holds
     * for INCOME below.
     */
    private int EXPEND; //支出
    private String RULE_NAME; //规则名
    private int INCOME; //收入
    /**
     * Holds a month label, and the sample record has no OPERMONTH key.
     */
    private String OPERMONTH; //月份

    @Override
    public int getItemType() {
        // Any TYPE other than "1" or "2", including null or non-numeric text, is left to
        // parseIntOrZero and matches neither view-type constant.
        return StringUtils2.parseIntOrZero(TYPE);
    }

    public String getID() {
        return ID;
    }

    public void setID(final String value) {
        this.ID = value;
    }

    public int getROWNO() {
        return this.ROWNO;
    }

    public void setROWNO(final int value) {
        this.ROWNO = value;
    }

    public String getCOINTYPE() {
        return this.COINTYPE;
    }

    public void setCOINTYPE(final String value) {
        this.COINTYPE = value;
    }

    public String getTYPE() {
        return this.TYPE;
    }

    public void setTYPE(final String value) {
        this.TYPE = value;
    }

    public int getCOMMNUM() {
        return this.COMMNUM;
    }

    public void setCOMMNUM(final int value) {
        this.COMMNUM = value;
    }

    public int getSTATUS() {
        return this.STATUS;
    }

    public void setSTATUS(final int value) {
        this.STATUS = value;
    }

    public String getOPERDATE() {
        return this.OPERDATE;
    }

    public void setOPERDATE(final String value) {
        this.OPERDATE = value;
    }

    public String getDESCRIPTION() {
        return this.DESCRIPTION;
    }

    public void setDESCRIPTION(final String value) {
        this.DESCRIPTION = value;
    }

    public int getEXPEND() {
        return this.EXPEND;
    }

    public void setEXPEND(final int value) {
        this.EXPEND = value;
    }

    public String getRULE_NAME() {
        return this.RULE_NAME;
    }

    public void setRULE_NAME(final String value) {
        this.RULE_NAME = value;
    }

    public int getINCOME() {
        return this.INCOME;
    }

    public void setINCOME(final int value) {
        this.INCOME = value;
    }

    public String getOPERMONTH() {
        return this.OPERMONTH;
    }

    public void setOPERMONTH(final String value) {
        this.OPERMONTH = value;
    }
}
