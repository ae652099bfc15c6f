package navigatorapi;

/**
 * CommonNavigator 里的一个标题：随 ViewPager 的选中和滑动改变样式
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 离开当前页，leavePercent 从 0 到 1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入下一页，enterPercent 从 0 到 1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
