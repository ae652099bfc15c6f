/*
 * Shows media files full screen in a pager so the user can tick files for selection, switch an
 * original-image flag and confirm. onCreate reads the picker settings and the already selected
 * files from intent extras, and the file list from the shared MediaUtils.mediaFiles; if any of the
 * three is missing, the activity closes. On each page change the title, the commit button and the
 * selection box are brought in line with that page, and the box's listener applies the type and
 * count limits. Back and commit both end in onBackPressed, which returns the selection, the picker
 * with its current mode and a commit flag, then clears the shared list.
 */
package com.talrarix.base.image.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.viewpager2.widget.ViewPager2
import app.util.FileManager
import app.util.ToastUtils
import com.talrarix.base.R
import com.talrarix.base.databinding.ActivityImagePickerPreviewBinding
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.image.adapter.ImagePickerPreviewAdapter
import com.talrarix.base.image.model.MediaFile
import com.talrarix.base.ui.BaseActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import media2.MediaUtils

@NBSInstrumented
class ImagePickerPreviewActivity : BaseActivity() {

    /**
     * Page to open on, read from the "INDEX" extra; it stays -1 when the extra is absent.
     */
    private var index = -1

    private lateinit var mBinding: ActivityImagePickerPreviewBinding

    private lateinit var imagePicker: ImagePicker

    /**
     * Edited in place by onSelectChanged and sent back whole in the result.
     */
    private lateinit var selectedFiles: ArrayList<MediaFile>

    /**
     * Backing list for the pager, taken from MediaUtils.mediaFiles, which onBackPressed sets to
     * null on exit.
     */
    private lateinit var currentFiles: ArrayList<MediaFile>

    private val adapter = ImagePickerPreviewAdapter()

