/*
 * View contract for a topic detail screen. It shows the person, the topic and the topic's snapshot
 * list in one call, plus a relation for an id and a toast chosen by a type string.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import java.util.List;

public interface SnapTopicDetailView extends CommonView {
    void showToast(String type);

    void showRelation(String id, String type);

    void showTopicDetail(SnapPersonModel personModel, SnapTopicModel topicModel, List<SnapshotModel> topicUserList);
}
