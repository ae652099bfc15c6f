/*
 * Shows the phone area list with two row kinds: a type 1 item becomes a header holding a
 * two-column grid of hot nations, and a type 2 item shows one nation with its area code. The
 * dialog passes in the list's layout manager so this adapter can jump to a sort index. Clicks in
 * the hot grid are passed back to the dialog.
 */
package com.talrarix.elder.dialog.phonearea.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrarix.base.model.common.NationModel
import com.talrarix.elder.R
import com.talrarix.elder.dialog.phonearea.ui.DialogPhoneArea
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.reference.ReferenceDataFacade

class PhoneAreaEAdapter(
    list: List<NationModel>,
    private val mDialog: DialogPhoneArea,
    private val linearLayoutManager: LinearLayoutManager,
) :
    BaseMultiItemQuickAdapter<NationModel, BaseViewHolder>(list), BaseQuickAdapter.OnItemClickListener {

  /**
   * The header's grid view and adapter are created on the first bind and kept, so later binds only
   * refresh the grid.
   */
  private var recyclerView: RecyclerView? = null
  private var gridAdapter: NationGridEAdapter? = null
  private val hotNations = ReferenceDataFacade.getNations()

  init {
    addItemType(1, R.layout.header_eairport_hot)
    addItemType(2, R.layout.item_ephone_area)
  }

  override fun convert(helper: BaseViewHolder, item: NationModel) {
    when (helper.itemViewType) {
      1 -> setupHotGrid(helper)
      2 -> {
        val sourceStr = mContext.getString(R.string.string_small_gray, item.nationality, item.nationalityId)
        helper.setText(R.id.tv_default_city, Html.fromHtml(sourceStr))
        // The area code gets a leading plus, so a code of 86 shows as +86.
        helper.setText(R.id.tv_phone_area, "+" + item.nationlityCode)
      }
    }
  }

  /**
   * Scrolls the first item whose sort equals index to the top of the list; empty data, an empty
   * index or no match leave the scroll unchanged.
   */
  fun scrollToSortIndex(index: String) {
    if (mData == null || mData.isEmpty()) return
    if (TextUtils.isEmpty(index)) return
    val size = mData.size
    if (size > 0) {
      for (i in 0 until size) {
        if (index == mData[i].sort) {
          linearLayoutManager.scrollToPositionWithOffset(i, 0)
          break
        }
      }
    }
  }

  private fun setupHotGrid(helper: BaseViewHolder) {
    if (recyclerView == null) {
      // The header layout's root view must itself be a RecyclerView, or this cast throws.
      recyclerView = helper.itemView as RecyclerView
      recyclerView?.setHasFixedSize(true)
      recyclerView?.setLayoutManager(GridLayoutManager(mContext, 2))
      gridAdapter = NationGridEAdapter(hotNations)
      recyclerView?.setAdapter(gridAdapter)
      gridAdapter?.setOnItemClickListener(this)
    } else {
      gridAdapter?.notifyDataSetChanged()
    }
  }

  /**
   * The position counts within the hot grid adapter, not this list, so the dialog is given that
   * grid adapter as well.
   */
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
    mDialog.onNationSelected(adapter, position)
  }
}
