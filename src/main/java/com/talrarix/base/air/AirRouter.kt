/*
 * Turns route descriptions into navigation and gates actions behind login, starting activities by
 * class names loaded at runtime and filling their extras from typed JSON parameters. Service,
 * payment and order-detail routes go to four callbacks stored by setCalls; until that runs, those
 * routes do nothing. Every activity result comes back through a fresh headless Fragment: it is
 * attached, registers a launcher when created, launches, and detaches itself as soon as the result
 * arrives. The login helpers open the login screen through that path and continue only on
 * RESULT_OK.
 */
package com.talrarix.base.air

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.booking3.AppTypeManager
import app.common.JsonUtils
import app.common.UserSession
import app.navigation.HomeNavigator
import app.service.Action
import app.service.Callback
import app.util.PermissionHelper
import app.util.StringUtils
import com.talrarix.base.R
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.model.base.ShareModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.router.RouterIntentModel
import com.talrarix.base.model.router.RouterModel
import com.talrarix.base.model.router.RouterOrderDetailsModel
import com.talrarix.base.model.router.RouterToPayModel
import com.talrarix.base.share.ShareDialog
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.utils.PhotoUtil
import share2.PromptCallback
import java.io.File
import java.io.Serializable
import java.util.Locale

object AirRouter {
    /**
     * All four callbacks start as null and are called with ?.invoke, so any route that needs one
     * is silently skipped until setCalls has run.
     */
    private var serviceCall: ((AppCompatActivity, Int) -> Unit)? = null
    private var webCall: ((AppCompatActivity, String, String) -> Serializable?)? = null
    private var toPayCall: ((AppCompatActivity, Int, String, String, Int, Any?) -> Unit)? = null
    private var orderDetailsCall: ((AppCompatActivity, RouterOrderDetailsModel) -> Unit)? = null

    /**
     * Replaces all four callbacks together; a later call overwrites the earlier set.
     */
    @JvmStatic
    fun setCalls(
        serviceCall: (AppCompatActivity, Int) -> Unit,
        webCall: (AppCompatActivity, String, String) -> Serializable?,
        toPayCall: (AppCompatActivity, Int, String, String, Int, Any?) -> Unit,
        orderDetailsCall: (AppCompatActivity, RouterOrderDetailsModel) -> Unit
    ) {
        AirRouter.serviceCall = serviceCall
        AirRouter.webCall = webCall
        AirRouter.toPayCall = toPayCall
        AirRouter.orderDetailsCall = orderDetailsCall
    }

    // Headless fragment used to register activity-result launchers on behalf of an activity
    class Fragment : androidx.fragment.app.Fragment() {
        /**
         * Holds the host's requestedOrientation as seen in onAttach; onDetach reads it to decide
         * whether to undo the lock.
         */
        private var originalOrientation = 0
        /**
         * Runs once from onCreate, which is where launchContract registers its launcher, early
         * enough for registerForActivityResult, which must be called before the fragment is
         * started.
         */
        private var callbackAction: ((Fragment) -> Unit)? = null

        fun attachTo(activity: FragmentActivity) {
            // The fragment's own toString is used as its tag. commitAllowingStateLoss lets this
            // run even after the host has saved its state.
            activity.supportFragmentManager.beginTransaction().add(this, toString()).commitAllowingStateLoss()
        }

