/*
 * Presenter contract tied to LoungeListView through MvpView, with one entry point that takes
 * lounge info from a message parameter.
 */
package app.lounge;

import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;

import app.mvp.MvpView;

public interface LoungePresenter extends MvpView<LoungeListView> {

    void onLoungeInfo(MessageParamLoungeInfo info);
}
