package com.neu.airchina.model;

/**
 * Description ：里程账户-订单列表-里程寄送
 */

public class BuyerPostalAddress {


    /**
     * provinceCode : PROVINCE_CODE
     * postalAddressId : POSTAL_ADDRESS_ID
     * address : ADDRESS
     * remark : REMARK
     * zipCode : ZIP_CODE
     * idNumber : ID_NUMBER
     * cityCode : CITY_CODE
     * logisticNumber : LOGISTIC_NUMBER
     * telecomNumber : NUMBER
     * areaCode : AREA_CODE
     * toName : TO_NAME
     */

    public String provinceCode;
    public String postalAddressId;
    public String address;
    public String remark;
    public String zipCode;
    public String idNumber;
    public String cityCode;
    public String logisticNumber;
    /**
     * In the sample, telecomNumber maps to the key NUMBER, not to a key matching its own name.
     * Every field is a string and starts null.
     */
    public String telecomNumber;
    public String areaCode;
    public String toName;
}
