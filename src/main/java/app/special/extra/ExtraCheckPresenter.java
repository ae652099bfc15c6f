/*
 * Abstract presenter whose subclasses implement checkExtra from an airline, a ticket number and a
 * verification value.
 */
package app.special.extra;

import app.mvp.BasePresenter2;

public abstract class ExtraCheckPresenter extends BasePresenter2<ExtraBaseView> {
    public abstract void checkExtra(String airline, String ticketNumber, String checkVerification);
}
