/*
 * Callback through which the toolkit screen receives a member model.
 */
package app.toolkit;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

public interface ToolkitView extends CommonView {
    void showToolkit(ToolkitMemberModel result);
}
