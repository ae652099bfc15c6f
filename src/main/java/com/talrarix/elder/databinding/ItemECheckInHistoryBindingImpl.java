/*
 * Concrete binding for the check-in history row that copies eight text values from
 * CheckInHistoryModel into seven views, with one TextLayout taking two of them. Construction maps
 * the layout's views into a 13-slot array, passes them to the parent constructor and marks
 * everything dirty. Setting the model records a dirty bit and asks for a rebind. executeBindings
 * then snapshots and clears the bits, reads every getter of a non-null model, and writes the
 * results. All dirty-bit access is synchronized on the binding, so setters may run on any thread
 * while the pass runs.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel;

import binding.BindingVariables;

public class ItemECheckInHistoryBindingImpl extends ItemECheckInHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no expression take slots 8 to 12 of the bindings array. Slots 0 to
    // 7 belong to the root and the expression-bound views, which mapBindings finds by their
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_flight, 8);
    sViewsWithIds.put(R.id.tv_local_time, 9);
    sViewsWithIds.put(R.id.iv_arrow, 10);
    sViewsWithIds.put(R.id.recycler_view, 11);
    sViewsWithIds.put(R.id.tv_more_person, 12);
  }

  /**
   * Root of the row, kept privately because the layout gives it no id.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Shows the model's days text; it has no id in the layout, so it is not exposed as a public
   * field.
   */
  @NonNull
  private final android.widget.TextView mboundView5;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ItemECheckInHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, covering slots 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemECheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with the layout's tag numbering and with sViewsWithIds. For example,
    // tvDepartureDate is slot 1, tvFlightInfo is slot 7 and tvLocalTime is slot 9, so a wrong
    // index would cast the wrong view or fail the cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.talrarix.base.common.layout.TextLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these views, so the tags don't stay on
    // the views.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tlDepartArrivalAirport.setTag(null);
    this.tvArrivalTime.setTag(null);
    this.tvDepartTime.setTag(null);
    this.tvDepartureDate.setTag(null);
    this.tvFlightDuration.setTag(null);
    this.tvFlightInfo.setTag(null);
    setRootTag(root);
    // Marks every binding dirty, so the first pass writes texts even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops any pending model bit, but executeBindings tests the 0x3 mask, so a
      // pass still runs and reads the current model.
      mDirtyFlags = 0x2L;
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

  /**
   * Returns false for any id other than checkInHistoryModel, so callers can tell that the variable
   * was not set. The cast throws if the id matches but the object is of another type.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.checkInHistoryModel == variableId) {
      setCheckInHistoryModel((CheckInHistoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckInHistoryModel(@Nullable CheckInHistoryModel CheckInHistoryModel) {
    this.mCheckInHistoryModel = CheckInHistoryModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; OR keeps any bit already pending.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners registered for this variable, then schedules executeBindings instead of
    // running it right away.
    notifyPropertyChanged(BindingVariables.checkInHistoryModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (its local field count is 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the bits in one locked step. A setter that runs during this pass sets a new
    // bit and causes another pass, instead of having its bit wiped after the fact.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String checkInHistoryModelFormatTime = null;
    java.lang.String checkInHistoryModelDepartureTimeText = null;
    java.lang.String checkInHistoryModelArrivalAirPortText = null;
    java.lang.String checkInHistoryModelDaysText = null;
    java.lang.CharSequence checkInHistoryModelFlightInfoText = null;
    java.lang.String checkInHistoryModelArrivalTimeText = null;
    com.talrarix.elder.common.model.checkin.CheckInHistoryModel checkInHistoryModel = mCheckInHistoryModel;
    java.lang.String checkInHistoryModelDepartureAirPortText = null;
    java.lang.String checkInHistoryModelTicketDateText = null;

    // Either bit makes the pass run. For example, a model set gives 0x1, and 0x1 & 0x3 = 1, while
    // invalidateAll gives 0x2, and 0x2 & 0x3 = 2.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model every local stays null, so the writes below set null on all the views.
      if (checkInHistoryModel != null) {
        // read checkInHistoryModel.formatTime
        checkInHistoryModelFormatTime = checkInHistoryModel.getFormatTime();
        // read checkInHistoryModel.departureTimeText
        checkInHistoryModelDepartureTimeText = checkInHistoryModel.getDepartureTimeText();
        // read checkInHistoryModel.arrivalAirPortText
        checkInHistoryModelArrivalAirPortText = checkInHistoryModel.getArrivalAirPortText();
        // read checkInHistoryModel.daysText
        checkInHistoryModelDaysText = checkInHistoryModel.getDaysText();
        // read checkInHistoryModel.flightInfoText
        checkInHistoryModelFlightInfoText = checkInHistoryModel.getFlightInfoText();
        // read checkInHistoryModel.arrivalTimeText
        checkInHistoryModelArrivalTimeText = checkInHistoryModel.getArrivalTimeText();
        // read checkInHistoryModel.departureAirPortText
        checkInHistoryModelDepartureAirPortText = checkInHistoryModel.getDepartureAirPortText();
        // read checkInHistoryModel.ticketDateText
        checkInHistoryModelTicketDateText = checkInHistoryModel.getTicketDateText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, checkInHistoryModelDaysText);
      // One TextLayout carries the route: the arrival airport goes to its text and the departure
      // airport goes to its title.
      this.tlDepartArrivalAirport.setTextText(checkInHistoryModelArrivalAirPortText);
      this.tlDepartArrivalAirport.setTitleText(checkInHistoryModelDepartureAirPortText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, checkInHistoryModelArrivalTimeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartTime, checkInHistoryModelDepartureTimeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureDate, checkInHistoryModelTicketDateText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDuration, checkInHistoryModelFormatTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightInfo, checkInHistoryModelFlightInfoText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): checkInHistoryModel
      flag 1 (0x2L): null
    flag mapping end*/
}
