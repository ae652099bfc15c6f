package com.neu.airchina.database;

import android.content.Context;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.common.CredentialModel;
import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reference.ReferenceDataFacade;

/**
 * 基础数据: airports, cities, nations, credentials, companies and banks of the reference data, handed
 * to the pages as maps keyed by the field names (par, cityCode, cityName, nationalityId, ...).
 */
public class AirportManager {

    private static AirportManager instance;

    private final AppConfigHolder config = AppConfigHolder.getInstance();

    private final ReferenceDataFacade data = ReferenceDataFacade.INSTANCE;

    public static synchronized AirportManager getInstance(Context context) {
        if (instance == null) {
            instance = new AirportManager();
        }
        return instance;
    }

    public static AirportManager from(Context context) {
        return getInstance(context);
    }

    /** The public fields of a model; an airport also gets its cityCode (the first three letters of par). */
    private static Map<String, Object> toMap(Object model) {
        Map<String, Object> map = new HashMap<>();
        if (model == null) {
            return map;
        }
        for (Field field : model.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                map.put(field.getName(), field.get(model));
            } catch (IllegalAccessException e) {
                // public fields are always readable
            }
        }
        if (model instanceof AirPortModel) {
            String par = ((AirPortModel) model).par;
            map.put("cityCode", par.length() > 3 ? par.substring(0, 3) : par);
        }
        return map;
    }

    private static List<Map<String, Object>> toMaps(List<?> models) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                list.add(toMap(model));
            }
        }
        return list;
    }

    // --- 机场 ---

    /** The airport of a three-letter code; empty when the code is unknown. */
    public Map<String, Object> queryByCode(String code) {
        AirPortModel model = config.getAirport(code);
        return model.par.isEmpty() ? new HashMap<String, Object>() : toMap(model);
    }

    public Map<String, Object> getAirportInfo(String code) {
        return queryByCode(code);
    }

    public Map<String, Object> getCityByCode(String code) {
        return queryByCode(code);
    }

    public Map<String, Object> queryByCityCode(String code) {
        return queryByCode(code);
    }

    /**
     * Airports whose code, search key, city or airport name holds the key: the one whose code is the
     * key under "parCityInfo", the others under "citySearchNotParList".
     */
    public Map<String, Object> getCityDetail(String key) {
        Map<String, Object> result = new HashMap<>();
        List<AirPortModel> others = new ArrayList<>();
        String lower = key == null ? "" : key.toLowerCase();
        for (AirPortModel model : data.getAirports()) {
            if (model.par.equalsIgnoreCase(key)) {
                result.put("parCityInfo", toMap(model));
            } else if (!lower.isEmpty() && (model.par.toLowerCase().contains(lower)
                    || model.findCode.toLowerCase().contains(lower)
                    || model.cityName.contains(key) || model.airPortName.contains(key))) {
                others.add(model);
            }
        }
        result.put("citySearchNotParList", toMaps(others));
        return result;
    }

    /** Airports whose city or airport name contains the text. */
    public List<Map<String, Object>> queryCity(String name) {
        List<AirPortModel> found = new ArrayList<>();
        if (name != null && !name.isEmpty()) {
            for (AirPortModel model : data.getAirports()) {
                if (model.cityName.contains(name) || model.airPortName.contains(name)) {
                    found.add(model);
                }
            }
        }
        return toMaps(found);
    }

    public List<Map<String, Object>> queryCityByName(String name) {
        return queryCity(name);
    }

    public List<Map<String, Object>> queryCitiesByName(String name) {
        return queryCity(name);
    }

    public List<Map<String, Object>> queryCities(String name) {
        return queryCity(name);
    }

    /** The first airport of the city, empty when none. */
    public Map<String, Object> getCityByName(String name) {
        List<Map<String, Object>> list = queryCity(name);
        return list.isEmpty() ? new HashMap<String, Object>() : list.get(0);
    }

    public Map<String, Object> queryByCityName(String name) {
        return getCityByName(name);
    }

    /** cityType "0" gives the domestic airports, "1" the international ones. */
    public List<Map<String, Object>> getCitiesByType(String cityType) {
        return toMaps(config.getAirportList("0".equals(cityType)));
    }

    /** Every airport of the given cityType. */
    private List<Map<String, Object>> getCitiesOfType(String cityType) {
        List<AirPortModel> found = new ArrayList<>();
        for (AirPortModel model : data.getAirports()) {
            if (cityType.equals(model.cityType)) {
                found.add(model);
            }
        }
        return toMaps(found);
    }

    public List<Map<String, Object>> getDomesticCities(String language) {
        return getCitiesOfType("0");
    }

    public List<Map<String, Object>> getInternationalCities(String language) {
        return getCitiesOfType("1");
    }

    /** 节假日: the day info (holiday, rest) of the calendar, keyed by yyyyMMdd. */
    public Map<String, Object> getDayInfoMap() {
        return new HashMap<String, Object>(data.getReferenceMap());
    }

    public Map<String, Object> loadDayInfo() {
        return getDayInfoMap();
    }

    public Map<String, Object> getCalendarInfo() {
        return getDayInfoMap();
    }

    /** The airports marked as transfer airports. */
    public List<Map<String, Object>> getTransAirCities(String language) {
        List<AirPortModel> found = new ArrayList<>();
        for (AirPortModel model : data.getAirports()) {
            if ("1".equals(model.trans_inter_flag)) {
                found.add(model);
            }
        }
        return toMaps(found);
    }

    /** The name follows the language the reference data was loaded in. */
    public String getAirportName(String code) {
        return config.getAirportName(code);
    }

    public String getAirportName(String code, Object locale) {
        return getAirportName(code);
    }

    public String getAirportNameByLanguage(String code, String language) {
        return getAirportName(code);
    }

    public String getAirportDisplayName(String code) {
        return config.getAirportDisplayName(code);
    }

    public String getName(String code) {
        return getAirportName(code);
    }

    public String getName(String code, Object locale) {
        return getAirportName(code);
    }

    public String getCityName(String code) {
        return config.getCityName(code);
    }

    public String getCityName(String code, String language) {
        return getCityName(code);
    }

    /** The code of the first airport of a city name, the name itself when none is known. */
    public String getAirportCode(String cityName) {
        Object par = getCityByName(cityName).get("par");
        return par == null ? cityName : par.toString();
    }

    public String getNameByCode(String code) {
        return getCityName(code);
    }

    public String getCityCode(String code) {
        return config.getCityCode(code);
    }

    /** "0" domestic, "1" international. */
    public String getInterFlag(String code) {
        return config.getInterFlag(code);
    }

    public String getInternationalFlag(String code) {
        return getInterFlag(code);
    }

    public boolean isInternational(String code) {
        return config.isInternational(code);
    }

    public boolean isInternationalAirport(String code) {
        return config.isInternationalAirport(code);
    }

    /** Insurance is offered when either end is a domestic airport. */
    public boolean needInsurance(String dep, String arr) {
        return config.isInsureRoute(dep, arr);
    }

    public boolean isEligibleRoute(String dep, String arr) {
        return needInsurance(dep, arr);
    }

    // --- 国家 ---

    public Map<String, Object> getNationalityById(String id) {
        return toMap(config.getNationById(id));
    }

    public Map<String, Object> getNationality(String id) {
        return getNationalityById(id);
    }

    public Map<String, Object> queryNationality(String id) {
        return getNationalityById(id);
    }

    public Map<String, Object> queryNation(String id) {
        return getNationalityById(id);
    }

    public Map<String, Object> getNationById(String id) {
        return getNationalityById(id);
    }

    public List<Map<String, Object>> getNationalities() {
        List<NationModel> nations = config.getNationList();
        return toMaps(nations);
    }

    /** Nations whose name or code contains the text. */
    public List<Map<String, Object>> queryNationalities(String text) {
        List<NationModel> found = new ArrayList<>();
        for (NationModel model : config.getNationList()) {
            if (text == null || text.isEmpty()
                    || (model.nationality != null && model.nationality.contains(text))
                    || (model.nationalityId != null && model.nationalityId.equalsIgnoreCase(text))
                    || (model.findCode != null && model.findCode.toLowerCase().contains(text.toLowerCase()))) {
                found.add(model);
            }
        }
        return toMaps(found);
    }

    // --- 证件 ---

    /** credentialID (also as credentialId), credentialType and credentialTypeDesc of each credential. */
    private static List<Map<String, Object>> toCredentialMaps(List<CredentialModel> models) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (models != null) {
            for (CredentialModel model : models) {
                Map<String, Object> map = new HashMap<>();
                map.put("credentialID", model.credentialId);
                map.put("credentialId", model.credentialId);
                map.put("credentialType", model.credentialType);
                map.put("credentialTypeDesc", model.credentialType);
                map.put("useflag", model.useflag);
                list.add(map);
            }
        }
        return list;
    }

    public List<Map<String, Object>> getCredentials() {
        return toCredentialMaps(config.getCredentialList());
    }

    /** The credentials allowed for a use: an empty flag gives them all. */
    public List<Map<String, Object>> getCredentials(String useFlag) {
        if (useFlag == null || useFlag.isEmpty()) {
            return getCredentials();
        }
        return toCredentialMaps(config.getCredentials(useFlag));
    }

    public List<Map<String, Object>> getCredentialTypes() {
        return getCredentials();
    }

    public List<Map<String, Object>> getCredentialTypes(String useFlag) {
        return getCredentials(useFlag);
    }

    public List<Map<String, Object>> queryCredentialTypes(String useFlag) {
        return getCredentials(useFlag);
    }

    public List<Map<String, Object>> queryCredentials(String useFlag) {
        return getCredentials(useFlag);
    }

    public List<Map<String, Object>> getCredentialList() {
        return getCredentials();
    }

    public List<Map<String, Object>> getCardTypes() {
        return getCredentials();
    }

    public String getCertTypeName(String id) {
        return config.getCertTypeName(id);
    }

    // --- 航空公司 ---

    public List<Map<String, Object>> getCompanies() {
        List<CompanyModel> companies = config.getCompanies();
        return toMaps(companies);
    }

    public List<Map<String, Object>> getAirCompanies() {
        return getCompanies();
    }

    /** companyId and frequentFlyerProgram of each company. */
    public List<Map<String, Object>> getFrequentFlyerPrograms() {
        return getCompanies();
    }

    public List<Map<String, Object>> getFrequentFlyerCompanies() {
        return getCompanies();
    }

    public String getCompanyName(String code) {
        return config.getCompanyName(code);
    }

    public String getAirlineName(String code) {
        return config.getAirlineName(code);
    }

    // --- 银行 ---

    public String getBankName(String code) {
        return config.getBankName(code);
    }

    /** bankname, bankid and banktype of each bank. */
    public List<Map<String, Object>> getBankList() {
        List<BankModel> banks = config.getBankList();
        return toMaps(banks);
    }

    /** Cards issued abroad are credit cards: the banks that issue them. */
    public List<Map<String, Object>> getOverseasBanks() {
        List<BankModel> banks = config.getCreditBankList();
        return toMaps(banks);
    }

    public List<Map<String, Object>> queryOverseaBanks() {
        return getOverseasBanks();
    }

    public List<Map<String, Object>> getOverseasBankList() {
        return getOverseasBanks();
    }

    public List<Map<String, Object>> getDomesticBanks() {
        return getBankList();
    }

    // --- 升舱图片 ---

    /**
     * The upsell pictures of the cabins. None of the reference data files carries them, so the list
     * is empty and the upsell views keep their default background.
     */
    public List<com.neu.talrarix.model.UpsellImage> getUpsellImages() {
        return new ArrayList<>();
    }

    /** Whether the code names an airport outside the reference data (one the app has no details of). */
    public boolean isExternalAirport(String code) {
        return queryByCode(code).isEmpty();
    }
}
