/*
 * Declares the member-detail loader that subclasses implement, with results going to a
 * ToolkitMemberDetailView.
 */
package app.toolkit;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

public abstract class ToolkitMemberDetailPresenter extends BasePresenter2<ToolkitMemberDetailView> {
    public abstract void loadMemberDetail(ToolkitMemberModel input, String mainUserId, String flightDate, String passengerName);
}
