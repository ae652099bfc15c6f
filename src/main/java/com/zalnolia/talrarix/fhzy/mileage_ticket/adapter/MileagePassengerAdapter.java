/*
 * Builds the selectable passenger list for a mileage ticket booking. Each row shows the name, one
 * tappable entry per credential, an optional CA frequent-flyer card area and a passenger-type tag.
 * Tapping a credential sets or clears the passenger's selectCardId and cnorenName, then
 * toggleSelection updates selectedPassengers, keyed by alieneeId. Every bind checks each
 * credential again against trip type, nationality, names, gender, issuing country, expiry and
 * birthday, and disables the entries that fail. A bind also re-adds the passenger whose
 * selectCardId matches and pushes fresh adult and child counts to the listener. syncSelection
 * copies saved selection state onto a new list by alieneeId, so it must run before that list is
 * bound.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogOppCardFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResumeHandler;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TransfereeModel;

import app.passenger.FlagChecks;

import java.util.ArrayList;
import java.util.List;

import app.booking2.BriroZaHelper;

/**
 * 里程兑换机票的乘机人选择列表 Adapter。
 */
public class MileagePassengerAdapter extends BaseQuickAdapter<TransfereeModel, BaseViewHolder> {

    /** 事件回调 */
    public interface PassengerListener {
        /** 通报当前已选成人/儿童数 */
        void onSelectionChanged(int adultCount, int childCount);

        /**
         * 点击乘机人条目图标时回调，交给上层处理。
         */
        void onCardClick(TransfereeModel passenger);
    }

    /**
     * Hosts the FF card dialog and supplies its "no card" text.
     */
    private final AppCompatActivity activity;
    /** 行点击的对外回调 */
    private final PassengerListener listener;
    /** 当前已确认选中的乘机人清单，增删统一通过 {@link #toggleSelection} 维护 */
    private final List<TransfereeModel> selectedPassengers = new ArrayList<>();
    /** 用于设置乘机人类型；{@link #fallbackDate} 为空时也作为证件过期判断的基准日期 */
    private final String baseDate;
    /** 证件过期判断优先使用的基准日期 */
    private final String fallbackDate;
    /** 为 "1" 时按英文姓名 / 签发国 / 有效期 / 性别校验证件 */
    private final String tripType;

    /**
     * Last counts pushed to the listener by updateCounts. They are only written when a listener
     * exists, so without one they stay 0.
     */
    private int adultCount = 0;
    private int childCount = 0;

    /**
     * The preSelected entries are added to the adapter's own list, which then becomes the
     * selection state. The list of rows may be null and is passed to the base adapter as is.
     */
    public MileagePassengerAdapter(AppCompatActivity activity, List<TransfereeModel> preSelected, @Nullable List<TransfereeModel> list, PassengerListener listener, String baseDate, String fallbackDate, String tripType) {
        super(R.layout.item_mileage_select_passenger, list);
        this.activity = activity;
        this.listener = listener;
        this.selectedPassengers.addAll(preSelected);
        this.baseDate = baseDate;
        this.fallbackDate = fallbackDate;
        this.tripType = tripType;
    }

    /**
     * @param passenger 被点击的乘机人
     */
    private void onSelectClick(TransfereeModel passenger, View view) {
        // The view argument is not used. Selection is not changed here; the click is only
        // forwarded to the listener.
        listener.onCardClick(passenger);
    }


