/*
 * Shows a dialog with three clickable views. One passes the "email" and "userId" argument strings
 * to a ResultCallback as a map and then dismisses; the other two only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class DialogEmailActivateFragment extends BaseDialogFragment {
    /**
     * May be null; onClick checks it before use, so the dialog still closes without it.
     */
    private ResultCallback callback;

    /**
     * Builds a map with keys "userId" and "email" from the arguments, which must be non-null; a
     * missing key is put as a null value.
     */
    private Map<String, Object> collectArguments() {
        Bundle bundle = getArguments();
        String email = bundle.getString("email");
        String userId = bundle.getString("userId");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("email", email);
        return map;
    }

    @Override
    protected int getLayoutId() {
        return 2131559112;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;
    }

    @OnClick({2131366034, 2131365520, R.id.viewMatchParent})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The result is delivered before dismiss.
            case 2131366034:
                if (callback != null) {
                    callback.onResult(collectArguments());
                }
                dismiss();
                break;
            // A tap on viewMatchParent closes the dialog exactly like the second button.
            case R.id.viewMatchParent:
            case 2131365520:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface ResultCallback {
        void onResult(Map<String, Object> param);
    }
}
