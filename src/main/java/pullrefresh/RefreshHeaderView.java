package pullrefresh;

import android.view.View;

/**
 * 下拉刷新的头部：跟随下拉显示进度，松手后刷新
 */
public interface RefreshHeaderView {
    View getHeaderView();

    void startRefreshing();

    void stopRefreshing();

    /**
     * 已下拉 progress，达到 total 时松手即刷新
     */
    void setProgress(int progress, int total);
}
