/*
 * Previews a photo stored as board.jpg at the root of external storage and lets the user confirm
 * or cancel the upload. initListener sets the layout, decodes the file at half resolution and
 * scales it to the screen width for the ImageView. initData then makes cancel and the action bar's
 * left area close the page. It makes the upload button open BoardDynamicActivity with a flag of 0
 * and close this page. initView sets the action bar title and hides its right area, and the
 * lifecycle overrides wrap the base calls with tracing hooks.
 */
package com.neu.talrarix.mileage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.mileage.BoardDynamicActivity;
import com.zalnolia.talrarix.R;

import java.io.File;

@NBSInstrumented
public class MileageShowImageActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	private Context context8;
	/**
	 * Fixed path, so the image must already be written there; nothing in this class writes it.
	 */
	private String imagePath =  Environment.getExternalStorageDirectory()
			+ File.separator + "board.jpg";
	private Bitmap scaledBitmap;
	private ImageView imageView;
	private Button cancelButton;
	private Button uploadButton;
	private LinearLayout uploadButtonLayout;
	private LinearLayout actionBarLeft, actionBarRight;
	private TextView titleView;
	@Override
	protected void initView() {
		View view = actionBar.getCustomView();
		actionBarLeft = (LinearLayout) view
				.findViewById(R.id.layout_actionbar_left);
		actionBarLeft.setVisibility(View.VISIBLE);
		titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titleView.setText(getResources().getString(R.string.sure_upload_image));
		titleView.setVisibility(View.VISIBLE);
		actionBarRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		actionBarRight.setVisibility(View.GONE);
	}

	@Override
	protected void initListener() {
		// The layout is set here rather than in onCreate, so every findViewById call below depends
		// on this line running first.
		setContentView(R.layout.mileage_image_shower);
		context8 = this;
		imageView = (ImageView)findViewById(R.id.iv_imageshow);
		uploadButtonLayout = (LinearLayout) findViewById(R.id.ll_upload_button);
		uploadButtonLayout.setVisibility(View.VISIBLE);
		cancelButton = (Button) findViewById(R.id.bt_cancel);
		uploadButton = (Button) findViewById(R.id.bt_upload);
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);  
		Display display = wm.getDefaultDisplay();  
		// Only the display's pixel width drives the scale, so the height follows the image's
		// aspect ratio.
		int screenWidth = display.getWidth();
		//按一半尺寸解码
		BitmapFactory.Options o = new BitmapFactory.Options();
		// A sample size of 2 halves each dimension, so a 3000x4000 file decodes to 1500x2000, a
		// quarter of the pixels.
		o.inSampleSize = 2;
		Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, o);
		// If the file is missing or can't be decoded, the preview stays empty. The button fields
		// are already assigned at this point, so initData can still attach their listeners.
		if (bitmap == null) {
			return;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Float division keeps the fraction. A 1080-pixel screen and a 1500-pixel decoded width
		// give 0.72, so 1500x2000 becomes 1080x1440. Images narrower than the screen are scaled
		// up.
		float scale = screenWidth / (float)bitmapWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// The true argument turns on filtering, which smooths the resized pixels.
		scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
		BitmapDrawable bd = new BitmapDrawable(scaledBitmap);
		bd.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		bd.setDither(true);
		imageView.setImageBitmap(scaledBitmap);
	}

	@Override
	protected void initData() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		uploadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent intent2 = new Intent(context8, BoardDynamicActivity.class);
				// Only an integer extra named "flag" with value 0 is sent; the image path is not
				// put in the intent.
				intent2.putExtra("flag", 0);
				startActivity(intent2);
				// Finishing after starting the next page takes this preview off the back stack, so
				// pressing back from BoardDynamicActivity skips it.
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		actionBarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});		
	}

	@Override
	protected void initOther() {
		// Chinese label for the mileage claim page that picks a photo from the phone's album,
		// stored in the inherited pageName field.
		pageName = "里程补登-从手机相册选择页面";
	}
	/**
	 * OnCreate 事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	     NBSTraceEngine.startTracing(this.getClass().getName());        	 		
		super.onCreate(savedInstanceState);
	    NBSAppInstrumentation.activityCreateEndIns();        	
	}

	/**
	 * OnKeyDown 事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass()
				.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());  
		super.onRestart();
    	NBSAppInstrumentation.activityRestartEndIns();  
	}

	@Override
	protected void onResume() {
    	NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());  
		super.onResume();
    	NBSAppInstrumentation.activityResumeEndIns();  
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    	super.onStart();             
    	NBSAppInstrumentation.activityStartEndIns();  
	}
	
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    	super.onStop();             
	}
	
}
