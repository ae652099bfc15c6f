/*
 * Mutable Serializable record of the passenger a special service is booked for: name, passenger
 * type, certificate type and number, and a description.
 */
package com.zalnolia.talrarix.model.special_serivce;

import java.io.Serializable;

/**
 * 特殊服务旅客: name, passenger type and document of the passenger a service is booked for.
 */
public class SpecialServicePassengerModel implements Serializable {

    private String name;//旅客姓名
    private String passenger_type;//旅客类型
    private String cert_type;//证件类型
    private String cert_num;//证件号码
    /**
     * Unlike the other four fields, passDes has a getter but no setter, so it keeps whatever value
     * it was filled with outside these setters, or null.
     */
    private String passDes;//旅客描述

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassenger_type() {
        return passenger_type;
    }

    public void setPassenger_type(String passenger_type) {
        this.passenger_type = passenger_type;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCert_num() {
        return cert_num;
    }

    public void setCert_num(String cert_num) {
        this.cert_num = cert_num;
    }

    public String getPassDes() {
        return passDes;
    }
}
