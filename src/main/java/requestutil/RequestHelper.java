/*
 * Calls ServiceApi.checkUnionpayVerify with the given tag and answers the callback only from
 * onSuccess, always with true, so failures never reach the callback from this code.
 */
package requestutil;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseCallback;
import app.net.ResponseMap;

public class RequestHelper {
    public static void sendRequest(Object tag, final ResponseCallback<Boolean> callback) {
        ServiceApi.getInstance().checkUnionpayVerify(tag, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                callback.onResult(true);
            }
        });
    }
}
