/*
 * Fills the passenger row: it maps the layout's views into slots, tracks pending work in a
 * dirty-flag bitmask and, when a rebind runs, copies the passenger model into four views. Bit 0x1
 * marks a new model from setPassengerModel, and bit 0x2 marks a full refresh from invalidateAll.
 * Setters flip bits under the object's lock and request a rebind; executeBindings later takes and
 * clears the flags in one locked step. Only the ID-card title and masked number, the credential
 * row's visibility and the joined passenger name are bound, while the other views are just exposed
 * as fields.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextFormatUtils;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemEOrderDetailsPassengerBindingImpl extends ItemEOrderDetailsPassengerBinding {

  /**
   * There are no included sub-layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps IDs of views that carry no binding expression to fixed slots 4 to 12; slots 0 to 3 hold
   * the root and the three bound views, which are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_passenger_name, 4);
    sViewsWithIds.put(R.id.tv_passenger_type, 5);
    sViewsWithIds.put(R.id.tv_one_price_two_seats, 6);
    sViewsWithIds.put(R.id.tv_travel_status, 7);
    sViewsWithIds.put(R.id.tv_ticket_number_text, 8);
    sViewsWithIds.put(R.id.ticket_number_view, 9);
    sViewsWithIds.put(R.id.tv_fold, 10);
    sViewsWithIds.put(R.id.barrier1, 11);
    sViewsWithIds.put(R.id.view_line, 12);
  }
  @NonNull
  private final ConstraintLayout boundView0;

  public ItemEOrderDetailsPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves 13 view slots in one pass over the inflated tree, then hands the array to the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemEOrderDetailsPassengerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes here must match the ID table and the layout tags: slot 1 is the passenger name
    // text, and slots 2 and 3 are the two TextLayouts.
    super(bindingComponent, root, 0
        , (Barrier) bindings[11]
        , (RecyclerView) bindings[9]
        , (TextLayout) bindings[2]
        , (TextLayout) bindings[3]
        , (TextView) bindings[10]
        , (MarqueeTextView) bindings[6]
        , (TextView) bindings[1]
        , (MarqueeTextView) bindings[4]
        , (MarqueeTextView) bindings[5]
        , (MarqueeTextView) bindings[8]
        , (MarqueeTextView) bindings[7]
        , (View) bindings[12]
        );
    this.boundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tags on the root and the bound views once mapBindings has used them to
    // fill their slots.
    this.boundView0.setTag(null);
    this.tlIdCard.setTag(null);
    this.tlMwdIdCard.setTag(null);
    this.tvPassenger.setTag(null);
    // Links the root view to this binding so the library can find the binding from the view.
    setRootTag(root);
    // Sets the refresh bit so the first rebind fills every bound view even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-refresh bit; the 0x3
        // mask in executeBindings covers both bits anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value, means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the passengerModel id is accepted; any other id returns false so a caller can tell the
    // variable belongs elsewhere.
    if (BindingVariables.passengerModel == variableId) {
      setPassengerModel((TicketDetailsModel.PassengerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPassengerModel(@Nullable TicketDetailsModel.PassengerModel PassengerModel) {
    // The field is written before the flag is set, so the rebind that follows reads the new model.
    this.mPassengerModel = PassengerModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.passengerModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is zero, so there is nothing
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setter running meanwhile sets a fresh bit
    // and forces another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TicketDetailsModel.PassengerModel passengerModel = mPassengerModel;
    int passengerModelDisabledofficerCredentialVisibility = 0;
    String stringValueOfPassengerModelIdentifyIdText = null;
    String passengerModelIdentifyNo = null;
    String javaLangStringPassengerModelLastNamePassengerModelFirstName = null;
    String passengerModelFirstName = null;
    String passengerModelIdentifyIdText = null;
    String passengerModelLastName = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every value keeps its default: the strings stay null and the
            // visibility stays 0, which equals View.VISIBLE.
            if (passengerModel != null) {
                // read passengerModel.identifyIdText
                passengerModelIdentifyIdText = passengerModel.getIdentifyIdText();
                // read passengerModel.firstName
                passengerModelFirstName = passengerModel.getFirstName();
                // read passengerModel.disabledofficerCredentialVisibility
                passengerModelDisabledofficerCredentialVisibility = passengerModel.getDisabledofficerCredentialVisibility();
                // read passengerModel.identifyNo
                passengerModelIdentifyNo = passengerModel.getIdentifyNo();
                // read passengerModel.lastName
                passengerModelLastName = passengerModel.getLastName();
            }


        stringValueOfPassengerModelIdentifyIdText = passengerModelIdentifyIdText;
        // read TextFormatUtils.maskTail(passengerModel.identifyNo)
        passengerModelIdentifyNo = TextFormatUtils.maskTail(passengerModelIdentifyNo);
        // read (passengerModel.lastName) + (passengerModel.firstName)
        javaLangStringPassengerModelLastNamePassengerModelFirstName = (passengerModelLastName == null ? "" : passengerModelLastName) + (passengerModelFirstName == null ? "" : passengerModelFirstName);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.tlIdCard.setTitleText(stringValueOfPassengerModelIdentifyIdText);
      this.tlIdCard.setTextText(passengerModelIdentifyNo);
      this.tlMwdIdCard.setVisibility(passengerModelDisabledofficerCredentialVisibility);
      TextViewBindingAdapter.setText(this.tvPassenger, javaLangStringPassengerModelLastNamePassengerModelFirstName);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): passengerModel
      flag 1 (0x2L): null
    flag mapping end*/
}
