/*
 * Supplies the phone area-code picker with the nation list from the configuration held by
 * AppConfigHolder, looked up on each call.
 */
package phonearea;

import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

import java.util.List;

/**
 * 手机区号选择：各国家/地区的区号取自本地配置的国家列表
 */
public class PhoneAreaPresenter extends BasePresenter2<CommonView> {

    public List<NationModel> getNationList() {
        return AppConfigHolder.getAppConfig().getNationList();
    }
}
