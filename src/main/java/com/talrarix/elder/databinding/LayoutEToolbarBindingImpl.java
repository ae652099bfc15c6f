/*
 * Binds a ToolbarModel to a toolbar layout: the constructor maps the nine layout views, then each
 * call to setToolbarModel or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. The
 * later executeBindings pass takes those bits, reads the model's title, left and right text, left
 * and right drawables and background, and pushes them onto the views. The right icon and the right
 * text are hidden when they have nothing to show. Reads and writes of mDirtyFlags are guarded by
 * synchronizing on this instance, so setters on one thread and the binding pass on another see
 * consistent bits.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class LayoutEToolbarBindingImpl extends LayoutEToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views whose slots are 5 to 8 are found by resource id. Slots 0 to 4 (toolbar, tvLeft,
        // tvToolbarTitle, ivRight, tvRight) are the ones the later constructor clears tags on, and
        // they are found another way.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.iv_left_two, 6);
        sViewsWithIds.put(R.id.ll_toolbar_sub_title, 7);
        sViewsWithIds.put(R.id.tv_toolbar_sub_title, 8);
    }

    public LayoutEToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed here is the total slot count, so it must cover the highest index used in
        // the casts below, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutEToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.talrarix.base.common.layout.TitleBarLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.talrarix.base.view.AutoLinesTextView) bindings[8]
            , (com.talrarix.base.view.AutoLinesTextView) bindings[2]
            );
        // Clears the tags on the bound views, and setRootTag then ties this binding to the root.
        // invalidateAll must run last so the first pass fills every view.
        this.ivRight.setTag(null);
        this.toolbar.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It overwrites the all-ones initial value, and
                // like 0x1 it falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model change or a full invalidate, counts as a pending
            // binding until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the toolbarModel variable id is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Setting bit 0x1 makes the next pass re-read every model property. Because no
            // observed fields are registered here, this setter is the only trigger for changes in
            // the model's values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears the field inside one lock. A setToolbarModel arriving
            // after this point sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable javaLangObjectNullGetLeftDrawableStringJavaLangObjectNullGetRightDrawableAndroidDrawableDrawable = null;
        java.lang.CharSequence tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmpty = null;
        boolean tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyAndroidTextTextUtilsIsEmptyAndroidTextTextUtilsTvRightTextJavaLangObjectNullGetRightTextVoid = false;
        java.lang.CharSequence tvLeftTextJavaLangObjectNullGetLeftTextStringAndroidStringEmpty = null;
        android.graphics.drawable.Drawable toolbarJavaLangObjectNullGetBackgroundAndroidDrawableDrawable = null;
        int javaLangObjectNullGetRightDrawableNullViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable javaLangObjectNullGetRightDrawableAndroidDrawableDrawable = null;
        int tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.CharSequence tvToolbarTitleTitleTextJavaLangObjectNullTitleTextStringAndroidStringEmpty = null;
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        boolean javaLangObjectNullGetRightDrawableNull = false;

        // Either bit 0x1 or bit 0x2 leads to the same full re-read, since every view depends on
        // the one model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null. The right icon and the right text then
                // both end up GONE, and the other views are cleared.
                if (toolbarModel != null) {
                    // read ToolbarModel.titleText
                    tvToolbarTitleTitleTextJavaLangObjectNullTitleTextStringAndroidStringEmpty = toolbarModel.getTitleText();
                    // read ToolbarModel.leftDrawable
                    javaLangObjectNullGetLeftDrawableStringJavaLangObjectNullGetRightDrawableAndroidDrawableDrawable = toolbarModel.getLeftDrawable();
                    // read ToolbarModel.rightDrawable
                    javaLangObjectNullGetRightDrawableAndroidDrawableDrawable = toolbarModel.getRightDrawable();
                    // read ToolbarModel.leftText
                    tvLeftTextJavaLangObjectNullGetLeftTextStringAndroidStringEmpty = toolbarModel.getLeftText();
                    // read ToolbarModel.rightText
                    tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmpty = toolbarModel.getRightText();
                    // read ToolbarModel.background
                    toolbarJavaLangObjectNullGetBackgroundAndroidDrawableDrawable = toolbarModel.getBackground();
                }
                // read java.lang.Object.null == ToolbarModel.getRightDrawable()
                javaLangObjectNullGetRightDrawableNull = (javaLangObjectNullGetRightDrawableAndroidDrawableDrawable) == (null);
                // read android.text.TextUtils.isEmpty(ToolbarModel.rightText)
                tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyAndroidTextTextUtilsIsEmptyAndroidTextTextUtilsTvRightTextJavaLangObjectNullGetRightTextVoid = android.text.TextUtils.isEmpty(tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectNullGetRightDrawableNull) {
                        // Records in the local copy which branch was taken: 0x8 for a missing
                        // right drawable, 0x4 otherwise, matching the flag mapping at the end of
                        // the class.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyAndroidTextTextUtilsIsEmptyAndroidTextTextUtilsTvRightTextJavaLangObjectNullGetRightTextVoid) {
                        // Likewise records 0x20 for empty right text and 0x10 otherwise.
                        // TextUtils.isEmpty treats null and "" alike, so rightText "Save" gives
                        // 0x10 and VISIBLE, while null or "" gives 0x20 and GONE.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (java.lang.Object.null == ToolbarModel.getRightDrawable()) ? View.GONE : View.VISIBLE
                javaLangObjectNullGetRightDrawableNullViewGONEViewVISIBLE = ((javaLangObjectNullGetRightDrawableNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(ToolbarModel.rightText) ? View.GONE : View.VISIBLE
                tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyViewGONEViewVISIBLE = ((tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyAndroidTextTextUtilsIsEmptyAndroidTextTextUtilsTvRightTextJavaLangObjectNullGetRightTextVoid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when a model or invalidate bit was present. Otherwise the pass
        // leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight, javaLangObjectNullGetRightDrawableAndroidDrawableDrawable);
            // The icon is hidden only when the drawable is null, so a non-null drawable keeps
            // ivRight VISIBLE even if it draws nothing.
            this.ivRight.setVisibility(javaLangObjectNullGetRightDrawableNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, toolbarJavaLangObjectNullGetBackgroundAndroidDrawableDrawable);
            // The left drawable goes to the start compound drawable of tvLeft instead of to a
            // separate ImageView, so the icon and the label share one view.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvLeft, javaLangObjectNullGetLeftDrawableStringJavaLangObjectNullGetRightDrawableAndroidDrawableDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, tvLeftTextJavaLangObjectNullGetLeftTextStringAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmpty);
            // Visibility is set after the text so an empty label never shows as a blank but
            // visible tap area.
            this.tvRight.setVisibility(tvRightTextJavaLangObjectNullGetRightTextStringAndroidStringEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, tvToolbarTitleTitleTextJavaLangObjectNullTitleTextStringAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarModel
        flag 1 (0x2L): null
        flag 2 (0x4L): (java.lang.Object.null == ToolbarModel.getRightDrawable()) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): (java.lang.Object.null == ToolbarModel.getRightDrawable()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(ToolbarModel.rightText) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(ToolbarModel.rightText) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
