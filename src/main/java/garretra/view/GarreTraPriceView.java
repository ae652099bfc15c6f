/*
 * View contract that renders one package price model.
 */
package garretra.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

public interface GarreTraPriceView extends CommonView {
    void showPrice(GarreTraPriceModel model);
}
