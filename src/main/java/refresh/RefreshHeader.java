package refresh;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.State;

/**
 * Header view of EasyRefreshLayout. onPositionChange gets the pull progress in percent of the
 * refresh distance, the offsets in pixels, whether a finger is down, and the current state.
 */
public interface RefreshHeader {
    void onPositionChange(int percent, float offset, float lastOffset, float offsetToRefresh, boolean touching, State state);

    void pull();

    void refreshing();

    void complete();

    void reset();
}
