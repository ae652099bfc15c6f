/*
 * Lets the user pick images or videos from the device's media folders, with optional camera
 * capture, cropping and compression, and returns the chosen paths to the caller under the
 * "SELECT_IMAGES" extra. onCreate binds the views from the ImagePicker options in the intent
 * extras, and startScannerTask then loads the folders through MediaLoader and shows the first one.
 * Grid taps go to onSelect or onItemClick, which edit selectedFiles; that list is read by the grid
 * adapter, the selected strip and the preview screen, and each change is followed by item
 * refreshes and updateSelectedBar. Committing either crops each selected file in turn through
 * cropLauncher and onCropResult, or goes straight to commitSelected.
 */
package com.talrarix.base.image.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ColorHelper
import app.util.FileManager
import app.util.PermissionHelper
import app.util.RxAutoDispose
import app.util.ToastUtils
import app.util.UriUtils
import com.talrarix.base.R
import com.talrarix.base.common.recycler.drag.DragCallback
import com.talrarix.base.databinding.ActivityImagePickerBinding
import com.talrarix.base.image.ImageCrop
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.image.adapter.ImagePickerAdapter
import com.talrarix.base.image.adapter.ImagePickerFoldersAdapter
import com.talrarix.base.image.adapter.ImagePickerSelectedAdapter
import com.talrarix.base.image.model.MediaFile
import com.talrarix.base.image.model.MediaFolder
import com.talrarix.base.ui.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import compress.ImageCompressor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import listener.OnImagePickerListener
import media.MediaLoader
import media2.MediaUtils

@NBSInstrumented
class ImagePickerActivity : BaseActivity(), OnImagePickerListener {

    /**
     * Assigned in onCreate before onBindView runs, so nothing may touch it earlier.
     */
    private lateinit var mBinding: ActivityImagePickerBinding
    /**
     * Set in onBindView from the "IMAGE_PICKER" extra or a default, and replaced whenever the
     * preview screen returns its own copy.
     */
    private lateinit var imagePicker: ImagePicker

    /** 工具 */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Index into selectedFiles of the file being cropped. It is reset to 0 before each crop run
     * and advanced by onCropResult, or directly when a source file is missing.
     */
    private var currentCropPosition: Int = 0
    /**
     * Main-thread handler, so the delayed fade-out runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposted on every scroll update, so the date label fades only after one second without
     * scrolling.
     */
    private val hideTimeRunnable = Runnable {
        fadeOutTimeIndicator()
    }

