/*
 * Abstract presenter base bound to an untyped view, with no members of its own.
 */
package orderdetail;

import app.mvp.BasePresenter2;

public abstract class OutsideInternetBasePresenter extends BasePresenter2<Object> {
}