    /**
     * Set only by the commit button, so the caller can tell a confirm apart from a plain back
     * press.
     */
    private var committed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ImagePickerPreviewActivity::class.java.name)
        super.onCreate(savedInstanceState)
        mBinding = ActivityImagePickerPreviewBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init()

        onBindView(mBinding, intent.extras)

        // currentFiles is assigned last in onBindView, so it is initialized only when all three
        // lookups succeeded; otherwise finish() closes the screen without going through
        // onBackPressed, so no result is set here.
        if (::currentFiles.isInitialized) refreshView() else finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    // Mode 4 checks the original-image box, mode 3 unchecks it
    private fun updateOriginalCheckbox(binding: ActivityImagePickerPreviewBinding, imagePickerMode: Int) {
        when (imagePickerMode) {
            4 -> binding.cbOriginal.isChecked = true
            3 -> binding.cbOriginal.isChecked = false
        }
    }

    /**
     * Uses the pager's current item, so the result is always the page being shown.
     */
    private fun getCurrentFile(): MediaFile {
        return currentFiles[mBinding.viewPager2.currentItem]
    }

    private fun onBindView(binding: ActivityImagePickerPreviewBinding, extras: Bundle?) {
        // Each elvis return stops binding early and leaves the later lateinit fields unset, which
        // onCreate checks.
        imagePicker = intent.getParcelableExtra<ImagePicker>("IMAGE_PICKER") ?: return
        selectedFiles = intent.getParcelableArrayListExtra<MediaFile>("SELECT_FILES") ?: return
        currentFiles = MediaUtils.mediaFiles ?: return
        index = intent.getIntExtra("INDEX", -1)

        binding.ivToolbarBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.tvLeft.setOnClickListener {
            onCloseClicked(it)
        }

        val lp = binding.viewNavBar.layoutParams
        // Gives the spacer view the system navigation bar height.
        lp.height = ImmersionBar.getNavigationBarHeight(self())
        binding.viewNavBar.layoutParams = lp

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                binding.tvTitleBarTitle.text = String.format("%d/%d", position + 1, currentFiles.size)

                updateCommitButton(mBinding)

                // The listener is detached while the box is set from code, so a page change never
                // runs onSelectChanged and never adds or removes a file.
                binding.cbSelect.setOnCheckedChangeListener(null)
                binding.cbSelect.isChecked = selectedFiles.contains(currentFiles[position])
                binding.cbSelect.setOnCheckedChangeListener(onCheckedChangeListener)
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })
        binding.cbSelect.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.tvImageCommit.setOnClickListener {
            onCommitClicked(it)
        }

        binding.viewPager2.adapter = adapter
        adapter.setOnViewClickListener { helper, view, item, position ->
            when (view.id) {
                R.id.iv_picker_image -> {
                    // The toolbar slides by its own height; a 56 px toolbar moves from 0 to -56
                    // when hiding and back from -56 to 0 when showing.
                    val toolbarHeight = binding.toolbar.height.toFloat()
                    if (binding.toolbar.visibility == View.VISIBLE) {
                        ObjectAnimator.ofFloat(binding.toolbar, "translationY", 0f, -toolbarHeight)
                            .setDuration(300)
                            .apply {
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator) {
                                    }

                                    // The toolbar is set to GONE only after the slide ends, and
                                    // that visibility is what the next tap tests to decide between
                                    // hiding and showing.
                                    override fun onAnimationEnd(animator: Animator) {
                                        binding.toolbar.visibility = View.GONE
                                        ImmersionBar.with(self()).hideBar(BarHide.FLAG_HIDE_BAR).init()
                                    }

                                    override fun onAnimationCancel(animator: Animator) {
                                    }

                                    override fun onAnimationStart(animator: Animator) {
                                    }
                                })
                                start()
                            }
                        ObjectAnimator.ofFloat(binding.bottomBar, "alpha", 1f, 0f)
                            .setDuration(300)
                            .apply {
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator) {
                                    }

                                    override fun onAnimationEnd(animator: Animator) {
                                        binding.bottomBar.visibility = View.GONE
                                    }

                                    override fun onAnimationCancel(animator: Animator) {
                                    }

                                    override fun onAnimationStart(animator: Animator) {
                                    }
                                })
                                start()
                            }
                    } else {
                        // The toolbar is made visible and the system bars restored before the
                        // slide starts, so the movement can be seen.
                        binding.toolbar.visibility = View.VISIBLE
                        ImmersionBar.with(self()).hideBar(BarHide.FLAG_SHOW_BAR).transparentBar().statusBarDarkFont(false).init()

                        ObjectAnimator.ofFloat(binding.toolbar, "translationY", -toolbarHeight, 0f)
                            .setDuration(300)
                            .start()
                        binding.bottomBar.visibility = View.VISIBLE
                        ObjectAnimator.ofFloat(binding.bottomBar, "alpha", 0f, 1f)
                            .setDuration(300)
                            .start()
                    }
                }
            }
        }

        // Modes 1 and 2 hide the original-image option
        binding.cbOriginal.visibility = if (imagePicker.mode == 1 || imagePicker.mode == 2) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Each tap flips the mode between 3 and 4, and the box follows through
        // updateOriginalCheckbox.
        binding.cbOriginal.setOnClickListener {
            onOriginalClicked(it)
        }
        updateOriginalCheckbox(mBinding, imagePicker.mode)

        updateCommitButton(mBinding)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    /**
     * Commit goes through the back path so that the same result is sent, only with the commit flag
     * set to true.
     */
    private fun onCommitClicked(v: View) {
        committed = true
        onBackPressed()
    }

    private fun onOriginalClicked(v: View) {
        // Any mode other than 3 becomes 3, so 4 goes to 3 and 3 goes to 4; the box is hidden for
        // modes 1 and 2.
        if (imagePicker.mode == 3) {
            imagePicker.mode = 4
        } else {
            imagePicker.mode = 3
        }
        updateOriginalCheckbox(mBinding, imagePicker.mode)
    }

    private fun onSelectChanged(b: CompoundButton, checked: Boolean) {
        // When videos are shown, a file can be ticked only if its type matches the first selected
        // file; with an image already selected, ticking a video shows a toast and the box is
        // flipped back.
        if (imagePicker.isShowVideo && selectedFiles.isNotEmpty() && getCurrentFile().type != selectedFiles.first().type) {
            ToastUtils.showTextToast(getString(R.string.image_picker_single_type_choose))
            b.isChecked = !checked
            return
        }

        // Unticking a file that is in the list removes it; every other case is treated as an
        // attempt to add.
        if (selectedFiles.contains(getCurrentFile()) && !checked) {
            selectedFiles.remove(getCurrentFile())
            updateCommitButton(mBinding)
        } else {
            // initialPosition counts toward the limit along with the selection; with columnCount 9
            // and initialPosition 2, seven selected files give 9 < 9, which is false, so the
            // maximum toast is shown.
            if (selectedFiles.size + imagePicker.initialPosition < imagePicker.columnCount && checked) {
                // A file is added only if it still exists at its path; otherwise the box is
                // flipped back.
                if (FileManager.fileExists(getCurrentFile().path)) {
                    selectedFiles.add(getCurrentFile())
                } else {
                    ToastUtils.showTextToast(getString(R.string.image_parsing_failed_hint))
                    b.isChecked = !checked
                }
                updateCommitButton(mBinding)
            } else {
                ToastUtils.showTextToast(getString(R.string.image_picker_select_max, imagePicker.columnCount))
                b.isChecked = !checked
            }
        }
    }

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { b, checked ->
        onSelectChanged(b, checked)
    }

    private fun updateCommitButton(binding: ActivityImagePickerPreviewBinding) {
        // With initialPosition 0 and three files selected out of nine allowed, the button is
        // enabled and its text is formatted with 3 and 9. A count of 0 disables it. When the count
        // is above columnCount, neither branch runs and the button keeps its previous state.
        val count = selectedFiles.size + imagePicker.initialPosition
        when {
            count == 0 -> {
                binding.tvImageCommit.isEnabled = false
                binding.tvImageCommit.text = getString(R.string.image_picker_confirm)
            }

            count <= imagePicker.columnCount -> {
                binding.tvImageCommit.isEnabled = true
                binding.tvImageCommit.text = getString(
                    R.string.image_picker_confirm_msg,
                    count,
                    imagePicker.columnCount,
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // Zero animation resources turn off the close transition for every route that ends in
        // finish.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // Sent for both the back key and commit, so the caller reads "COMMIT" to tell them apart;
        // the picker goes back with any mode the original-image box changed.
        val data = Intent()
        data.putExtra("SELECT_FILES", selectedFiles)
        data.putExtra("IMAGE_PICKER", imagePicker)
        data.putExtra("COMMIT", committed)
        setResult(Activity.RESULT_OK, data)
        // The shared list is cleared on exit, so it has to be set again before the next preview is
        // launched.
        MediaUtils.mediaFiles = null
        super.onBackPressed()
    }

    fun refreshView() {
        // The title is one-based, so index 2 of 10 files shows "3/10".
        mBinding.tvTitleBarTitle.text = String.format("%d/%d", index + 1, currentFiles.size)
        adapter.setData(currentFiles)
        // Passing false jumps straight to the page without scrolling through the pages before it.
        mBinding.viewPager2.setCurrentItem(index, false)
    }

    /**
     * Supplies this activity to the ImmersionBar calls above.
     */
    override fun self(): BaseActivity {
        return this
    }

    /**
     * The key press is reported to the NBS agent before default handling; the lifecycle overrides
     * below likewise only wrap their super calls with NBS calls.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ImagePickerPreviewActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ImagePickerPreviewActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ImagePickerPreviewActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ImagePickerPreviewActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ImagePickerPreviewActivity::class.java.name)
        super.onStop()
    }

    companion object Launcher {
        /**
         * Puts in the three extras onBindView reads. The file list itself is not in the intent and
         * has to be placed in MediaUtils.mediaFiles before launch, or the activity closes at once.
         */
        fun newIntent(
            context: Context,
            imagePicker: ImagePicker,
            index: Int,
            selectFiles: ArrayList<MediaFile>,
        ): Intent {
            return Intent(context, ImagePickerPreviewActivity::class.java).apply {
                putExtra("INDEX", index)
                putExtra("IMAGE_PICKER", imagePicker)
                putParcelableArrayListExtra("SELECT_FILES", selectFiles)
            }
        }
    }

}
