/** Stand-in for the Pangle ad SDK's splash ad (no ad network): a placeholder view that ends after 3 s or on a tap. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTSplashAd {
    private static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final TextView splashView;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context, AdSlot adSlot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("tag_id", adSlot.getCodeId());
        splashView = new TextView(context);
        splashView.setText("广告（占位）\n点击跳过");
        splashView.setGravity(Gravity.CENTER);
        splashView.setTextSize(24);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(0xFF37474F);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap anywhere on the view counts as a skip here and reports onAdSkip, never
        // onAdClicked; in the Pangle SDK a tap on the ad itself reports onAdClicked.
        splashView.setOnClickListener(v -> end(true));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // posted: the app sets its listener right after adding the view
                handler.post(TTSplashAd.this::show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    private void show() {
        listener.onAdShow(splashView, getInteractionType());
        handler.postDelayed(() -> end(false), SHOW_MILLIS);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public View getSplashView() {
        return splashView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** 3: a landing-page ad (4 would be a download ad). */
    public int getInteractionType() {
        return 3;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called: the placeholder is not a download ad. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
