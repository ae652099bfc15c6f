/*
 * View contract that reports card validation either as a result map or as plain success.
 */
package welnedor;

import app.mvp.CommonView;
import app.net.ResponseMap;

public interface CardValidateView extends CommonView {
    void showValidateResult(ResponseMap checkMap);

    void showValidateSuccess();
}
