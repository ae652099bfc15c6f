/*
 * View contract with a single callback that receives a list of FenmeTroResult entries, the raw
 * response map and a country name.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.FenmeTroResult;

import java.util.List;
import java.util.Map;

public interface FenmeTroView extends CommonView {

    void showFenmeTro(List<FenmeTroResult> mileages, Map<String, Object> response, String countryName);
}
