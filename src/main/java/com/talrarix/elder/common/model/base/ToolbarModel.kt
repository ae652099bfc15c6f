/*
 * Holds the text, icons and background for a toolbar. Property initializers set a back icon, a
 * back-press label, empty title and right text, no right icon and a white background, and each
 * constructor then overwrites only the fields it receives.
 */
package com.talrarix.elder.common.model.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import app.base.BaseApp
import app.util.getDrawable
import app.util.getString2

import com.talrarix.elder.R

class ToolbarModel {
    var leftDrawable: Drawable? = getDrawable(R.drawable.icon_black_back)
    var leftText: CharSequence = getString2(R.string.string_backpress)
    var titleText: CharSequence = ""
    var rightText: CharSequence = ""
    var rightDrawable: Drawable? = null
    var background: Drawable = ColorDrawable(Color.WHITE)

    /**
     * Only the title is set, and every other field keeps its initializer value.
     */
    constructor(titleText: CharSequence) {
        this.titleText = titleText
    }

    constructor(titleText: CharSequence, rightDrawable: Drawable?) {
        this.titleText = titleText
        this.rightDrawable = rightDrawable
    }

    /**
     * A no-argument ToolbarModel() call lands here, and its defaults load the icon and label
     * through BaseApp.appActivity.
     */
    constructor(
        leftDrawable: Drawable? = BaseApp.appActivity.getDrawable(R.drawable.icon_black_back),
        leftText: CharSequence = BaseApp.appActivity.getString2(R.string.string_backpress),
        titleText: CharSequence = "",
        rightText: CharSequence = "",
        rightDrawable: Drawable? = null,
        background: Drawable = ColorDrawable(Color.WHITE)
    ) {
        this.leftDrawable = leftDrawable
        this.leftText = leftText
        this.titleText = titleText
        this.rightText = rightText
        this.rightDrawable = rightDrawable
        this.background = background
    }
}
