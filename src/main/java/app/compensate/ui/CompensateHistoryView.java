/*
 * View contract that receives a list of compensation history detail models; unlike the list view
 * it has no error callback.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.mvp.CommonView;

import java.util.ArrayList;

public interface CompensateHistoryView extends CommonView {

    void showHistory(ArrayList<CompensateHisDetailModel> compensateHisDetailModels);
}
