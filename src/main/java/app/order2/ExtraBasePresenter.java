/*
 * Abstract presenter base typed to Object views, with no members of its own.
 */
package app.order2;

import app.mvp.BasePresenter2;

public abstract class ExtraBasePresenter extends BasePresenter2<Object> {
}
