/*
 * View contract for the meal service screen. It receives service lists with the already selected
 * services, the options of one click service, and click-service lists. It also receives the
 * outcomes of submit and payment, each as a GatewayException.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;

import app.net.GatewayException;
import app.mvp.CommonView;

import java.util.ArrayList;
import java.util.List;

public interface MealListView extends CommonView {

    void showServiceLists(List<MealServiceListModel> listModels, List<MealServiceModel> selectServices);

    void showServiceOptions(ArrayList<MealClickServiceListModel.MealClickServiceModel> services);

    void showClickServices(List<MealClickServiceListModel> list);

    void showSubmitResult(GatewayException exception);

    void showPaymentResult(GatewayException exception);
}
