/*
 * Abstract presenter whose one operation loads statistics for a text value.
 */
package app.order3;

import app.mvp.BasePresenter2;

public abstract class OrderStatisticsPresenter extends BasePresenter2<OrderStatisticsView> {

    public abstract void loadStatistics(String text);
}
