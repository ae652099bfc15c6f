/*
 * Runs server-defined tasks and reports them done. executeTask stores the task in the static
 * currentTask and, depending on its operMethod, routes to a screen, opens a web page or opens a
 * share sheet that reports the task once shared. For BROWSE tasks, screens call showCountdown,
 * which fetches the task's timer and, on a matching screen, overlays a seconds countdown that
 * reports the task at zero. reportTask posts the task code and clears currentTask whether the post
 * succeeds or fails. Every method prints and swallows its own exceptions.
 */
package app.velvolin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.service.Action;
import share2.PromptCallback;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.GoldExecuteTaskModel;
import com.zalnolia.talrarix.model.VelvoLinModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
public class VelvoLinHelper {

    /**
     * Shared by every method here; set by executeTask and cleared by clearStaleTask or by
     * reportTask's callbacks.
     */
    private static VelvoLinModel currentTask;

    /**
     * Keeps the task only when StringUtils.containsText matches the HomeActivity class name
     * against its router intent; a task without a router model is kept as well.
     */
    public static void clearStaleTask() {
        if (currentTask != null && currentTask.getRouterModel() != null) {
            String routerIntent = currentTask.getRouterModel().getIntentString();
            if (!StringUtils.containsText(HomeActivity.class.getName(), routerIntent)) {
                currentTask = null;
            }
        }
    }

