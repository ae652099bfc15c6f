/*
 * Publishes a new snapshot post, loads the topics a post can carry and stores an unfinished draft
 * per user. publish allows one request at a time through publishRequest. It logs an analytics
 * event before the request and another for success or failure, each tagged with the image count.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.common.JsonUtils;
import app.common.UserSession;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.snapshot.SnapshotTopicPresenter;
import app.util.PreferenceStore;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.snapshot.SnapshotEditModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class SnapshotEditPresenter extends SnapshotTopicPresenter {

    private Disposable publishRequest;

    /**
     * Receives the Integer produced by submitSnapshotEdit's extra callback and forwards it to
     * showTopicCount.
     */
    private void onPublishResult(Integer bean) {
        view.showTopicCount(bean);
    }

    public void publish(SnapshotEditModel model) {
        // While a publish is in flight, repeat calls do nothing until its observer clears the
        // field.
        if (publishRequest != null) {
            return;
        }
        // The label ends with the number of images, so three images give a label ending in _3.
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageClick", "发布_" + model.getImages().size());
        publishRequest = ServiceApi.getInstance().submitSnapshotEdit(this, model, this::onPublishResult, new BaseErrorObserver<ResponseMap>(false, true) {
            @Override
            public void onSuccess(ResponseMap o) {
                view.showTopicEmpty();
                view.showTopicError();
                AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostSuccess", "发布成功_" + model.getImages().size());
                publishRequest = null;
            }

            @Override
            public void onFailure(GatewayException exception) {
                view.showTopicEmpty();
                AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostError", "发布失败_" + model.getImages().size());
                // The view and analytics updates run before the base failure handling. The field
                // is cleared last on both paths, so a new publish is possible afterwards.
                super.onFailure(exception);
                publishRequest = null;
            }
        });
    }

    public void loadTopics() {
        ServiceApi.getInstance().queryValidTopics(this, new BaseErrorObserver<List<SnapshotTopicModel>>(true, false) {
            @Override
            public void onSuccess(List<SnapshotTopicModel> snapshotTopicModels) {
                view.showTopics(snapshotTopicModels);
            }
        });
    }

    public void saveDraft(SnapshotEditModel model) {
        String value = "";
        if (model != null) {
            value = JsonUtils.toJson(model);
        }
        // The key includes the user id, so each user has one draft slot. A null model writes an
        // empty value that replaces any stored draft.
        PreferenceStore.putString("snapshot_edit_" + UserSession.getUserId(), value);
    }
}