        fun detachFrom(activity: FragmentActivity) {
            activity.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Locks the current orientation while the fragment is attached
        @SuppressLint("SourceLockedOrientationActivity")
        override fun onAttach(context: Context) {
            super.onAttach(context)
            // If the fragment has no host activity, no lock is taken.
            val host: Activity = activity ?: return
            originalOrientation = host.requestedOrientation
            // An orientation the host already requested is left alone; only an unspecified one
            // gets locked. Example: the host is unspecified and currently portrait, so it is set
            // to SCREEN_ORIENTATION_PORTRAIT here and reset to unspecified in onDetach.
            if (originalOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                return
            }
            // Any configuration orientation other than portrait or landscape leaves the request
            // unchanged.
            when (host.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Configuration.ORIENTATION_LANDSCAPE -> host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onCreate(saveBundle: Bundle?) {
            super.onCreate(saveBundle)
            // If no action was set, the fragment does nothing after creation.
            callbackAction?.invoke(this)
        }

        // Releases the orientation lock set in onAttach
        override fun onDetach() {
            super.onDetach()
            val host: Activity? = activity
            // Resets only when onAttach saw an unspecified orientation, so an orientation the host
            // chose itself is never cleared.
            if (host != null && originalOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        override fun onViewCreated(view: View, saveBundle: Bundle?) {
            super.onViewCreated(view, saveBundle)
        }

        override fun setUserVisibleHint(visible: Boolean) {
            super.setUserVisibleHint(visible)
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onPause() {
            super.onPause()
        }

        fun onCallbackAction(onCallback: (Fragment) -> Unit) {
            this.callbackAction = onCallback
        }
    }

    @JvmStatic
    fun startActivityForResult(activity: FragmentActivity, intent: Intent, callback: Callback<ActivityResult>) {
        // Java-friendly form that forwards the ActivityResult to a Callback.
        launchForResult(activity, intent) { result -> callback.accept(result) }
    }

    @JvmStatic
    fun launchForResult(activity: FragmentActivity, intent: Intent, callback: (ActivityResult) -> Unit) {
        launchContract(activity, ActivityResultContracts.StartActivityForResult(), intent, callback)
    }

    @JvmStatic
    fun <I, O> launchContract(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, callback: (O) -> Unit) {
        // Each call attaches its own new fragment. The result handler detaches that fragment
        // before calling back, so the fragment stays attached only until a result is delivered.
        attachHeadlessFragment(activity) { fragment ->
            val launcher: ActivityResultLauncher<I> = fragment.registerForActivityResult(contract) { result: O ->
                fragment.detachFrom(activity)
                callback(result)
            }
            launcher.launch(input)
        }
    }

    @JvmStatic
    fun attachFragment(activity: FragmentActivity, fragment: Fragment) {
        // Keeps this fragment instance, with its registered launcher and stored action, across
        // host recreation on a configuration change.
        fragment.retainInstance = true
        fragment.attachTo(activity)
    }

    @JvmStatic
    fun attachHeadlessFragment(activity: FragmentActivity, onCreate: (Fragment) -> Unit) {
        val fragment = Fragment()
        fragment.onCallbackAction(onCreate)
        attachFragment(activity, fragment)
    }

    private fun createIntent(activity: FragmentActivity): Intent {
        // The login screen class comes from HomeNavigator; the login helpers below treat RESULT_OK
        // from it as a successful login.
        return Intent(activity, HomeNavigator.getLoginClass())
    }

    @JvmStatic
    fun launchWithResult(activity: FragmentActivity, success: Action, failure: Action? = null) {
        // A logged-in user gets success synchronously and no fragment is attached. Otherwise the
        // login screen opens; RESULT_OK runs success, and any other code runs failure if one was
        // given.
        if (UserSession.isLoggedIn()) {
            success.run()
        } else {
            launchForResult(activity, createIntent(activity)) { result ->
                if (result.getResultCode() == Activity.RESULT_OK) {
                    success.run()
                } else if (failure != null) {
                    failure.run()
                }
            }
        }
    }

    @JvmStatic
    fun launchWithSuccess(activity: FragmentActivity, success: Action) {
        launchWithResult(activity, success, null)
    }

    @JvmStatic
    fun launchWithAction(activity: FragmentActivity, success: () -> Unit, failure: (() -> Unit)? = null) {
        // Same flow as launchWithResult, but exceptions thrown by success or failure are caught
        // and printed instead of reaching the caller or the result handler.
        if (UserSession.isLoggedIn()) {
            try {
                success.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            launchForResult(activity, createIntent(activity)) {
                try {
                    if (it.getResultCode() == Activity.RESULT_OK) {
                        success.invoke()
                    } else if (failure != null) {
                        failure.invoke()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun launchWithSuccessAction(activity: FragmentActivity, success: () -> Unit) {
        launchWithAction(activity, success)
    }

    @JvmStatic
    fun pickImages(activity: AppCompatActivity, imagePicker: ImagePicker, callback: Callback<ArrayList<String>>) {
        pickImagesTo(activity, imagePicker, ) { list -> callback.accept(list) }
    }

    @JvmStatic
    fun pickImagesTo(activity: AppCompatActivity, imagePicker: ImagePicker, callback: (ArrayList<String>) -> Unit) {
        // The picker contract's output may be null; the callback runs only for a non-null list.
        launchContract(activity, ImagePicker.ImagePickers(), imagePicker) { it?.let(callback) }
    }


    fun invokeOrderDetails(activity: AppCompatActivity, model: RouterOrderDetailsModel) {
        orderDetailsCall?.invoke(activity, model)
    }

    @JvmStatic
    fun invokeToPay(activity: AppCompatActivity, payModel: RouterToPayModel) {
        // Missing fields get defaults before the callback: orderType and payMileage become 0,
        // registerNumber becomes "", and payMoney becomes "0" when null or empty. The last
        // argument is always null. Example: payMoney "" is passed as "0".
        toPayCall?.invoke(activity, payModel.orderType ?: 0, payModel.registerNumber?.toString() ?: "",
            payModel.payMoney?.ifEmpty { "0" } ?: "0", payModel.payMileage ?: 0, null)
    }

    @JvmStatic
    fun invokeServiceCall(activity: AppCompatActivity, serviceType: Int) {
        serviceCall?.invoke(activity, serviceType)
    }

    // Adds one extra to the intent, converting params_info according to the model's type
    private fun putExtraFromModel(
        activity: AppCompatActivity, intent: Intent, loader: ClassLoader,
        routerModel: RouterModel, routerIntentModel: RouterIntentModel,
        webCall: ((AppCompatActivity, String, String) -> Serializable?)?): Intent {

        val params_info = routerIntentModel.params_info
        val key = routerIntentModel.key
        // A null or empty modelType adds no extra and returns the intent untouched.
        val modelType = routerIntentModel.modelType ?: return intent
        val listType = routerIntentModel.listType
        val modelCls = routerIntentModel.modelCls

        if (modelType.isEmpty()) {
            return intent;
        }

        try {
            var clzz: Class<*>
            // Matching is case-insensitive, so "INT" and "Int" both hit "int"; an unrecognised
            // type adds nothing.
            when (modelType.lowercase(Locale.getDefault())) {
                "int" -> intent.putExtra(key, StringUtils.parseIntOrZero(params_info))
                "bool" -> intent.putExtra(key, java.lang.Boolean.parseBoolean(params_info))
                "str" -> intent.putExtra(key, params_info)
                "ser" -> {
                    // The model class name is built as packageName + "." + modelCls, e.g. "a.b"
                    // and "m.Item" give "a.b.m.Item". If the parsed object is not Serializable,
                    // the cast throws and the generic catch skips this extra.
                    clzz = loader.loadClass(routerModel.packageName + "." + modelCls)
                    intent.putExtra(key, JsonUtils.fromJson3(params_info, clzz) as Serializable)
                }
                "list" -> {
                    // An empty listType returns early; a null listType matches no branch below, so
                    // no extra is added either way.
                    if (listType?.isEmpty() == true)
                        return intent

                    when (listType) {
                        "ser" -> {
                            clzz = loader.loadClass(routerModel.packageName + "." + modelCls)
                            intent.putExtra(key, JsonUtils.parseList(params_info, clzz) as ArrayList<Serializable>)
                        }
                        "par" -> {
                            clzz = loader.loadClass(routerModel.packageName + "." + modelCls)
                            intent.putParcelableArrayListExtra(key, JsonUtils.parseList(params_info, clzz) as ArrayList<Parcelable>)
                        }
                        "str" -> intent.putExtra(key, JsonUtils.parseList(params_info, String::class.java) as ArrayList<String?>?)
                        "map" -> intent.putExtra(key, JsonUtils.parseMapList(params_info) as Serializable)
                        "int" -> intent.putExtra(key, JsonUtils.parseList(params_info, Int::class.java))
                    }
                }
                "par" -> {
                    clzz = loader.loadClass(routerModel.packageName + "." + modelCls)
                    intent.putExtra(key, JsonUtils.fromJson3(params_info, clzz) as Parcelable)
                }
                "map" -> intent.putExtra(key, JsonUtils.parseStringMap(params_info) as Serializable)
                "web" -> intent.putExtra("webviewInfo", webCall?.invoke(activity, params_info ?: "", key ?: ""))
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The intent passed in is mutated and returned, so route keeps chaining the same instance.
        return intent
    }

    @JvmStatic
    fun route(activity: AppCompatActivity, routerModel: RouterModel) {
        // Default package chosen by app type, used only when the model carries no package name.
        val packageName = if (AppTypeManager.isElderApp()) "com.talrarix.elder" else "com.zalnolia.talrarix"

        // Branches are checked in a fixed order (login gate, service type, payment, order details,
        // then activity start) and the first match returns. A login-gated route opens the login
        // screen and re-runs route with the same model only after a successful login.
        if ("Y".equals(routerModel.needLogin) && !UserSession.isLoggedIn()) {
            launchWithAction(activity, { route(activity, routerModel) })
            return
        }

        // Only a positive service_Type counts; null, 0 or negative falls through to the next
        // checks.
        if ((routerModel.service_Type ?: 0) > 0) {
            invokeServiceCall(activity, routerModel.service_Type ?: 0)
            return
        }

        routerModel.toPayModel?.let {
            invokeToPay(activity, it)
            return
        }

        routerModel.orderDetails?.let {
            invokeOrderDetails(activity, it)
            return
        }

        var intent = Intent()
        val loader = activity.classLoader
        try {
            // Writes the default back into routerModel, so the model keeps this package name after
            // the call.
            if (routerModel.packageName.isNullOrBlank()) {
                routerModel.packageName = packageName
            }
            // The target is packageName + "." + intentString, e.g. "com.zalnolia.talrarix" and
            // "ui.Foo" give "com.zalnolia.talrarix.ui.Foo". Only this load can reach the
            // update-app dialog, since putExtraFromModel catches its own ClassNotFoundException.
            intent.setClass(activity, loader.loadClass(routerModel.packageName + "." + routerModel.intentString))
            if (routerModel.listMode?.isNotEmpty() == true) {
                // Extras are applied in list order, so a later item with the same key overwrites
                // an earlier one.
                for (item in routerModel.listMode!!) {
                    intent = putExtraFromModel(activity, intent, loader, routerModel, item, webCall)
                }
            }
            // When the target name contains the home class's simple name, CLEAR_TOP with
            // SINGLE_TOP brings an existing home instance to the front and clears the activities
            // above it, instead of stacking a new copy.
            if (routerModel.intentString != null && routerModel.intentString!!.contains(HomeNavigator.getHomeClass().simpleName)) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            val dialogModel = DialogModel(activity.getString(R.string.string_update_app))
            DialogAlert.showDialog(activity, dialogModel)
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun share(activity: AppCompatActivity, shareModel: ShareModel, listener: PromptCallback? = null) {
        // The listener is optional and handed straight to the share dialog.
        ShareDialog.showDialog(activity, shareModel, listener)
    }

    @JvmStatic
    fun shareSimple(activity: AppCompatActivity, shareModel: ShareModel) {
        share(activity, shareModel, null)
    }

    @JvmStatic
    fun requestPhoto(activity: AppCompatActivity, callback: Callback<File>) {
        // The photo is requested only from inside the permission helper's callback; a null file
        // means the caller's callback never runs.
        PermissionHelper.requestCameraPermissions(activity) {
            PhotoUtil.pickPhoto(activity,object:PhotoUtil.PhotoResultCallback{
                override fun onFileReady(file: File?) {
                    if (file != null) callback.accept(file)
                }
            })
        }
    }
}
