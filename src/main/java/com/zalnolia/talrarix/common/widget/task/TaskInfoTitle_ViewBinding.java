/*
 * A ButterKnife binder for TaskInfoTitle. The constructor looks up the three views by id in the
 * source view, checks their types and stores them in the target's package-private fields; unbind
 * clears those fields again and releases the target.
 */
package com.zalnolia.talrarix.common.widget.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TaskInfoTitle_ViewBinding implements Unbinder {
    private TaskInfoTitle target;

    @UiThread
    public TaskInfoTitle_ViewBinding(TaskInfoTitle target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has a different type.
        target.tv_task_info_tilte_content = Utils.findRequiredViewAsType(source, R.id.tv_task_info_tilte_content, "field 'tv_task_info_tilte_content'", AirTextView.class);
        target.tv_task_info_tilte_more = Utils.findRequiredViewAsType(source, R.id.tv_task_info_tilte_more, "field 'tv_task_info_tilte_more'", TextView.class);
        target.tv_task_info_tilte_hint = Utils.findRequiredViewAsType(source, R.id.tv_task_info_tilte_hint, "field 'tv_task_info_tilte_hint'", AirTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaskInfoTitle target = this.target;
        // A second unbind throws, because the first call nulls target; the fields are cleared only
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_task_info_tilte_content = null;
        target.tv_task_info_tilte_more = null;
        target.tv_task_info_tilte_hint = null;
    }
}
