/*
 * Fetches the winning records and passes the list unchanged to the inherited view.
 */
package app.gold;

import app.api.ServiceApi;
import app.mvp.gold.GoldWinningPresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.GoldWinningRecordModel;

import java.util.List;

/**
 * <p>
 * 获奖记录
 */
public class WinningRecordPresenter extends GoldWinningPresenter {
    public WinningRecordPresenter() {
        // Empty implementation
    }

    @Override
    public void loadWinning() {
        ServiceApi.getInstance().qryLuckyList(this, new BaseErrorObserver<List<GoldWinningRecordModel>>(true, true) {
            @Override
            public void onSuccess(List<GoldWinningRecordModel> records) {
                view.showWinningRecords(records);
            }
        });
    }
}
