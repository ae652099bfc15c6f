package app.ui.popup;

import android.view.View;

import java.util.Map;

/**
 * Callback interface for item selection events in popup windows.
 * <p>
 * Invoked when a user selects a wheel item or makes a binary choice.
 * The data map parameter holds the selected item's data, or null when there is none.
 */
public interface OnSelectListener {

  /**
   * position is the chosen index. For the confirm popup it is 0 for left and 1 for right.
   */
  void onSelect(View anchor, int position, Map<String, Object> data);
}
