/*
 * View contract for version checks: show an available version model, show that no update exists,
 * or receive a raw JSON object.
 */
package version;

import com.talrarix.base.model.common.VersionModel;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface VersionView extends CommonView {

    void showVersion(VersionModel model);

    void showNoUpdate();

    void onJsonLoaded(JSONObject msg);
}
