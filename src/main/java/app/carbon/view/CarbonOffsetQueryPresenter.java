/*
 * Presenter contract that runs a carbon offset query described by a CarbonOffsetQueryModel.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;

public abstract class CarbonOffsetQueryPresenter extends BasePresenter2<CarbonOffsetQueryView> {
    public abstract void queryCarbonOffset(CarbonOffsetQueryModel queryModel);
}