    /**
     * A task without jump info is ignored and currentTask is left unchanged; an unknown operMethod
     * stores the task but does nothing else.
     */
    public static void executeTask(AppCompatActivity activity, VelvoLinModel task, Action callback) {
        try {
            if (task.getJumpInfo() == null) {
                return;
            }
            currentTask = task;
            VelvoLinModel.JumpInfoModel jumpInfo = task.getJumpInfo();
            switch (task.getOperMethod()) {
                // These four only navigate through the router model; of them, only BROWSE later
                // gets a countdown in showCountdown.
                case "ADD":
                case "QUERY":
                case "GET":
                case "BROWSE":
                    if (task.getRouterModel() != null) {
                        AirRouter.route(activity, task.getRouterModel());
                    }
                    break;
                // Opens the jump param's URL in the web view; the case label is matched exactly as
                // written.
                case "JION":
                    WebViewActivity.startWithUrl(activity, jumpInfo.getParam().getURLString());
                    break;
                case "SHARE": {
                    VelvoLinModel.JumpParamModel paramModel = jumpInfo.getParam();
                    // A share task without params returns before sharing, but currentTask stays
                    // set.
                    if (paramModel == null) {
                        return;
                    }
                    AirRouter.share(activity, ShareModel.create()
                            .title(paramModel.getShareTitle())
                            .content(paramModel.getShareContent())
                            .url(paramModel.getShareUrl())
                            .image(paramModel.getShareImageURL()).hasWXWBEmail(), new PromptCallback() {
                        @Override
                        public void onAction(int type, @NonNull String activityType) {
                            // Reported without the screen check; the caller's callback runs only
                            // after a successful post.
                            reportTask(activity, false, callback);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The countdown appears only when every guard passes: a stored task with a router model, a
     * screen other than HomeActivity, not a home-bound task with an empty action name, the BROWSE
     * method, and a screen whose class name matches the router intent or action name.
     */
    @SuppressLint("SetTextI18n")
    public static void showCountdown(Object instance, ViewGroup parent) {
        try {
            if (currentTask == null || currentTask.getRouterModel() == null) {
                return;
            }
            String currentClassName = instance.getClass().getName();
            String routerIntent = currentTask.getRouterModel().getIntentString();
            String actionName = currentTask.getRouterModel().getActionName();

            if (StringUtils.contentEquals2(instance.getClass().getName(), HomeActivity.class.getName())) {
                return;
            }

            if (StringUtils.containsText(HomeActivity.class.getName(), routerIntent)
                    && StringUtils.isEmptyOrNull(actionName)) {
                return;
            }

            if (!StringUtils.contentEquals2(currentTask.getOperMethod(), "BROWSE")) {
                return;
            }

            if (StringUtils.containsText(currentClassName, routerIntent)
                    || StringUtils.containsText(currentClassName, actionName)) {
                String taskCode = currentTask.getTaskCode();
                // The countdown view is already attached to this parent
                View existView = parent.findViewById(R.id.velvoLinLayout);
                if (existView != null && existView.getTag() instanceof String
                        && StringUtils.contentEquals2((String) existView.getTag(), "GOLD_TASK_TAG")) {
                    return;
                }

                // The timer comes from the server; a value of 0 or less reports the task at once
                // without an overlay.
                ServiceApi.getInstance().queryTaskInfo(instance, taskCode, new BaseErrorObserver<GoldExecuteTaskModel>(false, false) {
                    @Override
                    public void onSuccess(GoldExecuteTaskModel goldExecuteTaskModel) {
                        if (goldExecuteTaskModel.getTimer() > 0) {
                            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gold_task, null);
                            view.setTag("GOLD_TASK_TAG");
                            TextView textView = view.findViewById(R.id.tvTimer);
                            parent.addView(view);

                            // intervalRange emits timer ticks starting at 0, the first one
                            // immediately and then one per second; with getTimer 3, timer is 4 and
                            // ticks 0 to 3 show 3s, 2s, 1s and 0s.
                            long timer = goldExecuteTaskModel.getTimer() + 1;
                            // Cancel or error removes the overlay without reporting; only
                            // completion reports.
                            ObservableUtils.addDisposable(instance, Flowable.intervalRange(0L, timer, 0L, 1L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> textView.setText(timer - tick - 1 + "s"))
                                    .doOnComplete(() -> {
                                        textView.setText("0s");
                                        // This report runs the screen check again, and then the
                                        // overlay is removed.
                                        finishTaskSilently(instance);
                                        parent.removeView(view);
                                    })
                                    .doOnCancel(() -> parent.removeView(view))
                                    .doOnError(error -> parent.removeView(view)).subscribe());
                        } else {
                            finishTaskSilently(instance);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCountdownForActivity(AppCompatActivity activity) {
        // The window's root decor view is the parent, so the overlay covers the whole activity.
        VelvoLinHelper.showCountdown(activity, (ViewGroup) activity.getWindow().getDecorView().getRootView());
    }

    public static void showCountdownForFragment(BaseFragment fragment) {
        // The fragment's root view must be a FrameLayout or the cast throws; a fragment without a
        // view is skipped.
        FrameLayout view = (FrameLayout) fragment.getView();
        if (view == null) {
            return;
        }
        VelvoLinHelper.showCountdown(fragment, view);
    }

    /**
     * Reports with the screen check and without a callback.
     */
    public static void finishTaskSilently(Object target) {
        reportTask(target, true, null);
    }

    public static void reportTask(Object target, boolean needCheck, Action callback) {
        try {
            // Nothing is posted unless a task with both jump info and a router model is stored.
            if (currentTask == null || currentTask.getJumpInfo() == null || currentTask.getRouterModel() == null) {
                return;
            }
            // With needCheck, the target's class name must match the router intent or action name,
            // otherwise nothing is posted and the task stays stored.
            if (needCheck) {
                String currentClassName = target.getClass().getName();
                String routerIntent = currentTask.getRouterModel().getIntentString();
                String actionName = currentTask.getRouterModel().getActionName();
                if (!StringUtils.containsText(currentClassName, routerIntent) && !StringUtils.containsText(currentClassName, actionName)) {
                    return;
                }
            }

            String taskCode = currentTask.getTaskCode();
            ServiceApi.getInstance().doCollectData(target, taskCode, new BaseErrorObserver<ResponseMap>(false, false) {
                @Override
                public void onSuccess(ResponseMap responseMap) {
                    if (callback != null) {
                        callback.run();
                    }
                    // Cleared after either outcome, so a failed post is not tried again.
                    currentTask = null;
                }

                @Override
                public void onFailure(GatewayException exception) {
                    super.onFailure(exception);
                    currentTask = null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
