/*
 * Groups the reference-data lookups (airports, stations, nations, US states, credentials, airline
 * companies, banks, ticket rules, holidays) behind one shared instance that holds
 * ReferenceDataFacade.INSTANCE. Nearly every method either calls the facade directly or forwards
 * to a canonical sibling, so many differently named methods give identical results.
 * getAirportName, getShortAirportName, getCityName and getStationName share one shape: they guard
 * empty input, look up the model, then fall back to the code when the model's par is empty. Cache
 * state lives in the facade: initialize clears all of it, and each reload method clears a single
 * table.
 */
package com.zalnolia.talrarix.common.utils;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.AmericaStateModel;
import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.common.ChinaAddressModel;
import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.common.CredentialModel;
import com.talrarix.base.model.common.DbCommonModel;
import com.talrarix.base.model.common.LocationModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.common.VeldeLixModel;
import com.talrarix.base.model.ticket_book.TicketRuleModel;

import java.util.List;
import java.util.Map;

/**
 * 基础数据配置: airport, city, nation, credential, company and bank lookups over
 * ReferenceDataFacade, under the names the pages call.
 * Name lookups follow the facade's rule: a null or empty code gives "", an unknown code is
 * returned as given, otherwise the model's field.
 */
public class AppConfigHolder {

    /**
     * Created when the class loads. getInstance, getAppConfig and projectConfig all return this
     * same object, so callers may use any of the three.
     */
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    /**
     * Every instance method reads through this field. Because it is the facade's shared INSTANCE,
     * its state is common to all callers, including AddressManager, which reaches it via
     * getAppConfig.
     */
    private final ReferenceDataFacade data = ReferenceDataFacade.INSTANCE;

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public static AppConfigHolder getAppConfig() {
        return INSTANCE;
    }

    public static AppConfigHolder projectConfig() {
        return INSTANCE;
    }

    /**
     * 启动时加载: drops every cached table so the first lookup reads the current data.
     */
    public void initialize() {
        data.clearAllCaches();
    }

    public void reloadAirports() {
        // Clears only the airport cache, unlike initialize, which clears all of them;
        // reloadNations, reloadCompanies and reloadCredentials likewise each clear one facade
        // table.
        data.clearAirportCache();
    }

    public void reloadNations() {
        data.clearNations();
    }

    public void reloadCompanies() {
        data.clearCompanies();
    }

    public void reloadCredentials() {
        data.clearCredentials();
    }

    // --- 机场 ---

    /**
     * 按三字码取机场; an unknown code gives an empty model, never null.
     */
    public AirPortModel getAirport(String code) {
        // The canonical airport lookup: the nine alias methods below and getNationality all return
        // this call's result.
        return data.findAirportByPar(code);
    }

    public AirPortModel getAirPort(String code) {
        return getAirport(code);
    }

    public AirPortModel findAirport(String code) {
        return getAirport(code);
    }

    public AirPortModel getAirPortByCode(String code) {
        return getAirport(code);
    }

    public AirPortModel getAirportByCode(String code) {
        return getAirport(code);
    }

    public AirPortModel getAirPortModel(String code) {
        return getAirport(code);
    }

    public AirPortModel getAirportModel(String code) {
        return getAirport(code);
    }

    public AirPortModel getAirportInfo(String code) {
        return getAirport(code);
    }

    public AirPortModel getCityInfo(String code) {
        // Despite its name, this returns the airport model for the code, as getCityByCode does
        // too.
        return getAirport(code);
    }

    public AirPortModel getCityByCode(String code) {
        return getAirport(code);
    }

    /**
     * 机场名称
     */
    public String getAirportName(String code) {
        // An empty or null code returns "" before any lookup, so getAirport is not called with it.
        if (StringUtils.isEmptyOrNull(code)) return "";
        AirPortModel model = getAirport(code);
        // The model's par decides whether the code was found. With par empty, an unknown code such
        // as "XYZ" returns "XYZ" itself. With par set, the airPortName field is returned even if
        // that field is empty.
        return StringUtils.isEmptyOrNull(model.par) ? code : model.airPortName;
    }

    public String getAirPortName(String code) {
        // This method and the eleven after it, through formatDisplayDate, return getAirportName's
        // result unchanged, so they share its rules for empty and unknown codes.
        return getAirportName(code);
    }

    public String getAirPortName2(String code) {
        return getAirportName(code);
    }

    public String getAirportNameByCode(String code) {
        return getAirportName(code);
    }

