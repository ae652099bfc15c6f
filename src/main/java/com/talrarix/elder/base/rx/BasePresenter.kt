package com.talrarix.elder.base.rx

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import mvp.BaseView
import mvp.IPresenter

open class BasePresenter<T : BaseView> : IPresenter {

    private var view: T? = null

    open fun onViewAttached(bundle: Bundle?) {

    }

    override fun attachView(view: BaseView) {
        // Arguments are read right after the view is stored, so onViewAttached sees the Activity's
        // intent extras or the DialogFragment's arguments.
        this.view = view as T
        onViewAttached(extractArguments())
    }

    override fun detachView() {
        view = null
    }

    /**
     * Throws when no view is attached, for example after detachView.
     */
    fun getView() = view!!
    fun isViewAttached() = view != null

    private fun extractArguments(): Bundle? {
        val view = view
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
