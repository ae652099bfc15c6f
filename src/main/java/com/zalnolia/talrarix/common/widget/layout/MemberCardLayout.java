/*
 * An input row for a card number made of letters and digits, shown in groups of four separated by
 * spaces and read back without them. After each edit, onTextChanged rewrites the text so spaces
 * appear only at positions 4 and 9, then moves the cursor to suit. The right view starts a scan:
 * first a camera permission request, then an OCR access token, then a camera screen that writes a
 * photo to a new path.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.baidu.ui.camera.CameraActivity;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.OcrTokenHelper;

import app.permission.PermissionUtils;
import app.view2.FlagView;

import java.util.Locale;

public class MemberCardLayout extends TitleInputLayout {

    public MemberCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only ASCII letters and digits can be typed; the grouping spaces are added by
        // onTextChanged through setText.
        getInputView().setKeyListener(
                DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        getInputView().setTransformationMethod(new FlagView(true));
        // The 20-character limit counts the inserted spaces.
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(20)});
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        getRightView().setOnClickListener(this::onScanClicked);
    }

    @Override
    public CharSequence getInputText() {
        // Removes spaces and uppercases with Locale.ROOT; for example, "abcd efgh" gives
        // "ABCDEFGH".
        return super.getInputText().toString().toUpperCase(Locale.ROOT).replaceAll(" ", "");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s == null || s.length() == 0) {
            return;
        }
        // Example: typing E after "ABCD" gives s = "ABCDE". Adding E makes sb 5 long with no space
        // before it, so a space is inserted at index 4, giving "ABCD E". Only two spaces are ever
        // placed, so any characters past the second group run together.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 4 && i != 9 && s.charAt(i) == ' ') {
                continue;
            }
            sb.append(s.charAt(i));
            if ((sb.length() == 5 || sb.length() == 10) && sb.charAt(sb.length() - 1) != ' ') {
                sb.insert(sb.length() - 1, ' ');
            }
        }
        // This comparison also ends the recursion: setText calls this method again, and the second
        // pass finds the text already formatted.
        if (!sb.toString().equals(s.toString())) {
            // start is where the edit began. When E is typed as above, start is 4 and before is 0;
            // sb has a space at index 4, so the cursor moves to 6, just after the E. A
            // one-character deletion that does not land on a space puts the cursor back at start.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            getInputView().setText(sb.toString());
            getInputView().setSelection(index);
        }
    }

    private void checkCameraPermission() {
        OcrTokenHelper.requestAccessToken(this::openBankCardCamera);
    }

    private void openBankCardCamera() {
        String path = AppFileUtils.createPhotoPath();
        // Nothing opens when no photo path can be created; 20 is the request code the activity
        // receives back.
        if (path != null)
            CameraActivity.newInstance(getAirActivity(), path, "bankCard", 20);
    }

    private void onScanClicked(View v) {
        PermissionUtils.requestCameraPermission(getAirActivity(), this::checkCameraPermission);
    }
}
