package bankcard;

import app.mvp.CommonView;
import app.net.ResponseMap;

/**
 * View of the bank card check: the reply of an accepted check.
 */
public interface BankCardView extends CommonView {
    void onVerifyResult(ResponseMap paramsMap);
}
