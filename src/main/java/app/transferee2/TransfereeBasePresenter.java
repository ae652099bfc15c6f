package app.transferee2;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

/**
 * Base for presenters that render a transferee screen from a ResponseMap.
 */
abstract public class TransfereeBasePresenter extends BasePresenter2<TransfereeView> {

    public abstract void showData(ResponseMap paramsMap);
}
