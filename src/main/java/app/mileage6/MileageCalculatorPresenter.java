/*
 * Fills in MileagePresenter's request step. It calls ServiceApi.appreciationCalculator with itself
 * as the first argument and an observer built with both flags true, then passes the returned list
 * to the view's showMileages; failures fall to BaseErrorObserver.
 */
package app.mileage6;

import app.api.ServiceApi;
import app.mileage5.MileagePresenter;
import app.mileage5.MileageView;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.MileageCalculatorModel;

import java.util.List;

public class MileageCalculatorPresenter extends MileagePresenter {
    @Override
    public void requestMileage() {
        ServiceApi.getInstance().appreciationCalculator(this, new BaseErrorObserver<List<MileageCalculatorModel>>(true, true) {
            @Override
            public void onSuccess(List<MileageCalculatorModel> list) {
                MileageCalculatorPresenter.this.view.showMileages(list);
            }
        });
    }
}
