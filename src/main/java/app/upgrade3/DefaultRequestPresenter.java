package app.upgrade3;

import app.network.rx.BaseRequestPresenter;

/**
 * Uses Object as the view type and adds nothing to BaseRequestPresenter.
 */
public class DefaultRequestPresenter extends BaseRequestPresenter<Object> {
}
