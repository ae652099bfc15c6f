package com.zalnolia.talrarix.common.widget.tooltip;

import android.view.View;
import android.widget.PopupWindow;

import tooltip.PopupHelper;
import tooltip.TipPopup;

/**
 * Shows the coin guide bubble through PopupHelper and reports a tap on the bubble to the listener
 * as a confirm for the view it points at.
 */
public class CoinGuideHelper {

    /**
     * type is TYPE_CONFIRM for a tap on the bubble.
     */
    public interface OnGuideListener {
        void onGuide(View view, int type, boolean isOk);
    }

    public static final int TYPE_CONFIRM = 0;

    /**
     * How long a bubble shown with autoDismiss stays up.
     */
    private static final long AUTO_DISMISS_DELAY = 3000;

    private final PopupHelper popupHelper = new PopupHelper();
    private final OnGuideListener listener;

    public CoinGuideHelper(OnGuideListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the bubble, replacing one already on the same view. Without autoDismiss it stays until
     * tapped or touched outside.
     */
    public void showTooltip(TipPopup tip, boolean autoDismiss) {
        popupHelper.setDismissDelay(autoDismiss ? AUTO_DISMISS_DELAY : 0);
        View anchor = tip.getAnchor();
        PopupWindow window = popupHelper.show(tip);
        window.getContentView().setOnClickListener(v -> {
            popupHelper.dismissFor(anchor);
            if (listener != null) {
                listener.onGuide(anchor, TYPE_CONFIRM, true);
            }
        });
    }

    /**
     * Closes the bubble on view, if one is shown.
     */
    public void removeTooltip(View view) {
        popupHelper.dismissFor(view);
    }
}
