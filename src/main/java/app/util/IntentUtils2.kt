/*
 * Builds and starts activity intents from key-value pairs. createIntent copies each value into an
 * extra by its runtime type, and turns four reserved boolean keys into intent flags and a finish
 * marker. startIntent launches the intent and finishes the calling activity when that marker is
 * true. startActivityWithExtras chains the two.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

object IntentUtils2 {

    @JvmStatic
    fun createIntent(context: Context, clazz: Class<*>, vararg data: Pair<String, Any?>): Intent {
        val intent = Intent(context, clazz)
        var isAddFlagActivitySingleTop = false
        var isAddFlagActivityClearTop = false
        var isFlagActivityClearTaskTop = false
        var finish = false
        // Type checks run in order, so a String or boxed number is put as its own type before the
        // Serializable branch is reached. Null values, and values matching none of the branches,
        // are skipped without error.
        for ((k, v) in data) {
            val value = v
            if (value is Byte) {
                intent.putExtra(k, value)
            } else if (value is Int) {
                intent.putExtra(k, value)
            } else if (value is Short) {
                intent.putExtra(k, value)
            } else if (value is Long) {
                intent.putExtra(k, value)
            } else if (value is Float) {
                intent.putExtra(k, value)
            } else if (value is Double) {
                intent.putExtra(k, value)
            } else if (value is Char) {
                intent.putExtra(k, value)
            } else if (value is String) {
                intent.putExtra(k, value)
            } else if (value is Boolean) {
                intent.putExtra(k, value)
                // A reserved key set to true is stored as an extra and also recorded as a flag;
                // set to false, it only sets the extra. Example: ("FLAG_ACTIVITY_CLEAR_TASK",
                // true) later adds CLEAR_TASK together with NEW_TASK.
                if (value) {
                    when (k) {
                        "FLAG_ACTIVITY_SINGLE_TOP" -> isAddFlagActivitySingleTop = true
                        "FLAG_ACTIVITY_CLEAR_TOP" -> isAddFlagActivityClearTop = true
                        "FLAG_ACTIVITY_CLEAR_TASK" -> isFlagActivityClearTaskTop = true
                        "FLAG_ACTIVITY_FINISH" -> finish = true
                    }
                }
            } else if (value is Serializable) {
                intent.putExtra(k, value)
            } else if (value is Parcelable) {
                intent.putExtra(k, value)
            }
        }
        if (isAddFlagActivitySingleTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        if (isAddFlagActivityClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        if (isFlagActivityClearTaskTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Always written: false unless a pair ("FLAG_ACTIVITY_FINISH", true) was given, and this
        // replaces the extra stored for that key in the loop.
        intent.putExtra("FLAG_ACTIVITY_FINISH", finish)
        return intent
    }

    /**
     * 使用浏览器打开
     */
    @JvmStatic
    fun openInBrowser(activity: Context, url: String?) {
        // Any exception from parsing the url or starting the activity, such as when no app handles
        // the url, is swallowed, so nothing opens.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun startIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
        val finish = intent.getBooleanExtra("FLAG_ACTIVITY_FINISH", false)
        // When the finish marker is true, the context must be an AppCompatActivity for this cast
        // to succeed. The new activity is started before the current one is finished.
        if (finish) {
            (context as AppCompatActivity).finish()
        }
    }

    @JvmStatic
    fun startActivityWithExtras(
        context: Context,
        clazz: Class<*>,
        vararg data: Pair<String, Any?>
    ) {
        val intent = createIntent(context, clazz, *data)
        startIntent(context, intent)
    }
}
