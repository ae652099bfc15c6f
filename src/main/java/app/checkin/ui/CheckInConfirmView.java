package app.checkin.ui;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

/**
 * 查询到的同行人
 */
public interface CheckInConfirmView extends CommonView {

    /**
     * 同行人在各航段的记录
     */
    void showPassengers(List<CheckInPersonModel> data);
}