    /**
     * 点击证件行时切换对应证件为选中证件，再次点击已选证件则取消选中。
     * <p>切换时会刷新已选列表中的同一 alienee 条目，并同步名字录入类型。
     *
     * @param passenger  当前乘机人
     * @param credential 被点击的证件
     */
    private void onCredentialClick(TransfereeModel passenger, TransfereeModel.CredentialInfo credential, int adapterPosition, View view) {

        // Tapping the credential that is already selected clears both fields. toggleSelection then
        // reads the blank selectCardId as a removal.
        if (StringUtils2.contentEquals3(passenger.getSelectCardId(), credential.getCredentialId())) {
            passenger.setSelectCardId("");
            passenger.setCnorenName("");
        } else {
            passenger.setSelectCardId(credential.getCredentialId());
            String cnName = passenger.getCnLastName() + passenger.getCnFirstName();
             /* 同步姓名录入类型：
             * tripType 为 "1"、护照证件或无中文姓名时视为 EN，否则视为 CN。
             */
            boolean internationalTrip = StringUtils2.contentEquals3(tripType, "1");
            boolean passport = StringUtils2.contentEquals3(credential.getCredentialType(), "P");
            boolean cnReady = !StringUtils2.isBlankOrNull(cnName);
            // For example, tripType "2" with a "C" credential and a Chinese name present gives
            // "CN". The same passenger with a "P" credential gives "EN".
            if (internationalTrip || passport || !cnReady) {
                passenger.setCnorenName("EN");
            } else {
                passenger.setCnorenName("CN");
            }
        }

        // toggleSelection must run after selectCardId is updated, because it chooses between
        // removing and adding from that field. notifyItemChanged rebinds the row, which redraws
        // the credential icons and recomputes the counts in bindCredentials.
        toggleSelection(passenger);
        notifyItemChanged(adapterPosition);
    }

    /**
     * 切换乘机人选中状态（多选）。
     * <p>若 {@code selectCardId} 为空，则视为取消选择，并从 {@link #selectedPassengers} 中移除；否则新增或覆盖。
     *
     * @param passenger            当前乘机人
     */
    private void toggleSelection(TransfereeModel passenger) {
        // Linear search by alieneeId. idx stays -1 when the list is empty or has no match.
        int idx = -1;
        if (ListUtils.isNotEmpty(selectedPassengers)) {
            for (int i = 0; i < selectedPassengers.size(); i++) {
                TransfereeModel p = selectedPassengers.get(i);
                if (StringUtils2.contentEquals3(passenger.getAlieneeId(), p.getAlieneeId())) {
                    idx = i;
                    break;
                }
            }
        }

        // A blank selectCardId means the passenger is deselected. If the passenger is not in the
        // list, nothing happens.
        if (StringUtils2.isBlankOrNull(passenger.getSelectCardId())) {
            // 取消：从已选列表中移除该乘机人
            if (idx >= 0) {
                selectedPassengers.remove(idx);
            }
        } else {
            // 同一乘机人再次选择时覆盖旧项；否则追加为新的已选成员。
            if (idx >= 0) {
                // The current object replaces the earlier one at the same index. This method never
                // adds a second entry for an alieneeId already present.
                selectedPassengers.set(idx, passenger);
            } else {
                selectedPassengers.add(passenger);
            }
        }
    }


    /**
     * 按 {@code cnorenName} 渲染姓名。
     * <p>为空时拼接中英文姓名显示；{@code "CN"} 与其他值分别用格式串标出中文或英文姓名。
     */
    private void bindName(TransfereeModel p, TextView tv) {
        // The Chinese parts go through toSafeString. The English parts are concatenated as they
        // are.
        String cn = StringUtils2.toSafeString(p.getCnLastName()) + StringUtils2.toSafeString(p.getCnFirstName());
        String en = p.getLastName() + p.getFirstName();
        // The slash is added only when both parts exist, so "ZHANG" and "SAN" give "ZHANG/SAN". If
        // one part is missing, the parts are simply joined.
        if (!StringUtils2.isBlankOrNull(p.getLastName()) && !StringUtils2.isBlankOrNull(p.getFirstName())) {
            en = p.getLastName() + "/" + p.getFirstName();
        }
        // With no entry type set, a passenger who has only an English name shows just that name. A
        // passenger with both names shows the Chinese name, a space, then the English name.
        if (StringUtils2.isBlankOrNull(p.getCnorenName())) {
            if (StringUtils2.isBlankOrNull(cn)) {
                tv.setText(en);
            } else if (StringUtils2.isBlankOrNull(en)) {
                tv.setText(cn);
            } else {
                tv.setText(cn + " " + en);
            }
        } else {
            // Both branches fill the same three-slot format string. For "CN", the Chinese name
            // takes the middle slot and the English name follows. For any other value, the Chinese
            // name moves to the first slot and the English name takes the middle one.
            tv.setText(Html.fromHtml(StringUtils2.contentEquals3(p.getCnorenName(), "CN")
                    ? String.format(mContext.getString(R.string.switch_enter_name), "", cn, " " + en)
                    : String.format(mContext.getString(R.string.switch_enter_name), cn + " ", en, "")));
        }
    }

