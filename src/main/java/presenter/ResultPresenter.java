package presenter;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

/**
 * Adds nothing to BaseRequestPresenter; the view is a CommonView, as BaseRequestPresenter needs.
 */
public class ResultPresenter<T extends CommonView> extends BaseRequestPresenter<T> {
}
