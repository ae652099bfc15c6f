package com.zalnolia.talrarix.common.utils;

import java.util.regex.Pattern;

import app.util.Validator;

/**
 * 校验工具类
 */
public class ValidationUtils {
    /**
     * 判断邮箱格式
     *
     * @param email String
     * @return boolean
     */
    public static boolean isEmail(String email) {
        String pattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+$";
        return Pattern.matches(pattern, email);
    }

    /**
     * 判断身份证格式(15或18位)
     *
     * @param idCard String
     * @return boolean
     */
    public static boolean isIdCardFormat(String idCard) {
        return Validator.isIdCardFormat(idCard);
    }

    /**
     * 判断身份证格式
     *
     * @param idCard String
     * @return boolean
     */
    public static boolean isIdCard(String idCard) {
        return Validator.isIdCardLooseFormat(idCard);
    }

    /**
     * 判断电话号码格式(可选的+区号前缀、可选的3-4位区号及中横线、7-8位号码)
     *
     * @param phone String
     * @return boolean
     */
    public static boolean isPhoneNumber(String phone) {
        // Whole input must match, e.g. "+86010-12345678" splits into "+86", "010-" and "12345678";
        // a bare 7 or 8 digit number also passes.
        String pattern = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
        return Pattern.matches(pattern, phone);
    }

    public static boolean isValidPhoneLength(String countryCode, String phone) {
        return Validator.isValidPhoneLength(countryCode, phone);
    }

    /**
     * 判断机读码(MRZ码)格式
     *
     * @param mrz String,机读码
     * @return boolean
     */
    public static boolean isPassportMrz(String mrz) {
        String pattern = "([\\d|\\D]{29}[ ]{1}[A-Z]{6}[CA]{2}[ ]{1}[0-9]{3}[0-9|A-Z|  ]{2}[\\d|\\D]{12}[ ]{1}[\\d|\\D]{3}[\\d\\D]*)";
        return Pattern.matches(pattern, mrz);
    }

    /**
     * 机票票号校验规则
     *
     * @return boolean
     */
    public static boolean isTicketNumber(String ticketNumber) {
        String pattern = "([A-Z]{2}[0-9]*[ ]{1}[0-9]*[A-Z]{1}[A-Z]{3}[0-9]*)";
        return Pattern.matches(pattern, ticketNumber);
    }

    /**
     * 判断是否是数字
     *
     * @param str
     * @return true代表是数字
     */
    public static boolean isNumeric(String str) {
        // Digits are optional, so "" and a lone "+" or "-" also return true, while "1.5" returns
        // false.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
