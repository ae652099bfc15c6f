/*
 * Abstract presenter whose subclasses load footprint data for a year passed as a string.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioFootprintPresenter extends BasePresenter2<RalviRioFootprintView> {

    public abstract void loadFootprint(String year);

}
