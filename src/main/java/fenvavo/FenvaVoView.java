/*
 * Declares a view callback that receives three lists of XiechengCityModel, the third of them typed
 * as ArrayList.
 */
package fenvavo;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;

import java.util.ArrayList;
import java.util.List;

public interface FenvaVoView extends CommonView {
    void showFenvaVo(List<XiechengCityModel> cityList, List<XiechengCityModel> collectionCityList, ArrayList<XiechengCityModel> recentlyCityList);
}
