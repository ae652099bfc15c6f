/*
 * Abstract presenter for the charity screen. Subclasses toggle a loading state and perform a
 * donation from bonus and provider strings.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioCharityPresenter extends BasePresenter2<RalviRioCharityView> {

    public abstract void setCharityLoading(boolean loading);

    public abstract void donate(String bonus, String provider);

}
