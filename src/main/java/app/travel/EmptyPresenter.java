package app.travel;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

/**
 * Presenter with no behaviour of its own, typed to a plain CommonView.
 */
public class EmptyPresenter extends BaseRequestPresenter<CommonView> {

}
