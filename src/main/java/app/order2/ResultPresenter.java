/*
 * Abstract presenter that loads a result for an int status value.
 */
package app.order2;

import app.mvp.BasePresenter2;

public abstract class ResultPresenter extends BasePresenter2<ResultView> {
    public abstract void loadResult(int resultStatus);
}
