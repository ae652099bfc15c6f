/*
 * Abstract request presenter typed to the generic CommonView, with no members of its own.
 */
package app.order3;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

public abstract class OrderCorePresenter extends BaseRequestPresenter<CommonView> {
}
