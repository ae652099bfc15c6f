/*
 * Abstract presenter for GoldExchangeView with three operations: loading the list, acting on one
 * GoldExchangeModel, and filterExchanges. filterExchanges takes ExchangeTypeModel entries plus the
 * full exchange list and returns a GoldExchangeModel list; no filtering rule is fixed here.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExchangeModel;

import java.util.ArrayList;
import java.util.List;

public abstract class GoldExchangePresenter extends BasePresenter2<GoldExchangeView> {
    public abstract void loadExchangeList();

    public abstract void exchange(GoldExchangeModel base);

    public abstract List<GoldExchangeModel> filterExchanges(ArrayList<GoldCenterModel.ExchangeTypeModel> exchangeTypes, List<GoldExchangeModel> all);
}
