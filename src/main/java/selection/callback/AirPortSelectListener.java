/*
 * Single-method listener receiving the selected airport model, like AirPortCallback.
 */
package selection.callback;

import com.talrarix.base.model.common.AirPortModel;

public interface AirPortSelectListener {

    void onAirPortSelected(AirPortModel model);
}
