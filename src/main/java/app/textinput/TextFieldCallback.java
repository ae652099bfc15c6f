/*
 * Callbacks that an input field hands work to: reading styled attributes, reacting to text edits,
 * and setting the hint and text from resource ids.
 */
package app.textinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * 输入框的回调
 */
public interface TextFieldCallback {
    void applyAttributes(Context context, TypedArray array, AttributeSet attrs);

    void onEditableChanged(Editable s);

    void setHintRes(int resId);
    void setTextRes(int resId);

}
