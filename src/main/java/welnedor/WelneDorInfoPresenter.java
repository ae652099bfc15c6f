/*
 * Abstract presenter typed to Object that loads data for a given WelneDorModel.
 */
package welnedor;

import com.zalnolia.talrarix.model.WelneDorModel;

import app.mvp.BasePresenter2;

public abstract class WelneDorInfoPresenter extends BasePresenter2<Object> {
    public abstract void loadWelneDor(WelneDorModel welneDorModel);
}
