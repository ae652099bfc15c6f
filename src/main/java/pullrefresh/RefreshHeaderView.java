package pullrefresh;

import android.view.View;

/**
 * 下拉刷新头部，由 RefreshLayoutBase 在下拉、刷新、结束时回调
 */
public interface RefreshHeaderView {
    View getHeaderView();

    void startRefreshing();

    void stopRefreshing();

    /**
     * 下拉进度，progress 不大于 total
     */
    void setProgress(int progress, int total);
}
