/*
 * Host callbacks that sub-pages call when they start, one for each of the two sub-pages.
 */
package contract;

/**
 * 城市印象页：子页（热门活动、景点）显示时通知宿主页加载
 */
public interface CityImpressionHost {

    void onHotFragmentStart();

    void onScenicFragmentStart();
}
