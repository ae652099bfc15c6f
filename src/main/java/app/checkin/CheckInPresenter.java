/*
 * Fetches the list of US states and caches it, sorts it by pinyin or English name depending on the
 * region, and hands the sorted list plus a matching name list to the view. It then queries
 * passenger document info for the selected flights and passengers, and shows the cleaned-up
 * result. It also checks passenger fields locally and submits edited document data for server
 * verification. Request bodies come from buildCheckInParams and are registered through
 * addSubscription. Responses pass through ResponseValidator filters into BaseObserver subclasses
 * that call back into the view, and most handlers are guarded by isViewAttached.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Subscription;

import org.reactivestreams.Publisher;

import android.content.Context;
import android.text.TextUtils;

import app.checkin.ui.CheckInSummaryView;

import app.net.BaseObserver;
import app.net.ResponseValidator;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import com.github.promeg.pinyinhelper.Pinyin;

import app.network.rx.BaseRequestPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;
import app.prompt.PromptType;
import app.user.UserSession;

/**
 * Declares no fields of its own. All shared state is the inherited view reference and the
 * subscriptions added through addSubscription, and every request path ends in calls on that view.
 */
public class CheckInPresenter extends BaseRequestPresenter<CheckInSummaryView> {

    /**
     * 从 Map 中获取字符串
     */
    private String getStringOrEmpty(Map<String, Object> map, String key) {
        // 如果 map 为空，或者不包含这个 key，返回空字符串
        if (map == null || !map.containsKey(key)) {
            // A null map or a missing key yields an empty string, so extractNames still adds one
            // entry per source item and the name list stays index-aligned with the map list.
            return "";
        }
        return map.get(key).toString();
    }

    /**
     * Builds a sort key by passing each character of name_zh through Pinyin.toPinyin and joining the results,
     * then compares the keys as strings. Every entry must have a non-null name_zh.
     */
    private static int compareByZhInitials(Map map, Map t1) {
        String source = map.get("name_zh").toString();
        StringBuffer stringbuffer = new StringBuffer();
        int length = source.length();
        for (int j = 0; j < length; j++) {
            // Each pass takes one character (substring(j, j + 1), then its first character again)
            // and appends whatever Pinyin.toPinyin returns for it, using an empty separator, so
            // the key is the per-character results joined with nothing between them.
            String temp = source.substring(j, (j + 1));
            String py = Pinyin.toPinyin(temp.substring(0, 1), "");
            stringbuffer.append(py);
        }
        source = t1.get("name_zh").toString();
        StringBuffer stringbuffer1 = new StringBuffer();
        int length1 = source.length();
        for (int k = 0; k < length1; k++) {
            String temp = source.substring(k, (k + 1));
            String py = Pinyin.toPinyin(temp.substring(0, 1), "");
            stringbuffer1.append(py);
        }
        // The joined keys are compared with String.compareTo, which is case-sensitive and works by
        // UTF-16 code unit. For example, if the keys were "BEI" and "BA", index 1 compares 'E'
        // with 'A', so the result is positive and the second entry sorts first.
        String s = stringbuffer.toString();
        String s1 = stringbuffer1.toString();
        return s.compareTo(s1);
    }

    /**
     * Orders entries by name_en using case-sensitive String.compareTo. loadStatesAndSubmit uses it
     * when the region is not zh_CN. Both maps need a non-null name_en, because toString is called
     * on it directly.
     */
    private static int compareByEnNameFlights(Map map, Map t1) {
        String nameEn = map.get("name_en").toString();
        String nameEn2 = t1.get("name_en").toString();
        return nameEn.compareTo(nameEn2);
    }

    /**
     * 州列表请求出错时返回默认错误
     */
    private JSONObject onStateListError(Throwable e) throws Exception {
        // Used by onErrorReturn in loadApiInfo, so a failed state-list request becomes an ordinary
        // JSON item with a fixed code and a localized message instead of a stream error.
        // ResponseValidator then judges that item. The cast requires the view to be a Context.
        JSONObject emptyJson = new JSONObject();
        emptyJson.put("code", "11111111");
        emptyJson.put("msg", ((Context) view).getString(R.string.changeSeatError));
        return emptyJson;
    }

