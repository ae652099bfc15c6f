/*
 * View contract of the segment step of a date change, which opens the mileage calendar with
 * availability data.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

/**
 * 改期：选择航段
 */
public interface ChangeDateSelectSengmentView extends CommonView {

    void openMileageCalendar(MileageChangeDateAvailabilityModel model);
}
