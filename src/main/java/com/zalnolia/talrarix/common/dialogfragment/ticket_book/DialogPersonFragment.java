/*
 * Shows a bottom-aligned dialog where the user picks adult, child and infant counts from three
 * radio groups. show stores the starting counts and a flag in the arguments. initViews registers
 * the change listener first and then checks the buttons whose text matches those counts, so the
 * checks pass through onCheckedChanged and fill the three count fields. onCheckedChanged adjusts
 * the other groups to keep allowed combinations and records the chosen button's label. Confirm
 * passes the three strings to the callback, if one is set, and then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

@NBSInstrumented
public class DialogPersonFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_adt_number)
    RadioGroup rg_adt_number;
    @BindView(R.id.rg_child_number)
    RadioGroup rg_child_number;
    @BindView(R.id.rg_inf_number)
    RadioGroup rg_inf_number;
    @BindView(R.id.rb_adt_zero)
    RadioButton rb_adt_zero;
    @BindView(R.id.rb_adt_one)
    RadioButton rb_adt_one;
    @BindView(R.id.rb_adt_two)
    RadioButton rb_adt_two;
    @BindView(R.id.rb_child_one)
    RadioButton rb_child_one;
    @BindView(R.id.rb_child_three)
    RadioButton rb_child_three;
    @BindView(R.id.rb_child_four)
    RadioButton rb_child_four;
    @BindView(R.id.rb_inf_zero)
    RadioButton rb_inf_zero;
    @BindView(R.id.rb_inf_one)
    RadioButton rb_inf_one;
    @BindView(R.id.tv_inf_title)
    TextView tv_inf_title;


    /**
     * 成人数目
     */
    private String adultNumber = "1";
    /**
     * 儿童数目
     */
    private String childNumber = "0";
    /**
     * 婴儿数目
     */
    private String infantNumber = "0";


    private NumbersCallback callback;


    private Bundle createArguments(String adtNumber, String childNumber, String infNumber, boolean notshow_adt_zero) {
        Bundle bundle = new Bundle();
        bundle.putString("adtNumber", adtNumber);
        bundle.putString("childNumber", childNumber);
        bundle.putString("infNumber", infNumber);
        bundle.putBoolean("notshow_adt_zero", notshow_adt_zero);
        return bundle;
    }

    /**
     * Counts are passed as the button labels to match, not as numbers. The callback is attached
     * before the arguments and showIn.
     */
    public static void show(AppCompatActivity activity,
                            String adtNumber, String childNumber, String infNumber, boolean notshow_adt_zero, NumbersCallback callback) {
        DialogPersonFragment fragment = new DialogPersonFragment();
        fragment.setCallback(callback);
        fragment.setArguments(fragment.createArguments(adtNumber, childNumber, infNumber, notshow_adt_zero));
        fragment.showIn(activity, fragment.getClass().getSimpleName());
    }

    public void setCallback(NumbersCallback callback) {
        this.callback = callback;
    }

    public interface NumbersCallback {
        void onNumbersConfirmed(String adultNumber, String childNumber, String infantNumber);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_window_passager;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.AnimationPop;

        initViews();
    }


    /**
     * Every child of rg must be a RadioButton, or the cast throws. Matching uses the exact label
     * text and stops at the first hit. A null or unmatched checkText checks nothing, so the count
     * field keeps its prior value.
     */
    private void checkRadioByText(RadioGroup rg, String checkText) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            RadioButton childView = (RadioButton) rg.getChildAt(i);
            if (childView.getText().toString().equals(checkText)) {
                childView.setChecked(true);
                break;
            }
        }
    }

    private void initViews() {
        // Listeners go on before the starting buttons are checked, so each programmatic check runs
        // onCheckedChanged and copies its label into the count field. In the other order the
        // fields would stay at "1", "0" and "0".
        rg_adt_number.setOnCheckedChangeListener(this);
        rg_child_number.setOnCheckedChangeListener(this);
        rg_inf_number.setOnCheckedChangeListener(this);

        Bundle bundle = getArguments();
        String adtNumber = bundle.getString("adtNumber");
        String childNumber = bundle.getString("childNumber");
        String infNumber = bundle.getString("infNumber");

        checkRadioByText(rg_adt_number, adtNumber);
        checkRadioByText(rg_child_number, childNumber);
        checkRadioByText(rg_inf_number, infNumber);
        boolean notshow_adt_zero = bundle.getBoolean("notshow_adt_zero", false);

        // When the flag is set, rb_adt_zero, rb_child_four and the whole infant row are removed
        // from the layout. rb_child_three is only made INVISIBLE, so it keeps its space. This runs
        // after the checks, so hiding does not change which buttons are checked.
        if (notshow_adt_zero) {
            rb_adt_zero.setVisibility(View.GONE);
            rb_child_three.setVisibility(View.INVISIBLE);
            rb_child_four.setVisibility(View.GONE);
            tv_inf_title.setVisibility(View.GONE);
            rg_inf_number.setVisibility(View.GONE);
            ViewUtils2.setPadding(rb_adt_one, 0, 0, 0, 0);
        }
    }


    @OnClick({R.id.card_close, 2131368120, R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.card_close:
            case 2131368120:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Reports the last recorded strings, which are button labels, not parsed numbers.
                if (callback != null) {
                    callback.onNumbersConfirmed(adultNumber, childNumber, infantNumber);
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        //条件联动
        switch (checkedId) {
            // A setChecked here can fire onCheckedChanged again for the other group, which records
            // that group's label before this call records its own. With zero adults, children and
            // infants reset to rb_child_one and rb_inf_zero.
            case R.id.rb_adt_zero:
                rb_child_one.setChecked(true);
                rb_inf_zero.setChecked(true);
                break;
            // With one adult: if rb_child_three is checked, infants are forced to rb_inf_zero.
            // Otherwise an rb_inf_two selection is lowered to rb_inf_one.
            case R.id.rb_adt_one:
                if (rg_child_number.getCheckedRadioButtonId() == R.id.rb_child_three) {
                    if (rg_inf_number.getCheckedRadioButtonId() != R.id.rb_inf_zero) {
                        rb_inf_zero.setChecked(true);
                    }
                } else if (rg_inf_number.getCheckedRadioButtonId() == R.id.rb_inf_two) {
                    rb_inf_one.setChecked(true);
                }
                break;
            // Choosing rb_inf_two raises adults to rb_adt_two when zero or one adult is checked.
            case R.id.rb_inf_two:
                if (rb_adt_zero.isChecked() || rb_adt_one.isChecked()) {
                    rb_adt_two.setChecked(true);
                }
                break;
            // Choosing rb_child_three moves zero adults up to one. With one adult, it forces
            // infants back to rb_inf_zero.
            case R.id.rb_child_three:
                if (rg_adt_number.getCheckedRadioButtonId() == R.id.rb_adt_zero) {
                    rb_adt_one.setChecked(true);
                } else if (rg_adt_number.getCheckedRadioButtonId() == R.id.rb_adt_one) {
                    if (rg_inf_number.getCheckedRadioButtonId() != R.id.rb_inf_zero) {
                        rb_inf_zero.setChecked(true);
                    }
                }
                break;
            // The two numeric IDs share rb_inf_one's handling. Example: one adult and
            // rb_child_three are checked, then rb_inf_one is picked. Adults go to rb_adt_two, the
            // nested call stores that label in adultNumber, and then infantNumber gets
            // rb_inf_one's label.
            case 2131364269:
            case 2131364270:
            case R.id.rb_inf_one:
                if (rg_adt_number.getCheckedRadioButtonId() == R.id.rb_adt_zero) {
                    rb_adt_one.setChecked(true);
                } else if (rg_adt_number.getCheckedRadioButtonId() == R.id.rb_adt_one) {
                    if (rg_child_number.getCheckedRadioButtonId() == R.id.rb_child_three) {
                        rb_adt_two.setChecked(true);
                    }
                }
                break;
        }


        //字符串取值
        String value = ((RadioButton) group.findViewById(checkedId)).getText().toString();
        // The label comes from the checked button inside the group that fired, and the group's ID
        // picks which field stores it.
        switch (group.getId()) {
            case R.id.rg_adt_number:
                adultNumber = value;
                break;
            case R.id.rg_child_number:
                childNumber = value;
                break;
            case R.id.rg_inf_number:
                infantNumber = value;
                break;
        }
    }
}
