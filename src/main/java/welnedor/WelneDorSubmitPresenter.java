/*
 * Abstract presenter that submits a WelneDorModel with an ffpNumber and a retrieve string,
 * reporting back to WelneDorView.
 */
package welnedor;

import com.zalnolia.talrarix.model.WelneDorModel;

import app.mvp.BasePresenter2;

public abstract class WelneDorSubmitPresenter extends BasePresenter2<WelneDorView> {
    public abstract void submitWelneDor(WelneDorModel welneDorModel, String ffpNumber, String retrieve);
}
