package refresh;

import android.view.View;

/**
 * Footer view of EasyRefreshLayout, shown while more items load.
 */
public interface LoadMoreFooter {
    void loading();

    void loadComplete();

    void reset();

    View getCanClickFailView();
}
