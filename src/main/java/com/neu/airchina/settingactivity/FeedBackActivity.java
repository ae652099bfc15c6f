/*
 * Runs a feedback form that collects a text message, up to three photos from the gallery or
 * camera, and, when no user profile is loaded, a name, phone and email. On submit, the click
 * listener validates the input, writes each held bitmap to a temporary JPEG, then uploads the
 * files one at a time through chained HTTP callbacks that advance uploadIndex and collect the
 * returned URLs in uploadedUrls. When that chain ends, or when there are no photos, a MSG_SUBMIT
 * message makes the handler call submitFeedback, which builds the request map on a worker thread
 * and sends it with WlRequestHelper. The response listener reports back through the same handler,
 * which shows a toast and, on success, clears the photos and text fields. Temporary upload files
 * and the camera photo folder are deleted in onDestroy.
 */
package com.neu.airchina.settingactivity;

import app.network.BackendUrl;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private Resources resources;
	private LinearLayout rootLayout;// 根布局
	private LinearLayout backLayout;// 返回图标的Iayout
	private GridView imageGrid;
	private EditText adviceEdit;// 意见或建议
	private TextView wordNumText;// 字数统计
	private Button confirmButton;// 确认
	private UserInfo userInfo;// 用户信息
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText mailEdit;
	/**
	 * Photos held for submission, in grid order; the grid shows one extra add tile after them
	 * while fewer than maxImageCount are held.
	 */
	private ArrayList<Bitmap> bitmaps = new ArrayList<>();
	private final int maxImageCount = 3;
	/**
	 * Temporary JPEG paths written by saveAllImages, index-aligned with bitmaps; a slot stays null
	 * when its save fails. Read by the upload chain and by deleteTempImages.
	 */
	private String[] imagePaths = null;
	private int selectedIndex;// 选中的图片索引
	private final int requestPickPhoto = 1;// 选择手机相册
	private final int requestCamera = 2;// 相机
	private Uri imageUri;// 拍照
	private String photoDir;// 拍照时照片文件夹路径
	/**
	 * Index into imagePaths of the file being uploaded now; set back to 0 when the chain ends,
	 * whether it succeeds or gives up.
	 */
	private int uploadIndex = 0;
	/**
	 * Server URLs of uploaded photos, index-aligned with imagePaths and created on the first
	 * successful upload; cleared before each submit so a submit without photos sends an empty
	 * array.
	 */
	private String[] uploadedUrls;
	/**
	 * Failed upload attempts in the current batch. It is reset only when the batch finishes or
	 * gives up, so all photos of one submit share the same retry budget.
	 */
	private int retryCount = 0;

	/**
	 * Form values captured by submitListener on the UI thread and read later by the submitFeedback
	 * worker thread; for users with a profile, personName is overwritten there.
	 */
	private String content;
	private String personName;
	private String phoneNumber;
	private String email;

	/**
	 * Text from a successful server response, shown by the handler in place of the default success
	 * toast.
	 */
	private String resultMessage;

	/**
	 * Message codes handled by handler; each one except MSG_SUBMIT ends in a toast.
	 */
	private final int MSG_SUBMIT = 201;
	private final int MSG_SERVER_BUSY = 501;// 服务繁忙
	private final int MSG_FEEDBACK_OK = 202;
	private final int MSG_SERVER_ERROR = 502;
	private final int MSG_NETWORK_ERROR = 400;
	public NBSTraceUnit _nbs_trace;

	/**
	 * photoDir is fixed at construction, so takePhoto writes into the same folder that onDestroy
	 * later deletes.
	 */
	public FeedBackActivity() {
		photoDir = Environment.getExternalStorageDirectory() + "/talrarix/com.zalnolia.talrarix/photo/";
	}

	@Override
	protected void initView() {
		// Shows the action bar title and the back area; the back area's click listener is set in
		// initData.
		View view = getBaseActionBar().getCustomView();
		resources = getResources();
		TextView titile = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titile.setText(resources.getText(R.string.feedback));
		titile.setVisibility(View.VISIBLE);

		backLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		backLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {
		// initListener inflates the layout and looks up the views, so it must run before initData,
		// which uses confirmButton, rootLayout, adviceEdit and imageGrid as assigned here.
		setContentView(R.layout.layout_activity_feed_back);

		tcPageName = "051704";

		// userInfo decides the form mode for the whole screen: null shows the contact rows and
		// hides the history link, and the submit listener, the handler and submitFeedback check it
		// again.
		userInfo = UserManager.getInstance().getUserInfo();

		context = this;

		rootLayout = (LinearLayout) this.findViewById(R.id.ll_root);

		imageGrid = (GridView) this.findViewById(R.id.gv_image);
		adviceEdit = (EditText) this.findViewById(R.id.et_advice);

		if (userInfo == null) {// 用户未登录
			findViewById(R.id.tv_feedback_history).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_feedback_history).setOnClickListener(this);
		}

		wordNumText = (TextView) findViewById(R.id.tv_word_num);
		wordNumText.setText(String.format(getString(R.string.tv_word_num_text), "0"));

		confirmButton = (Button) this.findViewById(R.id.btn_confirm);

		// nameEdit, phoneEdit and mailEdit are assigned only in this branch, so every later use of
		// them is guarded by the same userInfo == null check.
		if (userInfo == null) {// 用户未登录
			LinearLayout nameLayout, phoneLayout, emailLayout;
			nameLayout = (LinearLayout) this.findViewById(R.id.ll_name);
			phoneLayout = (LinearLayout) this.findViewById(R.id.ll_phone);
			emailLayout = (LinearLayout) this.findViewById(R.id.ll_email);

			nameLayout.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.VISIBLE);

			nameEdit = (EditText) this.findViewById(R.id.et_name);
			phoneEdit = (EditText) this.findViewById(R.id.et_phone);
			mailEdit = (EditText) this.findViewById(R.id.et_mail);
		}

		Intent intent = getIntent();
		// An image path passed in by the caller is preloaded. With selectedIndex still at 0 and no
		// images yet, it becomes the first image. If the file is missing, only the adapter is
		// set.
		if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("imagePath"))) {
			File image = new File(intent.getStringExtra("imagePath"));
			if (!image.exists()) {
				imageGrid.setAdapter(imageAdapter);
				return;
			}
			imageUri = Uri.fromFile(image);
			// 将二进制图片数据加载到页面上显示，节省内存空间，避免OOM异常的出现
			Bitmap bitmap = loadBitmap(imageUri);
			if (bitmap != null) {
				if (selectedIndex == bitmaps.size()) {
					bitmaps.add(bitmap);
				} else {
					bitmaps.remove(selectedIndex);
					bitmaps.add(selectedIndex, bitmap);
				}
			}
		}
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * Turns a gallery or camera result into a bitmap and places it at selectedIndex, the tile the
	 * user tapped. The add tile's index equals bitmaps.size(), so tapping it appends; any other
	 * index replaces that photo. With two photos, tapping tile 2 appends a third, and tapping tile
	 * 0 replaces the first.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		switch (requestCode) {
		case requestPickPhoto: // 在相册中选择照片
			// The gallery branch only tests that data is present; the camera branch tests
			// RESULT_OK because the photo was written to imageUri rather than returned in data.
			if (data != null) {
				bitmap = loadBitmap(data.getData());// 利用压缩，将二进制的图片数据加载到页面上显示，节省内存空间，避免OOM异常的出现
			}
			break;
		case requestCamera: // 用相机拍照
			if (resultCode == RESULT_OK) {
				bitmap = loadBitmap(imageUri);
			}
			break;
		}
		// A failed load leaves the list and the grid unchanged.
		if (bitmap != null) {
			if (selectedIndex == bitmaps.size()) {
				bitmaps.add(bitmap);
			} else {
				bitmaps.remove(selectedIndex);
				bitmaps.add(selectedIndex, bitmap);
			}
			imageAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && imageAdapter != null) {
			imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initData() {

		confirmButton.setOnClickListener(submitListener);

		// Touching the background hides the keyboard; returning false leaves the touch unconsumed,
		// so other handling still receives it.
		rootLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
				return false;
			}
		});

		adviceEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Counts every character of the current text, spaces included, after each change.
				wordNumText.setText(String.format(getString(R.string.tv_word_num_text), "" + editable.length()));
			}
		});

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				FeedBackActivity.this.finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// Tapping any tile, photo or add tile, records its index and opens the source chooser; the
		// picked image then lands in onActivityResult at that index.
		imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int index, long arg3) {
				NBSActionInstrumentation.onItemClickEnter(v, index, this);
				selectedIndex = index;
				showPhotoChooser();
				NBSActionInstrumentation.onItemClickExit();
			}
		});

	}

	@Override
	protected void initOther() {
		pageName = "意见反馈";
	}

	/**
	 * 从Uri加载图片并质量压缩
	 */
	private Bitmap loadBitmap(Uri uri) {
		Bitmap bitmap = null;
		try {
			// 先读取图片大小
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The stream is opened twice because this first decode, with inJustDecodeBounds set,
			// only reads the image size into options and uses up the stream.
			InputStream boundsStream = getContentResolver().openInputStream(uri);
			NBSBitmapFactoryInstrumentation.decodeStream(boundsStream, null, options);
			boundsStream.close();
			options.inSampleSize = calculateInSampleSize(options, 720, 1280);
			options.inJustDecodeBounds = false;
			// 按采样率解码
			InputStream pixelStream = getContentResolver().openInputStream(uri);
			bitmap = NBSBitmapFactoryInstrumentation.decodeStream(pixelStream, null, options);
			pixelStream.close();
			// 对质量压缩一次，限制图片大小小于300K
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// Each pass lowers JPEG quality by 10 until the size, by integer division, is at most
			// 300 KB, so the loop stops once the length is below 301 * 1024 = 308224 bytes. For
			// example, a 900 KB first encode is retried at quality 90, then 80, and so on.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
			int options1 = 100;
			while (byteArrayOutputStream.toByteArray().length / 1024 > 300) {
				byteArrayOutputStream.reset();
				options1 -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, options1, byteArrayOutputStream);
			}
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
			// The bitmap is decoded again from the compressed bytes, so the returned image carries
			// the quality loss of the chosen step.
			bitmap = NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream);

			byteArrayOutputStream.close();
			byteArrayInputStream.close();
		} catch (Exception e) {
			Log.e("[Android]", e.getMessage());
			Log.e("[Android]", "目录为：" + uri);
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}

	/**
	 * Returns the larger of the rounded height and width ratios to the target, or 1 when the image
	 * already fits both. For a 3000 by 4000 image against 720 by 1280, the width ratio rounds 4.17
	 * to 4 and the height ratio rounds 3.125 to 3, so 4 is used and decoding gives about 750 by
	 * 1000.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最大的比率作为inSampleSize的值
			inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Writes the bitmap at full JPEG quality into a tempimg folder named after the package on
	 * external storage and returns the path; returns null for a null bitmap or when writing or
	 * closing fails.
	 */
	private String saveBitmapToFile(Bitmap bitmap) {
		if (bitmap != null) {
			FileOutputStream outstream = null;
			try {
				String iconPath = Environment.getExternalStorageDirectory().toString() + "/" + this.getPackageName()
						+ "/tempimg";
				File iconDirectory = new File(iconPath);
				if (!iconDirectory.exists()) {
					iconDirectory.mkdirs();
				}
				// The uptime in milliseconds keeps file names apart between saves. Any missing
				// folder levels are created here.
				iconPath = iconPath + "/Bitmap[" + SystemClock.uptimeMillis() + "].jpg";
				outstream = new FileOutputStream(iconPath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
				return iconPath;
			} catch (IOException e) {
				Logger.log(e.toString());
			} finally {
				if (outstream != null) {
					try {
						outstream.close();
					} catch (IOException e) {
						return null;
					}
				}
			}
		}
		return null;
	}

	private void startCropIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCamera);
	}

	/**
	 * Deletes the files this screen wrote: the temporary upload JPEGs, then the whole camera photo
	 * folder with its contents.
	 */
	@Override
	protected void onDestroy() {
		deleteTempImages();

		File imageDir = new File(photoDir);
		deleteRecursively(imageDir);

		super.onDestroy();
	}

	/**
	 * Created on the UI thread with the default constructor, so the worker thread and HTTP
	 * callbacks post here to touch views. Every message first hides the loading indicator.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case MSG_SUBMIT:
				// MSG_SUBMIT returns before super.handleMessage; the request itself runs on the
				// thread that submitFeedback starts.
				submitFeedback();
				return;
			case MSG_SERVER_BUSY:
				ToastUtil.show(context, getString(R.string.tip_error_server_busy));
				break;
			case MSG_FEEDBACK_OK:
				if (!TextUtils.isEmpty(resultMessage)) {
					ToastUtil.show(context, resultMessage);
				} else {
					ToastUtil.show(context, "提交成功");
				}
				// On success the photos, form text and grid are reset; the contact fields are
				// cleared only when they exist, that is, without a profile.
				bitmaps.clear();
				if (userInfo == null) {
					nameEdit.setText("");
					mailEdit.setText("");
					phoneEdit.setText("");
				}
				adviceEdit.setText("");
				adviceEdit.requestFocus();
				imageAdapter.notifyDataSetChanged();
				break;
			case MSG_NETWORK_ERROR:
				ToastUtil.show(context, getText(R.string.tip_error_network));
				break;
			case MSG_SERVER_ERROR:
				ToastUtil.show(context, getString(R.string.tip_error_server_busy));
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Shows the held photos plus, while fewer than maxImageCount are held, one trailing add tile:
	 * no photos give 1 tile, 2 photos give 3, and 3 photos give exactly 3 with no add tile.
	 */
	private BaseAdapter imageAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			if (bitmaps.size() < maxImageCount) {
				return bitmaps.size() + 1;
			} else {
				return maxImageCount;
			}
		}

		@Override
		public Object getItem(int position) {
			return bitmaps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new tile takes a third of the grid width as its height; a recycled view keeps the
			// height it was created with.
			if (convertView == null) {
				convertView = new ImageView(context);
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageGrid
						.getWidth() / 3));
				((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
			}
			// The add tile sits at the position just past the last photo.
			if (bitmaps.size() < maxImageCount && position == bitmaps.size()) {
				((ImageView) convertView).setImageResource(R.drawable.add_img);
			} else {
				((ImageView) convertView).setImageBitmap(bitmaps.get(position));
			}
			return convertView;
		}
	};

	// Bitmap 转 InputStream
	private InputStream bitmapToStream(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		InputStream is = new ByteArrayInputStream(baos.toByteArray());
		return is;
	}

	/**
	 * imagePaths is sized to the current photo count on each call, so it stays index-aligned with
	 * bitmaps; a save that fails leaves a null slot.
	 */
	private void saveAllImages() {
		if (bitmaps.size() > 0) {
			imagePaths = new String[bitmaps.size()];
			for (int i = 0; i < bitmaps.size(); i++) {
				String path = saveBitmapToFile(bitmaps.get(i));
				if (!TextUtils.isEmpty(path)) {
					imagePaths[i] = path;
					Logger.log(i + "图片的路径是 ====== " + imagePaths[i]);
				}
			}
		}
	}

	/**
	 * Skips null slots and empty files. imagePaths itself is kept, so a later call only finds
	 * files that are already gone.
	 */
	private void deleteTempImages() {
		if (imagePaths != null) {
			for (int i = 0; i < imagePaths.length; i++) {
				if (imagePaths[i] == null) {
					continue;
				}
				File file = new File(imagePaths[i]);
				if (file.exists() && file.length() > 0) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Deletes depth-first so each folder is empty before its own delete; when listFiles returns
	 * null because the folder cannot be read, only the folder delete is tried.
	 */
	private void deleteRecursively(File file) {
		if (!file.exists()) {
			return;
		}
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}

			for (File childFile : childFiles) {
				deleteRecursively(childFile);
			}
			file.delete();
		}
	}

	/**
	 * Posts imagePaths[uploadIndex] as a multipart field, and uploadHandler either calls this
	 * again for the next index or ends the chain. If attaching the file throws, the error is only
	 * printed and the post is still sent.
	 */
	private void uploadCurrentImage() {
		RequestParams requestParams = new RequestParams();
		try {
			requestParams.put("files", new File(imagePaths[uploadIndex]));
			requestParams.put("type", "yjfk");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(BackendUrl.INSTANCE.map("https://upload-host.example:9061/up/up/fu.json"), requestParams, uploadHandler);
	}

	AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int i, String responseString) {
			Logger.log("上传成功," + uploadIndex + "====" + i + "------" + responseString);
			try {
				JSONObject responseJSON = NBSJSONObjectInstrumentation.init(responseString);
				// Only the first entry of the fs array is kept as this photo's URL; a parse error
				// leaves its slot null, but the chain still moves on.
				String url = (String) responseJSON.getJSONArray("fs").get(0);
				if (uploadedUrls == null) {
					uploadedUrls = new String[imagePaths.length];
				}
				uploadedUrls[uploadIndex] = url;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			uploadIndex++;
			// For two photos the chain uploads index 0, then 1, then reaches 2 and hands over to
			// submitFeedback through MSG_SUBMIT.
			if (uploadIndex < imagePaths.length) {
				uploadCurrentImage();
			} else {
				handler.sendEmptyMessage(MSG_SUBMIT);
				Logger.log("上传完成");
				uploadIndex = 0;
				retryCount = 0;
				// The temporary files are deleted once every upload is done, because only the
				// returned URLs are sent with the feedback.
				deleteTempImages();
			}
		}

		@Override
		public void onFailure(Throwable throwable, String responseString) {
			Logger.log("上传失败," + retryCount + "===" + throwable.getMessage() + "------" + responseString);
			// The same index is retried until retryCount reaches 3, so a batch gets three retries
			// in total, and a single failing photo gets four attempts; after that the submit is
			// dropped with the busy toast.
			if (retryCount == 3) {
				Logger.log("上传失败");
				handler.sendEmptyMessage(MSG_SERVER_BUSY);
				uploadIndex = 0;
				retryCount = 0;
				deleteTempImages();
			} else {
				uploadCurrentImage();
				retryCount++;
			}
		}
	};

	/**
	 * Checks, in this order, that the content, name, phone and email are present, then the phone
	 * and email formats, and stops at the first problem with a toast. The contact checks run only
	 * without a profile, and a blank field is cleared of its whitespace.
	 */
	private View.OnClickListener submitListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			content = adviceEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.show(context, String.format(resources.getString(R.string.not_input_error), getString(R.string.feedback)));
				adviceEdit.setText("");
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (userInfo == null) {// 当前未登录
				personName = nameEdit.getText().toString().trim();
				phoneNumber = phoneEdit.getText().toString().trim();
				email = mailEdit.getText().toString().trim();
				if (TextUtils.isEmpty(personName)) {
					ToastUtil.show(context, String.format(resources.getString(R.string.not_input_error), getString(R.string.award_name)));
					nameEdit.setText("");
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (TextUtils.isEmpty(phoneNumber)) {
					ToastUtil.show(context, String.format(resources.getString(R.string.not_input_error), getString(R.string.sjyz_sjh)));
					phoneEdit.setText("");
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (TextUtils.isEmpty(email)) {
					ToastUtil.show(context, String.format(resources.getString(R.string.not_input_error), getString(R.string.et_mail_hint)));
					mailEdit.setText("");
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (!ValidateUtil.isValidPhone(phoneNumber)) {
					ToastUtil.show(context, resources.getString(R.string.phone_error));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (!ValidateUtil.isValidEmail(email)) {
					ToastUtil.show(context, String.format(resources.getString(R.string.format_error), getString(R.string.et_mail_hint)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}
			// The loading indicator stays up until the handler receives a message; with photos,
			// every photo is saved and uploaded before the feedback request is sent.
			showLoading();
			// 清除上一次提交的图片地址
			uploadedUrls = null;
			if (bitmaps != null & bitmaps.size() > 0) {
				saveAllImages();
				uploadCurrentImage();
			} else {
				handler.sendEmptyMessage(MSG_SUBMIT);
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	};

	/**
	 * Turns the response into handler messages: a resp.code equal to AppConstants.CODE_SUCCESS
	 * saves resp.msg and posts MSG_FEEDBACK_OK; a null body, any other code or a parse error posts
	 * MSG_SERVER_ERROR; a failed call posts MSG_NETWORK_ERROR.
	 */
	WLResponseListener feedbackListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject response = wlResponse.getResponseJSON();
			Logger.log("请求成功:" + (response instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(response) : String.valueOf(response)));
			if (response == null) {
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
				return;
			}
			try {
				JSONObject resp = response.getJSONObject("resp");
				String code = resp.getString("code");
				if (code.equals(AppConstants.CODE_SUCCESS)) {
					resultMessage = resp.getString("msg");
					handler.sendEmptyMessage(MSG_FEEDBACK_OK);
				} else {
					handler.sendEmptyMessage(MSG_SERVER_ERROR);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			wlFailResponse.getResponseJSON();
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	/**
	 * Builds the request on a new thread and sends it through WlRequestHelper, whose reply goes to
	 * feedbackListener. Without a profile, the typed contact details and a fixed user_id are sent;
	 * with one, the profile id, phone and email are used.
	 */
	private void submitFeedback() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map params = new ConcurrentHashMap();
				if (userInfo == null) {
					params.put("user_id", "0000");
					params.put("connect_phone", phoneNumber);
					params.put("connect_mail", email);
				} else {
					params.put("user_id", userInfo.getUserId());
					// The name uses the first pair of profile name fields if both are set,
					// otherwise the second pair, joined last name first with no space, and
					// otherwise an empty string.
					if (!TextUtils.isEmpty(userInfo.getCNLastName()) && !TextUtils.isEmpty(userInfo.getCNFirstName())) {
						personName = userInfo.getCNLastName() + userInfo.getCNFirstName();
					} else if (!TextUtils.isEmpty(userInfo.getLastName()) && !TextUtils.isEmpty(userInfo.getFirstName())) {
						personName = userInfo.getLastName() + userInfo.getFirstName();
					} else {
						personName = "";
					}
					// ConcurrentHashMap throws on null values, which is why a null profile phone
					// or email is sent as an empty string.
					params.put("connect_phone", userInfo.getPhone() == null ? "" : userInfo.getPhone());
					params.put("connect_mail", userInfo.getEmail() == null ? "" : userInfo.getEmail());
				}
				params.put("connect_person", personName);
				params.put("feedback_type", "1");
				params.put("content", content);
				params.put("content_type", "1");
				// img_url carries the uploaded URLs in photo order, or an empty array when no
				// photos were sent.
				params.put("img_url", uploadedUrls == null ? new String[0] : uploadedUrls);
				params.put("device_info", DeviceUtil.getDeviceInfo(context));

				WlRequestHelper.request("ACFeedback", "addFeedback", feedbackListener, LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	/**
	 * Item 0 opens the gallery and item 1 the camera, matching the order in which the two labels
	 * are added.
	 */
	private void showPhotoChooser() {
		final ArrayList<String> items = new ArrayList<String>() {
			{
				add(getString(R.string.mi_choice_photo));
				add(getString(R.string.mi_camera));
			}
		};
		DialogUtils.showListDialog(context, getString(R.string.feedback), items, new DialogUtils.DialogSelectCallback() {
			@Override
			public void onSelected(int item) {
				switch (item) {
				case 0:
					pickFromGallery();
					break;
				case 1:
					takePhoto();
					break;
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (view.getId() == R.id.tv_feedback_history) {
			startActivity(new Intent(context, FeedBackHistoryActivity.class));
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Request codes 6 and 7 resume the gallery or camera action once every requested permission is
	 * granted; any denial is handed to PermissionUtil.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (PermissionUtil.isAllGranted(grantResults)) {
			switch (requestCode) {
			case 6:
				pickFromGallery();
				break;
			case 7:
				takePhoto();
				break;
			}
		} else {
			PermissionUtil.handleDenied(this, permissions, false, false);
		}
	}

	/**
	 * When the storage check fails nothing is started here; onRequestPermissionsResult can call
	 * this again for request code 6.
	 */
	private void pickFromGallery() {
		if (PermissionChecker.checkStoragePermission(this)) {
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, requestPickPhoto);
		}
	}

	/**
	 * The camera writes the full photo to imageUri, a new timestamped file in photoDir, which
	 * onActivityResult then loads. From Android 7 on, a FileProvider content URI is used because
	 * file URIs may not be passed to another app there.
	 */
	private void takePhoto() {
		if (PermissionChecker.checkCameraPermission(this)) {
			File file = new File(photoDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			String img = "/feedback" + System.currentTimeMillis() + ".jpg";
			file = new File(file, img);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				imageUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", file);
			} else {
				imageUri = Uri.fromFile(file);
			}
			// 指定照片存储路径
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(cameraIntent, requestCamera);
		}
	}

	/**
	 * This override and each lifecycle override below it only wrap the super call in tracing
	 * calls.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());

		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
