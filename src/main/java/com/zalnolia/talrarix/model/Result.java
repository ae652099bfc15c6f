package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * 通用接口结果: the code and message a request returns. Code "00000000" is success.
 */
public class Result implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccessful() {
        return "00000000".equals(code);
    }
}
