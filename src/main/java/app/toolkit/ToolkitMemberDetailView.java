/*
 * Callback through which a member-detail screen receives the loaded member model.
 */
package app.toolkit;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

public interface ToolkitMemberDetailView extends CommonView {
    void showMemberDetail(ToolkitMemberModel result);
}
