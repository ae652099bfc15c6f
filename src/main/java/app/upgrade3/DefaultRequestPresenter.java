package app.upgrade3;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

/**
 * Uses CommonView as the view type and adds nothing to BaseRequestPresenter.
 */
public class DefaultRequestPresenter extends BaseRequestPresenter<CommonView> {
}
