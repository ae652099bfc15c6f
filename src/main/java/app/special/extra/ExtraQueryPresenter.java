package app.special.extra;

import mvp.BasePresenter;

/**
 * Looks up an extra service by ticket number and first name.
 */
public abstract class ExtraQueryPresenter extends BasePresenter<ExtraQueryView> {
    public abstract void queryExtra(String ticketNumber, String firstName);
}
