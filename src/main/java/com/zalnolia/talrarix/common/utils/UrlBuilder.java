/*
 * Builds web page URLs that carry app and user context. appendUserParams adds lang, version and
 * airportCode query parameters. For each pipe-separated name in params, it then appends a value
 * taken from the user, from stored location, or from the user's JSON fields. withUserParams skips
 * this for login-transfer URLs, and the two fixed URLs end with the encoded membership number.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.net.Uri;

import app.util.ParamEncoder;
import app.util.UrlUtils;

import app.constants.WebUrls;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class UrlBuilder {
    public static String withUserParams(Context activity, String url, String params, UserInfo user) {
        // URLs containing "transfer=login" are returned untouched, with no query parameters added.
        if (!url.contains("transfer=login")) {
            return appendUserParams(activity, url, params, user);
        }
        return url;
    }

    public static String buildTicketRuleUrl(Map<String, Object> dataMap) {
        return UrlUtils.buildTicketRuleUrl(dataMap);
    }

    public static String appendUserParams(Context activity, String url, String params, UserInfo user) {
        // A blank url returns "", not a URL made only of the base parameters.
        if (TextHelper.isBlankOrNull(url)) {
            return "";
        }

        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append(url);
        // Picks the separator: "a/b" becomes "a/b?lang=...", while "a/b?x=1" becomes
        // "a/b?x=1&lang=...".
        if (!url.contains("?")) {
            urlBuilder.append("?");
        } else {
            urlBuilder.append("&");
        }
        urlBuilder.append("lang=" + LocaleUtils.getCountry());
        urlBuilder.append("&version=" + DeviceUtils.getAppVersionCode());
        // PEK is used both when the key is absent and when the stored value is blank.
        String airportCode = PreferenceUtils2.getString("location_city_code", "PEK");
        urlBuilder.append("&airportCode=" + (!TextHelper.isBlankOrNull(airportCode) ? airportCode : "PEK"));

        try {
            // The three base parameters are already in place, so a missing context, user or params
            // still returns a usable URL.
            if (activity == null || user == null || TextHelper.isBlankOrNull(params)) {
                return urlBuilder.toString();
            }

            // The pipe is escaped because split takes a regex, so "nameCn|memLevel" yields two
            // names.
            String[] split = params.split("\\|");
            if (split == null || split.length == 0) {
                return urlBuilder.toString();
            }

            List<String> paramsTypeList = Arrays.asList(split);
            if (paramsTypeList == null || paramsTypeList.size() == 0) {
                return urlBuilder.toString();
            }

            // Round-tripping the user through JSON gives a map keyed by JSON field name, used for
            // any name not handled explicitly below.
            Map<String, Object> userMap = JsonUtils.parseMap(JsonUtils.toJsonString(user));

            // 按 params 中以 | 分隔的字段逐个追加用户参数
            for (String type : paramsTypeList) {
                urlBuilder.append("&");
                if (TextHelper.contentEquals3(type, "longitude")) {
                    String longLat = PreferenceUtils2.getString("longitude_latitude", "");
                    // The stored value is read as longitude then latitude: "116.4,39.9" gives
                    // longitude 116.4. A value with fewer than two parts skips the name.
                    String[] longlatarr = longLat.split(",");
                    if (longlatarr.length < 2) {
                        continue;
                    }
                    urlBuilder.append(type + "=" + longlatarr[0]);
                } else if (TextHelper.contentEquals3(type, "latitude")) {
                    String longLat = PreferenceUtils2.getString("longitude_latitude", "");
                    String[] longlatarr = longLat.split(",");
                    if (longlatarr.length < 2) {
                        continue;
                    }
                    urlBuilder.append(type + "=" + longlatarr[1]);
                } else if (TextHelper.contentEquals3(type, "nameCn")) {
                    // Chinese last name then first name, each made null-safe before joining and
                    // URL-encoding.
                    urlBuilder.append("nameCn=" + Uri.encode(StringUtils2.toSafeString(user.getCNLastName()) + StringUtils2.toSafeString(user.getCNFirstName())));
                } else if (TextHelper.contentEquals3(type, "nameUs")) {
                    urlBuilder.append("nameUs=" + Uri.encode(user.getLastName() + user.getFirstName()));
                } else if (TextHelper.contentEquals3(type, "viceCardNo")) {
                    urlBuilder.append("viceCardNo=" + Uri.encode(user.getViceCardNo()));
                } else if (TextHelper.contentEquals3(type, "memLevel")) {
                    urlBuilder.append(type + "=" + Uri.encode(StringUtils2.toSafeString(user.getPrimaryTierName())));
                } else if (TextHelper.contentEquals3(type, "connectPhone")) {
                    urlBuilder.append(type + "=" + Uri.encode(StringUtils2.toSafeString(user.getPhone())));
                } else if (TextHelper.contentEquals3(type, "connectPerson")) {
                    // If either Chinese name part is non-empty, the Chinese full name is used;
                    // otherwise the full name from UserSession.getFullName.
                    if (TextHelper.hasAnyNonEmpty(user.getCNLastName(), user.getCNFirstName())) {
                        urlBuilder.append(type + "=" + Uri.encode(UserSession.getChineseFullName(user)));
                    } else {
                        urlBuilder.append(type + "=" + Uri.encode(UserSession.getFullName(user)));
                    }
                } else {
                    // A name with no value in the map is sent as "param=<name>", so "email" with
                    // no value appends "param=email".
                    String userValue = StringUtils2.toSafeString(userMap.get(type));
                    if (TextHelper.isBlankOrNull(userValue)) {
                        urlBuilder.append("param=" + type);
                    } else {
                        urlBuilder.append(type + "=" + Uri.encode(userValue));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached on success and after any swallowed exception; the URL then holds whatever was
        // appended up to the failure.
        return urlBuilder.toString();
    }

    public static String getTozydUrl() {
        // The membership number is encoded by ParamEncoder with fixed arguments and appended to a
        // fixed base.
        return "https://m.airline.example/ac/c/tozydd/" + ParamEncoder.encode(UserSession.getZiYinNo(), "A6", "92", "3E");
    }

    public static String getServiceUrl() {
        // Same encoding as getTozydUrl, appended to WebUrls.toolZoneUrl.
        return WebUrls.toolZoneUrl + ParamEncoder.encode(UserSession.getZiYinNo(), "A6", "92", "3E");
    }
}
