package app.travel;

import app.network.rx.BaseRequestPresenter;

/**
 * Presenter with no behaviour of its own, typed to a plain Object view.
 */
public class EmptyPresenter extends BaseRequestPresenter<Object> {

}
