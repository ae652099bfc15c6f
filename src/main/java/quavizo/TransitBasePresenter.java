package quavizo;

import app.mvp.BasePresenter2;

/**
 * Class note:基类Presenter
 *
 */
public abstract class TransitBasePresenter extends BasePresenter2<Object> {
}
