/*
 * Intercepts the back button in a Capacitor bridge activity: a press first walks back through
 * WebView history, and only when none is left does a second press within two seconds close the
 * task, after a toast on the first.
 */
package com.syranix.app;

import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private static final long EXIT_DOUBLE_PRESS_INTERVAL_MS = 2000L;

    private long lastBackPressedAt = 0L;
    private Toast exitToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(
            this,
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPress();
                }
            }
        );
    }

    private void handleBackPress() {
        WebView webView = bridge != null ? bridge.getWebView() : null;

        // 1) WebView 内有历史记录：优先回退网页
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Clearing the timestamp makes the next press on the first page show the toast again
            // instead of exiting at once.
            lastBackPressedAt = 0L;
            dismissExitToast();
            return;
        }

        // 2) 无可回退页面：双击返回退出
        final long now = SystemClock.elapsedRealtime();
        // Example: a press at 50000 ms is stored; one at 51500 gives 1500 < 2000 and exits, one at
        // 52500 gives 2500 and re-arms.
        if (now - lastBackPressedAt < EXIT_DOUBLE_PRESS_INTERVAL_MS) {
            dismissExitToast();
            finishAffinity();
            return;
        }

        lastBackPressedAt = now;
        exitToast = Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
        exitToast.show();
    }

    private void dismissExitToast() {
        if (exitToast != null) {
            exitToast.cancel();
            exitToast = null;
        }
    }
}
