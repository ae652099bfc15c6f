/*
 * View callbacks for a follow result, an uploaded head image, and plain messages.
 */
package app.snapshot;

import app.mvp.CommonView;

public interface SnapPersonActionView extends CommonView {
    void showFollowResult(String userId, String name);

    void onHeadImageUploaded();

    void showMessage(String message);
}
