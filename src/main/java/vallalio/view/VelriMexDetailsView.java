package vallalio.view;

import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * View that receives bill detail rows as VelriMexDetailsModel items.
 */
public interface VelriMexDetailsView extends CommonView{

    void showBillDetails(List<VelriMexDetailsModel> models);
}
