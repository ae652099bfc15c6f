/*
 * Shows the passengers already chosen for a booking. Each row has a type badge, identity and
 * frequent-flyer details, an optional special credential line, a remove button and, for children,
 * a companion picker. Load data through setPassengers. It rebuilds selectedCompanions, the list of
 * adults aged 18 or over, before replacing the rows, so child rows can resolve and choose
 * companions from that list. A child's companion is stored as a person id on the child model.
 * Choosing an adult who is already linked to another child asks for confirmation and then moves
 * the link.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogCompanionFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import app.passenger.FlagChecks;

import java.util.ArrayList;
import java.util.List;

import app.ticket2.TicketBookHelper;

public class PassengerSelectedAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {
    private final PassengerRemoveListener removeListener;
    private boolean showDisOfficerCredential = false;
    /**
     * Filled only by filterCompanions from the list given to setPassengers. Rows loaded any other
     * way still see the previous contents.
     */
    private final List<PassengerModel> selectedCompanions = new ArrayList<>();
    /**
     * Defaults to visible. The three-argument constructor can hide the checkbox.
     */
    private boolean checkboxVisible = true;

    public PassengerSelectedAdapter(@Nullable List<PassengerModel> data, PassengerRemoveListener removeListener) {
        super(R.layout.item_passenger_selected, data);
        this.removeListener = removeListener;
    }

    public PassengerSelectedAdapter(@Nullable List<PassengerModel> data, PassengerRemoveListener removeListener, boolean checkboxVisible) {
        super(R.layout.item_passenger_selected, data);
        this.removeListener = removeListener;
        this.checkboxVisible = checkboxVisible;
    }

    /**
     * 显示陪同人弹窗
     *
     * @param passenger 儿童信息
     * @param tvValue   点击后对应的标签
     */
    private void showCompanionDialog(PassengerModel passenger, TextView tvValue) {
        // Builds one option per eligible adult. The option that matches the child's current
        // companion records its own index in selectPosition.
        List<CommonSelectModel> models = new ArrayList<>();
        for (int index = 0; index < selectedCompanions.size(); index++) {
            PassengerModel companion = selectedCompanions.get(index);
            CommonSelectModel model = new CommonSelectModel(companion.getTicketName(), companion.getPersonId());
            if (TextHelper.contentEquals3(companion.getPersonId(), passenger.getCompanionPersonId())) {
                model.selectPosition = index;
            }
            models.add(model);
        }
        // When there is no adult aged 18 or over, a toast is shown instead of the dialog.
        if (ListUtils.isNotEmpty(models)) {
            DialogCompanionFragment.showDialog((AppCompatActivity) mContext, models, model -> onCompanionSelected(passenger, tvValue, model));
        } else {
            ToastUtils.showTextToast(mContext.getString(R.string.text_hint_no_adult_companion));
        }
    }

    /**
     * 筛选选中的18周岁及以上成年人
     *
     * @param data 乘机人信息
     */
    private void filterCompanions(List<PassengerModel> data) {
        // Cleared first so that repeated calls don't collect adults from earlier lists.
        selectedCompanions.clear();
        for (PassengerModel model : data) {
            // An adult needs both an adult type and a real age of at least 18. For example, an
            // adult-type passenger aged 17 is left out.
            if (FlagChecks.isAdult(model.getRealPassengerType())
                    && model.getRealAge() >= 18) {
                selectedCompanions.add(model);
            }
        }
    }

    /**
     * 获取陪同人姓名
     *
     * @param item 儿童信息
     */
    private String getCompanionName(PassengerModel item) {
        String companionPersonId = item.getCompanionPersonId();
        String companionName = "";
        // Looks up the companion id among the eligible adults. If it no longer matches anyone, the
        // id is cleared on the child model while the row is bound, so an adult who was removed or
        // is under 18 is unlinked. The name then stays blank.
        if (ListUtils.isNotEmpty(selectedCompanions) && !TextHelper.isBlankOrNull(companionPersonId)) {
            for (int index = 0; index < selectedCompanions.size(); index++) { // 筛选支持的成年人
                PassengerModel model = selectedCompanions.get(index);
                if (TextHelper.contentEquals3(companionPersonId, model.getPersonId())) {
                    companionName = model.getTicketName();
                    break;
                }
            }
            if (TextHelper.isBlankOrNull(companionName)) {
                item.setCompanionPersonId("");
            }
        }
        return companionName;
    }

    /**
     * 选择陪同人
     *
     * @param passenger 儿童信息
     * @param tvValue   点击后对应的标签
     * @param model     点击后选中的陪同人
     */
    private void onCompanionSelected(PassengerModel passenger, TextView tvValue, CommonSelectModel model) {
        //如果切换陪同人的几个儿童选中同一个陪同人，弹确认框，确认将原来同行人关联当前儿童，原儿童删除陪同人
        PassengerModel companionChild = null;
        // Finds the first other child already linked to the chosen adult. The current child is
        // skipped by personId, so choosing its existing adult again is not treated as a conflict.
        for (PassengerModel item : getData()) {
            String realPassengerType = item.getRealPassengerType();
            if (FlagChecks.isChild(realPassengerType) // 儿童
                    && !TextHelper.contentEquals3(item.getPersonId(), passenger.getPersonId()) // 不是当前儿童
                    && TextHelper.contentEquals3(item.getCompanionPersonId(), model.code)) { // 该乘机人的陪同人就是模型code
                companionChild = item;
                break;
            }
        }
        final PassengerModel otherChild = companionChild;
        // On confirm, the chosen adult moves to this child and the other child's companion is
        // cleared. The whole list is refreshed so the other child's row shows an empty companion.
        // Cancelling leaves both children unchanged.
        if (otherChild != null) {
            DialogInfoModel infoModel = new DialogInfoModel(
                    mContext.getString(R.string.text_hint_companion_already_added),
                    mContext.getString(R.string.text_are_you_sure_to_switch_adult_companion_for_passenger));
            DialogUtils.showConfirm((AppCompatActivity) mContext, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    passenger.setCompanionPersonId(model.code);
                    tvValue.setText(model.name);
                    otherChild.setCompanionPersonId("");
                    notifyDataSetChanged();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            // Without a conflict, only this row's label changes, so no list refresh is needed.
            passenger.setCompanionPersonId(model.code);
            tvValue.setText(model.name);
        }
    }

    private void onRemoveClick(PassengerModel item, View v) {
        removeListener.onRemove(item);
    }

    private void onCompanionClick(PassengerModel item, TextView tvValue, View v) {
        showCompanionDialog(item, tvValue);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        ImageView mCb = helper.getView(R.id.cb);
        ImageView mRemove = helper.getView(R.id.iv_remove);
        TextView mNameTv = helper.getView(R.id.tv_name);
        TextView mPassengerTypeTa = helper.getView(R.id.tv_passenger_type);
        TextView mCredentialTv = helper.getView(R.id.tv_credential);
        TextView mCardInfoTv = helper.getView(R.id.tv_card_info);
        TextView mDisOfficerCredentialTv = helper.getView(R.id.tv_dis_officer_credential);
        TextView mCompanionValueTv = helper.getView(R.id.tv_companion_value);
        LinearLayout mCompanionLayout = helper.getView(R.id.ll_companion);

        // INVISIBLE keeps the checkbox's layout space, unlike GONE.
        mCb.setVisibility(checkboxVisible ? View.VISIBLE : View.INVISIBLE);
        // The credential line needs both the flag and a non-blank number. Its label is taken from
        // the credential kind.
        if (showDisOfficerCredential && !TextHelper.isBlankOrNull(item.getDisOfficerCredentialNo())) {
            mDisOfficerCredentialTv.setText(TicketBookHelper.getPwmdLabel(mContext, item.getDisOfficerCredentialKind()) + "  " + item.getDisOfficerCredentialNo());
            mDisOfficerCredentialTv.setVisibility(View.VISIBLE);
        } else {
            mDisOfficerCredentialTv.setVisibility(View.GONE);
        }

        mNameTv.setText(item.getTicketName());

        item.getIdentityInfos();
        PassengerModel.IdentityInfosBean infosBean = item.getSelectIdentityInfo();
        // The text is cleared when no identity is selected, so a recycled row doesn't keep the
        // previous passenger's document.
        if (infosBean != null) {
            String machineReadable = infosBean.getIdentityName() + "  " + TextHelper.maskTail(infosBean.getIdentityNo());
            mCredentialTv.setText(machineReadable);
        } else {
            mCredentialTv.setText("");
        }

        PassengerModel.CardInfosBean cardInfosBean = item.getSelectFFCardInfo();
        // The frequent-flyer line appears only when hasValidFfCard accepts the selected card. It
        // shows the label, the company code and the card number passed through maskMiddleDigits.
        if (TicketBookHelper.hasValidFfCard(cardInfosBean)) {
            String cardText = mContext.getString(R.string.text_frequent_parties) + "  "
                    + cardInfosBean.getFfcompanyCode() + "  "
                    + TextHelper.maskMiddleDigits(cardInfosBean.getFfcardNo());
            mCardInfoTv.setText(cardText);
            mCardInfoTv.setVisibility(View.VISIBLE);
        } else {
            mCardInfoTv.setVisibility(View.GONE);
        }

        String passengerType = item.getRealPassengerType();
        ViewUtils3.setStatusStyle(mPassengerTypeTa, passengerType);
        mRemove.setOnClickListener(v -> onRemoveClick(item, v));

        // Only child rows show the companion row. Its text comes from getCompanionName, which may
        // clear a companion id that no longer matches an eligible adult.
        if (FlagChecks.isChild(passengerType)) { // 儿童
            mCompanionValueTv.setText(getCompanionName(item));
            mCompanionLayout.setVisibility(View.VISIBLE);
        } else {
            mCompanionLayout.setVisibility(View.GONE);
        }
        // The listener is set on every row, but a GONE layout receives no taps, so only child rows
        // open the picker.
        mCompanionLayout.setOnClickListener(v -> onCompanionClick(item, mCompanionValueTv, v));
    }

    public boolean getCheckboxVisible() {
        return checkboxVisible;
    }

    /**
     * 设置乘机人信息
     *
     * @param data 乘机人信息
     */
    public void setPassengers(List<PassengerModel> data) {
        // Companions must be filtered before replaceData, because the rebound rows call
        // getCompanionName against this list.
        filterCompanions(data);
        replaceData(data);
    }

    /**
     * Takes effect when rows are next bound. No refresh is triggered here.
     */
    public void setShowDisOfficerCredential(boolean showDisOfficerCredential) {
        this.showDisOfficerCredential = showDisOfficerCredential;
    }

    /**
     * Like the credential flag, this applies only when rows are next bound.
     */
    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public interface PassengerRemoveListener {
        void onRemove(PassengerModel passenger);
    }
}
