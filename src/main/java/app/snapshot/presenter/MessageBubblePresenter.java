package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.snapshot.SnapBubblesPresenter;
import app.snapshot.SnapBubblesView;

import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;

/**
 * Unread message counts shown as bubble badges.
 */
public class MessageBubblePresenter extends BasePresenter2<SnapBubblesView> implements SnapBubblesPresenter {

    @Override
    public void loadBubbles() {
        // A failed count request falls back to showBubblesEmpty.
        addSubscription(ServiceApi.getInstance().getUnreadBubbleNumber(this, new BaseErrorObserver<SnapMessageBubblesNumModel>(false, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                view.showBubblesEmpty();
            }

            @Override
            public void onSuccess(SnapMessageBubblesNumModel object) {
                view.showBubblesNum(object);
            }
        }));
    }

    @Override
    public void refreshBubbles() {
        // Marks every message as read on the server before the view is updated.
        addSubscription(ServiceApi.getInstance().markAllMessagesRead(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap object) {
                view.showBubblesError();
            }
        }));
    }
}