    /**
     * Uses the same pinyin key building and comparison as compareByZhInitials. onStateListLoaded
     * uses this one for the zh_CN branch.
     */
    private static int compareByZhInitialsForStates(Map map, Map t1) {
        String source = map.get("name_zh").toString();
        StringBuffer stringbuffer = new StringBuffer();
        int length = source.length();
        for (int j = 0; j < length; j++) {
            String temp = source.substring(j, (j + 1));
            String py = Pinyin.toPinyin(temp.substring(0, 1), "");
            stringbuffer.append(py);
        }
        source = t1.get("name_zh").toString();
        StringBuffer stringbuffer1 = new StringBuffer();
        int length1 = source.length();
        for (int k = 0; k < length1; k++) {
            String temp = source.substring(k, (k + 1));
            String py = Pinyin.toPinyin(temp.substring(0, 1), "");
            stringbuffer1.append(py);
        }
        String s = stringbuffer.toString();
        String s1 = stringbuffer1.toString();
        return s.compareTo(s1);
    }

    /**
     * Uses the same name_en comparison as compareByEnNameFlights. onStateListLoaded uses this one
     * outside zh_CN.
     */
    private static int compareByEnNameStates(Map map, Map t1) {
        String nameEn = map.get("name_en").toString();
        String nameEn2 = t1.get("name_en").toString();
        return nameEn.compareTo(nameEn2);
    }

    private Integer onStateListLoaded(JSONObject responseData) throws Exception {
        // getString throws when stateList is absent. Inside the map step that becomes a stream
        // error, which the later onErrorReturn in loadApiInfo turns into the default error JSON.
        String json = responseData.getString("stateList");
        // The raw JSON is cached before sorting, so this preference holds the server's order, not
        // the sorted order shown in the view.
        PreferenceUtils2.putString("AmericanStatesInfo", json);

        List<Map<String, Object>> originalList = JsonUtils.parseMapList(json);
        List<String> nameList;

        // The list is sorted in place in every locale, so both lists given to the view share one order.
        if ("zh_CN".equals(LocaleUtils.getRegion())) {
            // 中文：按拼音排
            Collections.sort(originalList, (s, t1) -> compareByZhInitialsForStates(s, t1));
            // lang 0 selects name_zh, so the names come out in the same order as the just-sorted
            // maps.
            nameList = extractNames(originalList, 0);
        } else {
            // 英文：按英文名排
            List<Map<String, Object>> enList = originalList;
            Collections.sort(enList, (s, t1) -> compareByEnNameStates(s, t1));
            nameList = extractNames(enList, 1);
        }

        // This step runs on the main thread after an asynchronous response, so the view may
        // already be detached.
        if (isViewAttached()) {
            view.showBaggageInfo(originalList, nameList);
        }
        // The value is never read. It exists only so flatMap has an item that triggers the
        // check-in query.
        return 1;
    }

    /**
     * previousResult is ignored. It only chains this request after the state list has loaded. The
     * request body is built from scratch by buildCheckInParams each time.
     */
    private Publisher<JSONObject> requestCheckIn(List flights, List persons, Integer previousResult) throws Exception {

        return ServiceApi.getInstance().getApiQueryInfoConn(buildCheckInParams(flights, persons));
    }

    /**
     * Runs from doFinally, so the loading state is cleared whether the chain completes, fails or
     * is disposed.
     */
    private void onRequestComplete() throws Exception {
        // 清除 Loading 状态
        view.hideLoading();
    }

    private void onRequestStart(Subscription s) throws Exception {
        // Called from doOnSubscribe, so the view is put in its empty state as soon as the combined
        // request chain starts.
        view.showEmpty();
    }

    /**
     * Sits after doFinally in the chain and catches any upstream error, including failures inside
     * onStateListLoaded and requestCheckIn. The error becomes the same fixed code and localized
     * message, which then goes to ResponseValidator.
     */
    private JSONObject onApiError(Throwable e) throws Exception {
        // 构造默认错误
        JSONObject defaultJson = new JSONObject();
        defaultJson.put("code", "11111111");
        defaultJson.put("msg", ((Context) view).getString(R.string.changeSeatError));
        return defaultJson;
    }

