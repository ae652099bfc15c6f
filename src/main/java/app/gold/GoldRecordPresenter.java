/*
 * Fetches the exchange records and passes the resulting list to the inherited view.
 */
package app.gold;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.GoldExchangeRecordModel;

import java.util.List;

/**
 * <p>
 * 记录
 */
public class GoldRecordPresenter extends app.mvp.gold.GoldRecordPresenter {
    public GoldRecordPresenter() {
        // Empty implementation
    }

    @Override
    public void loadRecords() {
        // The list goes to showRecords unchanged, with no filtering or sorting.
        ServiceApi.getInstance().qryExchangeInfos(this, new BaseErrorObserver<List<GoldExchangeRecordModel>>(true, true) {
            @Override
            public void onSuccess(List<GoldExchangeRecordModel> records) {
                view.showRecords(records);
            }
        });
    }
}
