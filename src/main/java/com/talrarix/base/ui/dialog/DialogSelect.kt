/*
 * Shows a dialog fragment with a list of selectable items taken from a parcelable
 * DialogSelectModel, and reports the tapped item and its position before closing. The companion
 * functions create the fragment, store the model in its arguments and attach the callback.
 * bindContent reads the model back and wires the adapter, the optional letter index bar, the
 * prompt view, the title and the list heights. SelectAdapter holds the highlighted position and
 * redraws the old and new rows when one is tapped. In elder-app mode, rows, icons and text are
 * made larger.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.service.BiCallback
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.manager.ScrollerCenterLayoutManager
import com.talrarix.base.common.recycler.title.TitleAdapter
import com.talrarix.base.common.recycler.title.TitleScrollListener
import com.talrarix.base.databinding.DialogBaseSelectBinding
import com.talrarix.base.databinding.ItemBaseSelectBinding
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.model.common.SelectModel
import com.talrarix.base.ui.BaseDialog
import com.bumptech.glide.Glide
import app.booking3.AppTypeManager
import app.util.KeyboardHeightObserver
import app.util.dpToPxInt as dp2px
import app.util.dpToPxInt as dpToPx

/**
 * 通用选择
 */
class DialogSelect<T : SelectModel> : BaseDialog() {
    /**
     * Read from the arguments in bindContent. If the arguments have no model, bindContent returns
     * early and this field stays uninitialized.
     */
    private lateinit var dialogSelectModel: DialogSelectModel<T>
    private lateinit var mBinding: DialogBaseSelectBinding
    /**
     * Created once in bindContent. If the view is bound again, the first adapter and its title
     * listener are kept.
     */
    private lateinit var mAdapter: SelectAdapter<T>

