/*
 * Presenter that adds nothing of its own to the behaviour of OrderListBasePresenter.
 */
package app.presenter.order;

import app.order3.OrderListBasePresenter;

public class OrderBasePresenter extends OrderListBasePresenter {

}
