/*
 * Requests bill statistics for a period given as a dash-separated string, and shows them under
 * that original string.
 */
package app.presenter.order;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.order3.OrderStatisticsPresenter;

import com.zalnolia.talrarix.model.OrderStatisticsModel;

public class OrderStatisticsPresenterImpl extends OrderStatisticsPresenter {
    @Override
    public void loadStatistics(String date) {
        // The string must split on '-' into exactly two parts, which become the two query
        // arguments. A string with no dash, or one such as "x-y-z", returns silently with no
        // request.
        String[] parts = date.split("-");
        if (parts.length != 2) {
            return;
        }
        ServiceApi.getInstance().queryBillStatistic(this, parts[0], parts[1], new BaseErrorObserver<OrderStatisticsModel>(true, true) {
            @Override
            public void onSuccess(OrderStatisticsModel model) {
                view.showStatistics(date, model);
            }
        });
    }
}
