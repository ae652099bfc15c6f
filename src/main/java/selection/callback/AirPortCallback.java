/*
 * Single-method callback that receives the selected airport model.
 */
package selection.callback;

import com.talrarix.base.model.common.AirPortModel;

public interface AirPortCallback {

    void onAirPortSelected(AirPortModel model);
}
