/*
 * View contract that receives one compensation history detail model, either to render the whole
 * detail or only its status.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.mvp.CommonView;

public interface CompensateDetailView extends CommonView {

    void showCompensateDetail(CompensateHisDetailModel compensateHisDetailModel);

    void showCompensateStatus(CompensateHisDetailModel compensateHisDetailModel);
}
