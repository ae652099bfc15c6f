/*
 * Shows the travel-detail "service" section: a four-column grid of service items and a block of
 * one to four guide cards. showServices builds the grid from a comma-separated code string, with
 * every item disabled. mergeServices then enables the items whose codes appear in a fetched list
 * and copies that list's details onto them. Either call may come first, because mergeServices
 * stores its arguments and showServices replays them once its adapter exists. bindGuides picks the
 * card container that matches the guide count, and clearServices resets the checked state and the
 * stored list.
 */
package com.zalnolia.talrarix.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.adapter.TravelDetailsServiceAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.imageload.ImageLoader;
import app.user.UserSession;

public class TravelServiceLayout extends BaseConstraintLayout {

    /**
     * Grid of service items; its adapter is set in showServices.
     */
    @BindView(R.id.recycler_view_travel_details_service)
    RecyclerView recycler_view_travel_details_service;
    @BindView(R.id.tv_travel_dttails_service_header)
    AirTextView tv_travel_dttails_service_header;
    @BindView(R.id.tv_more_amap)
    View tv_more_amap;
    @BindView(R.id.group_travel_service)
    Group group_travel_service;
    /**
     * Four alternative guide containers, one per guide count (1, 2, 3, or four and more);
     * bindGuides makes only the matching one visible.
     */
    @BindView(R.id.fl_service_1)
    ConstraintLayout fl_service_1;
    @BindView(R.id.fl_service_2)
    ConstraintLayout fl_service_2;
    @BindView(R.id.fl_service_3)
    ConstraintLayout fl_service_3;
    @BindView(R.id.fl_service_4)
    ConstraintLayout fl_service_4;

    /**
     * Null until showServices runs, so clearServices and mergeServices check it before touching
     * the grid.
     */
    private TravelDetailsServiceAdapter serviceAdapter;
    private OnServiceActionListener listener;
    /**
     * Last list handed to mergeServices, kept so showServices can replay the merge; clearServices
     * replaces it with an empty list.
     */
    private List<TicketImageBean.ServiceListBean> services;
    /**
     * Comma-separated code string from the last mergeServices call, passed on as the adapter's
     * highlight text.
     */
    private String serviceType;

    public TravelServiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TravelServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_travel_service;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Four items per row.
        recycler_view_travel_details_service.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    /**
     * Turns a code string into disabled items, skipping code "53" outside a Chinese locale; for
     * example "12,53,7" gives three items in a Chinese locale and two (12 and 7) otherwise.
     */
    private List<TicketImageBean.ServiceListBean> parseServiceList(String serviceType) {
        String[] registType = serviceType.split(",");
        List<TicketImageBean.ServiceListBean> serviceListBeans = new ArrayList<>();
        for (int i = 0; i < registType.length; i++) {
            TicketImageBean.ServiceListBean serviceListBean = new TicketImageBean.ServiceListBean();
            serviceListBean.setRegisterType(registType[i]);
            // Items start disabled; mergeServices enables only the codes found in the fetched
            // list.
            serviceListBean.setEnable(false);
            if (StringUtils.contentEquals2(registType[i], "53")) {
                if (EnvUtils.isChineseLocale()) {
                    serviceListBeans.add(serviceListBean);
                }
            } else {
                serviceListBeans.add(serviceListBean);
            }
        }
        return serviceListBeans;
    }


    /**
     * Callbacks for the service grid; on a tap, onServiceChecked fires before onServiceClick.
     */
    public interface OnServiceActionListener {

        void onServiceChecked(TicketImageBean.ServiceListBean serviceListBean);

        void onServiceClick(TicketImageBean.ServiceListBean serviceListBean, int position);
    }

    /**
     * Logs a click event whose label is a fixed tag joined to the guide title with "::", then
     * opens the guide's popUrl in a web page titled with the guide title. UrlBuilder adds the jump
     * params and the current user info to that URL.
     */
    private void onGuideClick(TravelDetailsModel.DstGuideBean info, View v) {
        AnalyticsTracker.trackEventSimple("Route_Click", "RouteDetailPage", "RouteService_Click", "热门推荐"
                + "::" + info.getTitle());
        WebViewActivity.startWithTitle(getContext(),
                UrlBuilder.appendUserParams(getContext(), info.getPopUrl(), info.getJumpParams(), UserSession
                        .getUserInfo()), info.getTitle());
    }

