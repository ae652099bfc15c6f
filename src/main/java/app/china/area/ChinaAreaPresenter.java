/*
 * Loads the China area list for a ChinaAreaView. loadChinaAreas sends an empty parameter map, and
 * its local observer parses the "listS" string for the view when the code is a success code, then
 * caches the raw text to a locale-specific file. On any other code, or when the toast callback
 * runs showAreas, the view receives the area list held in the app config instead.
 */
package app.china.area;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.common.JsonUtils;
import app.mvp.BasePresenter2;
import app.mvp.CommonView;
import app.network.rx.RxTaskHelper;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.util.FileManager;
import app.util.LocaleHelper;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.HashMap;

import org.json.JSONObject;

import area.ChinaAreaView;

public class ChinaAreaPresenter extends BasePresenter2<ChinaAreaView> {
    /**
     * Fallback wired as the subscriber's toast callback; it shows the config-held areas whatever
     * the response text is.
     */
    private void showAreas(String response) {
        view.onAreasLoaded(AppConfigHolder.getAppConfig().getChinaAreas());
    }

    public void loadChinaAreas() {
        class AreaObserver extends ApiObserver<JSONObject> {
            AreaObserver(CommonView view) {
                super(view);
            }

            @Override
            public void onNext(JSONObject data) {
                if (ResponseUtils.isSuccessCode(data.optString("code"))) {
                    String array = data.optString("listS");
                    ChinaAreaPresenter.this.view.onAreasLoaded(JsonUtils.parseList(array, ChinaAddressModel.class));
                    // Caching starts only after the view has already received the parsed list.
                    RxTaskHelper.subscribeOnIo(ChinaAreaPresenter.this.view, () -> cacheAreaJson(array));
                } else {
                    ChinaAreaPresenter.this.view.onAreasLoaded(AppConfigHolder.getAppConfig().getChinaAreas());
                }
            }

            /**
             * Writes to a file named "china_area_" plus the locale code, skipping blank text and
             * anything under 100 characters: a 99-character reply is dropped, a 100-character one
             * is written.
             */
            private static void cacheAreaJson(String json) {
                // 短JSON放弃存储
                if (StringUtils2.isBlankOrNull(json) || json.length() < 100) {
                    return;
                }
                FileManager.writeTextFile(json, "china_area_" + LocaleHelper.getLocaleCode());
            }
        }

        addSubscription(ServiceApi.getInstance()
                .getAreaInfos(new HashMap<>())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new AreaObserver(view))
                .setToastCallback(this::showAreas));
    }
}
