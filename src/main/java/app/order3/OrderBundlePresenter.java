/*
 * Abstract presenter bound to OrderDropDownView. Subclasses load one page of a bundle, given its
 * page, size and total page count.
 */
package app.order3;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderBundleModel;

public abstract class OrderBundlePresenter extends BasePresenter2<OrderDropDownView> {

    public abstract void loadBundle(OrderBundleModel bundle, int page, int size, int totalPage, boolean loadingEnabled);
}
