/*
 * View callbacks for mileage records: an error state, an empty state, and a display that takes two
 * record lists, progress and processed.
 */
package app.mileage;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MileageIncreaseModel;

import java.util.List;

public interface MileageRecordView extends CommonView {

    void showRecordError();

    void showRecordEmpty();

    void showRecords(List<MileageIncreaseModel> progress, List<MileageIncreaseModel> processed);

}