    /**
     * 绑定常飞 FF 卡区域。
     * <p>有主卡号才显示；{@code haveFFCard} 为 true 时显示具体 CA 卡号，否则显示「无 FF 卡」提示。
     * 点击弹出 {@link DialogOppCardFragment}。
     */
    private void bindFfCard(TransfereeModel p, TextView ffCardView, View ffCardLayout) {
        String ffCardNumber = p.getMainCardNo();
        if (StringUtils2.isBlankOrNull(ffCardNumber)) {
            ffCardLayout.setVisibility(View.GONE);
            ffCardView.setVisibility(View.GONE);
            // The no-op listener replaces any listener a recycled view kept from another row, so a
            // hidden area does not open the dialog.
            ffCardView.setOnClickListener(v -> ignoreClick(v));
        } else {
            String text = mContext.getString(R.string.str_ff_card_null);
            // "0" is the id of the "no card" option that showFfCardDialog builds, so the dialog
            // starts on that option while haveFFCard is false.
            String id = "0";
            if (p.isHaveFFCard()) {
                text = AppConfigHolder.getAppConfig().formatCardCode("CA") + "  " + ffCardNumber;
                id = ffCardNumber;
            }

            ffCardView.setText(text);
            ffCardLayout.setVisibility(View.VISIBLE);
            ffCardView.setVisibility(View.VISIBLE);
            // The lambda needs an effectively final copy, because id may be reassigned above.
            String finalId = id;
            ffCardView.setOnClickListener(v -> showFfCardDialog(ffCardNumber, finalId, p, ffCardView, ffCardLayout, v));
        }
    }

    /**
     * The dialog always gets exactly two options: "no card" with id "0" at index 0, and the main
     * card with its number as id. selectedId marks which one is current.
     */
    private void showFfCardDialog(String ffCardNumber, String selectedId, TransfereeModel p, TextView tvFfCard, View viewFfCard, View v) {
        List<PassengerModel.CardInfosBean> list = new ArrayList<>();
        PassengerModel.CardInfosBean empty = new PassengerModel.CardInfosBean();
        empty.setFfcompanyCodeName(activity.getString(R.string.str_ff_card_null));
        empty.setId("0");
        list.add(0, empty);

        PassengerModel.CardInfosBean card = new PassengerModel.CardInfosBean();
        card.setFfcompanyCodeName(AppConfigHolder.getAppConfig().formatCardCode("CA") + "  " + ffCardNumber);
        card.setId(ffCardNumber);
        list.add(card);

        DialogOppCardFragment.show(activity, selectedId, list, bean -> onFfCardSelected(p, ffCardNumber, tvFfCard, viewFfCard, bean));
    }

    private void onFfCardSelected(TransfereeModel p, String ffCardNumber, TextView tvFfCard, View viewFfCard, PassengerModel.CardInfosBean select) {
        // haveFFCard becomes true only when the chosen id equals the card number, so picking "0"
        // clears it. The FF area is rebound in place. toggleSelection then replaces the stored
        // entry if the passenger has a selectCardId, or removes it if not. Counts are not
        // recomputed here.
        p.setHaveFFCard(StringUtils2.contentEquals3(select.getId(), ffCardNumber));
        bindFfCard(p, tvFfCard, viewFfCard);
        toggleSelection(p);
    }

    // ==================== 状态同步 ====================

