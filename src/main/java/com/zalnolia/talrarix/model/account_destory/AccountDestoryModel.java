/*
 * Carries two public string lists, blocking reasons and confirmation prompts, with no logic.
 */
package com.zalnolia.talrarix.model.account_destory;

import java.io.Serializable;
import java.util.List;

public class AccountDestoryModel implements Serializable {

    public List<String> bankList;// 不能注销的原因列表
    public List<String> confirmList;// 注销前需确认的提示列表
}
