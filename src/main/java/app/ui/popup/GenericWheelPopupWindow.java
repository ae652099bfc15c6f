package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSelectEditText;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import app.itemprovider.ItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic popup window for wheel-based single item selection with type safety.
 * 
 * <p>Features:
 * <ul>
 *   <li>Generic type support for arbitrary data types</li>
 *   <li>Customizable text formatter via TextFormatter</li>
 *   <li>Typed selection listener</li>
 *   <li>Initial position setup</li>
 * </ul>
 * 
 * @param <T> the type of items in the wheel picker
 */
public class GenericWheelPopupWindow<T> extends BasePopupWindow {

    /**
     * Interface for formatting items to display text.
     * 
     * Allows clients to customize how items are displayed in the wheel picker.
     */
    public interface TextFormatter<T> {
        /**
         * Format an item for display in the wheel picker.
         * 
         * @param item the item to format
         * @return the display text
         */
        String format(T item);
    }

    // Injected formatter for converting items to display text
    private TextFormatter formatter;

    private Context context;

    /**
     * Create generic wheel picker popup
     * 
     * @param actContext Activity used for view inflation
     * @param formatter2 Formatter for item display text
     */
    public GenericWheelPopupWindow(Activity actContext, TextFormatter<T> formatter2) {
        super(actContext);
        this.context = actContext;
        this.formatter = formatter2;
        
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

    /**
     * Runs from the constructor. It assigns view fields declared further down, before any click
     * listener can fire.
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
    
    private void onCancelClick(View v) {
        GenericWheelPopupWindow.this.dismiss();
    }
    
    /**
     * Dismisses first, then reads the wheel. setData or setDataWithSelection must have set the
     * adapter beforehand.
     */
    private void onConfirmClick(View v) {
        // Handle confirmation
        GenericWheelPopupWindow.this.dismiss();

        // Extract selected item index
        int currentIndex = wheelView.getCurrentItem();
        // Unchecked cast: the adapter must be a ListWheelAdapter, or this throws
        // ClassCastException.
        ListWheelAdapter<T> adapter = (ListWheelAdapter<T>) wheelView.getAdapter();
        if (adapter.getCount() == 0) {
            return;
        }
        
        // Update anchor edit text if configured
        if (updateAnchorOnConfirm) {
            // Three anchor types receive the formatted text. Any other anchor is left unchanged
            // and only the listener sees the choice.
            if (anchorView instanceof AirSelectEditText) {
                ((AirSelectEditText) anchorView).setContentText(adapter.getItem(currentIndex));
            } else if (anchorView instanceof AirEditText) {
                ((AirEditText) anchorView).setContentText(adapter.getItem(currentIndex));
            } else if (anchorView instanceof AirCreditTypeEditText) {
                ((AirCreditTypeEditText) anchorView).setContentText(adapter.getItem(currentIndex));
            }
        }
        
        // Notify type-safe selection listener
        if (selectListener != null) {
            // Passes the raw item, not the formatted display text.
            selectListener.onTypedSelect(anchorView, currentIndex, adapter.getItemAt(currentIndex));
        }
    }
    /**
     * These fields are declared after the methods but are assigned in inflateContent during
     * construction.
     */
    private View cancelButton;
    
    private View confirmButton;
    
    // UI components
    private AirTextView titleView;
    
    // Wheel for item selection
    private WheelView wheelView;
    
    // Anchor view for text updates
    public View anchorView;
    
    // Selection listener for type-safe callbacks
    public OnTypedSelectListener<T> selectListener;
    
    // Flag to update anchor edit text on confirmation
    private boolean updateAnchorOnConfirm = true;

    // ==================== UI Binding ====================

    private void bindClickListeners() {

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }


    /**
     * Enable or disable updating the anchor edit text on confirmation.
     * 
     * @param update true to update the anchor on confirm, false otherwise
     */
    public void setUpdateAnchorOnConfirm(boolean update) {
        // When false, only the typed listener learns the choice and the anchor text stays as it
        // was.
        this.updateAnchorOnConfirm = update;
    }

    /**
     * Set popup title
     * 
     * @param title Title text
     */
    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }
    
    /**
     * Set callback listener for type-safe item selection
     * 
     * @param listener Callback invoked when user taps confirm
     */
    public void setOnSelectListener(OnTypedSelectListener<T> listener) {
        this.selectListener = listener;
    }
    
    /**
     * Update wheel picker with new data and set initial selection.
     * 
     * @param data List of items to display
     * @param initialPosition Index to scroll to initially
     */
    public void setDataWithSelection(List<T> data, int initialPosition) {
        // Create adapter and configure wheel
        ListWheelAdapter<T> adapter = new ListWheelAdapter<>(data);
        wheelView.setCyclic(true); // cycle items
        wheelView.setLineSpacingMultiplier(3.5f); // spacing between items
        // The adapter is set before the position, so initialPosition applies to the new list.
        wheelView.setAdapter(adapter);
        
        // Set initial selection position
        wheelView.setCurrentItem(initialPosition);
    }

    /**
     * Update wheel picker with new data
     * 
     * @param data   List of items to display
     * @param cyclic Whether to enable cyclic scrolling
     */
    public void setData(List<T> data, boolean cyclic) {
        // Create adapter and configure wheel
        ListWheelAdapter<T> adapter = new ListWheelAdapter<>(data);
        wheelView.setCyclic(cyclic); // cycle items
        wheelView.setLineSpacingMultiplier(3.5f); // spacing between items
        wheelView.setAdapter(adapter);
        // The start is fixed at 0 and cyclic scrolling is the caller's choice; otherwise this
        // matches setDataWithSelection.
        wheelView.setCurrentItem(0);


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
     * List wheel adapter for displaying generic items in the wheel picker
     * with formatted text display.
     * 
     * @param <T> the type of items in the list
     */
    public class ListWheelAdapter<T> implements ItemProvider {

        /**
         * The inner T is its own type parameter and shadows the outer T. The shown methods
         * instantiate it with the same argument.
         */
        private List<T> items;

        /**
         * Create adapter with data list
         * 
         * @param data List of items to display
         */
        public ListWheelAdapter(List<T> data) {
            // A null list becomes empty, so getCount returns 0 instead of throwing.
            this.items = data;
            if (items == null) {
                items = new ArrayList<>();
            }
        }

        // ==================== ItemProvider Implementation ====================

        @Override
        public int getCount() {
            // Indexes passed to getItem and getItemAt must be below this count, or List.get
            // throws.
            return items.size();
        }

        /**
         * Display text comes entirely from the formatter, which is called for each row and must
         * not be null.
         */
        @Override
        public String getItem(int index) {
            // Use formatter to convert item to display text
            return formatter.format(getItemAt(index));
        }

        /**
         * Get the item at the specified index
         * 
         * @param index Item index
         * @return Item at that position
         */
        public T getItemAt(int index) {
            return items.get(index);
        }
    }


}