    /**
     * Returns true only if the five document fields are non-empty and each enabled optional group
     * is complete. Every failing branch shows the same prompt and returns at once, so at most one
     * dialog appears per call. Example: americaAddressFlag "TRUE" is not equal to "true", so the
     * address fields are not checked.
     */
    public boolean validatePassenger(Map<String, Object> personInfo,
                                     String americaAddressFlag,
                                     boolean showMailPhone) {

        // 1. 基础证件信息校验
        if (!TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("docID")))
                && !TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("birthDate")))
                && !TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("expireDate")))
                && !TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("docType")))
                && !TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("gender")))) {

            // 2. 校验美国地址
            if ("true".equals(americaAddressFlag)) {
                // Any one of the four address fields being empty fails the whole group.
                if (TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("cityName")))
                        || TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("postalCode")))
                        || TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("stateCode")))
                        || TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("streetNmbr")))) {

                    // 地址不完整
                    view.showMileageDialog(PromptType.DIALOG, R.string.prompt_content_13);
                    return false;
                }
            }

            // 3. 校验邮件和手机
            if (showMailPhone) {
                // All three contact fields are required. An empty otherPhone alone is enough to
                // reject the passenger.
                if (TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("mail")))
                        || TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("contactPhone")))
                        || TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("otherPhone")))) {

                    // 邮件手机不完整
                    view.showMileageDialog(PromptType.DIALOG, R.string.prompt_content_13);
                    return false;
                }
            }

            // 所有校验通过
            return true;

        } else {
            // 基础证件信息不完整
            view.showMileageDialog(PromptType.DIALOG, R.string.prompt_content_13);
            return false;
        }
    }

    /**
     * The result is reported only through view.updateSeatStatus, with a pass flag and a message
     * resource id. Missing names are checked for all passengers before any comparison, so the
     * missing-name message takes priority over the mismatch message.
     */
    public void validatePassengerNames(Context ctx, List<Map<String, Object>> realPersonList, List<List<CheckInPersonModel>> realPsrList, String papersName) {

        // Step 1: 检查是否有未填写姓名（其中一个为空）
        boolean hasEmptyName = false;
        for (int i = 0; i < realPersonList.size(); i++) {
            Map<String, Object> apiMap = realPersonList.get(i);
            // 如果姓或名为空
            if (TextUtils.isEmpty(StringUtils2.toSafeString(apiMap.get("surName"))) ||
                    TextUtils.isEmpty(StringUtils2.toSafeString(apiMap.get("givenName")))) {
                hasEmptyName = true;
                break; // 找到一个空缺即可
            }
        }

        if (hasEmptyName) {
            // 【校验结果】姓名未填写完整
            view.updateSeatStatus(false, R.string.msg_please_enter_legal_surname_and_given_name);
            return; // 立即返回，停止后续验证
        }

        // Step 2: 如果姓名都填写了，进行证件姓名比对
        boolean nameMatches = true;
        for (int i = 0; i < realPersonList.size(); i++) {
            // Builds surName + "/" + middleName + givenName, then strips spaces and slashes from
            // it and from papersName. Example: surName "ZHANG", middleName "", givenName "SAN"
            // gives "ZHANG/SAN", then "ZHANGSAN". A papersName of "ZHANG / SAN" also becomes
            // "ZHANGSAN", so they match. Every passenger is compared against the same papersName,
            // and the comparison is case-sensitive.
            String gn = StringUtils2.toSafeString(realPersonList.get(i).get("surName")) + "/" +
                    StringUtils2.toSafeString(realPersonList.get(i).get("middleName")) +
                    StringUtils2.toSafeString(realPersonList.get(i).get("givenName"));
            String docIDName = gn.replaceAll(" ", "").replaceAll("/", "");
            String checkInPapersName = papersName.replaceAll("/", "").replaceAll(" ", "");

            if (!docIDName.equals(checkInPapersName)) {
                nameMatches = false;
                break; // 姓名不匹配，跳出循环
            }
        }

        if (!nameMatches) {
            // 【校验结果】姓名与证件不一致
            view.updateSeatStatus(false, R.string.msg_name_is_inconsistent_with_the_certificate);
            return; // 立即返回
        }

        // 校验通过，放行
        view.updateSeatStatus(true, 0);
    }

    /**
     * This follows the same ordering rule as onStateListLoaded. In every locale stateList is
     * sorted in place, so the names follow its order. The check-in query is sent
     * after the view has been updated.
     */
    public void loadStatesAndSubmit(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, String stateListJson) {

        // Sorting happens in place on this parsed list in both branches. The view therefore
        // receives the maps and the names in one shared order before the request is sent.
        List<Map<String, Object>> stateList = JsonUtils.parseMapList(stateListJson);

        // 1. 排序

        List<String> stateNameZh;
        if ("zh_CN".equals(LocaleUtils.getRegion())) {
            Collections.sort(stateList, (s, t1) -> compareByZhInitials(s, t1));
            stateNameZh = extractNames(stateList, 0);

        } else {
            // This is an alias of stateList, not a copy, so stateList itself is reordered.
            List<Map<String, Object>> enStateList = stateList;
            Collections.sort(enStateList, (s, t1) -> compareByEnNameFlights(s, t1));
            stateNameZh = extractNames(enStateList, 1);
        }
        // 更新 View
        view.showBaggageInfo(stateList, stateNameZh);

        // 2. 构造 Map 并发起请求
        Map<String, Object> map = buildCheckInParams(flights, persons);
        // The body is built the same way as in requestCheckIn, but the response is handled by
        // submitCheckInMap.
        submitCheckInMap(map);
    }

    /**
     * lang 0 reads name_zh and any other value reads name_en. A null source gives an empty list.
     * The result always has one entry per source map, with "" for a missing key.
     */
    public List<String> extractNames(List<Map<String, Object>> sourceList, int lang) {
        List<String> resultList = new ArrayList<>();
        if (sourceList != null) {
            int size = sourceList.size();
            if (lang == 0) { // 中文
                for (int i = 0; i < size; i++) {
                    resultList.add(getStringOrEmpty(sourceList.get(i), "name_zh"));
                }
            } else { // 英文
                for (int i = 0; i < size; i++) {
                    resultList.add(getStringOrEmpty(sourceList.get(i), "name_en"));
                }
            }
        }
        return resultList;
    }

    /**
     * Builds one inner list per mainApiList entry. The inner loop runs americaStateList.size()
     * times and indexes both that entry's apiInfoList and mSelectedPersons by i, so both must have
     * at least that many items. Document, address and contact fields come from saveSummaryMap, so
     * every entry carries the same document data. Only the flight fields and names differ between
     * entries.
     */
    public void submitPassengerCheck(List<Map<String, Object>> mainApiList, Map<String, Object> saveSummaryMap, List<Map<String, Object>> americaStateList, String americaAddressFlag, String airlineName, List<List<CheckInPersonModel>> mSelectedPersons, boolean showMailPhone) {

        Map<String, Object> mMap = new HashMap<>();
        List<List<Map<String, Object>>> apiInfoLists = new ArrayList<>();
        for (int j = 0; j < mainApiList.size(); j++) {
            List<Map<String, Object>> appInfoList = new ArrayList<>();
            Map<String, Object> map = mainApiList.get(j);
            List<Map<String, Object>> apiInfoList = (List<Map<String, Object>>) map.get("apiInfoList");

            for (int i = 0; i < americaStateList.size(); i++) {
                Map<String, Object> apiInfo = apiInfoList.get(i);
                Map<String, Object> apiMap = new HashMap<>();
                apiMap.put("org", StringUtils2.toSafeString(apiInfo.get("org")));
                apiMap.put("dst", StringUtils2.toSafeString(apiInfo.get("dst")));
                apiMap.put("airlineCode", StringUtils2.toSafeString(apiInfo.get("airlineCode")));
                apiMap.put("flightNumber", StringUtils2.toSafeString(apiInfo.get("flightNumber")));
                apiMap.put("flightDate", StringUtils2.toSafeString(apiInfo.get("flightDate")));
                apiMap.put("carrAirlineCode", StringUtils2.toSafeString(apiInfo.get("carrAirlineCode")));
                apiMap.put("carrflightNumber", StringUtils2.toSafeString(apiInfo.get("carrflightNumber")));
                apiMap.put("hostNum", StringUtils2.toSafeString(apiInfo.get("hostNum")));
                apiMap.put("cabinType", StringUtils2.toSafeString(apiInfo.get("cabinType")));
                apiMap.put("tKTNumber", StringUtils2.toSafeString(apiInfo.get("tKTNumber")));
                // If either name is blank, the name falls back to psrName from the passenger's
                // first segment. Two-letter titles are checked first. Example: "ZHANG/SANMR" ends
                // with "MR", becomes "ZHANG/SAN", and splits into "ZHANG" and "SAN".
                // "ZHANG/SANMRS" does not end with "MR", so it reaches the three-letter branch.
                // psrName must contain a '/', or split[1] throws.
                if (TextUtils.isEmpty(StringUtils2.toSafeString(apiInfo.get("surName"))) || TextUtils.isEmpty(StringUtils2.toSafeString(apiInfo.get("givenName")))) {
                    String psrNameStr = StringUtils2.toSafeString(mSelectedPersons.get(i).get(0).psrName);
                    if (psrNameStr.endsWith("MR") || psrNameStr.endsWith("MS") || psrNameStr.endsWith("GM")) {
                        psrNameStr = psrNameStr.substring(0, psrNameStr.length() - 2).trim();
                    } else if (psrNameStr.endsWith("MISS")) {
                        psrNameStr = psrNameStr.substring(0, psrNameStr.length() - 4).trim();
                    } else if (psrNameStr.endsWith("MRS") || psrNameStr.endsWith("STU") || psrNameStr.endsWith("CHD") || psrNameStr.endsWith("INF") || psrNameStr.endsWith("VIP")) {
                        psrNameStr = psrNameStr.substring(0, psrNameStr.length() - 3).trim();
                    }
                    String[] split = psrNameStr.split("/");
                    apiMap.put("surName", split[0]);
                    apiMap.put("givenName", split[1]);
                    apiMap.put("middleName", "");//无
                } else {
                    apiMap.put("surName", StringUtils2.toSafeString(apiInfo.get("surName")));
                    apiMap.put("givenName", StringUtils2.toSafeString(apiInfo.get("givenName")));
                    apiMap.put("middleName", StringUtils2.toSafeString(apiInfo.get("middleName")));
                }

                // A value without a hyphen is treated as yyMMdd and converted by
                // DateUtils.parseDefaultString. Both input forms then pass through
                // DateUtils.formatCompactDate.
                String birthDate = StringUtils2.toSafeString(saveSummaryMap.get("birthDate"));
                if (!birthDate.contains("-")) {
                    birthDate = DateUtils.parseDefaultString(birthDate, new SimpleDateFormat("yyMMdd"));
                }

                apiMap.put("birthDate", DateUtils.formatCompactDate(birthDate)); //生日
                apiMap.put("gender", StringUtils2.toSafeString(saveSummaryMap.get("gender")));
                apiMap.put("docID", StringUtils2.toSafeString(saveSummaryMap.get("docID")));//证件号码
                apiMap.put("docHolderNationality", StringUtils2.toSafeString(saveSummaryMap.get("docHolderNationality")));//国籍
                String expireDate = StringUtils2.toSafeString(saveSummaryMap.get("expireDate"));
                if (!expireDate.contains("-")) {
                    expireDate = DateUtils.parseDefaultString(expireDate, new SimpleDateFormat("yyMMdd"));
                }
                apiMap.put("expireDate", DateUtils.formatCompactDate(expireDate));//证件有效截止
                apiMap.put("docIssueCountry", StringUtils2.toSafeString(saveSummaryMap.get("docIssueCountry")));//证件国家
                apiMap.put("primaryHolderInd", StringUtils2.toSafeString(saveSummaryMap.get("primaryHolderInd")));//使用人
                apiMap.put("residenceCountry", StringUtils2.toSafeString(saveSummaryMap.get("residenceCountry")));//住所国家
                apiMap.put("docType", StringUtils2.toSafeString(saveSummaryMap.get("docType")));//证件类型
                apiMap.put("transferInd", StringUtils2.toSafeString(saveSummaryMap.get("transferInd")));//是否中转
                // The comparison is exact and case-sensitive. Address fields are sent only for
                // "true", with countryName fixed to "US".
                if ("true".equals(americaAddressFlag)) {
                    apiMap.put("cityName", saveSummaryMap.get("cityName") == null ? "" : saveSummaryMap.get("cityName").toString());//城市名
                    apiMap.put("countryName", "US");//国家
                    apiMap.put("postalCode", saveSummaryMap.get("postalCode") == null ? "" : saveSummaryMap.get("postalCode").toString());//邮政编码
                    apiMap.put("stateCode", saveSummaryMap.get("stateCode") == null ? "" : saveSummaryMap.get("stateCode").toString());//州或省
                    apiMap.put("streetNmbr", saveSummaryMap.get("streetNmbr") == null ? "" : saveSummaryMap.get("streetNmbr").toString());//详细地址
                }

                if (showMailPhone) {
                    apiMap.put("mail", StringUtils2.toSafeString(saveSummaryMap.get("mail")));//邮件
                    apiMap.put("contactPhone", StringUtils2.toSafeString(saveSummaryMap.get("contactPhone")));//手机号
                    apiMap.put("otherPhone", StringUtils2.toSafeString(saveSummaryMap.get("otherPhone")));//其他电话
                }

                // apiFlag comes from the outer mainApiList entry, so every inner entry of one
                // group shares it.
                apiMap.put("version", "1");
                apiMap.put("apiFlag", StringUtils2.toSafeString(map.get("apiFlag")));//更新区分
                apiMap.put("americaAddressFlag", americaAddressFlag);//显示区分
                appInfoList.add(apiMap);
            }

            apiInfoLists.add(appInfoList);
        }
        mMap.put("apiList", apiInfoLists);

        // The same code, "02010120", is given to ResponseValidator, compared against canadaCode in
        // handleResult, and handled in onErrorCode. A matching canadaCode shows a tip built from
        // canadaMsg; anything else goes to the normal summary.
        addSubscription(ServiceApi.getInstance().verifyApiInfoMoreConn(mMap).compose(this).filter(new ResponseValidator<>(view, "02010120")).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    if ("02010120".equals(jsonObject.optString("canadaCode"))) {
                        view.showSummaryTip(jsonObject.optString("canadaMsg"));
                    } else {
                        view.showSummary();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base handling runs first, then the view receives the throwable's message,
                // which may be null.
                super.onError(throwable);
                view.showSummaryError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void onErrorCode(String code, JSONObject jsonObject) {
        // Only this one code triggers a dialog here. Any other code reaching this method does
        // nothing.
        switch (code) {
            case "02010120":
                view.showTipDialog(PromptType.DIALOG, jsonObject.optString(""));
                break;
        }
    }

    /**
     * The state list is fetched on the io scheduler and failures are turned into JSON. It is
     * validated and applied to the view on the main thread, then flatMap sends the check-in query
     * on io, and the result is handled on main. If the validator drops the state-list item,
     * flatMap never runs. The chain then just completes, and doFinally still hides the loading
     * state.
     */
    public void loadApiInfo(List<CheckInFlightModel> mCheckInFlights, List<List<CheckInPersonModel>> mSelectedPersons) {
        addSubscription(ServiceApi.getInstance().getAmericanStatesInfo(new HashMap<>()).subscribeOn(Schedulers.io()).onErrorReturn(e -> onStateListError(e)).observeOn(AndroidSchedulers.mainThread()).filter(new ResponseValidator<>(view)).map(responseData -> onStateListLoaded(responseData)).observeOn(Schedulers.io()).flatMap(previousResult ->
                requestCheckIn(mCheckInFlights, mSelectedPersons, previousResult)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(s -> onRequestStart(s)).doFinally(() -> onRequestComplete()).onErrorReturn(e -> onApiError(e)).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    try {

                        // optString returns "" when the key is absent. A null or empty parse
                        // result shows a tip instead of the summary.
                        List<Map<String, Object>> apiResList = JsonUtils.parseMapList(jsonObject.optString("apiResList"));

                        if (apiResList == null || apiResList.size() == 0) {
                            view.showTipDialog(PromptType.DIALOG, "");
                            return;
                        }

                        Map<String, Object> map = apiResList.get(0);
                        // apiFlag and americaAddressFlag must be present in the first entry,
                        // because toString is called on them directly. Any exception in this block
                        // is caught and the view shows a tip dialog.
                        String apiFlag = map.get("apiFlag").toString();//更新区分
                        String americaAddressFlag = map.get("americaAddressFlag").toString();//显示区分
                        String ifContactVerity = StringUtils2.toSafeString(map.get("ifContactVerity"));
                        JSONObject object = new JSONObject(JsonUtils.mapToJson(map));
                        List<Map<String, Object>> apiInfoList = JsonUtils.parseMapList(object.optString("apiInfoList"));
                        for (int j = 0; j < apiInfoList.size(); j++) {
                            Map<String, Object> apiMap = apiInfoList.get(j);
                            String givenNameStr = StringUtils2.toSafeString(apiMap.get("givenName"));
                            // Strips a trailing title and then removes all spaces. Example: "SAN
                            // MR" ends with "MR", becomes "SAN ", then "SAN". "SANMISS" does not
                            // end with "MS", so it reaches the four-letter branch and becomes
                            // "SAN".
                            if (givenNameStr.endsWith("MR") || givenNameStr.endsWith("MS") || givenNameStr.endsWith("GM")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 2).replaceAll(" ", "");
                            } else if (givenNameStr.endsWith("MISS")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 4).replaceAll(" ", "");
                            } else if (givenNameStr.endsWith("MRS") || givenNameStr.endsWith("STU") || givenNameStr.endsWith("CHD") || givenNameStr.endsWith("INF") || givenNameStr.endsWith("VIP")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 3).replaceAll(" ", "");
                            }
                            // The cleaned name is written back into the same map, so the
                            // apiInfoList passed to the view carries it.
                            apiMap.put("givenName", givenNameStr);
                        }

                        view.showSummaryDetails(StringUtils2.toSafeString(map.get("ifExpire")), apiFlag, americaAddressFlag, ifContactVerity, apiInfoList, apiResList, object.optString("headPhoto"));

                    } catch (Exception e) {
                        view.showTipDialog(PromptType.DIALOG, "");
                    }
                }
            }
        }));
    }

    public void submitCheckInMap(Map<String, Object> map) {
        // Handles the response the same way as loadApiInfo's observer, but has no state-list step
        // and no loading hooks.
        addSubscription(ServiceApi.getInstance().getApiQueryInfoConn(map).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                try {
                    if (isViewAttached()) {

                        List<Map<String, Object>> apiResList = JsonUtils.parseMapList(jsonObject.optString("apiResList"));

                        if (apiResList == null || apiResList.size() == 0) {
                            view.showTipDialog(PromptType.DIALOG, "");
                            return;
                        }

                        Map<String, Object> map = apiResList.get(0);
                        String apiFlag = map.get("apiFlag").toString();//更新区分
                        String americaAddressFlag = map.get("americaAddressFlag").toString();//显示区分
                        String ifContactVerity = StringUtils2.toSafeString(map.get("ifContactVerity"));
                        JSONObject object = new JSONObject(JsonUtils.mapToJson(map));
                        // getString throws when apiInfoList is absent. The outer catch turns that
                        // into a tip dialog, re-checking that the view is attached because the try
                        // also encloses the first isViewAttached check.
                        List<Map<String, Object>> apiInfoList = JsonUtils.parseMapList(object.getString("apiInfoList"));
                        for (int j = 0; j < apiInfoList.size(); j++) {
                            Map<String, Object> apiMap = apiInfoList.get(j);
                            String givenNameStr = StringUtils2.toSafeString(apiMap.get("givenName"));
                            if (givenNameStr.endsWith("MR") || givenNameStr.endsWith("MS") || givenNameStr.endsWith("GM")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 2).replaceAll(" ", "");
                            } else if (givenNameStr.endsWith("MISS")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 4).replaceAll(" ", "");
                            } else if (givenNameStr.endsWith("MRS") || givenNameStr.endsWith("STU") || givenNameStr.endsWith("CHD") || givenNameStr.endsWith("INF") || givenNameStr.endsWith("VIP")) {
                                givenNameStr = givenNameStr.substring(0, givenNameStr.length() - 3).replaceAll(" ", "");
                            }

                            apiMap.put("givenName", givenNameStr);
                        }
                        view.showSummaryDetails(StringUtils2.toSafeString(map.get("ifExpire")), apiFlag, americaAddressFlag, ifContactVerity, apiInfoList, apiResList, object.optString("headPhoto"));


                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        view.showTipDialog(PromptType.DIALOG, "");
                    }
                }

            }
        }));
    }


    /**
     * Builds one apiReqList entry per flight, each holding one passengerInfos entry per selected
     * person. Persons are indexed as [person][flight], so every inner list needs at least as many
     * items as there are flights. Example: 2 flights and 3 persons give 2 entries with 3
     * passengerInfos each, read as mSelectedPersons.get(j).get(i).
     */
    public Map<String, Object> buildCheckInParams(List<CheckInFlightModel> mCheckInFlights, List<List<CheckInPersonModel>> mSelectedPersons) {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> apiReqList = new ArrayList<>();
        // With no user session, the three member fields are left out of the map entirely rather
        // than sent empty.
        if (UserSession.getUserInfo() != null) {
            map.put("mainVipCard", UserSession.getUserInfo().getZiYinNo());
            map.put("mainUserId", UserSession.getUserInfo().getUserId());
            map.put("crmMemberId", UserSession.getUserInfo().getMId());
        }
        for (int i = 0; i < mCheckInFlights.size(); i++) {
            Map<String, Object> mMap = new HashMap<>();
            CheckInFlightModel orderInfo = mCheckInFlights.get(i);
            mMap.put("carrFlightNO", StringUtils2.toSafeString(orderInfo.carrFlightNO));//航班号
            mMap.put("flightNO", StringUtils2.toSafeString(orderInfo.flightNO));//航班号
            mMap.put("flightDate", StringUtils2.toSafeString(orderInfo.flightDate));//起飞日期
            mMap.put("dst", StringUtils2.toSafeString(orderInfo.dst));//目的地三字码
            mMap.put("org", StringUtils2.toSafeString(orderInfo.org));//出发地三字码
            mMap.put("ediFlag", StringUtils2.toSafeString(orderInfo.ediFlag));
            mMap.put("mainDeviceType", "Android");
            mMap.put("version", "1");
            List<Map<String, Object>> passengerInfos = new ArrayList<>();
            for (int j = 0; j < mSelectedPersons.size(); j++) {
                Map<String, Object> appMap = new HashMap<>();
                CheckInPersonModel appInfo = mSelectedPersons.get(j).get(i);
                appMap.put("tKTNumber", StringUtils2.toSafeString(appInfo.tKTNumber));
                appMap.put("cabinType", StringUtils2.toSafeString(appInfo.cabinType));
                appMap.put("hostNum", StringUtils2.toSafeString(appInfo.hostNum));
                passengerInfos.add(appMap);
            }
            mMap.put("passengerInfos", passengerInfos);
            apiReqList.add(mMap);
        }
        map.put("apiReqList", apiReqList);
        return map;
    }

    /**
     * Scans linearly and returns the first entry whose code matches, in name_zh or name_en
     * depending on the region. An empty or null code, or no match, returns "". Every entry scanned
     * before the match needs a non-null code.
     */
    public String getNameByCode(List<Map<String, Object>> list, String code) {
        String name = "";
        if (!TextUtils.isEmpty(code)) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                if (code.equals(map.get("code").toString())) {
                    name = "zh_CN".equals(LocaleUtils.getRegion()) ? map.get("name_zh").toString() : map.get("name_en").toString();
                    break;
                }
            }
        }

        return name;
    }

}
