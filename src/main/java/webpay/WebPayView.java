/*
 * A single callback hands the view the raw JSON response object.
 */
package webpay;

import org.json.JSONObject;

import app.mvp.CommonView;

/**
 * 网页页面：显示中转指引等查询结果
 */
public interface WebPayView extends CommonView {

    void openTransGuide(JSONObject responseObj);
}
