/*
 * Shows a parking service header inflated from header_parking_service. It binds the driver's
 * photo, name, driving years, phone, rating and a six-character code, and toggles sections by
 * DisplayMode. The phone, voucher and pick-up buttons forward to a ParkingCallback that can be set
 * at any time, because the callback is checked only when a click happens. Pick-up asks for
 * confirmation before it forwards.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

/**
 * <p/>Description: 停车服务-头<p/>
 */
public class ParkingHeaderView extends FrameLayout {

    /**
     * Inflated once by initView in the constructor. The null checks in the public setters only
     * return early when it is absent.
     */
    private View    contentView;

    /**
     * Null until setParkingHeaderCallBack is called. While it is null, clicks are ignored,
     * although pick-up still shows its dialog.
     */
    private ParkingCallback  callback;

    public ParkingHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ParkingHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParkingHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root, the inflated layout's own layout attributes are not applied. addView
        // below then gives it default FrameLayout parameters.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.header_parking_service, null);
        setListeners(context);
        addView(contentView);
    }

    private void setListeners(final Context context) {
        this.contentView.findViewById(R.id.btn_bankcard_tel).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override protected void onSafeClick(View view) {
                if(callback != null){
                    // The number is read from the phone TextView at click time. It is therefore
                    // whatever bindHeader last wrote there, which is an empty string when no phone
                    // was given.
                    callback.onPhoneClick(((TextView)contentView.findViewById(R.id.ll_parking_header_phone)).getText().toString());
                }
            }
        });
        this.contentView.findViewById(R.id.tv_parking_header_pingzheng).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override protected void onSafeClick(View view) {
                if(callback != null){
                    callback.onVoucherClick();
                }
            }
        });
        this.contentView.findViewById(R.id.tv_parking_header_pick_up).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override protected void onSafeClick(View view) {
                // The dialog appears even without a callback, and the callback runs only on
                // confirm.
                DialogUtils.showConfirmDialog(context, "是否立即取车", new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        if(callback != null){
                            callback.onPickUpClick();
                        }
                    }
                });
            }
        });
    }


    public void setParkingHeaderCallBack(ParkingCallback callback){
        this.callback = callback;
    }

    /**
     * HIDE hides the whole header. INFO shows it with the divider. MIMA adds the code row.
     * PINGZHENG shows the voucher row without the divider, and any other mode, including PICK_UP
     * or null, shows both the voucher and pick-up rows.
     */
    public void setDisplayMode(DisplayMode mode, String type){
        if(null == contentView) return;
        if(DisplayMode.HIDE == mode){
            contentView.findViewById(R.id.ll_parking_header_parent).setVisibility(View.GONE);
        }else if(DisplayMode.INFO == mode){
            contentView.findViewById(R.id.ll_parking_header_parent).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_mima).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_parking_header_pingzheng).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_parking_header_pick_up).setVisibility(View.GONE);
            contentView.findViewById(R.id.view_parking_header_line)
                    .setVisibility(View.VISIBLE);
        }else if(DisplayMode.MIMA == mode){
            // type is read only in MIMA mode. Types "5" and "6" replace the info text, and other
            // types leave the current text as it is.
            if("5".equals(type) || "6".equals(type)){
                ((TextView)contentView.findViewById(R.id.tv_show_parking_info)).setText("送车司机为您服务之前请与他核对送车密码");
            }
            contentView.findViewById(R.id.ll_parking_header_parent).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_mima).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_pingzheng).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_parking_header_pick_up).setVisibility(View.GONE);
            contentView.findViewById(R.id.view_parking_header_line)
                    .setVisibility(View.VISIBLE);
        }else if(DisplayMode.PINGZHENG == mode){
            contentView.findViewById(R.id.ll_parking_header_parent).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_mima).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_parking_header_pingzheng).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_pick_up).setVisibility(View.GONE);
            contentView.findViewById(R.id.view_parking_header_line).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.ll_parking_header_parent).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_mima).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_parking_header_pingzheng).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_parking_header_pick_up).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.view_parking_header_line).setVisibility(View.GONE);
        }
    }

    /**
     * A later setDisplayMode with INFO or MIMA makes the divider visible again.
     */
    public void hideDivider(){
        if(null == contentView) return;
        contentView.findViewById(R.id.view_parking_header_line).setVisibility(View.GONE);
    }

    /**
     * Writes a code only when it is exactly six characters; empty, null or other lengths leave the
     * previous characters shown.
     */
    public void setMiMa(String miMa){
        if(null == contentView ) return;
        if(StringUtils.isEmpty(miMa)){
            return;
        }
        // Each character goes to its own box in order, so "123456" puts "1" in box 1 and "6" in
        // box 6.
        if(miMa.length() != 6) return;
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_1)).setText(miMa.substring(0, 1));
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_2)).setText(miMa.substring(1, 2));
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_3)).setText(miMa.substring(2, 3));
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_4)).setText(miMa.substring(3, 4));
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_5)).setText(miMa.substring(4, 5));
        ((TextView)contentView.findViewById(R.id.tv_key_parking_header_6)).setText(miMa.substring(5, 6));
    }

    /**
     * An empty name or phone clears its field. A non-empty year is wrapped as 驾龄…年, so "5" shows
     * as 驾龄5年.
     */
    public void bindHeader(String url, String name, String year, String phone, float rating){
        if(null == contentView) return;
        ImageLoader2.displayImage(url, (ImageView)contentView.findViewById(R.id.iv_header_parking_img), 0);
        ((TextView)contentView.findViewById(R.id.tv_parking_header_name)).setText(StringUtils.isEmpty(name) ? ""  : name);
        ((TextView)contentView.findViewById(R.id.tv_parking_header_jialing)).setText(StringUtils.isEmpty(year) ? ""  : "驾龄" + year+"年");
        ((TextView)contentView.findViewById(R.id.ll_parking_header_phone)).setText(StringUtils.isEmpty(phone) ? ""  : phone);
        ((RatingBar)contentView.findViewById(R.id.rating_parking_header)).setRating(rating);
    }

    /**
     * Receives the header's button actions. onPhoneClick gets the currently displayed phone text.
     */
    public interface ParkingCallback{
        void onPhoneClick(String phoneNO);
        void onVoucherClick();
        void onPickUpClick();
    }

    /**
     * HIDE, INFO, MIMA and PINGZHENG each have their own branch in setDisplayMode, while PICK_UP
     * uses the final else branch.
     */
    public enum DisplayMode{
        HIDE, MIMA, PINGZHENG, PICK_UP, INFO
    }
}
