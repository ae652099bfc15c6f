/*
 * Abstract presenter typed to plain Object as its view, with no members of its own.
 */
package app.order3;

import app.mvp.BasePresenter2;

public abstract class OrderListBasePresenter extends BasePresenter2<Object> {
}
