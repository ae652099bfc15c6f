// Stand-in for the old design library's BottomSheetDialog: the same as Material's, which does the work.
package android.support.design.widget;

import android.content.Context;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
