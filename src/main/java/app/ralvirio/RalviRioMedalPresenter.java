/*
 * Abstract presenter whose subclasses load the medal list without any arguments.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioMedalPresenter extends BasePresenter2<RalviRioMedalView> {

    public abstract void loadMedals();

}
