// Stand-in for the ByteDance DP content SDK (not available here): starts at once; its news widgets hold no news.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return newsWidget(params);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return newsWidget(params);
        }
    };

    /** Starts the SDK: nothing to fetch, so it reports success at once, on the main thread. */
    public static void init(Context context, String configName, DPSdkConfig config) {
        DPSdkConfig.InitListener listener = config.initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(true));
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static IDPWidget newsWidget(DPWidgetNewsParams params) {
        NewsFragment fragment = new NewsFragment();
        fragment.params = params;
        return () -> fragment;
    }

    /** The news list: it holds no items, so each refresh finishes at once with an empty list. */
    public static class NewsFragment extends Fragment {
        DPWidgetNewsParams params;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (params != null && params.listener != null) {
                view.post(params.listener::onDPRefreshFinish);
            }
        }
    }
}
