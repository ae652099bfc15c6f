/*
 * Shows one refund voucher photo, read from the imagePath extra and decoded at reduced size. Both
 * the action bar's left area and the delete button send taps to onClick, which always closes the
 * screen. Only the delete button, and only when a path is present, first posts that path on the
 * default EventBus.
 */
package com.neu.airchina.refund;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 退票凭证大图：显示 imagePath 指向的照片。点删除时把路径发给填写退票信息页（EventBus），
 * 由它从网格和待上传列表中去掉这张照片并删除文件。
 */
public class RefundImageActivity extends BaseActivity implements View.OnClickListener {

    private String imagePath;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText("");
    }

    @Override
    protected void initListener() {
        // The layout is set here, so the image view and the delete button exist only once this
        // method has run.
        setContentView(R.layout.activity_refund_image);
        imagePath = getIntent().getStringExtra("imagePath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 拍照原图较大，按 1/2 解码
        options.inSampleSize = 2;
        ((ImageView) findViewById(R.id.iv_refund_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
        findViewById(R.id.btn_refund_image_delete).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "退票凭证大图";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_refund_image_delete && imagePath != null) {
            // The event is a plain String, so it goes to subscribers registered for String events.
            EventBus.getDefault().post(imagePath);
        }
        finishAfterTransition();
    }
}