    /** 回调触发 */
    // 预览回调
    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPickerResult(it) }

    // 裁剪回调
    private val cropLauncher: ActivityResultLauncher<ImageCrop> =
        registerForActivityResult(ImageCrop.ImageCrops()) { onCropResult(it) }

    // 拍照回调
    private var photoUri: Uri? = null
    /**
     * The capture writes into photoUri, which onTakePhoto sets just before launching.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onCameraResult(it) }

    /** 页面变量 */
    private var mediaFolders = arrayListOf<MediaFolder>()        // 相簿文件
    /**
     * Files of the shown folder without the camera entry, so these indexes can be one lower than
     * grid positions.
     */
    private var currentFolderFiles = arrayListOf<MediaFile>()    // 文件集
    /**
     * Kept in selection order. This same list is passed to the ImagePickerAdapter constructor, so
     * it is edited in place rather than reassigned.
     */
    private val selectedFiles = arrayListOf<MediaFile>()         // 选中文件

    /** 适配器 */
    private val folderAdapter = ImagePickerFoldersAdapter()
    private val selectedAdapter = ImagePickerSelectedAdapter()
    /**
     * Four columns; also used by updateTimeIndicator to find the first visible item.
     */
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(self(), 4) }
    /**
     * Created on first access in onBindView after imagePicker is assigned, so the adapter gets the
     * ImagePicker instance current at that moment.
     */
    private val imageAdapter: ImagePickerAdapter by lazy { ImagePickerAdapter(imagePicker, this, selectedFiles) }

    /**
     * Builds the result paths from the current selection, using the crop output when useCropPath
     * is set. Files whose path fails fileExists are dropped, so the result can hold fewer paths
     * than selectedFiles. The list is emitted once, then the stream completes.
     */
    private fun commitSelected(useCropPath: Boolean = false) {
        // The whole selection is processed inside one emission, and the resulting list goes to
        // setResultAndFinish through RxAutoDispose.subscribe.
        val flowable = Flowable.create<ArrayList<String>>({ emitter ->
            val paths = arrayListOf<String>()
            for (file in selectedFiles) {
                // A null path is replaced by an empty string before the existence check.
                var path = if (useCropPath) {
                    file.cropPath ?: ""
                } else {
                    file.path ?: ""
                }
                if (FileManager.fileExists(path)) {
                    // 图片按需压缩
                    if (file.type == 100 && imagePicker.isCompress) {
                        // Only type 100 files are compressed. The compressed file's path replaces
                        // the original one in the result; other types keep their own path.
                        path = ImageCompressor.compressPath(path) {
                            with(ImageCompressor) {
                                scaleTo(this@compressPath, 1000, 1000, Bitmap.CompressFormat.JPEG, 100)
                                compressToSize(this@compressPath, 3072000L, 5, 25, 75)
                            }
                        }.absolutePath
                    }
                    paths.add(path)
                }
            }
            // Exactly one list is emitted, even when every file was dropped.
            emitter.onNext(paths)
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
        RxAutoDispose.subscribe(flowable, this) { paths ->
            setResultAndFinish(paths)
        }
    }

    // 依次裁剪选中的图片，全部完成后提交
    private fun startSelectedCrop() {
        // Ends the crop loop and commits once every position has been handled. For example, with 3
        // selected files, the commit runs when currentCropPosition reaches 3.
        if (currentCropPosition > selectedFiles.size - 1) {
            // Reads cropPath, so a file skipped for a missing source keeps whatever cropPath it
            // already had.
            commitSelected(true)
        } else {
            val file = selectedFiles[currentCropPosition]
            if (FileManager.fileExists(file.path)) {
                val crop = ImageCrop.build {
                    sourcePath = file.path ?: ""
                    aspectRatio = imagePicker.scale
                }
                // The result comes back in onCropResult, which advances the index and calls this
                // method again, so the loop continues across activity results.
                cropLauncher.launch(crop)
            } else {
                // Missing sources are skipped by recursing immediately, without opening the crop
                // screen.
                currentCropPosition++
                startSelectedCrop()
            }
        }
    }

    /**
     * The caller reads the list from the "SELECT_IMAGES" extra.
     */
    private fun setResultAndFinish(paths: ArrayList<String>) {
        val intent = Intent()
        intent.putExtra("SELECT_IMAGES", paths)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Used by the commit button and by a preview result carrying the COMMIT flag.
     */
    private fun commitSelectedMulti() {
        if (imagePicker.isCrop) {
            currentCropPosition = 0
            startSelectedCrop()
        } else {
            commitSelected()
        }
    }

    /**
     * In single mode a tap replaces the whole selection with this one file and commits at once. A
     * missing file only shows a toast and leaves the selection as it was.
     */
    private fun commitSelectedSingle(file: MediaFile) {
        if (!FileManager.fileExists(file.path)) {
            ToastUtils.showTextToast(getString(R.string.image_picker_do_not_choose))
            return
        }
        selectedFiles.clear()
        selectedFiles.add(file)
        if (imagePicker.isCrop) {
            currentCropPosition = 0
            startSelectedCrop()
        } else {
            commitSelected()
        }
    }

    /**
     * A null path stops the loop: nothing is committed, the activity stays open and
     * currentCropPosition keeps its value.
     */
    private fun onCropResult(path: String?) {
        if (path != null) {
            selectedFiles[currentCropPosition].cropPath = path
            currentCropPosition++
            startSelectedCrop()
        }
    }

    /**
     * The file list itself travels through MediaUtils.mediaFiles, which each caller sets just
     * before launching.
     */
    private fun previewIntent(position: Int): Intent {
        return ImagePickerPreviewActivity.newIntent(self(), imagePicker, position, selectedFiles)
    }

    /**UI刷新*/
    private fun fadeOutTimeIndicator() {
        // Fades from 1 to 0 over 500 ms and then sets GONE, which is the state updateTimeIndicator
        // checks to fade the label back in.
        val anim = ObjectAnimator.ofFloat(mBinding.tvImageTime, "alpha", 1f, 0f).setDuration(500)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { mBinding.tvImageTime.visibility = View.GONE }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }

    private fun ActivityImagePickerBinding.onBindView(bundle: Bundle?) {
        // A null bundle or missing key falls back to ImagePicker.create().
        imagePicker = bundle?.getParcelable<ImagePicker>("IMAGE_PICKER") ?: ImagePicker.create()
        tvImageTime.setBackgroundColor(Color.parseColor("#800F0F0F"))
        rvImagePicker.layoutManager = gridLayoutManager
        rvImagePicker.adapter = imageAdapter
        rvImageFolder.layoutManager = LinearLayoutManager(self())
        rvImageFolder.adapter = folderAdapter
        rvImageSelect.layoutManager = LinearLayoutManager(self(), LinearLayoutManager.HORIZONTAL, false)
        rvImageSelect.adapter = selectedAdapter
        selectedAdapter.setOnViewClickListener { _, v, data, _ ->
            if (v.id == R.id.iv_delete) {
                // The delete icon reuses onSelect, which removes an already selected file. The
                // position is the file's index in the grid data, or -1 when the file is not in the
                // folder being shown.
                onSelect(data, imageAdapter.data.indexOf(data))
            }
        }
        selectedAdapter.setOnItemClickListener { _, data, _ ->
            val files = if (currentFolderFiles.contains(data)) currentFolderFiles else ArrayList(selectedFiles)
            MediaUtils.mediaFiles = files
            previewLauncher.launch(previewIntent(files.indexOf(data)))
            // Zero resources turn off the transition animation.
            overridePendingTransition(0, 0)
        }
        selectedAdapter.setOnMovedListener { _, fromData, _, toData ->
            imageAdapter.notifyItemChanged(imageAdapter.data.indexOf(fromData))
            imageAdapter.notifyItemChanged(imageAdapter.data.indexOf(toData))
        }
        // DragCallback moves items within selectedAdapter, which reports each move through the
        // listener above.
        itemTouchHelper = ItemTouchHelper(DragCallback(selectedAdapter)).also {
            it.attachToRecyclerView(rvImageSelect)
        }
        // The folder is switched only once the hide animation in showOrHideFolderView ends.
        folderAdapter.setOnItemClickListener { _, data, _ ->
            showOrHideFolderView(data)
        }
        ivToolbarBack.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        tvLeft.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        tvImageCommit.setOnClickListener { commitSelectedMulti() }
        // These taps toggle the panel without switching folders.
        llImageFolder.setOnClickListener { showOrHideFolderView(null) }
        llFolderName.setOnClickListener { showOrHideFolderView(null) }
        // Stays hidden until the first scan completes, so the panel cannot open before any folders
        // exist.
        llFolderName.visibility = View.GONE
        // Both callbacks refresh the date label; the refresh also restarts the hide timer.
        rvImagePicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this@onBindView.updateTimeIndicator()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this@onBindView.updateTimeIndicator()
            }
        })
        // Single mode hides the bottom bar and commit button because a tap commits directly.
        bottomBarLayout.visibility = if (imagePicker.isSingleColumn()) View.GONE else View.VISIBLE
        tvImageCommit.visibility = if (imagePicker.isSingleColumn()) View.GONE else View.VISIBLE
        val original = imagePicker.mode
        // Modes 1 and 2 hide the original checkbox, while modes 3 and 4 record its state.
        cbOriginal.visibility = if (original == 1 || original == 2) View.GONE else View.VISIBLE
        // 3 未选原图，4 选中原图
        cbOriginal.setOnClickListener {
            // Any mode other than 3 becomes 3 on click, and 3 becomes 4.
            if (imagePicker.mode == 3) {
                imagePicker.mode = 4
            } else {
                imagePicker.mode = 3
            }
            updateOriginal(imagePicker.mode)
        }
        updateOriginal(imagePicker.mode)
    }

    private fun onPickerResult(result: ActivityResult) {
        // A non-OK result, such as leaving the preview with back, keeps the current state.
        if (result.resultCode != RESULT_OK) {
            return
        }
        result.data?.getParcelableExtra<ImagePicker>("IMAGE_PICKER")?.let {
            imagePicker = it
            mBinding.updateOriginal(imagePicker.mode)
        }
        result.data?.getParcelableArrayListExtra<MediaFile>("SELECT_FILES")?.let { files ->
            // 记录选中状态发生变化的条目
            val changed = ArrayMap<Int, MediaFile>()
            for (file in selectedFiles) {
                if (files.indexOf(file) < 0) {
                    changed[imageAdapter.data.indexOf(file)] = file
                }
            }
            for (file in files) {
                if (selectedFiles.indexOf(file) < 0) {
                    changed[imageAdapter.data.indexOf(file)] = file
                }
            }
            // Replaced in place so the adapters keep seeing the same list object.
            selectedFiles.clear()
            selectedFiles.addAll(files)
            for ((position, _) in changed) {
                imageAdapter.notifyItemChanged(position)
            }
        }
        mBinding.updateOriginal(imagePicker.mode)
        mBinding.updateSelectedBar()
        // The preview can ask for an immediate commit through the COMMIT extra.
        if (result.data!!.getBooleanExtra("COMMIT", false)) {
            commitSelectedMulti()
        }
    }

    private fun switchFolder(folder: MediaFolder) {
        // A folder with null mediaFiles shows an empty grid.
        currentFolderFiles = folder.mediaFiles ?: arrayListOf()
        mBinding.tvFolderName.text = folder.folderName
        val files = arrayListOf<MediaFile>()
        // 第一个相簿首位放拍照入口
        if (mediaFolders.indexOf(folder) == 0 && imagePicker.isShowCamera) {
            // The camera entry is a blank MediaFile at grid position 0 that stands for no real
            // file. For that reason updateTimeIndicator skips position 0 when isShowCamera is set.
            files.add(MediaFile())
        }
        files.addAll(currentFolderFiles)
        imageAdapter.setData(files)
    }

    private fun ActivityImagePickerBinding.showOrHideFolderView(folder: MediaFolder?) {
        // The direction is fixed when the call starts: show if the panel is not visible, otherwise
        // hide.
        val show = llImageFolder.visibility != View.VISIBLE
        // Before the panel's first layout its height is 0, so the root height minus the toolbar is
        // used.
        val height = if (llImageFolder.height == 0) {
            mBinding.rootView.height - mBinding.toolbar.height
        } else {
            llImageFolder.height
        }
        // Example with height 800 at value 400: showing gives translationY -400, overlay alpha 0.3
        // and rotation 90; hiding gives translationY -400, alpha 0.3 and rotation 270.
        val animator = ValueAnimator.ofInt(0, height).setDuration(300)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            if (show) {
                if (value == 0) {
                    llImageFolder.visibility = View.VISIBLE
                    llImageFolder.setBackgroundColor(0)
                }
                rvImageFolder.translationY = (value - height).toFloat()
                llImageFolder.setBackgroundColor(ColorHelper.withAlpha(Color.BLACK, 0.6f * value / height))
                ivFolderNameIndicator.rotation = value * 180f / height
            } else {
                rvImageFolder.translationY = -value.toFloat()
                llImageFolder.setBackgroundColor(ColorHelper.withAlpha(Color.BLACK, (height - value) * 0.6f / height))
                ivFolderNameIndicator.rotation = 180 + value * 180f / height
                // The last frame reaches height exactly, so the panel is hidden and the folder
                // switched only once the slide ends.
                if (value == height) {
                    llImageFolder.visibility = View.GONE
                    if (folder != null) {
                        switchFolder(folder)
                    }
                }
            }
        }
        animator.start()
    }

    private fun startScannerTask() {
        // Shown first, so the layout exists before folder sizes are computed.
        mBinding.rootView.visibility = View.VISIBLE
        val selectedPaths = arrayListOf<String?>()
        // Later scans keep the current selection. The first scan seeds it from
        // imagePicker.selectedImages and clears that list so it is not applied twice.
        if (selectedFiles.isNotEmpty()) {
            for (file in selectedFiles) {
                selectedPaths.add(file.path ?: "")
            }
        } else {
            imagePicker.selectedImages?.let {
                selectedPaths.addAll(it)
                it.clear()
            }
        }
        // Null when no capture is pending.
        val photoPath = UriUtils.toFile(photoUri)?.absolutePath
        val flowable = Flowable.create(
            MediaLoader(self(), imagePicker, selectedPaths, photoPath),
            BackpressureStrategy.BUFFER
        )
        // The loader's result holds the folders plus the files that matched selectedPaths, which
        // become the new selection.
        RxAutoDispose.subscribe(flowable, this) { wrap ->
            selectedFiles.clear()
            selectedFiles.addAll(wrap!!.selectedFiles)
            mediaFolders = wrap.mediaFolders
            folderAdapter.setData(mediaFolders)
            if (!mediaFolders.isNullOrEmpty()) {
                switchFolder(mediaFolders[0])
                val mediaFiles = mediaFolders[0].mediaFiles
                if (!mediaFiles.isNullOrEmpty()) {
                    val file = mediaFiles[0]
                    // 刚拍摄的照片自动选中
                    if (file.path.equals(UriUtils.toFile(photoUri)?.absolutePath)) {
                        onSelect(file, 0)
                    }
                }
            }
            // Cleared so a later rescan does not select the photo again.
            photoUri = null
            mBinding.resizeFolderList(mediaFolders.size)
            mBinding.updateSelectedBar()
            mBinding.llFolderName.visibility = View.VISIBLE
        }
    }

    private fun onCameraResult(success: Boolean) {
        // A cancelled or failed capture changes nothing; photoUri stays set until the next
        // onTakePhoto.
        if (!success) {
            return
        }
        // Both the scan broadcast and the MediaStore row (file path and JPEG type) are written
        // before rescanning, so the new photo can appear in the loaded folders.
        FileManager.broadcastMediaScan(photoUri)
        val values = ContentValues()
        values.put("_data", UriUtils.toFile(photoUri)?.absolutePath)
        values.put("mime_type", "image/jpeg")
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        startScannerTask()
    }

    private fun ActivityImagePickerBinding.updateSelectedBar() {
        // initialPosition (images already held) counts toward the limit. When count is above columnCount, the button's text
        // and enabled state are left as they were.
        val count = selectedFiles.size + imagePicker.initialPosition
        // Example: initialPosition 2, 1 selected and columnCount 9 with isShowCount set give
        // enabled text built from 3 and 9. With no selection and no held images the button is
        // disabled.
        if (count == 0 || !imagePicker.isShowCount) {
            tvImageCommit.isEnabled = count > 0
            tvImageCommit.text = getString(R.string.image_picker_confirm)
        } else if (count <= imagePicker.columnCount) {
            tvImageCommit.isEnabled = true
            tvImageCommit.text = getString(R.string.image_picker_confirm_msg, count, imagePicker.columnCount)
        }
        // The strip is refreshed on every call, whichever branch ran.
        selectedAdapter.setData(selectedFiles)
        rvImageSelect.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun ActivityImagePickerBinding.updateTimeIndicator() {
        // The label follows the first visible grid item's dateTaken, and a null date is passed as
        // 0.
        val position = gridLayoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (imagePicker.isShowCamera && position == 0) {
            return
        }
        if (tvImageTime.visibility == View.GONE) {
            tvImageTime.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(tvImageTime, "alpha", 0f, 1f).setDuration(500).start()
        }
        val time = MediaUtils.getDateLabel(self(), imageAdapter.getItem(position).dateTaken ?: 0L)
        // The text is set only when it differs, to avoid needless relayouts while scrolling.
        if (tvImageTime.text != time) {
            tvImageTime.text = time
        }
        // Restarts the one-second hide timer.
        handler.removeCallbacks(hideTimeRunnable)
        handler.postDelayed(hideTimeRunnable, 1000)
    }

    private fun ActivityImagePickerBinding.updateOriginal(original: Int) {
        // Values other than 3 and 4 leave the checkbox as it is.
        if (original == 3) {
            cbOriginal.isChecked = false
        } else if (original == 4) {
            cbOriginal.isChecked = true
        }
    }

    // 相簿列表高度不超过可用区域
    private fun ActivityImagePickerBinding.resizeFolderList(folderCount: Int) {
        // Sizing waits for the next layout pass, because root and toolbar heights are 0 before it.
        val bottomBarHeight = resources.getDimensionPixelSize(R.dimen.image_picker_bottom_bar_height)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val itemHeight = resources.getDimensionPixelSize(R.dimen.image_picker_item_height)
                rvImageFolder.updateLayoutParams {
                    // Example: root 2000, toolbar 150, bar 120, item 160 give 1730 / 160 = 10
                    // rows. Then 4 folders get 640 px, while 15 folders are capped at 1600 px.
                    val maxItems = (rootView.height - toolbar.height - bottomBarHeight) / itemHeight
                    height = minOf(maxItems, folderCount) * itemHeight
                }
                // Removed after its first run, so the size is set once per scan.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onTakePhoto() {
        // In single mode the photo replaces the selection. Otherwise it is refused once the
        // selection plus initialPosition reaches columnCount.
        if (imagePicker.isSingleColumn()) {
            selectedFiles.clear()
        } else if (selectedFiles.size + imagePicker.initialPosition >= imagePicker.columnCount) {
            ToastUtils.showTextToast(getString(R.string.image_picker_select_max, imagePicker.columnCount))
            return
        }
        val isVideoSelected = selectedFiles.isNotEmpty() && selectedFiles.first().type == 200
        // When videos are shown, a photo cannot join a selection that starts with a type 200 file.
        if (imagePicker.isShowVideo && isVideoSelected) {
            ToastUtils.showTextToast(getString(R.string.image_picker_single_type_choose))
            return
        }
        try {
            // If creating the URI throws, the error is printed, the camera is not launched and
            // photoUri keeps its old value.
            val uri = MediaUtils.createMediaUri(100, imagePicker.filePrefix)
            photoUri = uri
            // The outcome arrives in onCameraResult.
            cameraLauncher.launch(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSelect(data: MediaFile, position: Int) {
        if (imagePicker.isSingleColumn()) {
            commitSelectedSingle(data)
            return
        }
        // When videos are shown, every selected file must share the first selected file's type.
        if (imagePicker.isShowVideo && selectedFiles.isNotEmpty() && data.type != selectedFiles.first().type) {
            ToastUtils.showTextToast(getString(R.string.image_picker_single_type_choose))
            return
        }
        // Removing the last selected file refreshes only its own cell. Removing an earlier one
        // also refreshes every remaining selected cell, because their places in the selection
        // order have shifted.
        if (selectedFiles.indexOf(data) >= 0) {
            if (selectedFiles.last() == data) {
                selectedFiles.remove(data)
                imageAdapter.notifyItemChanged(position)
            } else {
                selectedFiles.remove(data)
                imageAdapter.notifyItemChanged(position)
                // 刷新其余选中项
                for (file in selectedFiles) {
                    imageAdapter.notifyItemChanged(imageAdapter.data.indexOf(file))
                }
            }
        } else if (selectedFiles.size + imagePicker.initialPosition < imagePicker.columnCount) {
            if (FileManager.fileExists(data.path)) {
                selectedFiles.add(data)
                imageAdapter.notifyItemChanged(position)
            } else {
                ToastUtils.showTextToast(getString(R.string.image_picker_do_not_choose))
            }
        } else {
            ToastUtils.showTextToast(getString(R.string.image_picker_select_max, imagePicker.columnCount))
        }
        // Runs after an add, a removal, a missing-file toast or a limit toast, but not after the
        // type mismatch above.
        mBinding.updateSelectedBar()
    }

    override fun onItemClick(view: View, data: MediaFile, position: Int) {
        if (imagePicker.isSingleColumn()) {
            commitSelectedSingle(data)
        } else {
            // In multi mode the preview opens at the file's index in currentFolderFiles, scaling
            // up from the tapped cell.
            val options = ActivityOptionsCompat.makeScaleUpAnimation(
                view, view.width / 2, view.height / 2, view.width, view.height
            )
            MediaUtils.mediaFiles = currentFolderFiles
            previewLauncher.launch(previewIntent(currentFolderFiles.indexOf(data)), options)
        }
    }

    override fun onBackPressed() {
        // Drops any pending fade-out before the activity leaves.
        handler.removeCallbacks(hideTimeRunnable)
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ImagePickerActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // The binding must exist before onBindView and every later view access.
        mBinding = ActivityImagePickerBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor("#2C2C2C").navigationBarDarkIcon(true).init()
        mBinding.onBindView(intent.extras)
        // PermissionHelper receives startScannerTask and finish as its two callbacks, and the scan
        // is what fills the grid.
        PermissionHelper.requestCameraWithDenied(self(), true, { startScannerTask() }, { finish() })
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * No loading UI is shown for this screen.
     */
    override fun setLoading(loading: Boolean) {}

    override fun self(): BaseActivity = this

    /**
     * Each lifecycle method below is wrapped by tracing calls from the imported agent and
     * otherwise only calls the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ImagePickerActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ImagePickerActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ImagePickerActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ImagePickerActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ImagePickerActivity::class.java.name)
        super.onStop()
    }
}
