/*
 * Base MVP presenter that holds one nullable view reference, set by attachView and cleared by
 * detachView. Attaching also reads the launch arguments from the view, so subclasses receive them
 * in onViewAttached.
 */
package com.talrarix.elder.base.rx

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import mvp.BaseView
import mvp.IPresenter

open class BasePresenter<T : BaseView> : IPresenter {

    private var mView: T? = null

    /**
     * The attached view, read as a property by the presenters; throws when none is attached, like getView.
     */
    val view: T
        @JvmName("requireView") get() = mView!!

    open fun onViewAttached(bundle: Bundle?) {

    }

    override fun attachView(view: BaseView) {
        this.mView = view as T
        // mView is set first, so onViewAttached overrides can already call getView.
        onViewAttached(extractArguments())
    }

    override fun detachView() {
        mView = null
    }

    fun getView() = mView!!
    fun isViewAttached() = mView != null

    /**
     * Activities yield their intent extras, dialog fragments their arguments; any other view type
     * gives null.
     */
    private fun extractArguments(): Bundle? {
        val view = mView
        return when (view) {
            is AppCompatActivity -> {
                view.intent.extras
            }
            is DialogFragment -> {
                view.arguments
            }
            else -> null
        }
    }
}