    public String getAirportFullName(String code) {
        return getAirportName(code);
    }

    public String getAirportDisplayName(String code) {
        return getAirportName(code);
    }

    public String getAirportDesc(String code) {
        return getAirportName(code);
    }

    public String formatAirport(String code) {
        return getAirportName(code);
    }

    public String formatAirportName(String code) {
        return getAirportName(code);
    }

    public String translateAirportName(String code) {
        return getAirportName(code);
    }

    public String getLocalizedName(String code) {
        return getAirportName(code);
    }

    public String getDisplayName(String code) {
        return getAirportName(code);
    }

    public String formatDisplayDate(String code) {
        return getAirportName(code);
    }

    /**
     * 机场简称
     */
    public String getShortAirportName(String code) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        AirPortModel model = getAirport(code);
        // Same guard and par check as getAirportName, but returns shortAirportName;
        // getAirportShortName is the only method that forwards here.
        return StringUtils.isEmptyOrNull(model.par) ? code : model.shortAirportName;
    }

    public String getAirportShortName(String code) {
        return getShortAirportName(code);
    }

    /**
     * 城市名称
     */
    public String getCityName(String code) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        AirPortModel model = getAirport(code);
        // Same rule again, with cityName: an unknown code comes back unchanged and a found one
        // gives its cityName.
        return StringUtils.isEmptyOrNull(model.par) ? code : model.cityName;
    }

    public String getCityNameByCode(String code) {
        // This method and the eleven after it, through q, return getCityName's result, so
        // getCityShortName also returns the cityName field, not shortAirportName.
        return getCityName(code);
    }

    public String getCityNameByPar(String code) {
        return getCityName(code);
    }

    public String getCityShortName(String code) {
        return getCityName(code);
    }

    public String getCityFullName(String code) {
        return getCityName(code);
    }

    public String getCityDesc(String code) {
        return getCityName(code);
    }

    public String getCityNameText(String code) {
        return getCityName(code);
    }

    public String getAirportCityName(String code) {
        return getCityName(code);
    }

    public String formatCityName(String code) {
        return getCityName(code);
    }

    public String city3Code2City(String code) {
        return getCityName(code);
    }

    public String toLocalName(String code) {
        return getCityName(code);
    }

    public String translate(String code) {
        return getCityName(code);
    }

    public String q(String code) {
        return getCityName(code);
    }

    /**
     * 国内国际标识: the airport's cityType, "0" domestic and "1" international.
     */
    public String getCityType(String code) {
        // Unlike the name helpers, there is no empty-code guard here: the code goes straight to
        // getAirport and the cityType field of whatever model comes back is returned as stored.
        // The five methods below return the same value.
        return getAirport(code).cityType;
    }

    public String getAirportType(String code) {
        return getCityType(code);
    }

    public String getAirportFlag(String code) {
        return getCityType(code);
    }

    public String getCityFlag(String code) {
        return getCityType(code);
    }

    public String getCountryFlag(String code) {
        return getCityType(code);
    }

    public String getInterFlag(String code) {
        return getCityType(code);
    }

    public boolean isInternationalAirport(String code) {
        // Answered by the facade directly rather than derived from getCityType here;
        // isInternational and isInternationalCity forward to it.
        return data.isInternationalAirport(code);
    }

    public boolean isInternational(String code) {
        return isInternationalAirport(code);
    }

    public boolean isInternationalCity(String code) {
        return isInternationalAirport(code);
    }

    /**
     * 保险航线: true when either end is a domestic airport.
     */
    public boolean isInsureRoute(String dep, String arr) {
        return data.hasAirportPair(dep, arr);
    }

    /**
     * true gives the domestic hot airports, false the international ones.
     */
    public List<AirPortModel> getAirportList(boolean domestic) {
        return data.getAirportsByFlag(domestic);
    }

    public List<AirPortModel> getHotCityList() {
        // Reads the whole airport list first, then passes it to filterHotAirports; no domestic or
        // international split is applied here, unlike getAirportList.
        return data.filterHotAirports(data.getAirports());
    }

    public List<LocationModel> getAirportLocations() {
        return data.getLocations();
    }

    // --- 车站(空铁) ---

    /**
     * type is "airport", "trainport" or "" for either.
     */
    public VeldeLixModel getVeldeLixModel(String code, String type) {
        return data.findTrain(code, type);
    }

    public String getPlaceName(String code, boolean isTrain) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        // After the empty guard, the code and isTrain go to the facade's getCityName2 unchanged.
        return data.getCityName2(code, isTrain);
    }

    public String formatStationName(String code, boolean isTrain) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        return data.getAirportName(code, isTrain);
    }

    public String formatDisplayTime(String code, boolean isTrain) {
        // Returns formatStationName's result, so despite its name it yields a station or airport
        // name.
        return formatStationName(code, isTrain);
    }

    /**
     * 车站或机场名称, whichever the code names.
     */
    public String getStationName(String code) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        // Looked up with type "", which getVeldeLixModel describes as matching either kind.
        VeldeLixModel model = data.findTrain(code, "");
        // An empty par means no match and the code itself is returned; otherwise the model's
        // airport name is returned.
        return StringUtils.isEmptyOrNull(model.getPar()) ? code : model.getAirPortName();
    }

    public String formatStation(String code) {
        // formatStation and getCabinName both return getStationName's result.
        return getStationName(code);
    }

    public String getCabinName(String code) {
        return getStationName(code);
    }

    public String getCityCode(String code) {
        if (StringUtils.isEmptyOrNull(code)) return "";
        VeldeLixModel model = data.findTrain(code, "");
        // Falls back to the input when the model has no city code. For example, a station "ABC"
        // whose model has cityCode "XYZ" gives "XYZ", while a model with an empty cityCode gives
        // "ABC".
        return StringUtils.isEmptyOrNull(model.getCityCode()) ? code : model.getCityCode();
    }

    /**
     * true gives the domestic hot stations, false the international ones.
     */
    public List<VeldeLixModel> getVeldeLixList(boolean domestic) {
        return data.getHotTrains(domestic);
    }

    public List<VeldeLixModel> getVeldeLixAirportList() {
        // This method and getVeldeLixStationList call two separate facade methods, getTrainsAll
        // here and getAllTrains below.
        return data.getTrainsAll();
    }

    public List<VeldeLixModel> getVeldeLixStationList() {
        return data.getAllTrains();
    }

    // --- 国家 ---

    public List<NationModel> getNationList() {
        return data.getNationList();
    }

    /**
     * 按国家id取国家, for example "CN"; null when unknown.
     */
    public NationModel getNationById(String id) {
        return data.findNationById(id);
    }

    public NationModel getNationModel(String id) {
        // This method and the three aliases after it return getNationById's result, null included.
        return getNationById(id);
    }

    public NationModel findNationModel(String id) {
        return getNationById(id);
    }

    public NationModel findNationByCountry(String id) {
        return getNationById(id);
    }

    public NationModel getCountry(String id) {
        return getNationById(id);
    }

    /**
     * The airport of a code: its one caller (the free trips' route check) passes a flight's airport
     * and reads the airport's country, nationalityId.
     */
    public AirPortModel getNationality(String code) {
        return getAirport(code);
    }

    /**
     * 按电话区号取国家, for example "86"; null when unknown.
     */
    public NationModel findNationByAreaCode(String areaCode) {
        return data.findNationByCode(areaCode);
    }

    /**
     * The id is tried first, then the area code.
     */
    public NationModel getNationByCode(String code) {
        NationModel model = getNationById(code);
        // For "86", a nation whose id is "86" wins. Only when getNationById returns null is "86"
        // tried as an area code, so a null result means neither lookup matched.
        return model != null ? model : findNationByAreaCode(code);
    }

    public String getNationName(String id) {
        // The name comes from the facade's getNationality, not from getNationById's model;
        // getCountryName and getNationalityName forward here.
        return data.getNationality(id);
    }

    public String getCountryName(String id) {
        return getNationName(id);
    }

    public String getNationalityName(String id) {
        return getNationName(id);
    }

    // --- 美国州 ---

    public AmericaStateModel findAmericaState(String code) {
        return data.findState(code);
    }

    public AmericaStateModel getAmericaStateModel(String code) {
        return findAmericaState(code);
    }

    public String getStateName(String code) {
        // Asks the facade for the name separately rather than reading it off findAmericaState's
        // model.
        return data.getStateName(code);
    }

    public List<AmericaStateModel> getAllAmericaStates() {
        return data.getStates();
    }

    public List<AmericaStateModel> getAmericaStates(String nationId) {
        // The facade filters by nationId; getAllAmericaStates returns the states unfiltered.
        return data.getStatesByNation(nationId);
    }

    public List<ChinaAddressModel> getChinaAreas() {
        // This is the source of AddressManager.getProvinceList and getAddressList.
        return data.getChinaAddresses();
    }

    // --- 证件 ---

    /**
     * null while the credential table is not loaded.
     */
    public List<CredentialModel> getCredentialList() {
        return data.getCredentials();
    }

    public List<CredentialModel> getCredentialModels() {
        return getCredentialList();
    }

    /**
     * 按使用场景取证件: every character of useFlag must be in the credential's useflag.
     */
    public List<CredentialModel> getCredentialsByUseFlag(String useFlag) {
        // useFlag goes to the facade's findCredentialsByPrefix; getCredentials,
        // getCredentialsByType and getCredentialTypes pass the same argument through unchanged.
        return data.findCredentialsByPrefix(useFlag);
    }

    public List<CredentialModel> getCredentials(String useFlag) {
        return getCredentialsByUseFlag(useFlag);
    }

    public List<CredentialModel> getCredentialsByType(String useFlag) {
        return getCredentialsByUseFlag(useFlag);
    }

    public List<CredentialModel> getCredentialTypes(String useFlag) {
        return getCredentialsByUseFlag(useFlag);
    }

    /**
     * 证件名称 by credential id, for example "C"
     */
    public String getCredentialName(String id) {
        // Ten names, from this one through getIdentityName, all return this facade call's result
        // for the same id.
        return data.getCredentialType(id);
    }

    public String getCredentialTypeName(String id) {
        return getCredentialName(id);
    }

    public String getCertTypeName(String id) {
        return getCredentialName(id);
    }

    public String getCertificateName(String id) {
        return getCredentialName(id);
    }

    public String getCertificateTypeName(String id) {
        return getCredentialName(id);
    }

    public String getCreditTypeName(String id) {
        return getCredentialName(id);
    }

    public String getIdTypeName(String id) {
        return getCredentialName(id);
    }

    public String getIdentifyTypeName(String id) {
        return getCredentialName(id);
    }

    public String getIdentityKindName(String id) {
        return getCredentialName(id);
    }

    public String getIdentityName(String id) {
        return getCredentialName(id);
    }

    // --- 航空公司 ---

    public List<CompanyModel> getCompanies() {
        return data.getCompanies();
    }

    public List<CompanyModel> getCompanyList() {
        return getCompanies();
    }

    public String getCompanyName(String id) {
        // getAirlineName returns this same company name; getCompanyList likewise mirrors
        // getCompanies.
        return data.getCompanyName(id);
    }

    public String getAirlineName(String id) {
        return getCompanyName(id);
    }

    /**
     * 常旅客计划名称 of the company, for example "CA"
     */
    public String getFrequentFlyerProgram(String id) {
        // getFfCompanyName, getFfcompanyCodeName, formatCardCode and getCardTypeName all return
        // this same program name.
        return data.getFrequentFlyerProgram(id);
    }

    public String getFfCompanyName(String id) {
        return getFrequentFlyerProgram(id);
    }

    public String getFfcompanyCodeName(String id) {
        return getFrequentFlyerProgram(id);
    }

    public String formatCardCode(String id) {
        return getFrequentFlyerProgram(id);
    }

    public String getCardTypeName(String id) {
        return getFrequentFlyerProgram(id);
    }

    // --- 银行 ---

    /**
     * An unknown code gives an empty model, never null.
     */
    public BankModel getBankModel(String code) {
        return data.findBank(code);
    }

    public BankModel getBankByCode(String code) {
        return getBankModel(code);
    }

    public String getBankName(String code) {
        // The name is fetched from the facade directly, not read off getBankModel's result.
        return data.getBankName(code);
    }

    public List<BankModel> getBankList() {
        // The all, debit, credit and hot bank lists each come from their own facade call; none of
        // them is filtered here.
        return data.getAllBanks();
    }

    public List<BankModel> getDebitBankList() {
        return data.getDebitBanks();
    }

    public List<BankModel> getCreditBankList() {
        return data.getCreditBanks();
    }

    public List<BankModel> getQuickBankList() {
        return data.getHotBanks();
    }

    // --- 其他 ---

    public DbCommonModel getCommonModel() {
        return data.getDbCommonModel();
    }

    public TicketRuleModel getTicketRule() {
        // getTicketRuleModel returns this same value.
        return data.getTicketRule();
    }

    public TicketRuleModel getTicketRuleModel() {
        return getTicketRule();
    }

    /**
     * 节假日表 (holiday.json), keyed by date
     */
    public Map<String, Object> getHolidays() {
        return data.getReferenceMap();
    }
}
