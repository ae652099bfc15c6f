/*
 * Declares an empty subclass of OutsideInternetBasePresenter with no members of its own.
 */
package app.order.extra;

import orderdetail.OutsideInternetBasePresenter;

public class BaseOrderExtraPresenter extends OutsideInternetBasePresenter {
}
