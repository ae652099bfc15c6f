/*
 * Serializable reply of a wallet operation with token, reason, request number, account id,
 * redirect URL, bank name and bind id as public strings. comeFromActivity is private, so unlike
 * the other fields it is reached only through its getter and setter.
 */
package com.zalnolia.talrarix.model.wallet;

import java.io.Serializable;

public class WalletResponseModel implements Serializable {

    public String token;
    public String reason;
    public String requestNo;
    public String accountId;
    public String redirectUrl;
    public String bankName;
    public String bindId; // 绑定的id
    private String comeFromActivity;

    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public void setComeFromActivity(String comeFromActivity) {
        this.comeFromActivity = comeFromActivity;
    }
}
