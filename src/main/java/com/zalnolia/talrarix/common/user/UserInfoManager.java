/*
 * Exposes one shared UserInfoManager and two static aliases: isLoggedIn forwards to the inherited
 * isLogin and getMemberCardNo to getZiYinNo, with no logic of their own.
 */
package com.zalnolia.talrarix.common.user;

import app.user.UserSession;

/**
 * 当前用户: the session of UserSession, also reachable through getInstance().
 */
public class UserInfoManager extends UserSession {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static String getMemberCardNo() {
        return getZiYinNo();
    }
}
