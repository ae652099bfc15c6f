/*
 * Shows a member-registration banner for the passengers on a booking and drives their registration
 * flow. The host calls setTicketInfo with a passport-number tip and the passenger list. The view
 * restores cached registrations onto those passengers, counts their categories and picks a status,
 * which sets the action text, its colour and whether the banner shows. Tapping the status opens a
 * web dialog the first time and a native registration dialog after that. The native dialog returns
 * an updated passenger list through updateRegisterModels, which refreshes the cache and the
 * status, and getRegisterMap then collects the registrations the current passengers hold.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LocaleHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogMemRegisterFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.MemberRegisterModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.ticketbook.adapter.MemberRegisterAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class TicketRegisterZhiyinLayout extends RelativeLayout {
    @BindView(R.id.tv_register_title)
    TextView tv_register_title;
    @BindView(R.id.tv_register_zhiyin)
    TextView tv_register_zhiyin;
    /**
     * Passport number from the last setTicketInfo call; it is passed unchanged to the registration
     * dialog as its tip text.
     */
    private String registerTip = "";
    private List<PassengerModel> passengers = new ArrayList<>();
    /**
     * Registrations cached by person id, so a passenger who returns to the list gets an earlier
     * registration back; ids that drop out of the list keep their key but map to null.
     */
    private Map<String, MemberRegisterModel> registerModelMap = new HashMap<>();
    /**
     * True until the web registration dialog has finished once; after that, taps go straight to
     * the native dialog.
     */
    private boolean webRegisterEnabled = true;

    /**
     * Both constructors inflate and bind through initView, so the bound TextViews exist before any
     * setter can run.
     */
    public TicketRegisterZhiyinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Does nothing when there are no passengers, since both dialogs work on that list; the web
     * dialog's finish callback switches later taps to the native dialog.
     */
    private void openRegister() {
        if (ListUtils.isNotEmpty(passengers)) {
            if (webRegisterEnabled) {
                String url = "https://m.carrier.example/ac/c/invoke/new/registerActivity@pg" + LocaleHelper.getUrlSuffix();
                WebViewModel model = new WebViewModel(url, getContext().getString(2131825029));
                model.setCanTouchOutside(true);
                DialogWebFragment.showWebDialog((AppCompatActivity) getContext(), model, this::onWebRegisterFinished);
            } else {
                showRegisterDialog();
            }
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout directly, and ButterKnife must bind
        // after that so the ids resolve.
        View view = LayoutInflater.from(context).inflate(2131560455, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131099826);
        // Starts hidden; setTicketInfo and setRegisterStatus decide when it appears.
        setVisibility(GONE);
    }

    private void onWebRegisterFinished() {
        webRegisterEnabled = false;
        showRegisterDialog();
    }

    /**
     * Callback from the registration dialog. The returned list replaces the current one, and each
     * passenger's registration, null included, is cached under its person id; a later duplicate id
     * overwrites an earlier one.
     */
    private void updateRegisterModels(List passengers) {
        this.passengers = passengers;
        for (PassengerModel passenger : this.passengers) {
            registerModelMap.put(passenger.getPersonId(), passenger.getRegisterModel());
        }
        updateRegisterStatus();
    }

    /**
     * Counts passengers by category: 1 is in progress, 3 is registered, and 2 or any other value
     * counts as not registering. The checks run in order, so NOT wins when nobody registers. With
     * categories 3, 3, 2 the counts are none 1 and registered 2, and count minus none is 2, giving
     * FINISH. With 1 and 3 neither count reaches 2, giving NEXT. An empty list leaves the status
     * untouched.
     */
    private void updateRegisterStatus() {
        if (ListUtils.isNotEmpty(passengers)) {
            int count = passengers.size();
            int none = 0;
            int registed = 0;
            int registing = 0;
            for (PassengerModel passenger : passengers) {
                int category = MemberRegisterAdapter.getPassengerCategory(passenger);
                if (category == 1) {
                    registing++;
                } else if (category == 2) {
                    none++;
                } else if (category == 3) {
                    registed++;
                } else {
                    none++;
                }
            }
            RegisterStatus registerStatus;
            if (none == count) {
                registerStatus = RegisterStatus.NOT;
            } else if (registed == count - none) {
                registerStatus = RegisterStatus.FINISH;
            } else if (registing == count - none) {
                registerStatus = RegisterStatus.NOW;
            } else {
                registerStatus = RegisterStatus.NEXT;
            }
            setRegisterStatus(registerStatus);
        }
    }

    /**
     * Passes the live passenger list; edits come back through updateRegisterModels.
     */
    private void showRegisterDialog() {
        DialogMemRegisterFragment.show((AppCompatActivity) getContext(), registerTip, passengers, this::updateRegisterModels);
    }

    /**
     * The banner shows only for a logged-in user with a non-blank passport number, though
     * updateRegisterStatus may hide it again when no passenger is registering.
     */
    public void setTicketInfo(String passportNo, List<PassengerModel> passagers) {
        if (UserSession.isLogin() && !StringUtils2.isBlankOrNull(passportNo)) {
            tv_register_title.setText(Html.fromHtml(getContext().getString(2131825317, passportNo)));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        registerTip = passportNo;
        StringBuilder personIds = new StringBuilder();
        for (PassengerModel passenger : passagers) {
            String personId = passenger.getPersonId();
            // Only passengers that arrive without a registration take the cached one, so a model
            // supplied by the caller is kept over the cache.
            if (passenger.getRegisterModel() == null) {
                MemberRegisterModel registerModel = registerModelMap.get(personId);
                if (registerModel != null) {
                    passenger.setRegisterModel(registerModel);
                }
            }
            personIds.append(personId + ",");
        }
        // Ids are joined with a trailing comma and prefixed with one more below, so each id
        // matches only whole: for ids a and b the text becomes ",a,b,", which contains ",a," but
        // not ",ab,".
        String ids = personIds.toString();
        // forget cached registrations of passengers that are no longer in the list
        for (String id : registerModelMap.keySet()) {
            if (!("," + ids).contains("," + id + ",") && registerModelMap.containsKey(id)) {
                // Replacing the value of an existing key leaves the key set unchanged, so this put
                // can run while iterating over it.
                registerModelMap.put(id, null);
            }
        }
        this.passengers = passagers;
        updateRegisterStatus();
    }

    /**
     * Returns the non-null registrations of the current passengers in passenger order, or an empty
     * list when there are none.
     */
    public List<MemberRegisterModel> getRegisterMap() {
        List<MemberRegisterModel> map = new ArrayList<>();
        if (ListUtils.isNotEmpty(passengers)) {
            for (PassengerModel passenger : passengers) {
                MemberRegisterModel model = passenger.getRegisterModel();
                if (model != null) {
                    map.add(model);
                }
            }
        }
        return map;
    }

    @OnClick({R.id.tv_register_zhiyin, R.id.tv_register_title})
    public void onClick(View v) {
        // The binding's listener already wraps this call in the same enter/exit pair; exit has to
        // follow every enter, so the switch has no early return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_register_zhiyin:
                openRegister();
                break;
            case R.id.tv_register_title:
                // The title tap opens the same registration page as a full activity rather than
                // the dialog used by openRegister, and it works even with no passengers.
                String url = "https://m.carrier.example/ac/c/invoke/new/registerActivity@pg" + LocaleHelper.getUrlSuffix();
                WebViewModel zhiyinModel = new WebViewModel(url, true);
                WebViewActivity.start(getContext(), zhiyinModel);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * NOT has no case, so its title stays empty and the whole layout is hidden, not just the
     * status text. The other statuses set text, colour and a trailing icon, and NOW and NEXT share
     * one colour.
     */
    public void setRegisterStatus(RegisterStatus status) {
        String statusTitle = "";
        @ColorRes int statusColor = 0;
        switch (status) {
            case NOW:
                statusTitle = getContext().getString(2131825312);
                statusColor = 2131099883;
                break;
            case NEXT:
                statusTitle = getContext().getString(2131825119);
                statusColor = 2131099883;
                break;
            case FINISH:
                statusTitle = getContext().getString(2131825414);
                statusColor = 2131100213;
                break;
        }
        if (StringUtils2.isBlankOrNull(statusTitle)) {
            setVisibility(GONE);
        } else {
            tv_register_zhiyin.setText(statusTitle);
            tv_register_zhiyin.setTextColor(ContextCompat.getColor(getContext(), statusColor));
            tv_register_zhiyin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233890, 0);
            tv_register_zhiyin.setVisibility(VISIBLE);
        }
    }

    public TicketRegisterZhiyinLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Outcomes of updateRegisterStatus, which setRegisterStatus maps to text and colour.
     */
    enum RegisterStatus {
        NOW,
        NEXT,
        FINISH,
        NOT
    }
}