    /**
     * Fills one guide slot: a blank title or description is shown as empty text, and tapping the
     * image opens the guide through onGuideClick.
     */
    public void bindGuideItem(TravelDetailsQryModel regProModel, TravelDetailsModel detailsModel, TravelDetailsModel
            .DstGuideBean info, ImageView iv, TextView title, TextView desc, String imgUrl) {
        desc.setText(StringUtils2.emptyIfBlank(info.getDescription()));
        title.setText(StringUtils2.emptyIfBlank(info.getTitle()));
        iv.setOnClickListener(v -> onGuideClick(info, v));
        // Rounded corners of 6 dp, converted to pixels for this screen.
        ImageLoader.getInstance().loadRounded(getContext(), imgUrl, iv, DensityUtils2.dpToPx(getContext(), 6.0F));
    }


    /**
     * Returns early on a null or empty list, leaving the section as it was. The size chooses the
     * container: with 2 guides, fl_service_2 is shown and guides 0 and 1 get small images. With 5
     * guides, the default branch shows fl_service_4 and binds only the first four.
     */
    public void bindGuides(TravelDetailsQryModel regProModel, TravelDetailsModel detailsModel, List<TravelDetailsModel
            .DstGuideBean> guideBeanList) {
        if (guideBeanList == null || guideBeanList.size() == 0) {
            return;
        }
        group_travel_service.setVisibility(VISIBLE);
        int size = guideBeanList.size();
        switch (size) {
            case 1:
                fl_service_1.setVisibility(VISIBLE);
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(0), fl_service_1.findViewById(R.id.iv_icon)
                        , fl_service_1.findViewById(R.id.tv_title), fl_service_1.findViewById(R.id.tv_desk),
                        guideBeanList.get(0).getImageUrl_s());
                break;
            case 2:
                fl_service_2.setVisibility(VISIBLE);
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(0), fl_service_2.findViewById(R.id.iv_icon)
                        , fl_service_2.findViewById(R.id.tv_title), fl_service_2.findViewById(R.id.tv_desk),
                        guideBeanList.get(0).getImageUrl_s());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(1), fl_service_2.findViewById(R.id.iv_icon_1)
                        , fl_service_2.findViewById(R.id.tv_title_1), fl_service_2.findViewById(R.id.tv_desk_1),
                        guideBeanList.get(1).getImageUrl_s());
                break;
            case 3:
                fl_service_3.setVisibility(VISIBLE);
                // In the three-card layout the first card takes the large image and the other two
                // take the small one.
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(0), fl_service_3.findViewById(R.id.iv_icon)
                        , fl_service_3.findViewById(R.id.tv_title), fl_service_3.findViewById(R.id.tv_desk),
                        guideBeanList.get(0).getImageUrl_l());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(1), fl_service_3.findViewById(R.id.iv_icon_1)
                        , fl_service_3.findViewById(R.id.tv_title_1), fl_service_3.findViewById(R.id.tv_desk_1),
                        guideBeanList.get(1).getImageUrl_s());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(2), fl_service_3.findViewById(R.id.iv_icon_2)
                        , fl_service_3.findViewById(R.id.tv_title_2), fl_service_3.findViewById(R.id.tv_desk_2),
                        guideBeanList.get(2).getImageUrl_s());
                break;
            // Four or more guides; cards 0 and 3 use the large image, cards 1 and 2 the small one.
            default:
                fl_service_4.setVisibility(VISIBLE);
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(0), fl_service_4.findViewById(R.id.iv_icon)
                        , fl_service_4.findViewById(R.id.tv_title), fl_service_4.findViewById(R.id.tv_desk),
                        guideBeanList.get(0).getImageUrl_l());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(1), fl_service_4.findViewById(R.id.iv_icon_1)
                        , fl_service_4.findViewById(R.id.tv_title_1), fl_service_4.findViewById(R.id.tv_desk_1),
                        guideBeanList.get(1).getImageUrl_s());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(2), fl_service_4.findViewById(R.id.iv_icon_2)
                        , fl_service_4.findViewById(R.id.tv_title_2), fl_service_4.findViewById(R.id.tv_desk_2),
                        guideBeanList.get(2).getImageUrl_s());
                bindGuideItem(regProModel, detailsModel, guideBeanList.get(3), fl_service_4.findViewById(R.id.iv_icon_3)
                        , fl_service_4.findViewById(R.id.tv_title_3), fl_service_4.findViewById(R.id.tv_desk_3),
                        guideBeanList.get(3).getImageUrl_l());
                break;
        }
    }

    /**
     * Unchecks the grid and empties the stored list, so a later showServices replays a merge that
     * enables nothing new.
     */
    public void clearServices() {
        if (serviceAdapter != null) {
            serviceAdapter.setChecked(false);
        }
        services = new ArrayList<>();
        tv_more_amap.setVisibility(VISIBLE);
    }

    /**
     * Stores its arguments first so that showServices can replay them if the adapter is not built
     * yet. When it is, each fetched item is matched by register type against the grid items, and
     * every match is enabled and given the fetched details. A fetched code that has no grid item
     * is ignored.
     */
    public void mergeServices(List<TicketImageBean.ServiceListBean> serviceListBeans, String lastServiceArray, String
            checkedService) {
        services = serviceListBeans;
        serviceType = lastServiceArray;
        tv_more_amap.setVisibility(VISIBLE);
        if (serviceAdapter != null) {
            List<TicketImageBean.ServiceListBean> serviceListBeanList = serviceAdapter.getData();
            for (TicketImageBean.ServiceListBean serviceListBean : serviceListBeans) {
                // A null register type is turned into an empty string so the equals call below
                // cannot throw.
                String serviceCode = StringUtils2.emptyIfBlank(serviceListBean.getRegisterType());
                for (TicketImageBean.ServiceListBean serviceListBean1 : serviceListBeanList) {
                    if (serviceCode.equals(serviceListBean1.getRegisterType())) {
                        serviceListBean1.setEnable(true);
                        serviceListBean1.setRegisterNumber(serviceListBean.getRegisterNumber());
                        serviceListBean1.setRegisterStatus(serviceListBean.getRegisterStatus());
                        serviceListBean1.setService_STATUS(serviceListBean.getService_STATUS());
                        serviceListBean1.setPassenger_NAME(serviceListBean.getPassenger_NAME());
                        serviceListBean1.setRegister_NUMBER(serviceListBean.getRegister_NUMBER());
                        serviceListBean1.setSeat_NAME(serviceListBean.getSeat_NAME());
                        serviceListBean1.setSpecialRegisterType(serviceListBean.getSpecialRegisterType());
                        serviceListBean1.setSeat_CLASS(serviceListBean.getSeat_CLASS());
                        serviceListBean1.setVip_LEVEL(serviceListBean.getVip_LEVEL());
                        serviceListBean1.setTrvltype(serviceListBean.getTrvltype());
                        serviceListBean1.setPloungeFlag(serviceListBean.getPloungeFlag());
                    }
                }
            }
            serviceAdapter.setHighlightText(lastServiceArray);
            // The grid items were changed in place, so the same list is set again to refresh the
            // grid.
            serviceAdapter.setNewData(serviceListBeanList);
            serviceAdapter.setChecked(false);
            // 增加预选值
            if (!StringUtils2.isBlankOrNull(checkedService)) {
                // Every grid item whose code equals checkedService is reported through the stored
                // listener, if one is set.
                for (TicketImageBean.ServiceListBean serviceListBean : serviceListBeanList) {
                    if (checkedService.equals(serviceListBean.getRegisterType())) {
                        if (listener != null) {
                            listener.onServiceChecked(serviceListBean);// 设置选中项
                        }
                    }
                }
            }
        }

    }

    /**
     * Call order inside matters. The adapter and listener are set before the click handler is
     * attached, and the stored merge is replayed only after the adapter exists, so the replay
     * updates this new grid.
     */
    public void showServices(String serviceStr, OnServiceActionListener actionListener, String preService) {
        try {
            // Built from the parsed code string, so every item starts disabled until a merge
            // enables it.
            serviceAdapter = new TravelDetailsServiceAdapter(parseServiceList(serviceStr), true, "");
            listener = actionListener;
            recycler_view_travel_details_service.setAdapter(serviceAdapter);
            serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(actionListener,
                    adapter, view, position));
            setVisibility(View.VISIBLE);
            if (services != null) {
                mergeServices(services, serviceType, preService);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the listener passed to showServices rather than the field. Taps on missing or disabled
     * items are ignored.
     */
    private void onServiceItemClick(OnServiceActionListener actionListener, BaseQuickAdapter adapter, View view, int
            position) {
        TicketImageBean.ServiceListBean serviceListBean = serviceAdapter.getItem(position);
        if (serviceListBean != null && serviceListBean.isEnable()) {
            actionListener.onServiceChecked(serviceListBean);
            actionListener.onServiceClick(serviceListBean, position);
        }
    }
}
