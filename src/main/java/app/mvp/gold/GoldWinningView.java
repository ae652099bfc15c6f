/*
 * View callback that receives a list of GoldWinningRecordModel entries to display.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldWinningRecordModel;

import java.util.List;

public interface GoldWinningView extends CommonView {
    void showWinningRecords(List<GoldWinningRecordModel> recordModels);
}
