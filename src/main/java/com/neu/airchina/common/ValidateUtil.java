package com.neu.airchina.common;

import app.util.Validator;

/**
 * Checks of what the user types, by the app's rules in app.util.Validator: a mainland mobile
 * number, an e-mail address, an ID card number, and names.
 */
public class ValidateUtil {

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String phone) {
        return Validator.isPhoneNumber("86", phone);
    }

    public static boolean isEmail(String email) {
        return Validator.isEmail(email);
    }

    /** A mainland ID card number (an 18-character one with its check digit). */
    public static boolean isIdCard(String number) {
        return Validator.validate("C", number);
    }

    /** Latin letters only, as a name on a passport. */
    public static boolean isLetters(String text) {
        return text != null && text.matches("[A-Za-z]+");
    }

    /** Chinese characters or Latin letters only. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[A-Za-z\\u4e00-\\u9fa5]+");
    }

    /** A date written as yyyy-MM-dd. */
    public static boolean isDateFormat(String date) {
        return date != null && date.matches("\\d{4}-\\d{2}-\\d{2}");
    }

    // Other names the pages use
    public static boolean isMobile(String phone) { return isPhoneNumber(phone); }
    public static boolean isMobileNumber(String phone) { return isPhoneNumber(phone); }
    public static boolean isMobilePhone(String phone) { return isPhoneNumber(phone); }
    public static boolean isPhone(String phone) { return isPhoneNumber(phone); }
    public static boolean isPhoneNo(String phone) { return isPhoneNumber(phone); }
    public static boolean isPhoneValid(String phone) { return isPhoneNumber(phone); }
    public static boolean isValidPhone(String phone) { return isPhoneNumber(phone); }
    public static boolean isValidPhoneNumber(String phone) { return isPhoneNumber(phone); }
    public static boolean isValidEmail(String email) { return isEmail(email); }
    public static boolean isIdCardNo(String number) { return isIdCard(number); }
    public static boolean isIdCardNumber(String number) { return isIdCard(number); }
    public static boolean isIdCardValid(String number) { return isIdCard(number); }
    public static boolean isValidIdCard(String number) { return isIdCard(number); }
    public static boolean isValidCertNo(String number) { return isIdCard(number); }
    public static boolean isEnglish(String text) { return isLetters(text); }
    public static boolean isNameValid(String name) { return isValidName(name); }
    public static boolean isValidDate(String date) { return isDateFormat(date); }

    /** A member password: six digits. */
    public static boolean isPasswordFormat(String password) {
        return password != null && password.matches("\\d{6}");
    }

    /** A contact that is either a mobile number or an e-mail address. */
    public static boolean isValidFormat(String text) {
        return isPhoneNumber(text) || isEmail(text);
    }

    public static boolean isValidPassword(String password) { return isPasswordFormat(password); }
    public static boolean isValidCredentialNumber(String number) { return isIdCard(number); }
    public static boolean isPasswordValid(String password) { return isPasswordFormat(password); }

    /** A member card number: 9 or 12 digits, with or without the "CA" prefix. */
    public static boolean isMemberNumber(String text) {
        return text != null && text.matches("(?i)(CA)?(\\d{9}|\\d{12})");
    }
}
