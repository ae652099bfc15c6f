/*
 * Supplies the footer View and takes one call per load-more state.
 */
package pullrefresh;

import android.view.View;

/**
 * 上拉加载更多的底部视图
 */
public interface LoadMoreView {
    View getFooterView();

    void onLoading();

    void onLoadComplete();

    void onNoMoreData();

    void onLoadFailed();
}
