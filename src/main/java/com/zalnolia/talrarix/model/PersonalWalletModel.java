/*
 * Holds account and balance values as strings on top of Result. A few getters derive their result
 * instead of returning a field. isCreditOpened tests hiddenPrepaidCard against the text "N", and
 * getPrepaidCardAvailableAmount passes its field through SafeStringUtils.toSafeString.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.SafeStringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.user.UserSession;

public class PersonalWalletModel extends Result {

    private String accountId;
    private String userId;
    private String availableAmount;
    private String ifAmount;
    private String ifAuthed;
    private String ifHidden;
    private String prepaidCardAvailableAmount;
    /**
     * Public and without accessors; isCreditOpened reads it directly.
     */
    public String hiddenPrepaidCard;

    /**
     * Returns true only when hiddenPrepaidCard matches "N" under TextHelper.contentEquals; a value
     * such as "Y" gives false.
     */
    public boolean isCreditOpened() {
        return TextHelper.contentEquals(hiddenPrepaidCard, "N");
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getIfAmount() {
        return ifAmount;
    }

    public String getIfAuthed() {
        return ifAuthed;
    }

    public boolean getIfHidden() {
        return UserSession.isWalletEnabled();
    }

    /**
     * The raw field is never handed out directly; the value goes through
     * SafeStringUtils.toSafeString first.
     */
    public String getPrepaidCardAvailableAmount() {
        return SafeStringUtils.toSafeString(prepaidCardAvailableAmount);
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setIfAmount(String ifAmount) {
        this.ifAmount = ifAmount;
    }

    public void setIfAuthed(String ifAuthed) {
        this.ifAuthed = ifAuthed;
    }

    public void setIfHidden(String ifHidden) {
        this.ifHidden = ifHidden;
    }

    public void setPrepaidCardAvailableAmount(String prepaidCardAvailableAmount) {
        this.prepaidCardAvailableAmount = prepaidCardAvailableAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
