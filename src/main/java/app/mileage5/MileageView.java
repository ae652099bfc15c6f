/*
 * View contract extending CommonView with one callback that receives a list of mileage calculator
 * models.
 */
package app.mileage5;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MileageCalculatorModel;

import java.util.List;

public interface MileageView extends CommonView {

    void showMileages(List<MileageCalculatorModel> models);
}
