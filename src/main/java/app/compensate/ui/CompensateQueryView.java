/*
 * View contract that receives the result model of a compensation query for display.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateQryModel;

import app.mvp.CommonView;

public interface CompensateQueryView extends CommonView {

    void showQueryResult(CompensateQryModel compensateQryModel);
}
