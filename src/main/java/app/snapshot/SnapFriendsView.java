/*
 * View contract that shows a friend list, and the relation string for one user id.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import java.util.List;

public interface SnapFriendsView extends CommonView {
    void showFriendRelation(String userId, String relation);

    void showFriends(List<SnapFridendModel> list);
}
