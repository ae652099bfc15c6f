/*
 * View contract extending CommonView that receives extra-package prices as a typed list, the raw
 * JSON response, or an error code string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

import java.util.List;

import org.json.JSONObject;

public interface ExtraPackageView extends CommonView {

    void showExtraPrices(List<GarreTraPriceModel> prices);

    void showExtraJson(JSONObject responseMap);

    void showExtraError(String errCodes);
}
