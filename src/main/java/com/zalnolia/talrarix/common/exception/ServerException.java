/*
 * An AirException that also carries a code string and a raw response string, both fixed at
 * construction.
 */
package com.zalnolia.talrarix.common.exception;

import com.zalnolia.talrarix.air.AirException;
import com.zalnolia.talrarix.air.AirMap;

public class ServerException extends AirException {
    private final String code;
    private final String resp;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
        this.resp = "";
    }

    public ServerException(String code, String message, String resp) {
        super(message);
        this.code = code;
        this.resp = resp;
    }

    public String getCode() {
        return code;
    }

    public String getResp() {
        return resp;
    }

    /**
     * Calls AirMap.getInstance on resp each time it is invoked. The result is not stored on this
     * exception.
     */
    public AirMap getAirMap(){
        return AirMap.getInstance(resp);
    }
}
