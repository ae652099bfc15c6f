/*
 * View contract that receives order statistics together with the order string they belong to.
 */
package app.order3;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.OrderStatisticsModel;

public interface OrderStatisticsView extends CommonView {

    void showStatistics(String order, OrderStatisticsModel model);
}
