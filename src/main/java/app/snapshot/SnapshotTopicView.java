/*
 * View contract for topics: the topic list, a topic count, and separate empty and error states.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;

import java.util.List;

public interface SnapshotTopicView extends CommonView {
    void showTopicEmpty();

    void showTopics(List<SnapshotTopicModel> topicModels);

    void showTopicError();

    void showTopicCount(int topicCount);
}
