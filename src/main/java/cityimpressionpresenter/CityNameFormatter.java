package cityimpressionpresenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;

import fenvavo.FenvaVoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 携程城市列表：按国家和地区分开，并给出两边索引栏的字母
 */
public class CityNameFormatter extends BasePresenter2<FenvaVoView> {

    private final List<String> nationIndexItems = new ArrayList<>();
    private final List<String> areaIndexItems = new ArrayList<>();

    /**
     * The whole list goes to the view as the third list, the one the search box looks through.
     */
    public void loadCities() {
        addSubscription(ServiceApi.getInstance().queryCtripCityList(this, new BaseErrorObserver<ArrayList<XiechengCityModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<XiechengCityModel> cities) {
                List<XiechengCityModel> nationCities = new ArrayList<>();
                List<XiechengCityModel> areaCities = new ArrayList<>();
                nationIndexItems.clear();
                areaIndexItems.clear();
                ArrayList<XiechengCityModel> allCities = cities == null ? new ArrayList<>() : cities;
                for (XiechengCityModel city : allCities) {
                    if (isArea(city)) {
                        areaCities.add(city);
                        addIndex(areaIndexItems, city.CITY_SORT);
                    } else {
                        nationCities.add(city);
                        addIndex(nationIndexItems, city.CITY_SORT);
                    }
                }
                view.showFenvaVo(nationCities, areaCities, allCities);
            }
        }));
    }

    /**
     * Assumes the "areas" tab holds Hong Kong, Macao and Taiwan (national codes HK, MO, TW); nothing
     * in the tree states the split.
     */
    private static boolean isArea(XiechengCityModel city) {
        return "HK".equals(city.NATIONAL_CODE) || "MO".equals(city.NATIONAL_CODE) || "TW".equals(city.NATIONAL_CODE);
    }

    /**
     * Each sort letter once, in list order.
     */
    private static void addIndex(List<String> indexItems, String citySort) {
        if (citySort != null && !citySort.isEmpty() && !indexItems.contains(citySort)) {
            indexItems.add(citySort);
        }
    }

    public List<String> getNationIndexItems() {
        return nationIndexItems;
    }

    public List<String> getAreaIndexItems() {
        return areaIndexItems;
    }
}
