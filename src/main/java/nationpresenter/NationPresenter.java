/*
 * Supplies the country and region picker with the nation list from the configuration held by
 * AppConfigHolder, looked up on each call.
 */
package nationpresenter;

import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

import java.util.List;

/**
 * 国家/地区选择：列表取自本地配置
 */
public class NationPresenter extends BasePresenter2<CommonView> {

    public List<NationModel> getNationList() {
        return AppConfigHolder.getAppConfig().getNationList();
    }
}
