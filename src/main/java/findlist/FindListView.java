/*
 * Host callback for the find list that plays a like animation on a view.
 */
package findlist;

import android.view.View;

import com.zalnolia.talrarix.model.find.FinditemModel;

/**
 * 发现列表的宿主：点赞后在 view 上播放点赞动画
 */
public interface FindListView {
    void showPraiseAnimation(FinditemModel item, View view);
}
