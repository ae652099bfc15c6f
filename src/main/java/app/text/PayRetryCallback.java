/*
 * Last step of the pay chain: when the price check succeeds, it opens the pay result with the
 * parent callback's activity and pay request, ignoring the response map.
 */
package app.text;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

class PayRetryCallback extends BaseErrorObserver<ResponseMap> {
    final PayDetailCallback detailCallback;

    PayRetryCallback(PayDetailCallback detailCallback, boolean load, boolean error) {
        super(load, error);
        this.detailCallback = detailCallback;
    }

    @Override
    public void onSuccess(ResponseMap paramsMap) {
        OrderHelper.openPayResult(detailCallback.activity, detailCallback.model, true);
    }
}
