/*
 * Abstract BasePresenter2 typed to Object, declaring no members of its own.
 */
package app.special.extra;

import app.mvp.BasePresenter2;

public abstract class BaseExtraPresenter extends BasePresenter2<Object> {

}
