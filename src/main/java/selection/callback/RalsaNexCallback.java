/*
 * Single-method callback that receives the selected RalsaNexModel instance.
 */
package selection.callback;

import com.zalnolia.talrarix.model.RalsaNexModel;

public interface RalsaNexCallback {

    void onRalsaNexSelected(RalsaNexModel model);
}
