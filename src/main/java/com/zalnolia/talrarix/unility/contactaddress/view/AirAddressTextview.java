/*
 * Shows a title and a chosen address type, taking the choices from the array_address_type resource
 * and keeping the chosen index in selectedType, where 0 is reported as "Home" and any other index
 * as "Company". Tapping the view hides the keyboard and opens a DialogCommonFragment list. The
 * picked model comes back through onSelected into showSelection, which updates the text, the tag
 * and the index and tells the AirEditTextListener. setup or setAirEditTextListener must run before
 * a tap, since onClick needs the activity, and that activity must implement AirEditTextListener or
 * the cast fails.
 */
package com.zalnolia.talrarix.unility.contactaddress.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogCommonFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AirAddressTextview extends ConstraintLayout implements DialogCommonFragment.CommonSelectCallback {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_content)
    TextView text_content;

    /**
     * An index into options; setup only ever sets it to 0 or 1.
     */
    private int selectedType = 0;
    private List<CommonSelectModel> options = new ArrayList<>();

    private AirEditTextListener listener;
    private AppCompatActivity activity;

    public AirAddressTextview(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public AirAddressTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Example: any selectType other than "Home" gives index 1, so the second array entry is shown
     * and getSelectType later returns "Company"; the array needs at least two entries for this
     * lookup to succeed.
     */
    public void setup(AppCompatActivity activity, String selectType) {

        listener = (AirEditTextListener) activity;
        this.activity = activity;

        selectedType = StringUtils2.isEqual(selectType, "Home") ? 0 : 1;

        CommonSelectModel model = options.get(selectedType);
        // Writing the index into the model lets showSelection copy it back into selectedType.
        model.selectPosition = selectedType;

        showSelection(model);
    }

    public String getContentText() {

        return text_content.getText().toString();
    }

    public String getSelectType() {

        return selectedType == 0 ? "Home" : "Company";
    }

    @OnClick
    public void onClick() {

        ViewUtils.hideKeyboard(activity);

        CommonSelectModel model = options.get(selectedType);
        // Marks the current choice on its model before the list is handed to the dialog.
        model.selectPosition = selectedType;

        DialogCommonFragment.showCommonDialog(activity, options, tv_title.getText().toString(), this);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * Called from both constructors; the listener is still null at this point, so the
     * showSelection call at the end notifies no one.
     */
    public void init(Context context, AttributeSet attrs) {

        View layout = LayoutInflater.from(context).inflate(R.layout.view_air_address, this);
        ButterKnife.bind(this, layout);

        tv_title.setText(R.string.home_add);

        List<String> infoArray = Arrays.asList(context.getResources()
                .getStringArray(R.array.array_address_type));

        for (String info : infoArray) {
            // Name and code are both the array text, so the tag set in showSelection equals the
            // text shown.
            options.add(new CommonSelectModel(info, info));
        }

        showSelection(options.get(selectedType));
    }

    @Override
    public void onSelected(CommonSelectModel model) {
        showSelection(model);
    }

    public void showSelection(CommonSelectModel model) {

        // A negative selectPosition leaves the previous index in place while still showing the
        // model's name.
        if (model.selectPosition >= 0) {
            selectedType = model.selectPosition;
        }

        text_content.setText(model.name);
        text_content.setTag(model.code);

        if (listener != null) {
            // The listener receives an empty string whatever was chosen.
            listener.onContentChanged("");
        }
    }
}
