/*
 * Binds the add button and the list view of TransfereeManagerActivity's layout into its fields,
 * failing if either id is missing or has the wrong type, and unbind clears both fields. No click
 * listeners are attached here, since the activity sets its own. unbind may run once; a second call
 * throws because target is already null.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnolia.talrarix.R;

public class TransfereeManagerActivity_ViewBinding implements Unbinder {
    private TransfereeManagerActivity target;

    @UiThread
    public TransfereeManagerActivity_ViewBinding(TransfereeManagerActivity target, View source) {
        this.target = target;

        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransfereeManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabAdd = null;
        target.recyclerView = null;
    }
}
