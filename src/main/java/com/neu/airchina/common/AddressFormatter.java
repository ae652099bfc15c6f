package com.neu.airchina.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.zalnolia.talrarix.common.utils.MemberLevelUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 常用格式与校验: addresses, masked numbers, names, passwords, member tiers, contacts and picked
 * images.
 */
public class AddressFormatter {

    /** The contact picker answers to this request code in onActivityResult. */
    public static final int REQUEST_PICK_CONTACT = 1;

    /** A delivery address: province, city, region and the street, run together. */
    public static String format(Map<String, Object> address) {
        if (address == null) {
            return "";
        }
        return StringUtil.valueOf(address.get("province")) + StringUtil.valueOf(address.get("city"))
                + StringUtil.valueOf(address.get("region")) + StringUtil.valueOf(address.get("addressDetial"));
    }

    public static String formatAddress(Map<String, Object> address) {
        return format(address);
    }

    /** A price or mileage without a zero fraction, e.g. "1280.0" as "1280"; other text as given. */
    public static String format(String amount) {
        try {
            BigDecimal value = new BigDecimal(amount.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** The preference key of the last time message type n (1-5) was viewed; the user id follows it. */
    public static String buildNoticeTimeKey(int type) {
        return "msg_read_time" + type;
    }

    /** The preference key of the newest message time of type n (1-5), as HomeFragment stores it; the user id follows it. */
    public static String buildNoticeTextKey(int type) {
        return new String[]{"key.of.service.message.xcxx", "key.of.service.message.kpfw", "key.of.service.message.cxhd",
                "key.of.service.message.fwgg", "key.of.service.message.hyfw"}[type - 1];
    }

    /** The characters from start (included) to end (excluded) shown as '*'. */
    public static String mask(String text, int start, int end) {
        if (text == null || start < 0 || start >= text.length() || end <= start) {
            return text;
        }
        end = Math.min(end, text.length());
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(end)).toString();
    }

    /** The first four digits of a card number. */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        return cardNo.length() > 4 ? cardNo.substring(0, 4) : cardNo;
    }

    /** A card number in groups of four, e.g. "6225 ****". */
    public static String formatCardNumber(String number) {
        String digits = number.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 4) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(digits, i, Math.min(i + 4, digits.length()));
        }
        return sb.toString();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Chinese characters only (the middle dot of minority names allowed). */
    public static boolean isChineseName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·]+");
    }

    /** Latin letters, with spaces between words. */
    public static boolean isEnglishName(String name) {
        return name != null && name.matches("[A-Za-z]+( [A-Za-z]+)*");
    }

    /** The birth date (yyyyMMdd) inside an 18-digit or a 15-digit resident id card number. */
    public static boolean isIdCardMatchBirthday(String cardNo, String birthday) {
        if (cardNo == null || birthday == null) {
            return false;
        }
        if (cardNo.length() == 18) {
            return cardNo.substring(6, 14).equals(birthday);
        }
        if (cardNo.length() == 15) {
            return ("19" + cardNo.substring(6, 12)).equals(birthday);
        }
        return false;
    }

    public static boolean matchBirthday(String cardNo, String birthday) {
        return isIdCardMatchBirthday(cardNo, birthday);
    }

    /** One digit repeated, or digits running up or down by one (123456, 654321). */
    public static boolean isSimplePassword(String password) {
        if (password == null || password.length() < 2) {
            return false;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < password.length(); i++) {
            int step = password.charAt(i) - password.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }

    public static boolean isTooSimple(String password) {
        return isSimplePassword(password);
    }

    /** 5 Lifetime Platinum, 4 Platinum, 3 Gold, 2 Silver, 1 Normal, 0 otherwise. */
    public static int getTierLevel(String tierName) {
        return MemberLevelUtils.getLevelRank(tierName);
    }

    public static int getTierRank(String tierName) {
        return getTierLevel(tierName);
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Opens the phone book to pick one number; the pick comes back under REQUEST_PICK_CONTACT. */
    public static void pickContact(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /** The name and the number of a picked phone book entry; empty texts when unreadable. */
    public static String[] readContact(Context context, Uri uri) {
        String[] contact = new String[]{"", ""};
        if (uri == null) {
            return contact;
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contact[0] = StringUtil.valueOf(cursor.getString(0));
                contact[1] = StringUtil.valueOf(cursor.getString(1)).replace(" ", "").replace("-", "");
            }
            cursor.close();
        }
        return contact;
    }

    public static String[] getContact(Context context, Uri uri) {
        return readContact(context, uri);
    }

    /** The file path of an image picked from the gallery. */
    public static String getImagePath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = StringUtil.valueOf(cursor.getString(0));
            }
            cursor.close();
        }
        return path;
    }

    public static String getPath(Context context, Intent data) {
        return getImagePath(context, data);
    }

    /** A verification step, with the screen's code and its name. */
    public static void recordEvent(Context context, String eventId, int code, String label) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        EventTracker.onEvent(context, eventId, label, params);
    }
}
