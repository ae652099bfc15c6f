/*
 * Presenter contract typed on SnapBubblesView, with separate calls to load bubbles and to refresh
 * them.
 */
package app.snapshot;

import app.mvp.MvpView;

public interface SnapBubblesPresenter extends MvpView<SnapBubblesView> {
    void loadBubbles();
    void refreshBubbles();
}
