package com.talrarix.baidu.model;

/**
 * Plain result holder; fields are public, set directly, and unvalidated.
 */
public class CameraResultModel {

    public String organization;//发照机关
    public String contentType;//内容类型
    public boolean error;
    public String sex;//性别
    public String address;//地址
    public String term;//有效期
    public String nation;//民族
    public String cardNum;//身份证号码
    public String birthdate;
    public String keyOfName;//姓名
    public boolean requestLimitReached;
}
