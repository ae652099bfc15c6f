/*
 * View contract that receives the list of compensation type models for display.
 */
package app.compensate.ui;

import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;

import app.mvp.CommonView;

import java.util.List;

public interface CompensateTypeView extends CommonView {

    void showTypes(List<CompensateTypeModel> compensateTypeModels);
}
