package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSelectEditText;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import app.itemprovider.ItemProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wheel picker popup window for scrollable item selection.
 * 
 * <p>Displays a scrollable wheel interface for selecting items from a list.
 * 
 * <p>Features:
 * <ul>
 *   <li>Wheel picker UI with cyclic scrolling</li>
 *   <li>Map-based data displayed through a configured key</li>
 *   <li>Cancel/Confirm buttons</li>
 *   <li>Anchor view update capability</li>
 * </ul>
 * 
 */
public class WheelPickerPopupWindow extends BasePopupWindow {

    // ==================== Fields ====================
    
    /** Key for extracting string values from data maps */
    private final String dataKey;
    private Context context;
    // UI components
    private View cancelButton;
    private View confirmButton;
    private AirTextView titleView;
    private WheelView wheelView;
    
    // Control flags
    private boolean updateAnchorOnConfirm = true;
    
    // Callbacks and references
    public View anchorView;
    public OnSelectListener selectListener;

    // ==================== Constructor ====================
    
    /**
     * Create wheel picker popup
     * 
     * @param actContext Activity used for view inflation
     * @param dataKey Map key used to extract display values
     */
    public WheelPickerPopupWindow(Activity actContext, String dataKey) {
        // The content is built after the base constructor, so initDefaults has already run.
        super(actContext);
        this.dataKey = dataKey;
        this.context = actContext;
        
        // Initialize UI
        View contentView = inflateContent(actContext);
        this.setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        
        // Apply animations
        this.setAnimationStyle(R.style.WheelPopupAnimation);
        this.setDimBackground(true);
        // This replaces the WheelPopupAnimation style set above, because the last animation call
        // wins.
        this.applyAnimation(R.style.SlideFromBottomAnim);
    }
    
    private void onCancelClick(View v) {
        WheelPickerPopupWindow.this.dismiss();
    }
    
    /**
     * Dismisses first, then reads the wheel, whose state survives dismissal. setData must have run
     * beforehand, since the adapter is cast from the wheel.
     */
    private void onConfirmClick(View v) {
        // Handle confirmation
        WheelPickerPopupWindow.this.dismiss();

        // Extract selected item
        int currentIndex = wheelView.getCurrentItem();
        // This cast assumes the adapter came from setData; any other adapter type throws
        // ClassCastException.
        MapWheelAdapter adapter = (MapWheelAdapter) wheelView.getAdapter();
        if (adapter.getCount() == 0) {
            return;
        }
        
        // Update anchor view if configured
        if (updateAnchorOnConfirm) {
            // Anchors of any other type are left unchanged; only the listener sees the choice.
            if (anchorView instanceof AirSelectEditText) {
                ((AirSelectEditText) anchorView).setContentText(adapter.getItem(currentIndex));
            } else if (anchorView instanceof AirEditText) {
                ((AirEditText) anchorView).setContentText(adapter.getItem(currentIndex));
            }
        }
        
        // Invoke selection callback
        if (selectListener != null) {
            // anchorView is null if the popup was shown without showAtAnchor. The map passed is
            // the list's own element.
            selectListener.onSelect(anchorView, currentIndex, adapter.getItemMap(currentIndex));
        }
    }

    /**
     * Called from the constructor, so the view fields are set before any public method can run.
     */
    private View inflateContent(Context context) {
        // Inflate and configure popup content
                View popupView = LayoutInflater.from(context).inflate(R.layout.popup_wheel_view, null);
        
        // Get buttons and title
        cancelButton = popupView.findViewById(R.id.button_cancel);
        confirmButton = popupView.findViewById(R.id.button_confirm);
        titleView = (AirTextView) popupView.findViewById(R.id.tv_top_title);

        // Initialize wheel picker
        wheelView = (WheelView) popupView.findViewById(R.id.wv);


        // Bind callbacks
        bindClickListeners();
        
        return popupView;
    }
    
    // ==================== UI Binding ====================

    private void bindClickListeners() {

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    // ==================== Public API ====================

    /**
     * Set popup title
     * 
     * @param title Title text
     */
    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }
    
    /**
     * Set callback listener for item selection
     * 
     * @param selectListener Callback invoked when user taps confirm
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    
    /**
     * Update wheel picker with new data
     * 
     * @param data List of data maps to display
     */
    public void setData(List<Map<String, Object>> data) {
        // Create adapter and configure wheel
        MapWheelAdapter adapter = new MapWheelAdapter(data);
        // Cyclic scrolling is always on here, regardless of list size.
        wheelView.setCyclic(true); // cycle items
        wheelView.setLineSpacingMultiplier(3.5f); // spacing between items
        wheelView.setCurrentItem(0);
        // The wheel restarts at the first item on every call; the previous position is not kept.
        wheelView.setAdapter(adapter);
    }

    /**
     * Show popup anchored to view
     * 
     * @param anchor View to use as positioning reference and content target
     */
    public void showAtAnchor(View anchor) {
        this.anchorView = anchor;
        super.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adapter for displaying map items in the wheel picker.
     * 
     * <p>Maps each data map to a display string using the configured dataKey.
     */
    public class MapWheelAdapter implements ItemProvider {

        private List<Map<String, Object>> items;
        
        /**
         * Create adapter with data list
         * 
         * @param itemList List of data maps
         */
        public MapWheelAdapter(List<Map<String, Object>> itemList) {
            this.items = itemList;
            // A null list becomes empty, so getCount returns 0 instead of throwing.
            if (items == null) {
                items = new ArrayList<>();
            }
        }

        // ==================== ItemProvider Implementation ====================

        @Override
        public int getCount() {
            // Indexes passed to getItem and getItemMap must be below this count, or List.get
            // throws.
            return items.size();
        }

        @Override
        public String getItem(int index) {
            // The value under dataKey goes to ObjectUtils.toSafeString, so a missing key reaches
            // it as null.
            return ObjectUtils
                    .toSafeString(items.get(index).get(dataKey));
        }
        
        /**
         * Get the complete data map for an item
         * 
         * @param index Item index
         * @return Item as data map
         */
        public Map<String, Object> getItemMap(int index) {
            // Returns the caller's own map, not a copy.
            return items.get(index);
        }

    }


}
