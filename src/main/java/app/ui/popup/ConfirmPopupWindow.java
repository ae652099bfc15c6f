package app.ui.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import app.network.rx.RxTaskHelper;

/**
 * Confirmation popup window with binary selection UI.
 * 
 * Displays a title with left and right selection options.
 * Tapping an option marks it selected and, after a short delay,
 * notifies the listener and dismisses the popup.
 */
@NBSInstrumented
public class ConfirmPopupWindow extends BasePopupWindow implements View.OnClickListener, BasePopupWindow.DismissListener {

    // ==================== Fields ====================
    
    private View parentView;
    /**
     * Public and nullable. With no listener, a tab tap still dismisses the popup after the delay.
     */
    public OnSelectListener listener;
    /**
     * -1 means nothing is selected yet. It becomes 0 or 1 after a tab tap or setSelectedIndex.
     */
    private int selectedIndex = -1;
    /** True while a delayed confirmation is scheduled and has not run yet. */
    private boolean confirmPending;
    
    // UI components
    private AirTextView titleView;
    private TextView leftTab;
    private TextView rightTab;
    private View leftIndicator;
    private View rightIndicator;
    
    // ==================== Constructor ====================

    /**
     * Create confirmation popup with binary selection
     * 
     * @param actContext Activity used for view inflation
     * @param title Dialog title text
     * @param leftOption Text for left selection tab
     * @param rightOption Text for right selection tab
     */
    public ConfirmPopupWindow(Activity actContext, String title, String leftOption, String rightOption) {
        // Uses the Activity constructor, so the content view is set below rather than passed in.
        super(actContext);

        // Enable dim background and set animation
        this.setDimBackground(true);
        this.applyAnimation(R.style.SlideFromBottomAnim);
        
        // Inflate popup layout
        View popupLayout = LayoutInflater.from(actContext).inflate(R.layout.view_popup_confirm, null);
        // Inflated with a null parent, so the XML root's layout params are not applied. Width and
        // height are set explicitly instead.
        this.setContentView(popupLayout);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        
        // Initialize view components
        titleView = popupLayout.findViewById(R.id.tv_top_title);
        titleView.setText(title);
        leftTab = popupLayout.findViewById(R.id.tv_left);
        leftTab.setText(leftOption);
        rightTab = popupLayout.findViewById(R.id.tv_right);
        leftIndicator = popupLayout.findViewById(R.id.v_left);
        rightIndicator = popupLayout.findViewById(R.id.v_right);

        // Hide the title bar when there is no title
        if (TextHelper.isBlankOrNull(title)) {
            // Only the title row is hidden; titleView still holds the blank text.
            popupLayout.findViewById(R.id.l_top).setVisibility(View.GONE);
        }
        rightTab.setText(rightOption);

        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        /** Close button */
        popupLayout.findViewById(R.id.button_cancel).setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        /** register dismiss callback through BasePopupWindow contract */
        this.setOnDismissCallback(this);
    }

    /**
     * Required by DismissListener. Left empty, so dismissal does nothing beyond removing the dim
     * overlay.
     */
    @Override
    public void onDismiss() {
    }

    // ==================== UI Event Handlers ====================
    
    private void confirmLeftSelection(Long ignored) throws Exception {
        confirmPending = false;
        // Runs when the delay ends and reports selectedIndex at that moment, not at tap time. Data
        // is always null for this binary choice.
        if (listener != null) {
            listener.onSelect(parentView, selectedIndex, null);
        }
        this.dismiss();
    }

    /**
     * Same as the left handler: the reported index comes from selectedIndex, not from which
     * handler runs.
     */
    private void confirmRightSelection(Long ignored) throws Exception {
        confirmPending = false;
        if (listener != null) {
            listener.onSelect(parentView, selectedIndex, null);
        }
        this.dismiss();
    }
    
    /** 
     * Click handler for tab selection and close button
     */
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket every branch of this handler for click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int idx = v.getId();
        if (idx == R.id.button_cancel) {
            this.dismiss();
        } else if (idx == R.id.tv_left) {
            // The tapped tab gets line_bg and the other gets white. The indicators follow the same
            // side.
            leftIndicator.setVisibility(View.VISIBLE);
            rightIndicator.setVisibility(View.GONE);
            rightTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.white));
            leftTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.line_bg));
            selectedIndex = 0;
            // Confirmation waits 300 ms, so the new highlight stays on screen before dismissal.
            if (!confirmPending) {
                confirmPending = true;
                RxTaskHelper.subscribeAfterMillis(activity, 300, v2 -> confirmLeftSelection(v2));
            }
        } else if (idx == R.id.tv_right) {
            selectedIndex = 1;
            leftIndicator.setVisibility(View.GONE);
            rightIndicator.setVisibility(View.VISIBLE);
            leftTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.white));
            rightTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.line_bg));
            if (!confirmPending) {
                confirmPending = true;
                RxTaskHelper.subscribeAfterMillis(activity, 300, v1 -> confirmRightSelection(v1));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    

    /**
     * Programmatically set which tab is selected
     * @param index 0 for left, 1 for right
     * @return this popup for method chaining
     */
    public ConfirmPopupWindow setSelectedIndex(int index) {
        // Any index other than 0 or 1 is ignored and the selection stays unchanged. It never
        // notifies the listener or dismisses.
        if (index == 0) {
            leftIndicator.setVisibility(View.VISIBLE);
            rightIndicator.setVisibility(View.GONE);
            rightTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.white));
            leftTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.line_bg));
            this.selectedIndex = 0;
        } else if (1 == index) {
            this.selectedIndex = 1;
            leftIndicator.setVisibility(View.GONE);
            rightIndicator.setVisibility(View.VISIBLE);
            leftTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.white));
            rightTab.setBackgroundColor(ContextCompat.getColor(getContentView().getContext(), R.color.line_bg));
        }
        return this;
    }
    
    // ==================== Public API ====================
    
    /**
     * Set selection callback listener
     * 
     * @param selectListener Callback for user selection
     * @return this popup for method chaining
     */
    public ConfirmPopupWindow setOnSelectListener(OnSelectListener selectListener) {
        this.listener = selectListener;
        return this;
    }
    
    /**
     * Display popup at bottom of screen
     * 
     * @param anchor View to use as positioning reference
     */
    public void showAtBottom(View anchor) {
        this.parentView = anchor;
        // The anchor supplies the window token and is passed back to the listener. The popup is
        // placed full width at the screen bottom.
        super.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

}
