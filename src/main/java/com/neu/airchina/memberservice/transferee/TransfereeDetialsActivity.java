/*
 * Shows one award transferee's details: a header with names, card number and level, gender, birth
 * date, nationality and phone, then a list of the transferee's credentials, then a footer for
 * adding credentials. The record arrives as a serialized intent extra together with its list
 * position. initListener reads it before building the header, footer and adapter, all of which
 * read the shared transferee field. The header switches between view and edit mode through the
 * selected state of the edit button, and every credential action is refused while that state is
 * set. Server calls run on new threads and report back through one Handler, which hides the
 * loading indicator and then updates the list, shows a dialog or re-queries the transferee.
 */
package com.neu.airchina.memberservice.transferee;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.cardcheck.TakePhotoAddIdCardCheckActivity;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.autofittextview.AutofitTextView;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 查看受让人界面
 *
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class TransfereeDetialsActivity extends BaseActivity implements
        View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Record being shown. It is taken from the intent, replaced by the first re-queried entry on
     * MSG_HANDLE_QRY, and read by the header, footer, adapter and request builders.
     */
    private AwardTransferee transferee;
    /**
     * Index passed by the caller, -1 when absent. Value 0 changes behaviour in several places:
     * refresh keeps only the oneselfInfo record, C and PRD credentials lose their edit and delete
     * buttons, and every card-editor launch adds C and PRD to the excluded types.
     */
    private int position = -1;
    /**
     * Result buffer of refreshTransferees. It is cleared and refilled in the response callback,
     * then read by the handler, which uses only element 0.
     */
    private List<AwardTransferee> transferees = new ArrayList<>();
    /**
     * Message codes for the handler. REQUEST_EDIT_CARD (113) is also posted as a message code
     * meaning re-query, and it does not clash with 1, 3 or 4.
     */
    private static final int MSG_HANDLE_DEL = 1;
    private static final int MSG_HANDLE_ERROR = 3;
    private static final int MSG_HANDLE_QRY = 4;
    /**
     * Display texts for gender, loaded from a resource array in bindHeaderData. Index 0 pairs with
     * code M and any other index with F, both when showing and when picking.
     */
    private String[] sexOptions;
    private View headerView;
    /**
     * Edit buffer for the values sent on save. Both are seeded from the transferee when edit mode
     * is entered, then changed by the gender picker and the nationality result. Birth date and
     * phone are read from the header views instead.
     */
    private String gender, nationalityId;
    /**
     * Its selected state is the edit-mode flag, checked by back navigation, the header pickers and
     * every credential action.
     */
    private TextView editCardView;// 编辑信息按钮
    private static final int REQUEST_NATIONALITY = 112;// 国籍
    /**
     * Request code for the card editor screen; an OK result from it triggers a re-query.
     */
    private static final int REQUEST_EDIT_CARD = 113;
    /**
     * 待删除证件的位置
     */
    private int deletePosition = -1;

    /**
     * Runs on the thread that created it, which is the main thread for an activity field, so
     * request callbacks from worker threads post here before touching views. Each message first
     * hides the loading indicator started by the request.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_HANDLE_DEL:
                    // Removes the entry at the index stored when the delete was confirmed, so
                    // deletePosition must be set before deleteCard runs. The list is edited
                    // locally rather than re-queried.
                    transferee.CredentialInfos.remove(deletePosition);
                    ToastUtil.show(context, getResources().getString(R.string.del_success));
                    adapter.notifyDataSetChanged();
                    // Tells the caller that the transferee changed.
                    setResult(Activity.RESULT_OK, new Intent());
                    break;
                case MSG_HANDLE_ERROR:
                    String errMsg = (String) msg.obj;
                    // When StringUtils.isEmpty(errMsg) is true, the fixed network-error text is shown
                    // instead of errMsg.
                    String showMsg = StringUtils.isEmpty(errMsg) ? getString(R.string.txt_common_network_error_to_10001) : errMsg;
                    DialogUtils.showMessage(context, showMsg);
                    break;

                case MSG_HANDLE_QRY:
                    // Only element 0 of the refreshed list is used. For position 0 that is the
                    // oneselfInfo record; for other positions it is the first AlieneeInfoInfos
                    // entry.
                    transferee = transferees.get(0);
                    adapter.notifyDataSetChanged();
                    // Header texts are re-bound from the new record; the edit buffers are not
                    // touched here.
                    bindHeaderData();
                    break;
                case REQUEST_EDIT_CARD:
                    // updateTransferee posts this on both success and failure, so the header is
                    // re-bound from what the server now holds.
                    refreshTransferees();
                    break;
            }
        }

        ;
    };

    /**
     * Sets the action-bar title and routes its back area to onClick, which guards against leaving
     * with unsaved edits.
     */
    @Override
    protected void initView() {
        View titleView = actionBar.getCustomView();
        TextView textTitle = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
        LinearLayout layoutBack = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        textTitle.setText(getResources().getString(R.string.update_award_transferee));
        layoutBack.setOnClickListener(this);
    }

    /**
     * Builds the content view and the list. The transferee and position must be read before the
     * header and footer are created, since both read them. The footer is chosen once here, from
     * the initial credentials.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_transferee_details);
        // The caller receives RESULT_OK however the screen is closed; no other result code is set
        // in this class.
        setResult(Activity.RESULT_OK);

        Intent itent = getIntent();
        transferee = (AwardTransferee) itent.getSerializableExtra("awardTransfreeInfo");
        position = itent.getIntExtra("position", -1);

        ListView listView = (ListView) findViewById(R.id.lv_transfree_detail);
        // Header and footer are added before setAdapter. ListView then wraps the adapter, so the
        // positions handed to CredentialAdapter count credentials only.
        listView.addHeaderView(createHeaderView());
        listView.addFooterView(createFooterView());
        adapter = new CredentialAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Inflates and fills the header, then wires the three picker rows to onClick. Edit mode opens
     * at once when the intent carries edit=true. The edit button toggles: while it is selected a
     * tap saves, otherwise a tap enters edit mode.
     */
    private View createHeaderView() {
        headerView = View.inflate(this, R.layout.item_transferee_header, null);
        bindHeaderData();
        editCardView = (TextView) headerView.findViewById(R.id.tv_edit_card);// 编辑信息按钮
        headerView.findViewById(R.id.table_sex).setOnClickListener(this);
        headerView.findViewById(R.id.table_birthday).setOnClickListener(this);
        headerView.findViewById(R.id.table_country).setOnClickListener(this);

        if (getIntent().getBooleanExtra("edit", false)) {
            toggleEditMode(false);
        }
        editCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监控埋点插桩
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A selected button means edit mode is on, so passing true runs the save path.
                toggleEditMode(editCardView.isSelected());
                //监控埋点插桩
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return headerView;
    }

    /**
     * Passing false enters edit mode; passing true validates the edited values and leaves edit
     * mode. Validation stops at the first missing or bad value, shows a dialog and stays in edit
     * mode. The checks run in this order: gender, birth date, phone presence, phone format,
     * nationality.
     */
    private void toggleEditMode(boolean isEdit) {
        // 正在编辑状态
        if (isEdit) {
            if (StringUtils.isEmpty(gender)) {
                DialogUtils.showMessage(context, getString(R.string.tv_please_select_sex));
                return;
            }
            // 出生日期
            String birthDay = ((TextView) headerView.findViewById(R.id.tv_transferee_birthDate)).getText().toString();

            if (StringUtils.isEmpty(birthDay)) {
                DialogUtils.showMessage(context, getString(R.string.please_select_birthdate));
                return;
            }

            // 手机号
            String mobile = ((EditText) headerView.findViewById(R.id.tv_transferee_phone)).getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_phone_no));
                return;
            }

            if (!ValidateUtil.isPhoneNumber(mobile)) {
                DialogUtils.showMessage(context, getString(R.string.phone_error_));
                return;
            }

            // 国籍
            if (StringUtils.isEmpty(nationalityId)) {
                DialogUtils.showMessage(context, getString(R.string.award_national_hint));
                return;
            }

            // 对比基本信息是否发生过变化
            if (isBasicInfoUnchanged(gender, nationalityId, mobile, birthDay)) {
                // Nothing differs from the loaded record, so edit mode is closed without
                // contacting the server.
                editCardView.setSelected(false);
                ((EditText) headerView.findViewById(R.id.tv_transferee_phone)).setEnabled(false);
                editCardView.setText(R.string.mc_right_edit);
                headerView.findViewById(R.id.iv_arrow_sex).setVisibility(View.GONE);
                headerView.findViewById(R.id.iv_arrow_birthday).setVisibility(View.GONE);
                headerView.findViewById(R.id.iv_arrow_country).setVisibility(View.GONE);
                return;
            }

            // The views return to view mode before the request finishes. Both outcomes of the
            // update post a re-query, which re-binds the header from the server's record.
            editCardView.setSelected(false);
            ((EditText) headerView.findViewById(R.id.tv_transferee_phone)).setEnabled(false);
            editCardView.setText(R.string.mc_right_edit);
            headerView.findViewById(R.id.iv_arrow_sex).setVisibility(View.GONE);
            headerView.findViewById(R.id.iv_arrow_birthday).setVisibility(View.GONE);
            headerView.findViewById(R.id.iv_arrow_country).setVisibility(View.GONE);

            updateTransferee(mobile, birthDay);
        } else {
            // 进入编辑状态
            editCardView.setSelected(true);
            editCardView.setText(R.string.save);
            ((EditText) headerView.findViewById(R.id.tv_transferee_phone)).setEnabled(true);
            headerView.findViewById(R.id.iv_arrow_sex).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.iv_arrow_birthday).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.iv_arrow_country).setVisibility(View.VISIBLE);
            // Edit buffers start from the loaded record, so saving without touching a picker sends
            // the original gender and nationality.
            gender = StringUtil.valueOf(transferee.gender);
            nationalityId = StringUtil.valueOf(transferee.nationality);
        }
    }

    /**
     * While editing, back asks for confirmation in a message dialog and finishes only on confirm,
     * skipping the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (editCardView.isSelected()) {
            DialogUtils.showMessage(context, getString(R.string.save_not_yes), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies the transferee into the header views. Phone is written only when non-empty, so after
     * a refresh an empty phone leaves the previous text in place. Names are plain concatenations,
     * last name first, with no separator.
     */
    private void bindHeaderData() {
        TextView tvChName = (TextView) headerView.findViewById(R.id.tv_transferee_zh_name);
        TextView tvEnName = (TextView) headerView.findViewById(R.id.tv_transferee_en_name);
        TextView tvCardNo = (TextView) headerView.findViewById(R.id.tv_transferee_mainCardNo);
        TextView tvCardLevel = (TextView) headerView.findViewById(R.id.tv_transferee_cardLevel);
        TextView tvGender = (TextView) headerView.findViewById(R.id.tv_transferee_gender);
        TextView tvbirthDate = (TextView) headerView.findViewById(R.id.tv_transferee_birthDate);
        TextView tvNationality = (TextView) headerView.findViewById(R.id.tv_transferee_nationality);
        EditText etPhone = (EditText) headerView.findViewById(R.id.tv_transferee_phone);
        if (!StringUtils.isEmpty(transferee.phone)) {
            etPhone.setText(transferee.phone);
        }

        sexOptions = getResources().getStringArray(R.array.sex);

        // Maps the server's English level names to localized texts by array index; for example
        // Gold becomes element 2. Any other value is shown as received.
        String[] strlevel = getResources().getStringArray(R.array.upgrade_card_level);
        String strcardlevel = transferee.cardLevel;
        if ("Normal".equals(strcardlevel))
            strcardlevel = strlevel[0];
        else if ("Silver".equals(strcardlevel))
            strcardlevel = strlevel[1];
        else if ("Gold".equals(strcardlevel))
            strcardlevel = strlevel[2];
        else if ("Platinum".equals(strcardlevel))
            strcardlevel = strlevel[3];
        else if ("Lifetime Platinum".equals(strcardlevel)) {
            strcardlevel = strlevel[4];
        }

        tvChName.setText(transferee.cnLastName + transferee.cnFirstName);
        tvEnName.setText(transferee.lastName + transferee.firstName);
        tvCardNo.setText(transferee.mainCardNo);
        tvCardLevel.setText(strcardlevel);
        if (!StringUtils.isEmpty(transferee.gender))
            tvGender.setText("M".equals(transferee.gender) ? sexOptions[0] : sexOptions[1]);
        tvbirthDate.setText(StringUtil.valueOf(transferee.birthDay));

        // 国籍
        String nationality = transferee.nationality;
        // The code is resolved through the local nation table held by AirportManager, and the
        // value under nationality is displayed.
        if (!StringUtils.isEmpty(nationality)) {
            AirportManager airportManager = AirportManager.getInstance(context);
            Map<String, Object> map = airportManager.queryNation(nationality);
            tvNationality.setText(StringUtil.valueOf(map.get("nationality")));
        } else {
            tvNationality.setText("");
        }
    }

    /**
     * Picks one of two footers once, from the credentials known at creation. The own-record
     * footer, used at position 0 when there is no C or PRD credential, has two buttons: one opens
     * the card editor and one opens the ID photo check with code 10. The other footer is clickable
     * as a whole and only opens the card editor. Every footer handler refuses while edit mode is
     * on.
     */
    private View createFooterView() {
        View footerView = null;

        // 受让人名下是否已有 C 或 PRD 类型的证件
        boolean hasPassport = false;

        // Stops at the first C or PRD entry; an empty credential list leaves hasPassport false.
        for (AwardTransferee.CredentialInfos info : transferee.CredentialInfos) {
            if ("C".equals(info.CredentialType) || "PRD".equals(info.CredentialType)) {
                hasPassport = true;
                break;
            }
        }

        if (position == 0 && !hasPassport) {
            footerView = View.inflate(this, R.layout.footer_view_transteree_detials_self, null);

            View passPortBtn = footerView.findViewById(R.id.tv_add_other_card);
            passPortBtn.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (editCardView.isSelected()) {
                        DialogUtils.showMessage(context, getString(R.string.please_save_basic_info));
                        return;
                    }
                    // 已经存在的证件
                    List<String> existCardType = new ArrayList<String>();
                    // Collects the types already held so the editor can exclude them. Inside this
                    // branch position is already 0, so C and PRD are always appended; for example
                    // holdings [A] give [A, C, PRD].
                    for (AwardTransferee.CredentialInfos info : transferee.CredentialInfos) {
                        existCardType.add(info.CredentialType);
                    }
                    if (position == 0) {
                        existCardType.add("C");
                        existCardType.add("PRD");
                    }
                    Intent intent = new Intent(context, EditTransfereeCardActivity.class);
                    intent.putExtra("type", "ADD");
                    intent.putExtra("tran", transferee);
                    intent.putExtra("existCardType", (Serializable) existCardType);
                    // Started for a result, so an OK return re-queries the transferee.
                    startActivityForResult(intent, REQUEST_EDIT_CARD);
                }
            });
            View idCardBtn = footerView.findViewById(R.id.tv_add_id_card);
            idCardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //监控埋点插桩
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (editCardView.isSelected()) {
                        DialogUtils.showMessage(context, getString(R.string.please_save_basic_info));
                        //监控埋点插桩
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    Intent i1 = new Intent(context, TakePhotoAddIdCardCheckActivity.class);
                    i1.putExtra("code", 10);
                    // Started without requesting a result, so onActivityResult does not refresh
                    // after it.
                    startActivity(i1);
                    //监控埋点插桩
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // Here the whole footer view is the click target.
            footerView = View.inflate(this, R.layout.footer_view_transteree_detials, null);
            footerView.setOnClickListener(new SafeClickListener() {

                @Override
                protected void onSafeClick(View v) {
                    if (editCardView.isSelected()) {
                        DialogUtils.showMessage(context, getString(R.string.please_save_basic_info));
                        return;
                    }
                    // 已经存在的证件
                    List<String> existCardType = new ArrayList<String>();
                    for (AwardTransferee.CredentialInfos info : transferee.CredentialInfos) {
                        existCardType.add(info.CredentialType);
                    }
                    // This branch is reached by any record other than position 0, and by the own
                    // record once it holds C or PRD. Only the own record adds both types to the
                    // excluded list.
                    if (position == 0) {
                        existCardType.add("C");
                        existCardType.add("PRD");
                    }
                    Intent intent = new Intent(context, EditTransfereeCardActivity.class);
                    intent.putExtra("type", "ADD");
                    intent.putExtra("tran", transferee);
                    intent.putExtra("existCardType", (Serializable) existCardType);
                    startActivityForResult(intent, REQUEST_EDIT_CARD);
                }
            });
        }
        return footerView;
    }

    // 更新受让人信息
    private void updateTransferee(String mobile, String birthDay) {
        // Sends the edited basic data as an UPD operation with empty credential fields; the names
        // are taken unchanged from the loaded record. When UserManager has no user info nothing is
        // sent and no loading indicator is shown, although edit mode has already been closed.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // The first handler message hides this indicator; here that message is the re-query post,
        // and the re-query then shows the indicator again.
        showLoading();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("mId", userInfo.getmId());
        params.put("userId", userInfo.getUserId());
        params.put("alieneeId", transferee.alieneeId);
        params.put("credentialOperation", "UPD");
        params.put("credentialId", "");
        params.put("certificateKind", "");
        params.put("certificateNo", "");
        params.put("identityValidDate", "");
        params.put("passportCountry", "");
        params.put("cnLastName", transferee.cnLastName);
        params.put("cnFirstName", transferee.cnFirstName);
        params.put("lastName", transferee.lastName);
        params.put("firstName", transferee.firstName);
        params.put("birthday", birthDay);
        params.put("gender", gender);
        params.put("nationalityId", nationalityId);
        params.put("phone", mobile);
        params.put("modifyFlag", "3");

        // The request starts from a new thread, and its listener posts every outcome to the
        // handler rather than touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "updNewAlieneeInfos", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        // 更新后重新查询受让人
                        handler.obtainMessage(REQUEST_EDIT_CARD).sendToTarget();
                        // The re-query was posted first, so the list refresh and the reply dialog
                        // both follow. For status 200 the server's msg is shown in a message
                        // dialog under either result code.
                        JSONObject jsonResponse = response.getResponseJSON();
                        if ("200".equals(jsonResponse.optString("statusCode"))) {
                            JSONObject obj = jsonResponse.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(obj.optString("code"))) {
                                handler.obtainMessage(MSG_HANDLE_ERROR, obj.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_HANDLE_ERROR, obj.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_HANDLE_ERROR).sendToTarget();
                        }

                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        // A failed update still triggers a re-query, and then the network error
                        // text is shown.
                        handler.obtainMessage(REQUEST_EDIT_CARD).sendToTarget();
                        handler.obtainMessage(MSG_HANDLE_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 检查基本信息是否发送过变化
     */
    private boolean isBasicInfoUnchanged(String gender, String nationality, String mobile, String birthDay) {
        // Compares each edited value with the loaded record using equals and returns false at the
        // first difference. A null field in the record counts as different, because the arguments
        // are non-empty at this point.
        if (!gender.equals(transferee.gender)) {
            return false;
        }
        if (!nationality.equals(transferee.nationality)) {
            return false;
        }
        if (!mobile.equals(transferee.phone)) {
            return false;
        }
        if (!birthDay.equals(transferee.birthDay)) {
            return false;
        }

        return true;
    }

    /**
     * Assigned in initListener and notified by the handler after deletes and re-queries.
     */
    CredentialAdapter adapter;

    /**
     * Lists transferee.CredentialInfos directly and reads the field on each call, so replacing
     * transferee on re-query is picked up by notifyDataSetChanged.
     */
    class CredentialAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return transferee.CredentialInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return transferee.CredentialInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int index, View convertView, ViewGroup parent) {
            View view = convertView;
            // Inside getView the name position refers to the activity field, not a row index; rows
            // are addressed by index.
            final AwardTransferee.CredentialInfos credential = transferee.CredentialInfos.get(index);
            ViewHolder holder = null;
            // A recycled view is reused only when it is a RelativeLayout; otherwise a new row is
            // inflated and its holder is stored as the tag.
            if (view != null && view instanceof RelativeLayout) {
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_transfree_detail, null);
                holder.tagView = view.findViewById(R.id.award_transferee_tag);
                holder.cardTypeName = (AutofitTextView) view.findViewById(R.id.tv_card_type_name);
                holder.cardInfo = (AutofitTextView) view.findViewById(R.id.tv_card_info);
                holder.editButton = view.findViewById(R.id.iv_award_transferee_card_edit);
                holder.deleteButton = view.findViewById(R.id.iv_award_transferee_card_del);
                holder.dateTitle = view.findViewById(R.id.tv_card_date_title);
                holder.countryTitle = view.findViewById(R.id.tv_card_country_title);
                holder.dateText = (TextView) view.findViewById(R.id.tv_card_date);
                holder.countryText = (TextView) view.findViewById(R.id.tv_card_country);
                view.setTag(holder);
            }

            holder.cardTypeName.setText(credential.CredentialTypeDesc);
            holder.cardInfo.setText(credential.CredentialNumber);
            // C and PRD credentials of the own record have no tag, edit or delete controls, and
            // every other row shows all three. Both branches set visibility because rows are
            // recycled.
            if (position == 0 && ("C".equals(credential.CredentialType) || "PRD".equals(credential.CredentialType))) {
                holder.tagView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            }

            // C and PRD rows hide the validity date and issuing country. Other rows show the date
            // and resolve the country code through the nation table.
            if ("C".equals(credential.CredentialType) || "PRD".equals(credential.CredentialType)) {
                holder.dateTitle.setVisibility(View.GONE);
                holder.countryTitle.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.GONE);
                holder.countryText.setVisibility(View.GONE);
            } else {
                holder.dateTitle.setVisibility(View.VISIBLE);
                holder.countryTitle.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.VISIBLE);
                holder.countryText.setVisibility(View.VISIBLE);

                holder.dateText.setText(StringUtil.valueOf(credential.identityValidDate));

                // 签发国家
                holder.countryText.setText("");
                // The country text was cleared first, so a recycled row never keeps a previous
                // country when this credential has none.
                String country = credential.passportCountry;
                if (!StringUtils.isEmpty(country)) {
                    AirportManager airportManager = AirportManager.getInstance(context);
                    Map<String, Object> map = airportManager.queryNation(country);
                    holder.countryText.setText(StringUtil.valueOf(map.get("nationality")));
                }
            }

            // Listeners are re-created on each bind, so they capture this row's credential and
            // index.
            holder.deleteButton.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (editCardView.isSelected()) {
                        DialogUtils.showMessage(context, getString(R.string.please_save_basic_info));
                        return;
                    }
                    // 删除证件
                    DialogUtils.showConfirmDialog(context, getString(R.string.delete_card), getString(R.string.confirm_delete_card),
                            getString(R.string.confirm), getString(R.string.cancel), true, new DialogUtils.DialogCallback2() {
                                @Override
                                public void onConfirm() {
                                    // The index is saved for the handler, which removes that entry
                                    // after a successful delete.
                                    deletePosition = index;
                                    deleteCard(credential);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                }
            });
            holder.editButton.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (editCardView.isSelected()) {
                        DialogUtils.showMessage(context, getString(R.string.please_save_basic_info));
                        return;
                    }
                    // 已经存在的证件
                    List<String> existCardType = new ArrayList<String>();
                    // Excludes every held type except the one being edited, so the editor can keep
                    // that type. For example, holdings [A, B] while editing B, at a position other
                    // than 0, give [A].
                    for (AwardTransferee.CredentialInfos info : transferee.CredentialInfos) {
                        if (!info.CredentialType.equals(credential.CredentialType)) {
                            existCardType.add(info.CredentialType);
                        }
                    }
                    if (position == 0) {
                        existCardType.add("C");
                        existCardType.add("PRD");
                    }
                    Intent intent = new Intent(context, EditTransfereeCardActivity.class);
                    // UPD mode passes the credential as card; its OK result is handled like an
                    // add.
                    intent.putExtra("type", "UPD");
                    intent.putExtra("tran", transferee);
                    intent.putExtra("card", credential);
                    intent.putExtra("existCardType", (Serializable) existCardType);
                    startActivityForResult(intent, REQUEST_EDIT_CARD);
                }
            });

            return view;
        }

        /**
         * Caches the row's views so a recycled row skips findViewById.
         */
        class ViewHolder {
            AutofitTextView cardTypeName;
            AutofitTextView cardInfo;
            View editButton;
            View deleteButton;
            View tagView;

            View dateTitle;
            View countryTitle;
            TextView dateText;
            TextView countryText;

        }
    }

    /**
     * No loading happens here; the record comes from the intent in initListener.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "兑奖受让人页面";
    }

    /**
     * Handles the action-bar back area and the three header rows, and the rows do nothing outside
     * edit mode. The instrumentation enter and exit calls bracket the whole switch. Every case
     * ends with break rather than return, so the exit call is always reached.
     */
    @Override
    public void onClick(View v) {
        //监控埋点插桩
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                // 如果正在编辑状态时返回按钮不直接返回
                if (editCardView.isSelected()) {
                    DialogUtils.showMessage(context, getString(R.string.save_not_yes), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.table_sex:

                // 编辑按钮不是选中状态不能修改性别
                if (!editCardView.isSelected()) {
                    break;
                }

                // Lists the sexOptions texts. The chosen index writes the label and sets gender to
                // M for index 0 and F otherwise.
                final ListPickerDialog genderDialog = new ListPickerDialog(context,
                        Arrays.asList(sexOptions), 2000);
                genderDialog.setTitle("");
                genderDialog.setOnItemSelectListener(new ListPickerDialog.ItemSelectListener() {

                    @Override
                    public void onItemSelected(int postion, View v, int type) {
                        ((TextView) headerView.findViewById(R.id.tv_transferee_gender)).setText(sexOptions[postion]);
                        gender = postion == 0 ? "M" : "F";
                    }
                });
                genderDialog.show((TextView) headerView.findViewById(R.id.tv_transferee_gender));

                break;
            case R.id.table_birthday:

                // 编辑按钮不是选中状态不能修改出生日期
                if (!editCardView.isSelected()) {
                    break;
                }

                // The picker writes straight into the birth date TextView, which the save path
                // reads; no field is updated.
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitle(getString(R.string.choose_birthday));
                dialog.setTargetView((TextView) headerView.findViewById(R.id.tv_transferee_birthDate));
                dialog.show((TextView) headerView.findViewById(R.id.tv_transferee_birthDate));
                break;
            case R.id.table_country:// 国籍
                // 编辑按钮不是选中状态不能修改国籍
                if (!editCardView.isSelected()) {
                    break;
                }

                // The selection comes back through onActivityResult with REQUEST_NATIONALITY.
                Intent intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.title_select_national));
                startActivityForResult(intent, REQUEST_NATIONALITY);
                break;
        }
        //监控埋点插桩
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK results are handled; a cancelled nation picker or card editor changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NATIONALITY:
                    if (intent != null) {
                        // The returned map must be non-empty. Its nationality value becomes the
                        // label, and its nationalityId becomes the code sent on save.
                        Map<String, Object> map = (Map<String, Object>) intent.getSerializableExtra("nationals");
                        if (map != null) {
                            if (map.size() > 0) {
                                ((TextView) headerView.findViewById(R.id.tv_transferee_nationality)).setText(map.get("nationality").toString());
                                nationalityId = map.get("nationalityId").toString();
                            }
                        }
                    }
                    break;
                case REQUEST_EDIT_CARD:
                    // Any successful card add or edit reloads the transferee from the server
                    // instead of patching the list locally.
                    refreshTransferees();
                    break;
            }
        }
    }

    /**
     * 重新获取受让人
     */
    private void refreshTransferees() {
        // Re-queries this transferee with qryFlag 0. On success, position 0 keeps the reply's
        // oneselfInfo and any other position keeps the AlieneeInfoInfos list, and MSG_HANDLE_QRY
        // then shows element 0. Server errors fall back to the busy text and transport failures to
        // the network text. Without user info the method returns silently.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showLoading();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("mId", userInfo.getmId());
        params.put("userId", userInfo.getUserId());
        params.put("alieneeId", transferee.alieneeId);
        params.put("qryFlag", "0");

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryNewAlieneeInfos", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonResponse = response.getResponseJSON();
                        if ("200".equals(jsonResponse.optString("statusCode"))) {
                            JSONObject obj = jsonResponse.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(obj.optString("code"))) {
                                JSONObject object = obj.optJSONObject("oneselfInfo");//本人信息
                                // The instanceof test routes JSONObject values through the
                                // instrumentation's toString; the parsed record is used only when
                                // position is 0.
                                AwardTransferee oneself = JsonUtils.fromJson(object instanceof JSONObject ?
                                                NBSJSONObjectInstrumentation.toString((JSONObject) object) : object.toString(),
                                        AwardTransferee.class);
                                // 解析数据
                                transferees.clear();

                                // Position 0 keeps only the member's own record, so the handler's
                                // element 0 is that record.
                                if (position == 0) {
                                    transferees.add(oneself);
                                } else {
                                    transferees.addAll(JsonUtils.parseList(obj.optString("AlieneeInfoInfos"), AwardTransferee.class));
                                }
                                // Posted only after transferees is filled, so the handler reads a
                                // complete list.
                                handler.sendEmptyMessage(MSG_HANDLE_QRY);
                            } else {
                                String msg = obj.optString("msg");
                                if (StringUtils.isEmpty(msg)) {
                                    msg = getResources().getString((R.string.tip_error_server_busy));
                                }
                                Message message = handler.obtainMessage();
                                message.what = MSG_HANDLE_ERROR;
                                message.obj = msg;
                                handler.sendMessage(message);
                            }
                        } else {
                            Message message = handler.obtainMessage();
                            message.what = MSG_HANDLE_ERROR;
                            message.obj = getResources().getString((R.string.tip_error_server_busy));
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        Message message = handler.obtainMessage();
                        message.what = MSG_HANDLE_ERROR;
                        message.obj = getResources().getString((R.string.tip_error_network));
                        handler.sendMessage(message);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 删除证件
     */
    private void deleteCard(AwardTransferee.CredentialInfos info) {
        // Deletes one credential with operation DEL, identifying it by id, type and number plus
        // the record id. The map is a ConcurrentHashMap, which throws NullPointerException on a
        // null value, so every put here needs non-null fields.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("mId", userInfo.getmId());
        params.put("userId", userInfo.getUserId());
        params.put("alieneeId", transferee.alieneeId);
        params.put("credentialOperation", "DEL");
        params.put("credentialId", info.CredentialId);
        params.put("certificateKind", info.CredentialType);
        params.put("certificateNo", info.CredentialNumber);
        params.put("recordId", transferee.recordId);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "updNewAlieneeInfos", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonResponse = response.getResponseJSON();
                        if ("200".equals(jsonResponse.optString("statusCode"))) {
                            JSONObject obj = jsonResponse.optJSONObject("resp");
                            String code = obj.optString("code");
                            // Only the success code sends MSG_HANDLE_DEL. Any other code shows the
                            // server's msg, or the busy text when msg is empty, and the list is
                            // left unchanged.
                            if (code.equals(AppConstants.SUCCESS_CODE)) {
                                handler.sendEmptyMessage(MSG_HANDLE_DEL);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = MSG_HANDLE_ERROR;
                                String msg = obj.optString("msg");
                                if (StringUtils.isEmpty(msg)) {
                                    msg = getResources().getString(R.string.tip_error_server_busy);
                                }
                                message.obj = msg;
                                handler.sendMessage(message);
                            }
                        } else {
                            Message message = handler.obtainMessage();
                            message.what = MSG_HANDLE_ERROR;
                            message.obj = getResources().getString(R.string.tip_error_server_busy);
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        Message message = handler.obtainMessage();
                        message.what = MSG_HANDLE_ERROR;
                        message.obj = getResources().getString(R.string.tip_error_network);
                        handler.sendMessage(message);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup is included in the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        //监控埋点插桩
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控埋点插桩
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only records the key for instrumentation; the base handling decides the return value.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override places the instrumentation calls around the super call, in
     * begin-then-end order.
     */
    @Override
    protected void onRestart() {
        //监控埋点插桩
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        //监控埋点插桩
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        //监控埋点插桩
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        //监控埋点插桩
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        //监控埋点插桩
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        //监控埋点插桩
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        //监控埋点插桩
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // The stop is reported before super.onStop, and no end call follows it.
        super.onStop();
    }


}