    /**
     * 把新数据中与已选项 {@code alieneeId} 一致的条目同步回已选状态，
     * 恢复选中证件、FF 卡标记及姓名录入类型。
     */
    public void syncSelection(List<TransfereeModel> newList) {
        // For each selected passenger, the first entry in newList with the same alieneeId gets its
        // FF flag, selected credential and name entry type. The cost is selected × newList.
        // newList must be non-null whenever a selection exists.
        if (ListUtils.isNotEmpty(selectedPassengers)) {
            for (int i = 0; i < selectedPassengers.size(); i++) {
                TransfereeModel selected = selectedPassengers.get(i);
                for (int j = 0; j < newList.size(); j++) {
                    TransfereeModel passenger = newList.get(j);
                    if (StringUtils2.contentEquals3(selected.getAlieneeId(), passenger.getAlieneeId())) {
                        passenger.setHaveFFCard(selected.isHaveFFCard());
                        passenger.setSelectCardId(selected.getSelectCardId());
                        passenger.setCnorenName(selected.getCnorenName());
                        break;
                    }
                }
            }
        }
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    /**
     * Returns the internal list itself, so changes made by a caller change the adapter's
     * selection.
     */
    public List<TransfereeModel> getSelectedList() {
        return selectedPassengers;
    }

    @Override
    protected void convert(BaseViewHolder holder, TransfereeModel passenger) {
        ImageView ivSelect = holder.getView(R.id.iv_select_flag);
        TextView tvName = holder.getView(R.id.tv_passenger_name);
        TextView tvStatus = holder.getView(R.id.tv_passenger_status);
        LinearLayout llCard = holder.getView(R.id.ll_lateralaya);
        View viewFfCard = holder.getView(R.id.view_ff_card);
        TextView tvFfCardTip = holder.getView(R.id.tv_add_card);

        // 姓名按录入模式渲染
        bindName(passenger, tvName);

        // The type is derived from baseDate only when it is still blank, so later binds reuse it.
        // It must be set before bindCredentials, because updateCounts classifies passengers by
        // this type.
        if (StringUtils2.isBlankOrNull(passenger.getRealPassengerType())) {
            BriroZaHelper.setPassengerType(passenger, baseDate);
        }

        // 证件平铺列表：每行一个证件，点击切换选中，选中态由 selectCardId 驱动
        bindCredentials(holder.getAdapterPosition(), llCard, passenger);

        // 常飞 FF 卡区：主卡号存在时才显示，支持点击弹对话框
        bindFfCard(passenger, tvFfCardTip, viewFfCard);

        // 乘机人类型标签
        ResumeHandler.setStatusStyle(tvStatus, passenger.getRealPassengerType());

        // 点击该图标交给上层处理
        ivSelect.setOnClickListener(v -> onSelectClick(passenger, v));
    }

    /**
     * The credential entries are removed and rebuilt on every bind, because row views are
     * recycled.
     */
    private void bindCredentials(int adapterPosition, LinearLayout layout, TransfereeModel p) {
        layout.removeAllViews();
        List<TransfereeModel.CredentialInfo> credentialList = p.getCredentialInfos();
        if (ListUtils.isNotEmpty(credentialList)) {

            for (TransfereeModel.CredentialInfo cardInfosBean : credentialList) {
                String credentialType = cardInfosBean.getCredentialType();
                // 手机号或证件信息不全时不可选
                boolean unUsable = false;
                // Every credential of a passenger is unusable if the phone is blank or has 5 or
                // fewer characters. The same holds if the credential's type or number is blank.
                if (StringUtils2.isBlankOrNull(p.getPhone()) || p.getPhone().length() <= 5 ||
                        StringUtils2.isBlankOrNull(credentialType) || StringUtils2.isBlankOrNull(cardInfosBean.getCredentialNumber())) {
                    unUsable = true;
                }
                // 证件可用性二次校验：按证件类型 / 校验模式分别检查附加字段，
                // 缺其中一项就算不达标，UI 层由 unUsable 折叠成禁用态。
                boolean isExpired = false;
                if (!unUsable && StringUtils2.contentEquals3(tripType, "1")) {
                    // 过期判定 + 英文姓名/签发国/有效期/性别齐全检测
                    boolean hasExpired = !StringUtils2.contentEquals3(cardInfosBean.getValidityType(), "1");
                    if (hasExpired) {
                        // Expiry is measured against fallbackDate when it is set, otherwise
                        // against baseDate.
                        isExpired = isAfterDate(ObjectUtils.toSafeString(cardInfosBean.getIdentityValidDate()),
                                StringUtils2.isBlankOrNull(fallbackDate) ? baseDate : fallbackDate);
                    }
                    // This check replaces unUsable, which is still false here. It requires an
                    // English name, an issuing country, a gender, and the valid date when one is
                    // required.
                    unUsable = StringUtils2.isBlankOrNull(p.getLastName() + p.getFirstName())
                            || StringUtils2.isBlankOrNull(cardInfosBean.getPassportCountry())
                            || (hasExpired && StringUtils2.isBlankOrNull(cardInfosBean.getIdentityValidDate()))
                            || (StringUtils2.isBlankOrNull(p.getGender()));
                } else if (!unUsable) { // 按证件类型补齐不同的附加字段校验
                    boolean isChina = NationModel.Companion.isChina(p.getNationality());
                    String cnName = p.getCnLastName() + p.getCnFirstName();
                    String enName = p.getLastName() + p.getFirstName();
                    // 以下证件按乘机人是否中国籍决定校验中文名还是英文名
                    boolean isOtherCard = StringUtils2.contentEquals3(credentialType, "TID") ||
                            StringUtils2.contentEquals3(credentialType, "MP") ||
                            StringUtils2.contentEquals3(credentialType, "OC") ||
                            StringUtils2.contentEquals3(credentialType, "MHI") ||
                            StringUtils2.contentEquals3(credentialType, "RP");
                    boolean isIdCard = StringUtils2.contentEquals3(credentialType, "C");
                    // "C", or any of the listed types held by a Chinese national, needs only a
                    // Chinese name.
                    if (isIdCard || (isOtherCard && isChina)) {
                        unUsable = StringUtils2.isBlankOrNull(cnName);
                    } else if (StringUtils2.contentEquals3(credentialType, "P") ||
                            StringUtils2.contentEquals3(credentialType, "PRD") ||
                            StringUtils2.contentEquals3(credentialType, "DM") ||
                            (!isChina && isOtherCard)) {
                        // "P", "PRD", "DM", or a listed type held by a non-Chinese national, needs
                        // an English name.
                        unUsable = StringUtils2.isBlankOrNull(enName);
                    } else if (StringUtils2.contentEquals3(credentialType, "S") && isChina) {
                        // "S" held by a Chinese national needs both names.
                        unUsable = StringUtils2.isBlankOrNull(cnName) || StringUtils2.isBlankOrNull(enName);
                    } else if (StringUtils2.isBlankOrNull(cnName) && StringUtils2.isBlankOrNull(enName)) {
                        unUsable = true;
                    }
                    if (!isIdCard) {
                        String validDate = ObjectUtils.toSafeString(cardInfosBean.getIdentityValidDate());
                        // A credential of a listed type held by a Chinese national is never marked
                        // expired. For example, a non-Chinese passenger's "RP" with a past valid
                        // date is expired, but the same card for a Chinese national is not.
                        isExpired = !StringUtils2.isBlankOrNull(validDate) && (!isOtherCard || !isChina) &&
                                isAfterDate(validDate, StringUtils2.isBlankOrNull(fallbackDate) ? baseDate : fallbackDate);
                        if (!unUsable) {
                            // && binds tighter than ||. So the entry is unusable when the issuing
                            // country is blank, or when a non-Chinese national's listed-type card
                            // has no valid date.
                            unUsable = StringUtils2.isBlankOrNull(cardInfosBean.getPassportCountry()) ||
                                    !isChina && StringUtils2.isBlankOrNull(validDate) && isOtherCard;
                        }
                    }
                    // Gender is required for every type except "C", and except the listed types
                    // when held by a Chinese national.
                    if (!unUsable && !isIdCard && (!isChina || !isOtherCard)) {
                        unUsable = StringUtils2.isBlankOrNull(p.getGender());
                    }
                }

                boolean birthDayMatched = true;
                // Types other than "C" need a nationality and a birthday. "C" instead must match
                // the birthday parsed from the credential number, which is checked only if the
                // entry is still usable.
                if (!StringUtils2.contentEquals3(credentialType, "C") && !unUsable) {
                    unUsable = StringUtils2.isBlankOrNull(p.getNationality()) || StringUtils2.isBlankOrNull(p.getBirthDay());
                } else if (!unUsable && StringUtils2.contentEquals3(credentialType, "C")) {
                    // 证件号解析出的日期需与乘机人生日一致
                    birthDayMatched = StringUtils2.contentEquals3(DateUtils.parseBirthdayFromId(cardInfosBean.getCredentialNumber()), p.getBirthDay());
                }

                // Inflated without a parent and added to the layout once it is configured.
                View cardView = View.inflate(mContext, R.layout.item_mileage_select_add_passenger_card, null);
                TextView tvCard = cardView.findViewById(R.id.tv_card_number);
                tvCard.setText(cardInfosBean.getCredentialTypeDesc() + "   " + cardInfosBean.getCredentialNumber());
                cardView.setOnClickListener(v -> onCredentialClick(p, cardInfosBean, adapterPosition, v));

                TextView tvExpiredMsg = cardView.findViewById(R.id.tv_expire_tips);
                // The unusable message takes precedence over the expired one. Both disable the
                // entry, so its click listener does not fire.
                if (isExpired || unUsable) {
                    if (unUsable) {
                        tvExpiredMsg.setText(R.string.book_desc_checkname18);
                    } else {
                        tvExpiredMsg.setText(R.string.book_desc_checkname17);
                    }
                    tvExpiredMsg.setVisibility(View.VISIBLE);
                    cardView.setEnabled(false);
                } else if (!birthDayMatched) {
                    tvExpiredMsg.setText(2131824617);
                    tvExpiredMsg.setVisibility(View.VISIBLE);
                    cardView.setEnabled(false);
                } else {
                    tvExpiredMsg.setVisibility(View.GONE);
                }

                // 按 selectCardId 还原勾选状态，选中项同步进已选列表并刷新计数
                boolean selected = false;
                // A gray icon marks an expired or unusable entry, and that passenger is neither
                // selected nor counted here.
                if (isExpired || unUsable) {
                    tvCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_passenger_card_gray, 0, 0, 0);
                } else if (StringUtils2.contentEquals3(p.getSelectCardId(), cardInfosBean.getCredentialId())) {
                    tvCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_passenger_card_select, 0, 0, 0);
                    selected = true;
                    // Every bind re-adds or refreshes the selected passenger in
                    // selectedPassengers, so a selectCardId already present in the data turns into
                    // a selection. Counts are pushed for each usable entry, so the listener may be
                    // called several times per row.
                    toggleSelection(p);
                    updateCounts();
                } else {
                    tvCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_passenger_card_un_select, 0, 0, 0);
                    updateCounts();
                }
                tvCard.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
                layout.addView(cardView);
            }
        } else {
            // With no credentials, a single placeholder shows only the unusable message. It has no
            // click listener, so nothing in the row can be selected.
            View cardView = View.inflate(mContext, R.layout.item_mileage_select_add_passenger_card, null);
            TextView tvCard = cardView.findViewById(R.id.tv_card_number);
            TextView tvExpiredMsg = cardView.findViewById(R.id.tv_expire_tips);
            tvCard.setVisibility(View.GONE);
            tvExpiredMsg.setText(R.string.book_desc_checkname18);
            layout.addView(cardView);
        }
    }

    /**
     * 统计 {@link #selectedPassengers} 中已选证件的成人 / 儿童数量，并回调 {@link PassengerListener#onSelectionChanged}。
     */
    private void updateCounts() {
        int newAdult = 0, newChild = 0;
        for (int i = 0; i < selectedPassengers.size(); i++) {
            TransfereeModel passenger = selectedPassengers.get(i);
            // Passengers stored without a selected credential are not counted.
            if (StringUtils2.isBlankOrNull(passenger.getSelectCardId())) {
                continue;
            }
            String type = passenger.getRealPassengerType();
            // A type that is neither adult nor child is not counted in either total.
            if (FlagChecks.isAdult(type)) {
                newAdult++;
            } else if (FlagChecks.isChild(type)) {
                newChild++;
            }
        }
        // Counts are stored and reported only when a listener exists.
        if (listener != null) {
            adultCount = newAdult;
            childCount = newChild;
            listener.onSelectionChanged(adultCount, childCount);
        }
    }

    // ==================== 工具方法 ====================

    private static void ignoreClick(View v) {
    }

    /**
     * {@code checkDate} 非空且 {@link DateUtils#compareDayStrings(String, String)}（baseDate, checkDate）返回 1 时视为过期。
     * <p>{@code checkDate} 为空时返回 false。</p>
     */
    private static boolean isAfterDate(String checkDate, String baseDate) {
        // A blank date is never treated as expired, whatever the reference date is.
        if (StringUtils2.isBlankOrNull(checkDate)) {
            return false;
        }
        int result = DateUtils.compareDayStrings(baseDate, checkDate);
        return result == 1;
    }

}
