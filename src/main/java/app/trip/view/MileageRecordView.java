/*
 * View callback that receives mileage records as a list of string-keyed maps.
 */
package app.trip.view;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface MileageRecordView extends CommonView {
    void showMileageRecords(List<Map<String, Object>> list);
}
