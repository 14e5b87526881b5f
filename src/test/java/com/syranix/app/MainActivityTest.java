/*
 * Robolectric tests that launch the app's launcher activity and check two behaviours. The first is
 * that the bridge's WebView loads localhost and serves the root page with a script injected at the
 * head. The second is how back presses are handled: with web history they navigate back, and
 * without it they exit only on a second press within two seconds of a toast.
 */
package com.syranix.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() throws Exception {
        // The launcher activity comes from the package manager's launch intent, so these tests
        // follow whatever activity the manifest declares.
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syranix.app");
        var activity = Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        return Robolectric.buildActivity(activity, launch).setup().get();
    }

    private void pressBack(MainActivity activity, int secondsLater) {
        // Advancing the main looper first means each press lands that many seconds after the
        // previous one.
        ShadowLooper.idleMainLooper(secondsLater, TimeUnit.SECONDS);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void startServesTheWebAppWithCapacitorInjected() throws Exception {
        var webView = start().getBridge().getWebView();
        assertEquals("http://localhost", shadowOf(webView).getLastLoadedUrl());
        // getUrl returns the root URI, and every other method returns an empty HashMap, which
        // satisfies getRequestHeaders.
        var root = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : new HashMap<>());
        var page = new String(shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, root).getData().readAllBytes());
        assertTrue(page.startsWith("<html><head>\n<script type=\"text/javascript\">"));
    }

    @Test
    public void backWithWebHistoryGoesBackAndRestartsTheExitWindow() throws Exception {
        var activity = start();
        var webView = activity.getBridge().getWebView();
        // With no history yet, this first press shows the exit toast.
        pressBack(activity, 3);
        shadowOf(webView).pushEntryToHistory("http://localhost/");
        shadowOf(webView).pushEntryToHistory("http://localhost/#next");
        pressBack(activity, 1);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        // A second toast, rather than finishing, shows that going back restarted the exit window.
        pressBack(activity, 0);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backWithNoWebHistoryExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        var activity = start();
        pressBack(activity, 3);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds is outside the window, so this press shows a new toast instead of exiting.
        pressBack(activity, 3);
        assertEquals(2, ShadowToast.shownToastCount());
        pressBack(activity, 1);
        assertTrue(activity.isFinishing());
    }
}
