/*
 * View contract for one bill with its related bill list and role, or an empty state.
 */
package vallalio.view;

import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;

import java.util.List;

import app.mvp.CommonView;

public interface VelriMexView extends CommonView {

    void showBillDetail(VelriMexModel velriMexModel, List<VelriMexModel> bills, String role);

    void showEmpty4();
}
