/*
 * View contract the home screen implements so its presenter can deliver startup data. This covers
 * server messages, data tables to download, the flight-mode entry, version and notice results,
 * survey links, auto-login user data and push settings.
 */
package ui;

import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.VersionModel;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;

import org.json.JSONObject;

import java.util.List;

import app.mvp.CommonView;

/**
 * 首页（HomeActivity）：启动时加载的版本、公告、行程、推送等数据
 */
public interface HomeView extends CommonView {

    /** 服务端提示信息，为空时不弹窗 */
    void showMessageDialog(String msg);

    /** 需要更新的本地数据表 */
    void downloadUrls(List<DbUrlModel> dbList);

    /** 即将出行的航班，显示航班模式入口 */
    void showFlightModelButton(FlightTravelModel.FlightModelInfo info);

    void hideFlightModelButton();

    void onVersionChecked(VersionModel model);

    void onNoticeReceived(HomeNoticeModel model);

    /** 问卷地址 */
    void openWebUrl(String url);

    /** 自动登录返回的用户信息 */
    void onUserJson(JSONObject object);

    /** 推送设置 */
    void onPushMessage(String message);
}
