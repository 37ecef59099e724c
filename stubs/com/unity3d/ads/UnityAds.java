// Stand-in for Unity Ads (ad service, not rebuilt): every placement asked about is ready once
// initialized, and a shown ad completes at once.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Placements count as ready right after initialize with nothing downloaded, and show reports
 * COMPLETED at once, unlike real Unity Ads.
 */
public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        initialized = true;
        for (String placement : asked) {
            new Handler(Looper.getMainLooper()).post(() -> UnityAds.listener.onUnityAdsReady(placement));
        }
    }

    public static boolean isReady(String placement) {
        asked.add(placement);
        return initialized && !placement.isEmpty();
    }

    public static void show(Activity activity, String placement) {
        Log.i("UnityAds", "show " + placement);
        listener.onUnityAdsStart(placement);
        listener.onUnityAdsFinish(placement, FinishState.COMPLETED);
    }
}
