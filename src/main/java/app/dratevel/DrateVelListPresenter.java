/*
 * Abstract presenter bound to DrateVelListView; subclasses implement ticket loading.
 */
package app.dratevel;

import app.mvp.BasePresenter2;

public abstract class DrateVelListPresenter extends BasePresenter2<DrateVelListView> {

    public abstract void loadTickets();
}
