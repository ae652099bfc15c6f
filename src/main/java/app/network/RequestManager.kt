/*
 * Routes request models and JSON through an optional RequestGateway and post-processes JSON
 * replies according to their acExpand block. handleExpand is reached by every JSON success path.
 * It chooses between a main-thread dialog, a toast or a direct success call, and decides whether
 * the callback fires before or after the user answers. Without a gateway, both send methods answer
 * with their own input.
 */
package app.network

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApp
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.network.RequestModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import app.navigation.HomeNavigator
import org.json.JSONObject
import app.util.ToastUtils

object RequestManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    private var gateway: RequestGateway? = null

    interface RequestGateway {
        fun postModel(model: RequestModel, callback: Callback<RequestModel>)
        fun postJson(model: RequestModel, json: JSONObject, callback: Callback<JSONObject>)
    }

    @JvmStatic
    private fun handleExpand(model: RequestModel, json: JSONObject, callback: Callback<JSONObject>) {
        val expand = json.optJSONObject("acExpand")
        // type defaults to "0" both when acExpand is missing and when it has no type.
        val type = expand?.optString("type", "0") ?: "0"
        val alert = expand?.optJSONObject("alert")
        val toast = expand?.optJSONObject("toast")

        val cancelClick = alert?.optString("cancelClick") ?: ""
        val confirmClick = alert?.optString("confirmClick") ?: ""
        val title = alert?.optString("title") ?: ""
        val msg = alert?.optString("message") ?: ""
        val cancel = alert?.optString("cancel") ?: ""
        val confirm = alert?.optString("confirm") ?: ""

        val dialogModel = DialogModel(msg, title, confirm, cancel)

        // A dialog is shown only with a current activity, an alert block and a non-empty message;
        // otherwise the toast-or-success branch below runs.
        val currentActivity = BaseApp.currentActivity() as AppCompatActivity?

        if (currentActivity != null && alert != null &&
            !dialogModel.content.isNullOrEmpty()) {

            // With type "1" the callback only fires once the dialog has been answered
            val listener: (Boolean) -> Unit = { isConfirm: Boolean ->
                val clickEvent = if (isConfirm) confirmClick else cancelClick
                if (clickEvent == "GO_HOME") {
                    HomeNavigator.goToHome(currentActivity)
                } else if (clickEvent == "FINISH") {
                    currentActivity.finish()
                } else {
                    // The callback runs here only for type "1" and only when the event is neither
                    // GO_HOME nor FINISH. Confirm maps to onSuccess and cancel to onComplete, on a
                    // new thread whose exceptions are only printed.
                    if (type == "1") {
                        val t = Thread {
                            try {
                                if (isConfirm) callback.onSuccess(json) else callback.onComplete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        t.start()
                    }
                }
            }

            // Showing the dialog is posted to the main looper, so the type "0" success call below
            // waits neither for the dialog nor for its answer.
            mainHandler.post {
                showDialog(dialogModel, currentActivity, listener)
            }

            // Any type other than "0" or "1" shows the dialog but never calls the callback from
            // this method.
            if (type == "0") {
                callback.onSuccess(json)
            }
        } else {
            // A toast consumes the reply, and the callback is not invoked on that path.
            if (toast != null) {
                ToastUtils.showTextToast(toast.optString("message"))
            } else {
                callback.onSuccess(json)
            }
        }
    }

    private fun showDialog(dialogModel: DialogModel, context: AppCompatActivity, listener: (Boolean) -> Unit) {
        // An empty cancel label gives a single-button alert whose callback counts as confirm.
        if (dialogModel.cancelString.isEmpty()) {
            DialogAlert.showDialogWithCallback(context, dialogModel) { listener(true) }
        } else {
            DialogConfirm.showDialogWithCallback(context, dialogModel, listener)
        }
    }

    @JvmStatic
    fun sendModelRequest(requestModel: RequestModel, callback: Callback<RequestModel>) {
        val gw = gateway
        if (gw != null) {
            gw.postModel(requestModel, object : Callback<RequestModel> {
                override fun onSuccess(t: RequestModel) {
                    callback.onSuccess(t)
                }
                override fun onComplete() {
                    callback.onComplete()
                }
            })
        } else {
            // Without a gateway, the caller gets its own model back synchronously.
            callback.onSuccess(requestModel)
        }
    }

    @JvmStatic
    fun sendJsonRequest(requestModel: RequestModel, jsonObject: JSONObject, callback: Callback<JSONObject>) {
        val gw = gateway
        if (gw != null) {
            gw.postJson(requestModel, jsonObject, object : Callback<JSONObject> {
                override fun onSuccess(t: JSONObject) {
                    // Gateway replies pass through handleExpand, while completion bypasses it.
                    handleExpand(requestModel, t, callback)
                }
                override fun onComplete() {
                    callback.onComplete()
                }
            })
        } else {
            handleExpand(requestModel, jsonObject, callback)
        }
    }

    @JvmStatic
    fun sendWithCallback(model: RequestModel, json: JSONObject, callback: Callback<JSONObject>) {
        // Applies only the acExpand handling to a JSON the caller already holds.
        handleExpand(model, json, callback)
    }
}
