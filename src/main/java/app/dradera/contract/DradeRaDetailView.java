/*
 * View contract that receives one loaded DradeRaDetailModel to display.
 */
package app.dradera.contract;

import com.zalnolia.talrarix.model.DradeRaDetailModel;

import app.mvp.CommonView;

public interface DradeRaDetailView extends CommonView {

    void showDetail(DradeRaDetailModel model);
}
