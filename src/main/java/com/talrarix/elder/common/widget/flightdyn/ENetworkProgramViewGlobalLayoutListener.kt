/*
 * After the description lays out under its line limit, checks whether the last line was ellipsized
 * and shows the unfold control only then. Tapping unfold lifts the limit and hides the control.
 */
package com.talrarix.elder.common.widget.flightdyn

import android.view.View
import android.view.ViewTreeObserver

class ENetworkProgramViewGlobalLayoutListener(
    private val networkView: ENetworkProgramView
) : ViewTreeObserver.OnGlobalLayoutListener {

    private fun expandDescription(view: View) {
        networkView.binding().tvNpDesc.maxLines = Int.MAX_VALUE
        networkView.binding().tvUnfold.visibility = View.GONE
    }

    override fun onGlobalLayout() {
        // Removed first so each registration runs once; every page selection registers a new
        // instance.
        networkView.binding().tvNpDesc.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val lineCount = networkView.binding().tvNpDesc.lineCount
        val layout = networkView.binding().tvNpDesc.layout

        if (layout.getEllipsisCount(lineCount - 1) > 0) {
            networkView.binding().tvUnfold.visibility = View.VISIBLE
            networkView.binding().tvUnfold.setOnClickListener {
                expandDescription(it)
            }
        } else {
            networkView.binding().tvUnfold.visibility = View.GONE
        }
    }
}
