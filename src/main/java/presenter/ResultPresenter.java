package presenter;

import app.network.rx.BaseRequestPresenter;

/**
 * Adds nothing to BaseRequestPresenter, and the view type is unconstrained.
 */
public class ResultPresenter<T> extends BaseRequestPresenter<T> {
}
