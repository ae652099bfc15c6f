package com.neu.airchina.common;

import android.content.Context;

import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接H5页面地址: 先加上app的参数(lang, version, airportCode), 再按 params 中以 | 分隔的字段加上用户参数
 */
public class UrlBuilder {

    /**
     * URLs containing transfer=login come back unchanged. The app parameters are added as the app's
     * own UrlBuilder adds them; the user fields follow only when context, user and params are all
     * present.
     */
    public static String buildUrl(Context context, String url, String params, UserInfo user) {
        if (url != null && url.contains("transfer=login")) {
            return url;
        }
        String appUrl = com.zalnolia.talrarix.common.utils.UrlBuilder.appendUserParams(context, url, null, null);
        if (context == null || user == null || StringUtils.isEmpty(params) || StringUtils.isEmpty(appUrl)) {
            return appUrl;
        }
        StringBuilder urlBuilder = new StringBuilder(appUrl);
        Map<String, Object> userMap = JsonUtils.parseMap(JsonUtils.toJson(user));
        // 按 params 中以 | 分隔的字段逐个追加用户参数
        for (String type : params.split("\\|")) {
            String longLat = PreferenceUtils2.getString("longitude_latitude", "");
            String[] longlatarr = longLat.split(",");
            if ("longitude".equals(type) || "latitude".equals(type)) {
                // The stored value is "longitude,latitude"; fewer than two parts skips the field.
                if (longlatarr.length >= 2) {
                    urlBuilder.append("&").append(type).append("=").append(encode(longlatarr["longitude".equals(type) ? 0 : 1]));
                }
            } else if ("nameCn".equals(type)) {
                urlBuilder.append("&nameCn=").append(encode(StringUtil.valueOf(user.getCNLastName()) + StringUtil.valueOf(user.getCNFirstName())));
            } else if ("nameUs".equals(type)) {
                urlBuilder.append("&nameUs=").append(encode(user.getLastName() + user.getFirstName()));
            } else if ("viceCardNo".equals(type)) {
                urlBuilder.append("&viceCardNo=").append(encode(String.valueOf(user.getViceCardNo())));
            } else if ("memLevel".equals(type)) {
                urlBuilder.append("&memLevel=").append(encode(StringUtil.valueOf(user.getPrimaryTierName())));
            } else if ("connectPhone".equals(type)) {
                urlBuilder.append("&connectPhone=").append(encode(StringUtil.valueOf(user.getPhone())));
            } else if ("connectPerson".equals(type)) {
                // The Chinese name when there is one, else the English name without spaces
                String cnName = StringUtil.valueOf(user.getCNLastName()) + StringUtil.valueOf(user.getCNFirstName());
                String enName = (StringUtil.valueOf(user.getLastName()) + StringUtil.valueOf(user.getFirstName())).replace(" ", "");
                urlBuilder.append("&connectPerson=").append(encode(StringUtils.isEmpty(cnName) ? enName : cnName));
            } else {
                // Other names are looked up in the user's JSON map; a missing value sends "param=<name>"
                String userValue = userMap == null ? "" : StringUtil.valueOf(userMap.get(type));
                if (StringUtils.isEmpty(userValue)) {
                    urlBuilder.append("&param=").append(type);
                } else {
                    urlBuilder.append("&").append(type).append("=").append(encode(userValue));
                }
            }
        }
        return urlBuilder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    // Other names the pages use for buildUrl
    public static String build(Context context, String url, String params, UserInfo user) { return buildUrl(context, url, params, user); }
    public static String buildJumpUrl(Context context, String url, String params, UserInfo user) { return buildUrl(context, url, params, user); }
    public static String buildAutoLoginUrl(Context context, String url, String params, UserInfo user) { return buildUrl(context, url, params, user); }
    public static String buildBackgroundJumpUrl(Context context, String url, String params, UserInfo user) { return buildUrl(context, url, params, user); }
}
