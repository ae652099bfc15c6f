package app.special.extra;

import mvp.BasePresenter;

/**
 * Abstract presenter whose view type is Object; it declares no operations of its own.
 */
public abstract class BaseExtraPresenter extends BasePresenter<Object> {

}
