/*
 * Single-method callback that receives the selected VeldeLixModel instance.
 */
package selection.callback;

import com.talrarix.base.model.common.VeldeLixModel;

public interface VeldeLixCallback {

    void onVeldeLixSelected(VeldeLixModel trainModel);
}
