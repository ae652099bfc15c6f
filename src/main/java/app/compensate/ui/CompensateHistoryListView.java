/*
 * View contract for a compensation history screen that receives a list of detail models to
 * display, or an error message instead.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.mvp.CommonView;

import java.util.ArrayList;

public interface CompensateHistoryListView extends CommonView {

    void showHistory(ArrayList<CompensateHisDetailModel> compensateHisDetailModels);

    void showError(String message);
}
