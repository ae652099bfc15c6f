/*
 * View contract that receives a parsed JSONObject paired with a uuid string.
 */
package app.refund4;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface RefundJsonView extends CommonView {

    /**
     * json解析的
     */
    void onJsonResult(String uuid, JSONObject jsonObject);
}
