// Stand-in for AgentWeb's com.just.agentweb.AgentWeb: the builder chain
// with(fragment).setAgentWebParent(...).useDefaultIndicator()/closeIndicator()
// [.setWebViewClient(...)][.setWebChromeClient(...)].createAgentWeb().ready().get() makes an
// android.webkit.WebView (JavaScript and DOM storage on) inside a FrameLayout added to the given
// parent with the given layout parameters, with a thin progress bar over its top unless the
// indicator is closed.
package com.just.agentweb;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    private final WebView webView;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;
    private final WebCreator webCreator;

    private AgentWeb(Builder builder) {
        Context context = builder.fragment.requireContext();
        FrameLayout frame = new FrameLayout(context);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient
                : new WebChromeClient();
        if (builder.useIndicator) {
            // The progress bar here is a plain horizontal ProgressBar, while the AgentWeb library
            // draws its default indicator with a view class of its own.
            ProgressBar indicator = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * context.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            chromeClient.indicator = indicator;
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient
                : new WebViewClient());
        builder.parent.addView(frame, builder.layoutParams);

        urlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
                    String encoding, String historyUrl) {
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                webView.destroy();
            }
        };
        webCreator = () -> webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(new Builder(fragment));
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    private static final class Builder {
        final Fragment fragment;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    public static final class AgentBuilder {
        private final Builder builder;

        AgentBuilder(Builder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent,
                ViewGroup.LayoutParams layoutParams) {
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final Builder builder;

        IndicatorBuilder(Builder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return new CommonBuilder(builder);
        }

        public CommonBuilder closeIndicator() {
            builder.useIndicator = false;
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final Builder builder;

        CommonBuilder(Builder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            builder.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            builder.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(builder);
        }
    }

    public static final class PreAgentWeb {
        private final Builder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(Builder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb == null) {
                agentWeb = new AgentWeb(builder);
            }
            return this;
        }

        public AgentWeb get() {
            ready();
            return agentWeb;
        }
    }
}
