/*
 * Abstract presenter for account details. Subclasses query by credit id, page size and page
 * number, date string and type string.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioAccountDetailsPresenter extends BasePresenter2<RalviRioAccountDetailsView> {

    public abstract void queryAccountDetails(String creditId, int pageSize, int pageNo, String date, String type);

}
