/*
 * Abstract presenter whose subclasses run an exchange from an int type, a bonus string and an id.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioExchangePresenter extends BasePresenter2<RalviRioExchangeView> {

    public abstract void exchange(int type, String bonus, String id);

}
