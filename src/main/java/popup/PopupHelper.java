package popup;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows {@link TipPopup}s, at most one per anchor, and closes them after a delay.
 */
public class PopupHelper {
    private final Map<View, TipPopup> tips = new HashMap<>();
    private long dismissDelay;

    /** Milliseconds until every tip shown by this helper closes; 0 keeps them open. */
    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }

    public void show(TipPopup tip) {
        dismiss(tip.anchor);
        tips.put(tip.anchor, tip);
        // The anchor must be laid out to place the tip.
        tip.anchor.post(() -> {
            if (tips.get(tip.anchor) != tip || tip.anchor.getWindowToken() == null) {
                return;
            }
            tip.show();
            long delay = tip.showSeconds > 0 ? tip.showSeconds * 1000L : dismissDelay;
            if (delay > 0) {
                tip.anchor.postDelayed(() -> {
                    if (tips.get(tip.anchor) == tip) {
                        dismiss(tip.anchor);
                    }
                }, delay);
            }
        });
    }

    /** Closes the tip shown on this anchor, if any. */
    public void dismiss(View anchor) {
        TipPopup old = tips.remove(anchor);
        if (old != null) {
            old.dismiss();
        }
    }
}
