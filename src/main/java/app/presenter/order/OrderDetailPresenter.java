/*
 * Presenter that adds nothing of its own to the behaviour of OrderCorePresenter.
 */
package app.presenter.order;

import app.order3.OrderCorePresenter;

public class OrderDetailPresenter extends OrderCorePresenter {

}
