/*
 * Abstract presenter typed to Object that declares no methods of its own.
 */
package app.train;

import app.mvp.BasePresenter2;

public abstract class TrainBlankPresenter extends BasePresenter2<Object> {
}
