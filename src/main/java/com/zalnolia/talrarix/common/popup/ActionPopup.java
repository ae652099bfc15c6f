package com.zalnolia.talrarix.common.popup;

import android.view.View;

import app.ui.popup.BasePopupWindow;

/**
 * Menu popup with an arrow that points at the view it drops down from. The arrow is a view of the
 * content layout, named by setArrowId; it is moved sideways to sit under the anchor's centre.
 */
public class ActionPopup extends BasePopupWindow {

    private int arrowId = View.NO_ID;
    private boolean arrowEnabled;

    public ActionPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Focus, outside-touch dismissal and the fade animation.
     */
    public void setupDefaults() {
        initDefaults();
        setFadeAnimation();
    }

    public void setArrowId(int arrowId) {
        this.arrowId = arrowId;
    }

    public void setArrowEnabled(boolean arrowEnabled) {
        this.arrowEnabled = arrowEnabled;
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        super.showAsDropDown(anchor, xOffset, yOffset);
        View arrow = arrowId == View.NO_ID ? null : getContentView().findViewById(arrowId);
        if (arrow == null) {
            return;
        }
        arrow.setVisibility(arrowEnabled ? View.VISIBLE : View.INVISIBLE);
        if (arrowEnabled) {
            // Positions are known only after the window is laid out, which may have moved it to
            // keep it on screen.
            arrow.post(() -> pointArrowAt(arrow, anchor));
        }
    }

    private void pointArrowAt(View arrow, View anchor) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int[] arrowLocation = new int[2];
        arrow.getLocationOnScreen(arrowLocation);
        float anchorCenter = anchorLocation[0] + anchor.getWidth() / 2f;
        float arrowCenter = arrowLocation[0] - arrow.getTranslationX() + arrow.getWidth() / 2f;
        arrow.setTranslationX(anchorCenter - arrowCenter);
    }
}
