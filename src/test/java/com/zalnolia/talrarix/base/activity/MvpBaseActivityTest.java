/*
 * Drives a minimal MvpBaseActivity subclass through its whole lifecycle to check how the base
 * class handles its presenter. Screen creates the presenter in handleIntent, and each refreshData
 * call counts a load and has the presenter register one disposable. The test expects the base
 * class to attach the screen as the presenter's view and to call refreshData once during setup and
 * again on pull-to-refresh. After destroy, the presenter should be detached and its registered
 * request disposed.
 */
package com.zalnolia.talrarix.base.activity;

import android.content.Intent;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A presenter-backed screen: its presenter is bound once the views are ready and its requests end with the screen. */
@RunWith(RobolectricTestRunner.class)
public class MvpBaseActivityTest {

    /** A presenter that starts one request when the screen asks for data. */
    public static class LoadingPresenter extends BasePresenter2<CommonView> {
        /**
         * An empty disposable stands in for a network call; it reports disposed only after
         * something disposes it.
         */
        final Disposable request = Disposables.empty();

        void load() {
            // The request is handed to the presenter's addSubscription, so the presenter can
            // dispose it with the screen.
            addSubscription(request);
        }
    }

    public static class Screen extends MvpBaseActivity<LoadingPresenter> {
        int loads;

        @Override
        protected void handleIntent(Intent intent) {
            // The presenter is set here, so it exists before the base class binds it.
            presenter = new LoadingPresenter();
        }

        @Override
        protected int getLayoutId4() {
            // A framework layout meets the base class's need for a layout id.
            return android.R.layout.activity_list_item;
        }

        @Override
        protected void refreshData() {
            loads++;
            presenter.load();
        }
    }

    @Test
    public void presenterLivesWithTheScreen() {
        // setup() runs create, start, resume and visible, which should bind the presenter and
        // trigger the first load.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        LoadingPresenter presenter = screen.presenter;

        assertSame(screen, presenter.getView());
        assertEquals(1, screen.loads);
        screen.onPullRefresh();
        assertEquals(2, screen.loads);
        // Registering the request twice must not dispose it while the screen is alive.
        assertFalse(presenter.request.isDisposed());

        // Only ending the lifecycle should detach the view and dispose the request.
        controller.pause().stop().destroy();
        assertFalse(presenter.isViewAttached());
        assertTrue(presenter.request.isDisposed());
    }
}
