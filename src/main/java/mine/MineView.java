package mine;

import app.mvp.CommonView;

/**
 * 我的 Tab
 */
public interface MineView extends CommonView {

    /** 个人信息或钱包信息请求返回后刷新页面 */
    void onNetworkRefresh();
}
