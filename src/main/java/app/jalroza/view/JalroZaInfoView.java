/*
 * Display contract that receives a submission result map and closes a dialog.
 */
package app.jalroza.view;

import java.util.Map;

import app.mvp.CommonView;

public interface JalroZaInfoView extends CommonView {
    void showSubmitResult(Map<String, Object> subScribeResult);

    void dismissDialog3();
}
