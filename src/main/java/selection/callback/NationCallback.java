/*
 * Single-method callback that receives the selected nation model.
 */
package selection.callback;

import com.talrarix.base.model.common.NationModel;

public interface NationCallback {

    void onNationSelected(NationModel model);
}
