/*
 * Builds the state of a country filter: a sorted list of popular countries, the chosen country
 * code and name, and the country of the user's saved city. getModel seeds this state from the
 * "location_city_code" preference and the app config. getSelectNationModelList then builds the
 * list shown to the user, and setInfo records a choice from it. locationCountryCode is shared by
 * all three; initLocation fills it lazily from the city code and only when it is still blank. An
 * empty code throughout means "all countries", shown with the
 * pick_up_all_country_international_txt string.
 */
package com.zalnolia.talrarix.model;

import android.app.Activity;
import android.content.Context;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindLocationModel {
    private List<NationModel> nationModelList;
    /**
     * Position of the chosen entry, stored as given; getModel starts it at 0.
     */
    private int selectIndex;
    private String countryCode;
    private String countryName;
    /**
     * Reset to 0 by getModel and getSelectNationModelList and never set to anything else in this
     * class.
     */
    private int locationIndex = 0;
    /**
     * The saved city's country, set only when that country is in the popular list. Empty means no
     * local entry is pinned.
     */
    private String locationCountryCode;

    /**
     * There are three outcomes. A blank city code gives all countries, as does a city whose
     * airport lookup returns null or a blank nationalityId. Otherwise countryCode and countryName
     * take the city's country, and locationCountryCode is set too only if that country is in the
     * popular list. For example, a city whose nationalityId is "JP" sets all three codes to "JP",
     * while a country missing from the list leaves locationCountryCode as "".
     */
    public static FindLocationModel getModel(Activity context) {
        String cityCode = PreferenceUtils2.getString("location_city_code", "");
        FindLocationModel findLocationModel = new FindLocationModel();
        findLocationModel.setNationModelList(getNationModelModelList(context));
        findLocationModel.setSelectIndex(0);
        findLocationModel.setLocationIndex(0);
        if (TextHelper.isBlankOrNull(cityCode)) { //当前城市为空，选择全部国家
            findLocationModel.setCountryCode("");
            findLocationModel.setCountryName(context.getString(R.string.pick_up_all_country_international_txt));
            findLocationModel.setLocationCountryCode("");
            return findLocationModel;
        } else {
            AirPortModel airPortModel = AppConfigHolder.getAppConfig().getAirPortModel(cityCode);
            if (airPortModel != null && !TextHelper.isBlankOrNull(airPortModel.nationalityId)) {
                String countryNameTmp = AppConfigHolder.getAppConfig().getNationName(airPortModel.nationalityId);
                boolean isHotCountry = false;
                // The list ids were upper-cased when built, and equals is case-sensitive, so only
                // an upper-case nationalityId matches here.
                for (int i = 0; i < findLocationModel.getNationModelList().size(); i++) {
                    if (airPortModel.nationalityId.equals(findLocationModel.getNationModelList().get(i).nationalityId)) {
                        isHotCountry = true;
                        break;
                    }
                }
                if (!isHotCountry) { //所在地的国家不在热门列表中
                    findLocationModel.setCountryCode(airPortModel.nationalityId);
                    findLocationModel.setCountryName(countryNameTmp);
                    findLocationModel.setLocationCountryCode("");
                    return findLocationModel;
                } else {

                    findLocationModel.setCountryName(countryNameTmp);
                    findLocationModel.setCountryCode(airPortModel.nationalityId);
                    findLocationModel.setLocationCountryCode(airPortModel.nationalityId);
                    return findLocationModel;
                }
            } else {
                findLocationModel.setCountryCode("");
                findLocationModel.setCountryName(context.getString(R.string.pick_up_all_country_international_txt));
                findLocationModel.setLocationCountryCode("");
                return findLocationModel;
            }
        }

    }

    /**
     * Each hardcoded code is upper-cased before the config lookup, and codes unknown to the config
     * are skipped, so the result may be shorter than the list. Copies keep only the name, the id
     * and the trimmed sort key. The list is then ordered by the alphabet position of the sort key.
     */
    public static List<NationModel> getNationModelModelList(Context context) {
        List<NationModel> nationModelList = new ArrayList<>();
        List<String> hotCountryList = new ArrayList<>();
        hotCountryList.add("cn");
        hotCountryList.add("us");
        hotCountryList.add("ca");
        hotCountryList.add("de");
        hotCountryList.add("fr");
        hotCountryList.add("it");
        hotCountryList.add("gb");
        hotCountryList.add("se");
        hotCountryList.add("ru");
        hotCountryList.add("es");
        hotCountryList.add("ch");
        hotCountryList.add("at");
        hotCountryList.add("gr");
        hotCountryList.add("hu");
        hotCountryList.add("br");
        hotCountryList.add("hk");
        hotCountryList.add("tw");
        hotCountryList.add("jp");
        hotCountryList.add("kr");
        hotCountryList.add("au");
        hotCountryList.add("nz");
        hotCountryList.add("sg");
        hotCountryList.add("th");
        hotCountryList.add("vn");
        hotCountryList.add("in");
        hotCountryList.add("id");
        hotCountryList.add("ph");
        hotCountryList.add("ae");
        hotCountryList.add("my");
        for (int i = 0; i < hotCountryList.size(); i++) {

            NationModel nationModelTmp = new NationModel();
            NationModel nationModel = AppConfigHolder.getAppConfig().getNationModel(hotCountryList.get(i).toUpperCase());
            if (nationModel != null) {
                nationModelTmp.nationality = nationModel.nationality;
                nationModelTmp.nationalityId = hotCountryList.get(i).toUpperCase();
                nationModelTmp.sort = nationModel.sort.trim();
                nationModelList.add(nationModelTmp);
            }
        }
        // The key is the position of the sort string in A–Z, so "B" gives 1 and "C" gives 2, and B
        // sorts first. A key that is not found gives -1 and sorts before A. Values stay between -1
        // and 25, so the subtraction cannot overflow. Collections.sort is stable, so countries
        // with the same letter keep their order from the code list.
        Collections.sort(nationModelList, (nationModel1, nationModel2) -> {
            int index1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(nationModel1.sort.toUpperCase());
            int index2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(nationModel2.sort.toUpperCase());
            return index1 - index2;
        });
        return nationModelList;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLocationCountryCode() {
        return locationCountryCode;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public List<NationModel> getNationModelList() {
        return nationModelList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * This resets locationIndex and, through initLocation, fills locationCountryCode from the
     * preference if it is still blank. The first entry is either the local country, named from the
     * config, or the all-countries entry with id "". Then every popular country follows, except
     * the local one, so it is not listed twice. For example, local "CN" gives [CN, then the rest
     * without CN], and a blank code gives [all countries, then the full list]. It needs
     * nationModelList to be set, as getModel does, and it returns a new list without changing that
     * field.
     */
    public List<NationModel> getSelectNationModelList() {
        setLocationIndex(0);
        String cityId = PreferenceUtils2.getString("location_city_code", "");
        initLocation(cityId);
        List<NationModel> nationModels = new ArrayList<>();
        if (!TextHelper.isBlankOrNull(this.getLocationCountryCode())) {
            NationModel nationModel = new NationModel();
            nationModel.nationality = AppConfigHolder.getAppConfig().getNationName(this.getLocationCountryCode());
            nationModel.nationalityId = this.getLocationCountryCode();
            nationModels.add(0, nationModel);        //添加本地国家
        } else {
            NationModel nationModel = new NationModel();
            nationModel.nationality = MyApp.getInstance().getString(R.string.pick_up_all_country_international_txt);
            nationModel.nationalityId = "";
            nationModels.add(0, nationModel);        //添加本地国家
        }
        for (int i = 0; i < nationModelList.size(); i++) {
            NationModel nationModel = nationModelList.get(i);
            if (TextHelper.isBlankOrNull(this.getLocationCountryCode())) { //本城市为空
                nationModels.add(nationModel);
            } else {
                if (!nationModel.nationalityId.equals(this.getLocationCountryCode())) {
                    nationModels.add(nationModel);
                }
            }
        }
        return nationModels;
    }

    /**
     * This returns early when a country code is already known or the city code is blank, so
     * repeated calls keep the first result. The city code is held in locationCountryCode only long
     * enough to be upper-cased and used for the airport lookup; it is then replaced by the
     * airport's nationalityId. If the lookup yields null, the field access throws, and the catch
     * leaves the code as "".
     */
    public void initLocation(String cityCode) {
        try {
            if (!TextHelper.isBlankOrNull(this.getLocationCountryCode())) {        //已经有了国家代码，无需再获取
                return;
            }
            if (TextHelper.isBlankOrNull(cityCode)) {
                return;
            }
            this.locationCountryCode = cityCode;
            String countryCode = TextHelper.emptyIfBlank(this.locationCountryCode).toUpperCase();
            AirPortModel airPortModel = AppConfigHolder.getAppConfig().getAirPortModel(countryCode);
            String nationalityId = airPortModel.nationalityId;
            setLocationCountryCode(nationalityId);
        } catch (Exception e) {
            this.locationCountryCode = "";
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Records a user choice. A blank nationalityId selects all countries and the localized label;
     * any other id takes its name from the config. selectIndex is stored exactly as passed.
     */
    public void setInfo(Context context, NationModel nationModel, int selectIndex) {
        this.countryCode = nationModel.nationalityId;
        if (TextHelper.isBlankOrNull(this.countryCode)) {
            countryName = context.getString(R.string.pick_up_all_country_international_txt);
        } else {
            countryName = AppConfigHolder.getAppConfig().getNationName(this.countryCode);
        }
        this.setSelectIndex(selectIndex);
    }

    public void setLocationCountryCode(String locationCountryCode) {
        this.locationCountryCode = locationCountryCode;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public void setNationModelList(List<NationModel> nationModelList) {
        this.nationModelList = nationModelList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
