// Stand-in for androidx.activity's ActivityResultContract: turns an input into the Intent to start and the
// returned code and data into a result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
