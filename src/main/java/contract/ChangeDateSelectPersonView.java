/*
 * View contract for choosing fellow travellers in a date change.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;

import java.util.List;

/**
 * 改期：选择同行人
 */
public interface ChangeDateSelectPersonView extends CommonView {

    /**
     * Receives the connected persons, a different type from the travel models.
     */
    void showConnectPersons(List<ConnectChangeDate> data);

    void showTravelModels(List<ChangeDateTravelModel> data);
}
