package com.zalnolia.talrarix.model;

import org.json.JSONObject;

import app.api.ResponseUtils;

/**
 * 接口返回：code、msg 取自返回的 JSON，result 由调用方按各自的键解析后放入
 */
public class BaseResp<T> {
    private String code;
    private String msg;
    private T result;

    /**
     * A null response leaves code and msg empty, so it never counts as OK.
     */
    public BaseResp(JSONObject json) {
        code = json == null ? "" : json.optString("code");
        msg = json == null ? "" : json.optString("msg");
    }

    public boolean isRsultOk() {
        return ResponseUtils.isSuccessCode(code);
    }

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
