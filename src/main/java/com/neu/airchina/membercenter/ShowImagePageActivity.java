/*
 * Full-screen viewer for a single image: a tap, an unhandled touch or back closes it, and a long
 * press can offer to save it. initListener sets the layout, wires imageView's click and long-click
 * handlers, then passes the launching intent to showImage. The long-click save uses the bitmap
 * field. Only the byte-array path and the URL path's save confirmation assign it. A permission
 * result with request code 6 retries saving that same bitmap.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.config.AppConfig;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.permission.PermissionUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnolia.talrarix.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 显示图片的Activity
 */
@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class ShowImagePageActivity extends BaseActivity {

	/**
	 * Tracing handle for the performance instrumentation.
	 */
	public com.networkbench.agent.impl.instrumentation.NBSTraceUnit _nbs_trace;

	private GifImageView imageView;
	/**
	 * Stays null unless the byte-array branch decodes an image or a URL save is confirmed; the
	 * long-press handler checks it before offering a save.
	 */
	private Bitmap bitmap;

	/**
	 * There are three sources. Without "fromOnlineService", the bytes come from the "bitmap" extra
	 * or from AppConfig.imageBytes. With "showFromUrl", the "drawablePath" URL is shown in
	 * iv_show. Otherwise "drawablePath" is a file, decoded as a GIF when the path ends with "gif".
	 * Any exception is swallowed and leaves the view empty.
	 */
	private void showImage(Intent intent) {
		if (intent != null) {
			try {
				if (!intent.getBooleanExtra("fromOnlineService", false)) {
					byte[] bitmapArray = intent.getByteArrayExtra("bitmap");
                    // The fallback is a static hand-off in AppConfig. It is cleared once read, so
                    // a later launch without the extra does not show the same bytes again.
                    if(bitmapArray == null && AppConfig.imageBytes != null) {
                        bitmapArray = AppConfig.imageBytes;
                        AppConfig.imageBytes = null;
                    }
					WindowManager wm = (WindowManager) this.getSystemService(
							WINDOW_SERVICE);

					float screenWidth = wm.getDefaultDisplay().getWidth();

					Bitmap tempBitmap = com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray.length);
					float bitmapWidth = tempBitmap.getWidth();
					int height = tempBitmap.getHeight();
					// The scale makes the image fill the screen width and keeps its aspect ratio.
					// Example: a 540x300 bitmap on a 1080 px wide screen gives a scale of 2.0 and
					// becomes 1080x600.
					float scale = screenWidth / bitmapWidth;
					Matrix matrix = new Matrix();
					matrix.postScale(scale, scale);
					bitmap = Bitmap.createBitmap(tempBitmap, 0, 0, (int) bitmapWidth, height,
							matrix, true);

					BitmapDrawable bd = new BitmapDrawable(bitmap);
					bd.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
					bd.setDither(true);//设置允许抖动

					imageView.setImageBitmap(bitmap);
				} else {
					if (intent.hasExtra("showFromUrl")) {
						// In this branch imageView is hidden and the separate iv_show view
						// displays the URL image.
						final ImageView iv = (ImageView)findViewById(R.id.iv_show);
						iv.setVisibility(View.VISIBLE);
						imageView.setVisibility(View.GONE);

						ImageLoader2.displayImage(intent.getStringExtra("drawablePath"), iv, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

								//长按保存图片到本地
								iv.setOnLongClickListener(new View.OnLongClickListener() {
									@Override
									public boolean onLongClick(View v) {
										NBSActionInstrumentation.onLongClickEventEnter(v, this);
										DialogUtils.showConfirmDialog(context, getResources().getString(R.string.mi_save_phone),
												new DialogUtils.DialogCallback() {

															  @Override
															  public void onConfirm() {
																  // Storing the image in bitmap lets a later
																  // permission result with code 6 save it again.
																  bitmap = loadedImage;
																  ImageUtils2.saveImage(ShowImagePageActivity.this, loadedImage);
															  }
														  }
										);
										NBSActionInstrumentation.onLongClickEventExit();
										return false;
									}
								});
							}
						});
					} else {
						try {
							String path = intent.getStringExtra("drawablePath");
							Drawable drawable = null;
							// Only the suffix decides: paths ending in "gif" become an animated
							// GifDrawable, and every other path is decoded as a static bitmap.
							// bitmap stays unset here, so a long press shows no save dialog.
							if (path.endsWith("gif")) {
								drawable = new GifDrawable(path);
							} else {
								drawable = new BitmapDrawable(context.getResources(), BitmapUtils.loadBitmap(path));
							}
							imageView.setImageDrawable(drawable);
							imageView.setLongClickable(false);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void initView() {
		// The viewer runs without an action bar.
		actionBar.hide();
	}

	@Override
	protected void initListener() {
		// The content view is set here, so imageView must be looked up after this call and not
		// earlier.
		setContentView(R.layout.mc_image_shower);
		imageView = (GifImageView) findViewById(R.id.iv_imageshow);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				NBSActionInstrumentation.onLongClickEventEnter(v, this);
				// With no bitmap (file path, a URL not yet saved, or a failed decode), the long
				// press is consumed without a dialog.
				if (bitmap == null) {
					NBSActionInstrumentation.onLongClickEventExit();
					return true;
				}
				DialogUtils.showConfirmDialog(context, getResources().getString(R.string.mi_save_phone),
						new DialogUtils.DialogCallback() {

													  @Override
													  public void onConfirm() {
														  ImageUtils2.saveImage(ShowImagePageActivity.this, bitmap);
													  }
												  }
				);
				NBSActionInstrumentation.onLongClickEventExit();
				return true;
			}
		});
		// showImage runs last, after both listeners are in place.
		showImage(getIntent());
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initOther() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity without being handled by a view closes it, not only
		// a tap.
		onBackPressed();
		return false;
	}

	@Override
	public void onBackPressed() {
		// On Lollipop and later, finishAfterTransition lets a shared-element transition play in
		// reverse; older versions simply finish.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			finishAfterTransition();
		} else {
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] strings, int[] ints) {
		super.onRequestPermissionsResult(requestCode, strings, ints);
		// Only request code 6 triggers a retry of the save; a denial for any code goes to
		// PermissionUtil.handleDenied.
		if (PermissionUtil.isAllGranted(ints)) {
			if (requestCode == 6) {
				ImageUtils2.saveImage(ShowImagePageActivity.this, bitmap);
			}
		} else {
			PermissionUtil.handleDenied(this, strings, false, false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	// Tracing starts before the superclass creates the activity and ends after it; the other
	// lifecycle overrides wrap their superclass calls the same way.
	com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
    	com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode,event);
	}

	@Override
	protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
