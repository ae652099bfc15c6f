/*
 * The presenter hands this view nested ArrayLists of passenger records, or calls showNoPassengers
 * for the empty state.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;

/**
 * 可添加的同行人列表
 */
public interface CheckInListView extends CommonView {

    /**
     * 每组为一位同行人在各航段的记录
     */
    void showPassengerGroups(ArrayList<ArrayList<CheckInPersonModel>> data);

    void showNoPassengers();
}
