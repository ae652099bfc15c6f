/*
 * Shows a trip's special services as a four-column grid of icons and, separately, up to four
 * destination guide cards that each open a web page. bindAdapter builds one disabled grid entry
 * per comma-separated service type and shows a spinner on each. updateServiceStatus then enables
 * and fills the entries whose register type matches incoming services, and it stops the spinners.
 * Either call may come first: service data and cabin class are kept in fields, and bindAdapter
 * replays them onto a new adapter. Taps on enabled entries go to the ServiceSelectListener and log
 * an analytics event chosen by grid position.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.glide.ImageLoader;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.personcenter.order.ServiceTypeUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailsSpecialServiceView extends BaseConstraintLayout {

    @BindView(R.id.recycler_view_travel_details_service)
    RecyclerView recycler_view_travel_details_service;
    @BindView(R.id.tv_travel_dttails_service_header)
    AirTextView tv_travel_dttails_service_header;
    /**
     * Plain View that is made visible whenever service data arrives or is cleared.
     */
    @BindView(R.id.tv_more_amap)
    View tv_more_amap;

    /**
     * Made visible once guide cards are bound; fl_service_1 to fl_service_4 are alternative card
     * layouts for one, two, three, and four or more guides.
     */
    @BindView(R.id.group_travel_service)
    Group group_travel_service;
    @BindView(R.id.fl_service_1)
    ConstraintLayout fl_service_1;
    @BindView(R.id.fl_service_2)
    ConstraintLayout fl_service_2;
    @BindView(R.id.fl_service_3)
    ConstraintLayout fl_service_3;
    @BindView(R.id.fl_service_4)
    ConstraintLayout fl_service_4;
    /**
     * Listener from the latest bindAdapter call; updateServiceStatus also uses it for
     * auto-selection, which is skipped while it is null.
     */
    private ServiceSelectListener selectListener;
    /**
     * Null until bindAdapter succeeds; while it is null, updateServiceStatus only stores its
     * arguments.
     */
    private MyAdapter adapter;
    /**
     * Cabin class from the latest updateServiceStatus call; the adapter reads it to decide whether
     * type 98 shows the checked-in badge.
     */
    private String cabinClass;
    /**
     * Last service list received, kept so bindAdapter can apply it to a fresh adapter.
     * clearServices sets it to an empty list rather than null, so a later bind still stops the
     * spinners.
     */
    private List<TicketImageBean.ServiceListBean> services;

    public TravelDetailsSpecialServiceView(Context context) {
        super(context);
    }

    public TravelDetailsSpecialServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsSpecialServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Four columns, so for example eight supported types lay out as two rows of four.
        recycler_view_travel_details_service.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    /**
     * Turns a comma-separated type list into disabled beans, one per part and in the given order.
     * For example "3,4,99" gives three beans, and "3,4," gives two because String.split drops
     * trailing empty parts. A null argument throws, and bindAdapter catches that.
     */
    private List<TicketImageBean.ServiceListBean> buildServiceList(String supportedServiceTypes) {
        String[] parts = supportedServiceTypes.split(",");
        List<TicketImageBean.ServiceListBean> serviceList = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            TicketImageBean.ServiceListBean bean = new TicketImageBean.ServiceListBean();
            String type = parts[i];
            bean.setRegisterType(type);
            // Every entry starts disabled; only updateServiceStatus enables one, and disabled
            // entries ignore taps and are drawn greyed.
            bean.setEnable(false);
            serviceList.add(bean);
        }
        return serviceList;
    }


    /**
     * Replaces any previous adapter, so earlier enabled state is lost until stored services are
     * replayed. The new adapter starts in loading mode, showing spinners instead of icons, and
     * autoSelect is used only if stored services are replayed here.
     */
    public void bindAdapter(String supportedServiceTypes, ServiceSelectListener serviceSelectListener, String autoSelect) {
        // Any exception while building or binding, such as a null type list, is caught and
        // dropped, so callers get no error signal.
        try {
            adapter = new MyAdapter(buildServiceList(supportedServiceTypes), true);
            selectListener = serviceSelectListener;
            recycler_view_travel_details_service.setAdapter(adapter);
            // The click lambda captures this call's listener, while auto-selection reads the
            // selectListener field; both hold the same value until the next bind.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                handleItemClick(serviceSelectListener, adapter1, view, position);
            });
            setVisibility(VISIBLE);
            // Replays data that arrived before the adapter existed, or the empty list left by
            // clearServices, which also turns loading off.
            if (services != null) {
                updateServiceStatus(services, cabinClass, autoSelect);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only enabled entries react: the listener receives the bean, then an analytics event is sent.
     * Positions 0 to 7 each map to their own code, and later positions send none. The code follows
     * the grid position, not the service type, so reordering the bound type list changes which
     * event a service logs.
     */
    private void handleItemClick(ServiceSelectListener serviceSelectListener, BaseQuickAdapter adapter1, View view, int position) {
        TicketImageBean.ServiceListBean bean = adapter.getItem(position);
        if (bean != null && bean.isEnable()) {
            serviceSelectListener.onServiceSelected(bean);
            switch (position) {
                case 0:
                    AnalyticsUtils.trackEvent("XCC11");
                    break;
                case 1:
                    AnalyticsUtils.trackEvent("XCC12");
                    break;
                case 2:
                    AnalyticsUtils.trackEvent("XCC13");
                    break;
                case 3:
                    AnalyticsUtils.trackEvent("XCC14");
                    break;
                case 4:
                    AnalyticsUtils.trackEvent("XCC15");
                    break;
                case 5:
                    AnalyticsUtils.trackEvent("XCC16");
                    break;
                case 6:
                    AnalyticsUtils.trackEvent("XCC17");
                    break;
                case 7:
                    AnalyticsUtils.trackEvent("XCC18");
                    break;
            }
        }
    }

    /**
     * Merges incoming services into the adapter's beans by register type: each matching bean is
     * enabled and its fields are overwritten from the service. If two services share a type, the
     * later one wins, and a type listed twice in the bound list is updated in both entries.
     * Services whose type was not bound are ignored. With no adapter yet, only the data and cabin
     * class are stored. data must not be null once an adapter exists.
     */
    public void updateServiceStatus(List<TicketImageBean.ServiceListBean> data, String cabinClass, String autoSelect) {
        this.services = data;
        tv_more_amap.setVisibility(VISIBLE);
        this.cabinClass = cabinClass;
        if (adapter != null) {
            List<TicketImageBean.ServiceListBean> old = adapter.getData();
            for (TicketImageBean.ServiceListBean service : data) {
                // A null incoming type becomes an empty string so equals can be called on it; it
                // then never matches a bean whose type is null.
                String registerType = StringUtils2.nullToEmpty(service.getRegisterType());
                for (TicketImageBean.ServiceListBean bean : old) {
                    final String registerType1 = bean.getRegisterType();
                    if (registerType.equals(registerType1)) {
                        bean.setEnable(true);
                        bean.setRegisterNumber(service.getRegisterNumber());
                        bean.setRegisterStatus(service.getRegisterStatus());
                        bean.setService_STATUS(service.getService_STATUS());
                        bean.setPassenger_NAME(service.getPassenger_NAME());
                        bean.setRegister_NUMBER(service.getRegister_NUMBER());
                        bean.setSeat_NAME(service.getSeat_NAME());
                        bean.setSpecialRegisterType(service.getSpecialRegisterType());
                        bean.setSeat_CLASS(service.getSeat_CLASS());
                        bean.setVip_LEVEL(service.getVip_LEVEL());
                        bean.setTrvltype(service.getTrvltype());
                    }
                }
            }
            // Hands the same, now updated, list back. setLoading then calls notifyDataSetChanged,
            // so every row is redrawn without spinners and with the new enabled state and badges.
            adapter.setNewData(old);
            adapter.setLoading(false);
            // Calls the listener for every bean whose type equals autoSelect, whether or not it
            // was enabled. For example, autoSelect "3" with a bound list "3,4" selects the first
            // entry once.
            if (!StringUtils2.isEmpty(autoSelect)) {
                for (TicketImageBean.ServiceListBean bean : old) {
                    if (autoSelect.equals(bean.getRegisterType()) && selectListener != null) {
                        selectListener.onServiceSelected(bean);
                    }
                }
            }
        }
    }

    /**
     * Used when no service data will come: it stops the spinners and leaves entries in their
     * current enabled state. It also stores an empty list, so a later bindAdapter also ends in the
     * non-loading state.
     */
    public void clearServices() {
        if (adapter != null) {
            adapter.setLoading(false);
        }
        services = new ArrayList<>();
        tv_more_amap.setVisibility(VISIBLE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_special_service;
    }

    /**
     * Callback for a chosen service, fired by taps on enabled entries and by auto-selection in
     * updateServiceStatus.
     */
    public interface ServiceSelectListener {
        void onServiceSelected(TicketImageBean.ServiceListBean serviceBean);
    }


    /**
     * Shows destination guide cards; a null or empty list leaves them as they are. The list size
     * picks one of four container layouts. Each container has its own child views under the same
     * ids, so findViewById is called on that container.
     */
    public void bindGuideServices(List<TravelDetailsModel.DstGuideBean> dstGuide) {
        if (dstGuide == null || dstGuide.size() == 0) {
            return;
        }
        group_travel_service.setVisibility(VISIBLE);
        // Size picks the layout: 1 or 2 use the small images, and 3 uses the large image for the
        // first card. 4 or more use large images for the first and fourth cards; for example, a
        // list of six fills fl_service_4 with the first four entries and drops the rest.
        switch (dstGuide.size()) {
            case 1: {
                fl_service_1.setVisibility(VISIBLE);
                bindServiceItem(dstGuide.get(0), fl_service_1.findViewById(R.id.iv_travel_details_service_1),
                        fl_service_1.findViewById(R.id.iv_travel_details_service_1_name),
                        fl_service_1.findViewById(R.id.iv_travel_details_service_1_price),
                        dstGuide.get(0).getImageUrl_s());
                break;
            }
            case 2: {
                fl_service_2.setVisibility(VISIBLE);
                bindServiceItem(dstGuide.get(0), fl_service_2.findViewById(R.id.iv_travel_details_service_1),
                        fl_service_2.findViewById(R.id.iv_travel_details_service_1_name),
                        fl_service_2.findViewById(R.id.iv_travel_details_service_1_price),
                        dstGuide.get(0).getImageUrl_s());
                bindServiceItem(dstGuide.get(1), fl_service_2.findViewById(R.id.iv_travel_details_service_2),
                        fl_service_2.findViewById(R.id.iv_travel_details_service_2_name),
                        fl_service_2.findViewById(R.id.iv_travel_details_service_2_price),
                        dstGuide.get(1).getImageUrl_s());
                break;
            }
            case 3: {
                fl_service_3.setVisibility(VISIBLE);
                bindServiceItem(dstGuide.get(0), fl_service_3.findViewById(R.id.iv_travel_details_service_1),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_1_name),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_1_price),
                        dstGuide.get(0).getImageUrl_l());
                bindServiceItem(dstGuide.get(1), fl_service_3.findViewById(R.id.iv_travel_details_service_2),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_2_name),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_2_price),
                        dstGuide.get(1).getImageUrl_s());
                bindServiceItem(dstGuide.get(2), fl_service_3.findViewById(R.id.iv_travel_details_service_3),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_3_name),
                        fl_service_3.findViewById(R.id.iv_travel_details_service_3_price),
                        dstGuide.get(2).getImageUrl_s());
                break;
            }
            default : {
                fl_service_4.setVisibility(VISIBLE);
                bindServiceItem(dstGuide.get(0), fl_service_4.findViewById(R.id.iv_travel_details_service_1),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_1_name),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_1_price),
                        dstGuide.get(0).getImageUrl_l());
                bindServiceItem(dstGuide.get(1), fl_service_4.findViewById(R.id.iv_travel_details_service_2),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_2_name),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_2_price),
                        dstGuide.get(1).getImageUrl_s());
                bindServiceItem(dstGuide.get(2), fl_service_4.findViewById(R.id.iv_travel_details_service_3),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_3_name),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_3_price),
                        dstGuide.get(2).getImageUrl_s());
                bindServiceItem(dstGuide.get(3), fl_service_4.findViewById(R.id.iv_travel_details_service_4),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_4_name),
                        fl_service_4.findViewById(R.id.iv_travel_details_service_4_price),
                        dstGuide.get(3).getImageUrl_l());
                break;
            }
        }
    }

    /**
     * Fills one card: description goes to the price view and title to the name view, with nulls
     * shown as empty. Tapping the image opens the guide's page, and the image URL chosen by the
     * caller is loaded with 6 dp, converted to pixels, passed to the loader.
     */
    public void bindServiceItem(TravelDetailsModel.DstGuideBean guideBean, ImageView iv, TextView name, TextView price, String imgUrUl) {
        price.setText(StringUtils2.nullToEmpty(guideBean.getDescription()));
        name.setText(StringUtils2.nullToEmpty(guideBean.getTitle()));
        // The lambda captures this guideBean, so each card opens its own entry; it is wrapped by
        // DotOnclickListener before being set.
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            openServiceUrl(guideBean, v);
        }));
        ImageLoader.getInstance().displayImage(getContext(), imgUrUl, iv,
                DensityUtils.dp2px(getContext(), 6.0F));

    }

    /**
     * Passes popUrl, jumpParams and the phone from UserInfoManager to UrlBuilder, then opens the
     * result in WebViewActivity titled with the guide title.
     */
    private void openServiceUrl(TravelDetailsModel.DstGuideBean bean, View v) {
        WebViewActivity.launch(getContext(), UrlBuilder.buildUrl(getContext(), bean.getPopUrl(), bean.getJumpParams(),
                UserInfoManager.getInstance().getPhone()), bean.getTitle());
    }

    /**
     * Grid adapter whose rows show a name, an icon and a status badge for each service bean. It is
     * an inner class so it can read the view's context and cabinClass.
     */
    public class MyAdapter extends BaseQuickAdapter<TicketImageBean.ServiceListBean, BaseViewHolder> {

        /**
         * While true, rows show a spinner instead of an icon and skip the status badge; it is true
         * from construction in bindAdapter until setLoading(false).
         */
        private boolean loading;

        public MyAdapter(List<TicketImageBean.ServiceListBean> data, boolean loading) {
            super(R.layout.item_travel_details_service_type, data);
            this.loading = loading;
        }

        @Override
        protected void convert(BaseViewHolder helper, TicketImageBean.ServiceListBean item) {
            convertServiceItem(helper, item);
        }

        protected void convertServiceItem(BaseViewHolder helper, TicketImageBean.ServiceListBean item) {
            // Type 99 takes its name from a fixed string resource; every other type goes through
            // StringUtils2.convertRegisterType before ServiceTypeUtils looks up the name.
            if ("99".equals(item.getRegisterType())) {
                helper.setText(R.id.tv_service_name, TravelDetailsSpecialServiceView.this.getContext().getString(R.string.transact_check_in));
            } else {
                helper.setText(R.id.tv_service_name, ServiceTypeUtils.getServiceName(TravelDetailsSpecialServiceView.this.getContext(),
                        StringUtils2.convertRegisterType(item.getRegisterType())));
            }
            // INVISIBLE keeps the icon's space, so the row does not change size when the spinner
            // is shown. Returning here leaves the status badge as the row last had it.
            if (loading) {
                helper.getView(R.id.iv_service_type).setVisibility(View.INVISIBLE);
                helper.getView(R.id.progressBar).setVisibility(View.VISIBLE);
                return;
            } else {
                helper.getView(R.id.iv_service_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.progressBar).setVisibility(View.GONE);
            }
            ((ShapeImageView) helper.getView(R.id.iv_service_type)).setImageResource(ServiceTypeUtils.getServiceIcon(
                    StringUtils2.convertRegisterType(item.getRegisterType())));
            // Disabled entries get a grey tint and skip the status badge. Enabled ones clear the
            // tint, which is needed because RecyclerView reuses rows and a reused row may still
            // carry it.
            if(!item.isEnable()){
                ((ImageView) helper.getView(R.id.iv_service_type)).setColorFilter(ContextCompat.getColor(mContext, R.color.gray_E0E1E3));
                return;
            }
            ((ImageView) helper.getView(R.id.iv_service_type)).clearColorFilter();
            // Badge rules are checked in order. Types 3, 4, 29 and 14 use registerStatus and never
            // reach the isStatusSupported branch, and other supported types use service_STATUS.
            // Type 98 shows checked-in only when cabinClass is "C", and everything else hides the
            // badge.
            TextView view = helper.getView(R.id.tv_service_status);
            if (item == null || StringUtils2.isEmpty(item.getRegisterType())) {
                view.setVisibility(View.GONE);
            } else if ("3".equals(item.getRegisterType()) || "4".equals(item.getRegisterType())
                    || "29".equals(item.getRegisterType()) || "14".equals(item.getRegisterType())) {
                // registerStatus 1 shows pending in red, 3 or 13 processed in green, and 12 or 2
                // processing in yellow. For example, type 4 with status 12 shows the yellow
                // processing badge, and any other status hides it.
                if ("1".equals(item.getRegisterStatus())) {
                    view.setText(TravelDetailsSpecialServiceView.this.getContext().getString(R.string.short_pending));
                    view.setBackgroundResource(R.drawable.drawable_service_status_red);
                    view.setVisibility(View.VISIBLE);
                } else if ("3".equals(item.getRegisterStatus()) || "13".equals(item.getRegisterStatus())) {
                    view.setText(R.string.already_processed);
                    view.setBackgroundResource(R.drawable.drawable_service_status_green);
                    view.setVisibility(View.VISIBLE);
                } else if ("12".equals(item.getRegisterStatus()) || "2".equals(item.getRegisterStatus())) {
                    view.setText(R.string.processing_1);
                    view.setBackgroundResource(R.drawable.drawable_service_status_yellow);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else if (ServiceTypeUtils.isStatusSupported(StringUtils2.convertRegisterType(item.getRegisterType()))) {
                // Only service_STATUS 13 shows a badge, the green processed one.
                if (StringUtils.isEqual(item.getService_STATUS(), "13")) {
                    view.setText(R.string.already_processed);
                    view.setBackgroundResource(R.drawable.drawable_service_status_green);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else if ("98".equals(item.getRegisterType()) && "C".equals(cabinClass)) {
                // cabinClass is the outer view's field, so it reflects the latest
                // updateServiceStatus call.
                view.setText(mContext.getString(R.string.checked_in));
                view.setBackgroundResource(R.drawable.drawable_service_status_green);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * notifyDataSetChanged rebinds every visible row, so the spinner or icon switches at once.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

}