    /**
     * Set by show before the dialog is displayed. It is called before dismiss when a row is
     * tapped. If it is null, a tap only closes the dialog.
     */
    var onItemClick: ((data: T, position: Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun <T : SelectModel> showWithCallback(
            activity: AppCompatActivity,
            model: DialogSelectModel<T>?,
            callback: BiCallback<T, Int>?
        ) {
            // Adapts the Java BiCallback to the Kotlin lambda. A null callback leaves the click
            // with nothing to report.
            show(activity, model) { data, position ->
                callback?.accept(data, position)
            }
        }
        @JvmStatic
        fun <T : SelectModel> show(
            activity: AppCompatActivity,
            model: DialogSelectModel<T>?,
            onItemClick: ((data: T, position: Int) -> Unit)?
        ) {
            val dialog = DialogSelect<T>()
            val bundle = Bundle()
            // The key must match the one read in bindContent. A null model is still stored, and
            // bindContent then wires only the close listeners.
            bundle.putParcelable("dialogSelectModel", model)
            dialog.arguments = bundle
            dialog.onItemClick = onItemClick
            dialog.show(activity.supportFragmentManager, DialogSelect::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only once, so a repeated onCreateView returns the same root
        // view.
        if (!this::mBinding.isInitialized) {
            mBinding = DialogBaseSelectBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onBackgroundClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    override fun bindContent() {
        // Both close listeners are set before the model check, so the dialog can still be closed
        // when no model was passed.
        mBinding.viewMatchParent.setOnClickListener(this::onBackgroundClick)
        mBinding.ivClose.setOnClickListener(this::onCloseClick)

        dialogSelectModel = arguments?.getParcelable("dialogSelectModel") ?: return
        KeyboardHeightObserver.attachTo(hostActivity)

        val listener = (TitleScrollListener<T>(mBinding.selectTitle.titleParent, mBinding.selectTitle.titleContent)).apply {
            // The listener goes into the adapter's constructor only on first creation. The item
            // click handler, however, is replaced on every bind.
            if (!this@DialogSelect::mAdapter.isInitialized) this@DialogSelect.mAdapter = SelectAdapter(this)
            mAdapter.setOnItemClickListener { _, data, position ->
                onItemClick?.invoke(data, position)
                dismiss()
            }
        }

        // Row height in dp: 64 in elder mode, otherwise 56. It is converted to pixels and used for
        // the list size limits below.
        val itemHeight = mBinding.dp2px(if (AppTypeManager.isElderApp()) 64 else 56)

        mBinding.recyclerView.run {
            layoutManager = ScrollerCenterLayoutManager(this@DialogSelect.context)
            // The list is at least two rows plus 10dp tall. For example, with 56dp rows that is
            // 122dp converted to pixels.
            minimumHeight = (itemHeight * 2 + mBinding.dp2px(10)).toInt()
            adapter = mAdapter
        }

        // 填充数据
        mAdapter.run {
            // selectedPosition is set before setData, so the first binding already draws the
            // highlight. Null models become an empty list.
            selectedPosition = dialogSelectModel.selectorPosition
            setData(dialogSelectModel.models ?: ArrayList())
        }
        // 选中项滚动到可视范围内
        mBinding.recyclerView.scrollToPosition(dialogSelectModel.selectorPosition)

        mBinding.tvTitle.text = dialogSelectModel.title

        // Without letters, the title scroll listener is disabled and the index bar is hidden.
        if (dialogSelectModel.letters.isNullOrEmpty()) {
            listener.setEnabled(false)
            mBinding.sideIndexBar.visibility = View.GONE
        } else {
            listener.setEnabled(true)
            mBinding.sideIndexBar.run {
                visibility = View.VISIBLE
                letters = dialogSelectModel.letters!!
                textDialog = mBinding.tvOverlay
                letterChangedListener = { letter, _ ->
                    // 从第0项开始查找首字母
                    for (i in 0..(mAdapter.getData().size - 1)) {
                        val modelFirstLetter = mAdapter.getData()[i].title
                        // 如果相同，就滚动到这个位置
                        if (modelFirstLetter?.startsWith(letter) == true) {
                            mBinding.recyclerView.scrollToPosition(i)
                            break
                        }
                    }
                }
            }
        }

        // Elder sizes are applied after the normal setup. The text sizes are in sp, and the prompt
        // sizes are dp converted to pixels.
        if (AppTypeManager.isElderApp()) {
            mBinding.run {
                tvTitle.textSize = 23f
                tvOverlay.textSize = 36f
                promptView.promptTitleSize = dp2px(17).toInt()
                promptView.promptContentSize = dp2px(17).toInt()
            }
        }

        // promptView
        mBinding.promptView.run {
            promptTitle = dialogSelectModel.promptTitle
            promptContent = dialogSelectModel.promptContent
            // The prompt is shown only when its content is non-empty. A title alone leaves it
            // hidden.
            visibility = if (dialogSelectModel.promptContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // 选项多于7个时，固定列表和索引栏的高度
        if (dialogSelectModel.models != null) {
            // Above seven items, both the list and the index bar are fixed at eight rows plus
            // 10dp. For example, 56 × 8 + 10 gives 458dp. With seven or fewer items, the layout
            // height and the two-row minimum apply.
            if ((dialogSelectModel.models?.size ?: 0) > 7) {
                mBinding.recyclerView.run {
                    val params = layoutParams
                    params.height = (itemHeight * 8 + params.dp2px(10)).toInt()
                    layoutParams = params
                }
                mBinding.sideIndexBar.run {
                    val params = layoutParams
                    params.height = (itemHeight * 8 + params.dp2px(10)).toInt()
                    layoutParams = params
                }
            }
        }
    }

    class SelectAdapter<T : SelectModel>(private val titleListener: TitleScrollListener<T>? = null) :
        TitleAdapter<T, ItemBaseSelectBinding>(titleListener) {
        /**
         * -1 means no row is highlighted.
         */
        var selectedPosition = -1

        override fun getLayoutResId(): Int {
            return R.layout.item_base_select_title
        }

        override fun ItemBaseSelectBinding.bindItem(
            holder: RecyclerHolder, data: T, position: Int
        ) {
            // These changes are applied only in elder mode. Other rows keep the sizes from the
            // layout.
            if (AppTypeManager.isElderApp()) {
                this.run {
                    root.run {
                        val params = layoutParams
                        params.height = dpToPx(64, context).toInt()
                        layoutParams = params
                    }
                    ivIcon.run {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintMaxWidth = root.dpToPx(44, root.context).toInt()
                        params.matchConstraintMaxHeight = root.dpToPx(44, root.context).toInt()
                        layoutParams = params
                    }
                    tvContent.textSize = 19f
                    ivSelect.setImageResource(R.drawable.icon_selected_big)
                }
            }
            // The content is parsed as HTML, so tags in it are rendered as styling.
            tvContent.text = Html.fromHtml(data.content)
            if (data.icon != null) {
                ivIcon.run {
                    visibility = View.VISIBLE
                    Glide.with(this).load(data.icon).into(this)
                }
            } else {
                ivIcon.visibility = View.GONE
            }
            // Only the row at selectedPosition shows the check icon and the tinted background. All
            // other rows are reset to white, because views are reused.
            if (selectedPosition == position) {
                ivSelect.visibility = View.VISIBLE
                rlItem.setBackgroundResource(R.color.bg_f9fafb)
            } else {
                ivSelect.visibility = View.GONE
                rlItem.setBackgroundResource(R.color.white)
            }


            // Both the old and the new rows are marked changed before selectedPosition is updated.
            // The rebind happens later, so both rows redraw with the new selection. The click
            // listener is then called, which in DialogSelect reports the item and dismisses the
            // dialog.
            holder.setChildClickListener(R.id.rl_item) {
                notifyItemChanged(toAdapterPosition(selectedPosition))
                notifyItemChanged(toAdapterPosition(position))
                selectedPosition = position
                getOnItemClickListener()?.onItemClick(holder.itemView, data, position)
            }
        }
    }

}
