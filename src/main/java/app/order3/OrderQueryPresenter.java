/*
 * Abstract presenter for OrderListView whose single operation queries orders by text, first and
 * last name, and a date range.
 */
package app.order3;

import app.mvp.BasePresenter2;

public abstract class OrderQueryPresenter extends BasePresenter2<OrderListView> {

    public abstract void queryOrder(String text, String firstName, String lastName, String fromDate, String toDate);
}
