package homecontract;

import app.mvp.CommonView;

/**
 * 首页 Tab（HomeFragment）
 */
public interface HomeView extends CommonView {

    /** 节流后的列表滚动距离 */
    void onScrollChanged(int scrollY);

    /** 退出登录后 */
    void onDataRefreshed();

    /** 本地数据加载前隐藏、加载后显示首页内容 */
    void onVisibilityChanged(boolean isVisibleToUser);
}
