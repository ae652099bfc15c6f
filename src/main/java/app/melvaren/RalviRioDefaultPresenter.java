package app.melvaren;

import app.ralvirio.RalviRioBasePresenter;

/**
 * Adds no behaviour and uses RalviRioBasePresenter as it stands.
 */
public class RalviRioDefaultPresenter extends RalviRioBasePresenter {
}
