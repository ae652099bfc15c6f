/*
 * Maps the inflated message center tree into twelve slots and wires them into the parent's fields.
 * Nine views come from the id table; the root, the details container and an included layout come
 * from binding tags. The included layout is wrapped in its own view binding. With no variables or
 * expressions, the binding pass only clears the change mask set by invalidateAll.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;

public class ItemEMessageCenterBindingImpl extends ItemEMessageCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids fill slots 3 to 11; slots 0 to 2 come from binding tags in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_select, 3);
    sViewsWithIds.put(R.id.view_point, 4);
    sViewsWithIds.put(R.id.tv_message_type, 5);
    sViewsWithIds.put(R.id.tv_message_type_title, 6);
    sViewsWithIds.put(R.id.tv_message_time, 7);
    sViewsWithIds.put(R.id.view_line_1, 8);
    sViewsWithIds.put(R.id.iv_message_image, 9);
    sViewsWithIds.put(R.id.tv_message_title, 10);
    sViewsWithIds.put(R.id.tv_message_content, 11);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final ItemEMessageCenterJumpBinding mboundView1;

  public ItemEMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the slot count, one above the highest index used (11).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemEMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the parent constructor's parameter order. For example, slot 3 is the selection
    // image, slot 9 the message image and slot 1 the details container.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.talrarix.base.common.ui.imageview.ShapeImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[4]
        );
    this.llLookDetails.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // A null slot 2 leaves this field null instead of passing null to bind.
    this.mboundView1 = bindings[2] != null ? ItemEMessageCenterJumpBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks a full refresh; nothing else sets the mask.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids exist here, and the method reports true for any id it is given.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the mask completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
