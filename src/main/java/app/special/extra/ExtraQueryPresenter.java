/*
 * Abstract presenter whose subclasses query an extra by ticket number and first name, reporting to
 * ExtraQueryView.
 */
package app.special.extra;

import app.mvp.BasePresenter2;

public abstract class ExtraQueryPresenter extends BasePresenter2<ExtraQueryView> {
    public abstract void queryExtra(String ticketNumber, String firstName);
}
