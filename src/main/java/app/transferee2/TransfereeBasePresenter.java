package app.transferee2;

import app.mvp.BasePresenter2;
import net.ParamsMap;

/**
 * Base for presenters that render a transferee screen from a ParamsMap.
 */
abstract public class TransfereeBasePresenter extends BasePresenter2<TransfereeView> {

    public abstract void showData(ParamsMap paramsMap);
}
