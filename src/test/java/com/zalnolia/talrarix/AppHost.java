package com.zalnolia.talrarix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: starts the app as Android would (the Application from the manifest, then the
 * launcher or the activity named by -Dhost.activity), follows the activities it starts, plays the
 * steps of -Dhost.steps and prints each screen, the toasts and dialogs each step brings, then saves a
 * PNG of the last screen with the windows over it (-Dhost.png), on a phone of 1080x2340 pixels.
 * Steps, separated by ';': click:ID, item:ID=N, link:ID=N, tap:ID=X,Y, drag:ID=X,Y/X,Y/..., type:ID=TEXT, back, wait:MILLISECONDS, print.
 * An ID is an id name, or PARENT_ID/CHILD_ID for the child inside that parent.
 * Run: mvn -q test -Dtest=AppHost [-Dhost.activity=CLASS] [-Dhost.steps='click:btn;back']
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppHost {

    private Activity current;
    private ActivityController<? extends Activity> controller;
    private final ArrayDeque<ActivityController<? extends Activity>> back = new ArrayDeque<>();
    private final Map<WebView, String> loaded = new WeakHashMap<>();   // the page each web view has finished
    private int toasts;    // the toasts and dialogs printed so far
    private int dialogs;

    /** Unless -Dbackend.url is given, the app talks to the backend stand-in (stubs/backend). */
    @BeforeClass
    public static void startBackend() {
        backend.Backend.serve();
    }

    @Test
    public void run() throws Exception {
        // sounds the app plays (the scanner's beep) are silent media here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // frames come only as the host's idling moves the clock on: left to run, each vsync moves the
        // clock itself, so an endless animation (the plane loading dialog) never lets the looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // a phone with memory to spare (4 GB free), so screens with a low-memory variant take their usual one
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.availMem = 4L << 30;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        String name = System.getProperty("host.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        start(intent);
        for (String step : System.getProperty("host.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step " + step);
            play(step);
            settle();
            frame();
            news();
            if (current.isFinishing()) System.out.println("finished " + current.getClass().getName());
        }
        print();
        save(System.getProperty("host.png", "target/screen.png"));
    }

    private void start(Intent intent) throws InterruptedException {
        System.out.println("== start " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
        int top = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if ((intent.getFlags() & top) == top && back.stream().anyMatch(c -> c.get().getClass() == cls)) {
            // the screen already in the task comes back with the new intent, the screens above it closed
            controller.pause().stop().destroy();
            while (back.peek().get().getClass() != cls) back.pop().destroy();
            controller = back.pop().restart().newIntent(intent).resume().postResume();
            current = controller.get();
            System.out.println("== back to " + cls.getName() + " (its new intent)");
            settle();
            return;
        }
        if (controller != null) back.push(controller.pause().stop());
        controller = Robolectric.buildActivity(cls, intent).setup();
        current = controller.get();
        settle();
    }

    /** When the current activity has finished, the one that started it comes back with its result. */
    private void returnIfFinished() {
        if (!current.isFinishing() || back.isEmpty()) return;
        Activity done = current;
        List<Intent> opened = started(done);   // the screens it opened as it finished
        controller.pause().stop().destroy();   // a finished screen's window goes away
        controller = back.pop();
        current = controller.get();
        System.out.println("== back to " + current.getClass().getName());
        try {
            shadowOf(current).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: no result to hand back
        }
        controller.restart().resume().postResume();
        for (Intent o : opened) {
            if (o.getComponent() == null) continue;
            System.out.println("started next: " + o.getComponent().getClassName());
            try { start(o); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    /** The screens an activity started, in the order it started them (Robolectric hands the newest first): on a device the last stands on top. */
    private static List<Intent> started(Activity activity) {
        java.util.LinkedList<Intent> all = new java.util.LinkedList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) all.addFirst(i);
        return all;
    }

    /** Runs what the main looper holds, then follows an activity that the current one started. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);   // lets Rx timers, on their own threads, fire
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            runServices();
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) pagesLoaded(window);
            returnIfFinished();
            List<Intent> started = started(current);
            if (started.isEmpty()) continue;
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    System.out.println("started (outside the app): " + next);
                    continue;
                }
                print();
                System.out.println("started next: " + next.getComponent().getClassName());
                start(next);
            }
            return;
        }
    }

    /** Each window is drawn, as a phone draws a frame once a step has run: a view that keeps what it drew (the seat map's exit seats) knows it. */
    private static void frame() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.getWidth() == 0 || window.getHeight() == 0) continue;
            window.draw(new android.graphics.Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** An IntentService the app started (the tables' download) handles its intent, as on a device. */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<?> cls = loadClass(s.getComponent().getClassName());
            if (!android.app.IntentService.class.isAssignableFrom(cls)) continue;
            System.out.println("service " + cls.getName());
            Robolectric.buildIntentService((Class<? extends android.app.IntentService>) cls, s).create().handleIntent().destroy();
        }
    }

    /** A web view's page finishes loading, as on a device: its client hears so once for each page it loads. */
    private void pagesLoaded(View v) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            WebViewClient client = shadowOf(web).getWebViewClient();
            if (url != null && client != null && !url.equals(loaded.put(web, url))) client.onPageFinished(web, url);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pagesLoaded(((ViewGroup) v).getChildAt(i));
        }
    }

    private void play(String step) throws Exception {
        View root = current.getWindow().getDecorView();
        if (step.equals("back")) {   // as on a phone, a dialog shown on top takes the back key first
            Dialog top = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
                if (d.isShowing() && c == current) top = d;
            }
            if (top != null) top.onBackPressed(); else current.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.equals("print")) {
            print();
        } else if (step.startsWith("click:")) {
            View v = find(root, step.substring(6));
            if (tappable(v, step)) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolled to, as a user would
                v.setPressed(true);   // as a finger's tap: the view is pressed while its click runs
                v.performClick();
                v.setPressed(false);
            }
        } else if (step.startsWith("tap:")) {   // a finger's tap at X,Y pixels inside the view
            String[] kv = step.substring(4).split("=", 2);
            View v = find(root, kv[0]);
            float x = Float.parseFloat(kv[1].split(",")[0]), y = Float.parseFloat(kv[1].split(",")[1]);
            long t = android.os.SystemClock.uptimeMillis();
            if (tappable(v, step)) {
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        } else if (step.startsWith("drag:")) {   // a finger drawn through X,Y/X,Y/... pixels inside the view (a gesture lock)
            String[] kv = step.substring(5).split("=", 2);
            View v = find(root, kv[0]);
            String[] points = kv[1].split("/");
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= points.length && (i > 0 || tappable(v, step)); i++) {
                String[] xy = points[Math.min(i, points.length - 1)].split(",");
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == points.length ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20L * i, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
            }
        } else if (step.startsWith("item:") || step.startsWith("longitem:")) {   // longitem: a long press on the item
            String[] kv = step.substring(step.indexOf(':') + 1).split("=", 2);
            String[] nc = kv[1].split("/", 2);   // N, or N/CHILD_ID: a view inside item N
            item(find(root, kv[0]), Integer.parseInt(nc[0]), nc.length > 1 ? nc[1] : null, step);
        } else if (step.startsWith("link:")) {
            String[] kv = step.substring(5).split("=", 2);
            TextView v = (TextView) find(root, kv[0]);
            Spanned text = new SpannedString(v.getText());
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
            int n = Integer.parseInt(kv[1]);
            if (n >= spans.length) throw new IllegalArgumentException("no link " + n + " in " + kv[0]);
            if (tappable(v, step)) spans[n].onClick(v);
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = find(root, kv[0]);
            if (!tappable(v, step)) return;   // typing starts with a tap on the field
            if (v instanceof TextView) {
                v.requestFocus();   // as a finger's tap on the field before typing
                ((TextView) v).setText(kv[1]);
            } else {   // the app's composite fields take text through their own setter
                text(v, kv[1]);
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A finger's tap reaches only a view that is shown, seen and enabled. */
    private static boolean tappable(View v, String step) {
        String unseen = v.isShown() ? unseen(v) : null;
        if (v.isShown() && unseen == null && v.isEnabled()) return true;
        System.out.println("refused " + step + ": the view is " + (!v.isShown() ? "not shown" : unseen != null ? "unseen (" + unseen + ")" : "disabled"));
        return false;
    }

    /** Why a user can't see a view: it has no size on screen (where a parent scrolls, a scroll brings it in),
     *  or it is a leaf with no text, picture, background or drawing of its own; null when it shows. */
    private static String unseen(View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; !r.isEmpty() && c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            if (p.canScrollVertically(1) || p.canScrollVertically(-1)) r.set(r.left, 0, r.right, p.getHeight());
            if (p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) r.set(0, r.top, p.getWidth(), r.bottom);
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) r.setEmpty();
        }
        if (r.isEmpty()) return "no size on screen";
        Drawable background = v.getBackground();
        if (v instanceof ViewGroup || background != null && !(background.getCurrent() instanceof ColorDrawable
                && ((ColorDrawable) background.getCurrent()).getAlpha() == 0)) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            boolean picture = Arrays.stream(t.getCompoundDrawables()).anyMatch(d -> d != null)
                    || v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null
                    || v instanceof Switch && ((Switch) v).getThumbDrawable() != null;
            return t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0 || picture ? null : "shows nothing";
        }
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null ? null : "shows nothing";
        for (Class<?> c = v.getClass(); c != View.class; c = c.getSuperclass()) {   // a view that draws itself
            try {
                c.getDeclaredMethod("onDraw", android.graphics.Canvas.class);
                return null;
            } catch (NoSuchMethodException e) {
                // its parent class may
            }
        }
        return "shows nothing";
    }

    /** Taps item n of a list on its view, or through the list's item click where the view takes none; turns a pager to page n. */
    private void item(View list, int n, String child, String step) {
        if (list instanceof ViewPager) { // a pager's item is its page: a swipe turns to it
            ((ViewPager) list).setCurrentItem(n);
            return;
        }
        View v;
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
            relayout(list);
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            v = holder == null ? null : holder.itemView;
        } else {
            ((AdapterView<?>) list).setSelection(n);
            relayout(list);
            v = ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition());
        }
        if (v == null) throw new IllegalArgumentException("no item " + n + " in the list");
        if (child != null) {
            v = v.findViewById(current.getResources().getIdentifier(child, "id", current.getPackageName()));
            if (v == null) throw new IllegalArgumentException("no view " + child + " in item " + n);
            while (!v.hasOnClickListeners() && v.getParent() != list) v = (View) v.getParent();   // as a finger's tap
            if (tappable(list, step) && tappable(v, step)) v.performClick();
            return;
        }
        if (!tappable(list, step) || !tappable(v, step)) return;
        if (step.startsWith("long")) {
            v.performLongClick();
        } else if (list instanceof AdapterView && !v.hasOnClickListeners()) {
            ((AdapterView<?>) list).performItemClick(v, n, ((AdapterView<?>) list).getItemIdAtPosition(n));
        } else {
            v.performClick();
        }
    }

    private static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static void text(View v, String text) throws Exception {
        for (String setter : new String[] {"setContentText", "setInputText", "setTextText"}) {
            for (Class<?> type : new Class<?>[] {String.class, CharSequence.class}) {
                try {
                    v.getClass().getMethod(setter, type).invoke(v, text);
                    return;
                } catch (NoSuchMethodException e) {
                    // tries the next
                }
            }
        }
        if (v instanceof ViewGroup) {   // a field without a setter: the text field it holds
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i) instanceof EditText) {
                    ((EditText) ((ViewGroup) v).getChildAt(i)).setText(text);
                    return;
                }
            }
        }
        throw new IllegalArgumentException(v.getClass().getName() + " takes no text");
    }

    /** Finds ID, or CHILD_ID inside PARENT_ID, in the dialogs and popups on top first, then the screen. */
    private View find(View root, String idPath) {
        View v = null;
        for (String idName : idPath.split("/")) {
            int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
            if (v != null) {
                if (v instanceof ViewPager) v = page((ViewPager) v);
                v = v.findViewById(id);
            } else {
                List<View> windows = windows();
                for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
                    if (windows.get(i).isShown()) v = windows.get(i).findViewById(id);
                }
                if (v == null) v = root.findViewById(id);
            }
            if (v == null) throw new IllegalArgumentException("no view " + idPath + " on the screen");
        }
        return v;
    }

    /** The page a pager shows (its pages stand side by side, each holding the same ids). */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            if (c.getLeft() <= pager.getScrollX() && pager.getScrollX() < c.getRight()) return c;
        }
        return pager;
    }

    private void print() {
        System.out.println("== screen " + current.getClass().getName());
        tree(current.getWindow().getDecorView(), "");
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).isShowing() || i >= dialogs) dialog(shown.get(i));
        }
        dialogs = shown.size();
        for (View window : windows()) {
            if (shown.stream().noneMatch(d -> d.getWindow().getDecorView() == window)) {
                System.out.println("== popup");
                tree(window, "");
            }
        }
        news();
    }

    /** The windows over the current screen (its dialogs and popups), the topmost last. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        return all.subList(all.indexOf(current.getWindow().getDecorView()) + 1, all.size());
    }

    /** Prints the toasts and the dialogs shown since the last print. */
    private void news() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("== toast" + (text != null ? " " + text : ""));
            if (toast.getView() != null) tree(toast.getView(), "  ");
        }
        List<Dialog> dialogList = ShadowDialog.getShownDialogs();
        for (; dialogs < dialogList.size(); dialogs++) dialog(dialogList.get(dialogs));
    }

    private void dialog(Dialog dialog) {
        System.out.println("== dialog " + dialog.getClass().getName() + (dialog.isShowing() ? "" : " (closed)"));
        tree(dialog.getWindow().getDecorView(), "");
    }

    private void tree(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                b.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                b.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v.getVisibility() == View.INVISIBLE) b.append(" (invisible)");
        String unseen = v.isShown() && v.isAttachedToWindow() ? unseen(v) : null;
        if (unseen != null) b.append(" (unseen: ").append(unseen).append(')');
        if (!v.isEnabled()) b.append(" (disabled)");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) b.append(" (checked)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(" \"").append(shown(((TextView) v).getText())).append('"');
        }
        System.out.println(b);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
        }
    }

    /** The text as the screen shows it: a range an image covers stands as [image]. */
    private static CharSequence shown(CharSequence text) {
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        for (ImageSpan span : s.getSpans(0, s.length(), ImageSpan.class)) {
            if (s.getSpanStart(span) < s.getSpanEnd(span)) s.replace(s.getSpanStart(span), s.getSpanEnd(span), "[image]");
        }
        return s;
    }

    private void save(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        root.draw(canvas);
        for (View w : windows()) {   // the dialogs and popups over the screen, where their gravity puts them
            Rect at = new Rect();
            android.view.Gravity.apply(((android.view.WindowManager.LayoutParams) w.getLayoutParams()).gravity, w.getWidth(), w.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), at);
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.translate(-at.left, -at.top);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png " + path);
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
