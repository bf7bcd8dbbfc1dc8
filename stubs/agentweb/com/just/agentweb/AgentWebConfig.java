// Stand-in for AgentWeb's com.just.agentweb.AgentWebConfig: clearing the web views' disk cache,
// i.e. deleting the WebView cache folders under the app's cache directory. Safe to call off the
// main thread.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return;
        }
        deleteRecursively(new File(cacheDir, "WebView"));
        deleteRecursively(new File(cacheDir, "org.chromium.android_webview"));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }
}
