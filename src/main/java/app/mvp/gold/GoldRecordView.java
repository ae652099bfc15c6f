/*
 * View callback that receives a list of GoldExchangeRecordModel entries to display.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldExchangeRecordModel;

import java.util.List;

public interface GoldRecordView extends CommonView {
    void showRecords(List<GoldExchangeRecordModel> recordModels);
}
