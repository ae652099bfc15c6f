/*
 * Shows one bank card from a list as a tappable row with its icon, its name plus card number, and
 * a limit line. One of the three setBankList* methods must run first. Each stores the list and the
 * activity and binds the first entry. A click opens DialogBankFragment over the stored list with
 * this view as the callback. onBankSelected then rebinds the chosen card, notifies the listener
 * and passes the card's single limit to an optional money field. The displayed card's bindId is
 * kept as the view tag, which is how callers read the current choice.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.wallet.DialogBankFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirMoneyEditText;

import app.imageload.ImageLoader;

import listener.AirEditTextListener;

import java.util.List;

public class AirBankTextView extends ConstraintLayout implements DialogBankFragment.OnBankSelectedListener {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_limit_money)
    TextView tv_limit_money;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    private List<BusinessBankModel> bankModels;
    private AppCompatActivity activity;
    private AirEditTextListener listener;
    /**
     * Chooses the limit line format in bindBank. The default "singLimit" shows the single and
     * daily limits, and "twoHourArrive" formats the arrival time length into a string resource.
     * Any other value leaves the limit text as it was.
     */
    private String limitType = "singLimit";
    private String fragmentTitle;
    /**
     * Only setBankListWithMoney assigns this. While it is set, every card bound or picked pushes
     * its singleLimit into it.
     */
    private AirMoneyEditText moneyEditText;
    /**
     * Read from the KeyEventLayout styleable in initView. When it is not blank, each click sends
     * analytics events.
     */
    private String walletCode;

    public AirBankTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AirBankTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The icon loader uses the stored activity, so a setBankList* call must come first. Asterisks
     * are stripped from cardNo, so name "X" with "****1234" displays as "X (1234)".
     */
    public void bindBank(BusinessBankModel bankModel) {
        ImageLoader.getInstance().loadSimple(activity, bankModel.url, iv_bank_icon);
        text_content.setText(bankModel.paymentCodeName + " (" + bankModel.cardNo.replace("*", "") + ")");
        if ("singLimit".equals(limitType)) {
            tv_limit_money.setText(getResources().getString(2131825497) + " " + getResources().getString(2131825332) + bankModel.singleLimit + "," +
                    getResources().getString(2131821732) + " " + getResources().getString(2131825332) + bankModel.singleDayLimit);
        } else if ("twoHourArrive".equals(limitType)) {
            tv_limit_money.setText(String.format(getResources().getString(2131826250), bankModel.timeLength));
        }

        // The tag carries the displayed card's bindId and is replaced on every bind, so it always
        // matches the visible card.
        setTag(bankModel.bindId);
        if (moneyEditText != null) {
            moneyEditText.setSingleLimit(bankModel.singleLimit);
        }
    }

    /**
     * This is the only setter that assigns listener, and it does so by casting the activity. An
     * activity that does not implement AirEditTextListener throws ClassCastException here. When
     * ListUtils reports the list empty, nothing is bound.
     */
    public void setBankList(List<BusinessBankModel> bankModels, AppCompatActivity activity) {
        this.bankModels = bankModels;
        this.activity = activity;
        this.listener = (AirEditTextListener) activity;
        if (ListUtils.isNotEmpty(bankModels)) {
            bindBank(bankModels.get(0));
        }
    }

    /**
     * This does not assign listener, so onBankSelected skips its change notification unless
     * setBankList ran earlier. A null or empty list returns after the fields are stored.
     */
    public void setBankListWithMoney(List<BusinessBankModel> bankModels, AirMoneyEditText moneyEditText, AppCompatActivity activity) {
        this.bankModels = bankModels;
        this.moneyEditText = moneyEditText;
        this.activity = activity;
        if (bankModels == null || bankModels.size() < 1) {
            return;
        }
        bindBank(bankModels.get(0));
    }


    /**
     * limitType is stored before binding, so the first card's limit line already uses the
     * requested format.
     */
    public void setBankListWithType(List<BusinessBankModel> bankModels, String limitType, AppCompatActivity activity) {
        this.bankModels = bankModels;
        this.limitType = limitType;
        this.activity = activity;
        if (bankModels == null || bankModels.size() < 1) {
            return;
        }
        bindBank(bankModels.get(0));
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    /**
     * This reads the rendered text, so it reflects the last bind rather than the stored list.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    @Override
    public void onBankSelected(BusinessBankModel bankModel) {
        bindBank(bankModel);

        // listener is non-null only after setBankList, so the other setters give a silent
        // selection.
        if (listener != null) {
            listener.onContentChanged("");
        }

        if (moneyEditText != null) {
            moneyEditText.setSingleLimit(bankModel.singleLimit);
        }
    }

    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        // The stored activity is used for the keyboard and the dialog, so one of the setBankList*
        // methods must have run.
        ViewUtils.hideKeyboard(activity);

        // Passing this as the listener routes the user's pick back through onBankSelected.
        DialogBankFragment.show111(activity, bankModels, fragmentTitle, this);


        if (!TextHelper.isBlankOrNull(walletCode)) {
            AnalyticsUtils.trackEventAsync(walletCode);

            // Two wallet codes get an extra page begin/end pair and a second event, on top of the
            // generic event above.
            if ("QB11".equals(walletCode)) {
                AnalyticsUtils.onPageBegin(walletCode);
                AnalyticsUtils.onPageEnd(walletCode);
                AnalyticsUtils.trackEventAsync("QBKEY13");
            } else if ("QB14".equals(walletCode)) {
                AnalyticsUtils.onPageBegin(walletCode);
                AnalyticsUtils.onPageEnd(walletCode);
                AnalyticsUtils.trackEventAsync("QBKEY20");
            }
        }
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    /**
     * Inflates into this layout and binds the children. It then reads title (rendered as HTML),
     * hint, icon resource and a flag to show the limit line from fixed indices of the AirEditText
     * styleable.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560144, this);
        ButterKnife.bind(this, view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalnolia.talrarix.R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        // -1 marks an absent icon attribute, and only non-negative ids are applied.
        int bankIconid = typedArray.getResourceId(17, -1);
        boolean showTopLabel = typedArray.getBoolean(32, false);
        typedArray.recycle();


        if (!TextHelper.isBlankOrNull(hint)) {
            text_content.setHint(hint);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        if (bankIconid >= 0) {
            iv_bank_icon.setImageResource(bankIconid);
        }

        // The flag only ever turns the limit line on. Otherwise its visibility stays as the layout
        // defines it.
        if (showTopLabel) {
            tv_limit_money.setVisibility(View.VISIBLE);
        }


        // A second styleable supplies the analytics code that onClick sends.
        TypedArray typedArray_key = context.obtainStyledAttributes(attrs, com.zalnolia.talrarix.R.styleable.KeyEventLayout);
        walletCode = typedArray_key.getString(0);
        typedArray_key.recycle();
    }

}
