/*
 * Form row that shows a title and an airline and opens a picker of companies, choosing the list
 * source from the supplyType XML attribute. In "mileageSupply" mode, setActivity starts loading
 * the list through ResourceUtils and caches it. onClick then shows the cached list, or, if it has
 * not arrived yet, loads it again and shows the picker when it does. In any other mode onClick
 * copies the company list from the app config, removes the ids named in a fixed string and shows
 * the rest. onItemPicked writes the company name, stores its id as the tag and notifies the
 * listener with this class's name.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogPickerFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OneCompanyTextView extends ConstraintLayout implements DialogPickerFragment.PickerListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Cache for mileageSupply mode; it stays null until a load callback delivers data, and the
     * null check in onClick chooses between loading and showing.
     */
    private List<CompanyModel> companyList;
    /**
     * Read once in initView. Only the exact value "mileageSupply" switches to the loaded list;
     * null or any other value uses the app config list.
     */
    private String supplyType;
    private AppCompatActivity activity;
    private AirEditTextListener listener;

    private String actionUrl;

    public OneCompanyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.widget_text_view, this);
        ButterKnife.bind(this, view);
        // 设置背景
        view.setBackgroundResource(R.drawable.eight_radius_bg);
        // 设置属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = array.getString(R.styleable.AirEditText_titleText);
        supplyType = array.getString(R.styleable.AirEditText_supplyType);
        String hintText = array.getString(R.styleable.AirEditText_hintText);
        String contentText = array.getString(R.styleable.AirEditText_contentText);
        float dividerHeight = array.getDimension(R.styleable.AirEditText_dividerHeight, 0);
        array.recycle();
        tv_title.setText(titleText);
        tv_content.setText(contentText);
        if (!TextHelper.isBlankOrNull(hintText)) {
            tv_content.setHint(hintText);
        }
        // Dividers under one pixel, including the default 0, keep the layout's line; 4.5 becomes
        // height 4 with zero margins.
        if (dividerHeight >= 1) {
            view_line.getLayoutParams().height = (int) dividerHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // 埋点url
        TypedArray arrayTrack = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        actionUrl = arrayTrack.getString(R.styleable.KeyEventLayout_actionUrl);
        arrayTrack.recycle();
    }

    /**
     * True when the displayed content passes TextHelper's non-blank test; a hint does not count.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    public void setContentText(String contentText) {
        tv_content.setText(contentText);
    }

    @Override
    public void onItemPicked(int position, Object item) {
        // The cast relies on the picker having been given CompanyModel items; any other item type
        // throws ClassCastException.
        CompanyModel company = (CompanyModel) item;
        tv_content.setText(company.companyName);
        setTag(company.companyId);
        if (listener != null) {
            // The listener receives this class name here, rather than the empty string the other
            // rows in this package send.
            listener.onContentChanged("OneCompanyTextView");
        }
    }

    @OnClick()
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        if ("mileageSupply".equals(supplyType)) {
            // A tap before the load started in setActivity has finished finds null and starts a
            // second load with false, whose callback both caches the list and shows the picker.
            if (companyList == null) {
                ResourceUtils.loadCompanyList(activity, false, this::showCompanyPicker);
            } else {
                DialogLauncher.showPickerDialog(activity, activity.getString(R.string.operating_airline), companyList, this);
            }
        } else {
            List<CompanyModel> data = AppConfigHolder.getAppConfig().getCompanyList();
            // Copying keeps the removals below from changing the list held by the app config.
            List<CompanyModel> allCompany = new ArrayList<>(data);
            Iterator<CompanyModel> iterator = allCompany.iterator();
            while (iterator.hasNext()) {
                // This is a substring test on the comma-joined literal, so an id is dropped when
                // its text appears anywhere inside that string, such as "G5", and an id absent
                // from it stays.
                if ("LY,KY,G5,VS".contains(iterator.next().companyId)) {
                    iterator.remove();
                }
            }
            DialogLauncher.showPickerDialog(activity, activity.getString(R.string.operating_airline), allCompany, this);
        }
        if (!TextHelper.isBlankOrNull(actionUrl)) AnalyticsUtils.trackEventAsync(actionUrl);
    }

    private void showCompanyPicker(List<CompanyModel> data) {
        companyList = data;
        DialogLauncher.showPickerDialog(activity, activity.getString(R.string.operating_airline), companyList, this);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        setActivity(activity);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // Each call in mileageSupply mode starts a fresh load, passing true where onClick passes
        // false; its callback only caches and does not open a picker.
        if ("mileageSupply".equals(supplyType)) {
            ResourceUtils.loadCompanyList(activity, true, this::updateCompanyList);
        }
    }

    private void updateCompanyList(List<CompanyModel> data) {
        companyList = data;
    }

    public OneCompanyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
