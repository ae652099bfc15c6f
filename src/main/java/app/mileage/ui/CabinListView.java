/*
 * View contract for a cabin list screen: show the loaded cabin models, an empty state through
 * showEmpty5, or an error message.
 */
package app.mileage.ui;

import com.zalnolia.talrarix.model.CabinModel;

import app.mvp.CommonView;

import java.util.List;

public interface CabinListView extends CommonView {

    void showCabins(List<CabinModel> cabinModels);

    void showEmpty5();

    void showError(String message);
}
