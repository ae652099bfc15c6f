package app.error;

import app.net.GatewayException;

/**
 * 接口请求失败：message 为服务端返回的提示，或 resp_network_error / resp_service_busy 这类错误标识
 */
public class ApiException extends GatewayException {
    public ApiException(String message) {
        super(message);
    }
}
