/*
 * Presenter contract whose subclasses load data for a QuameLixView.
 */
package app.quamelix;

import app.mvp.BasePresenter2;

public abstract class QuameLixBasePresenter extends BasePresenter2<QuameLixView> {
    public abstract void loadData();
}
