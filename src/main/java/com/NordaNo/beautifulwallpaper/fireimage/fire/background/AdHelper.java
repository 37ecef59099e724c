/*
 * Loads, counts and shows full-screen interstitial ads from AdMob, Facebook Audience Network or
 * Unity Ads. The network is the one whose stored type string equals the lowercase value given to
 * setAdType. preloadAd loads an ad and shows it as soon as it loads, through showAdNow. blast only
 * loads one for a later showAd call, and isAdReady can check it first. Both show paths either call
 * showLoadedAd at once or first run WaitActivity, after which onActivityResult calls showLoadedAd
 * on RESULT_OK. All state is static and shared; init must run first, and per-day counters in the
 * "webster" preferences record show requests under "ombudsman" and clicks under "desks".
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdHelper {
    /**
     * adType is compared with admobType, facebookType and unityType in that order, and the first
     * equal one picks the network; all three are loaded from preferences in init.
     */
    private static String admobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Set by preloadAd from its bid; showLoadedAd shows unityPlacement when showImmediately is
     * true.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    /**
     * Set by blast; isAdReady and the non-immediate path of showLoadedAd use blastUnityPlacement.
     */
    public static String blastUnityGameId = "";
    public static String blastUnityPlacement = "";
    /**
     * Appended to error codes and messages in the load-failure logs and toasts.
     */
    private static String errorSuffix;
    /**
     * dash and spare are set only in init and are used to strip the dashes from the date part of
     * every daily counter key, so init must run before any counter is read or written.
     */
    private static String dash;
    private static String adType;
    private static String spare;
    /**
     * The activity passed to showAd; it starts WaitActivity and so receives that result.
     */
    private static Activity launchActivity;
    /**
     * Request code for WaitActivity, parsed in init; onActivityResult ignores results that carry
     * any other code.
     */
    private static int requestCode;
    private static String bldgDefault;
    /**
     * Reassigned by the public methods and several callbacks; showLoadedAd and the listeners use
     * whatever value it last received.
     */
    private static SharedPreferences prefs;
    /**
     * Placement of the latest preloadAd call. The preload click counters read this field when the
     * callback fires, so a newer preloadAd call changes which placement they credit.
     */
    public static String placementName;
    public static String lastPlacement;
    /**
     * Set by showAd and showAdNow to the placement being shown.
     */
    public static String currentPlacement;

    /**
     * Lowercasing makes the value match the stored type strings. It must be called before
     * preloadAd, blast, isAdReady or showLoadedAd, or their adType.equals calls throw into their
     * catch blocks.
     */
    public static void setAdType(String type) {
        adType = type.toLowerCase();
    }

    /**
     * The body runs only while facebookType is null. After the first run facebookType holds at
     * least the empty default, so later calls change nothing, loadCount included.
     */
    public static void init(Activity activay) {
        if (facebookType == null) {
            prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
            loadCount = 0;
            spare = "";
            errorSuffix = prefs.getString("audubon", spare);
            bldgDefault = prefs.getString("losses", spare);
            facebookType = prefs.getString("perkins", spare);
            admobType = prefs.getString("seemed", spare);
            unityType = prefs.getString("glibc", spare);
            // The "fujitsu" value, or the "losses" value as default, must parse as an int, or init
            // throws NumberFormatException.
            requestCode = Integer.parseInt(prefs.getString("fujitsu", bldgDefault));
            dash = "-";
        }
    }

    /**
     * Reads today's show-request count for a placement, as incremented by showAd and showAdNow
     * under "ombudsman" + yyyymmdd + placement. java.sql.Date.toString gives yyyy-mm-dd and the
     * dashes are removed, so each day uses a new key that starts at 0 when missing.
     */
    public static long getDailyCount(Activity activay, String placement) {
        String result = "ombudsman"
                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                + placement;
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        return prefs.getLong(result, 0);
    }

    /**
     * Uses the same date scheme with the "desks" prefix. The click, left-application and Unity
     * finish callbacks increment this counter.
     */
    public static long getDailyClicks(Activity activay, String placement) {
        String result = "desks"
                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                + placement;
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        return prefs.getLong(result, 0);
    }

    /**
     * Counts every call under "critiques" + name. It returns true on call startSkip+1 and on every
     * loadOneOutOf-th call after it, while the value stored under "bangkok" + name stays below
     * maxShow. With startSkip 2 and loadOneOutOf 3, calls 3, 6 and 9 give shouldBeVon 0, 3 and 6,
     * which are all multiples of 3, so they return true; calls 4 and 5 give 1 and 2 and return
     * false.
     */
    public static Boolean shouldShowAd(Activity activay, String name, Long startSkip, Long loadOneOutOf, Long maxShow) {
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "critiques" + name;
        // The counter is raised and saved before the test, so calls that return false still count.
        Long currentvon = prefs.getLong(key, 0) + 1L;
        editor.putLong(key, currentvon);
        editor.apply();
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        Long currentRep = prefs.getLong("bangkok" + name, 0);
        Long shouldBeVon = currentvon - startSkip - 1;
        // The remainder is computed only once currentvon passes startSkip; from then on, a
        // loadOneOutOf of 0 throws ArithmeticException.
        if ((currentvon > startSkip) && (shouldBeVon % loadOneOutOf == 0) && (currentRep < maxShow)) {
            return true;
        } else {
            return false;
        }
    }

    private static Activity currentActivitay;
    /**
     * Set by showAd; isAdReady and showLoadedAd use it for their toasts.
     */
    private static Context applicationContext;
    /**
     * admobInterstitial and fbInterstitialPreload hold the ads from preloadAd, while
     * admobInterstitialShared and fbInterstitial hold the ads from blast.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static InterstitialAd fbInterstitial;
    private static InterstitialAd fbInterstitialPreload;
    private static AdRequest adRequest;
    /**
     * Raised by each preloadAd and blast call and reset only in the first run of init; isAdReady
     * returns false while it is 0.
     */
    private static int loadCount;
    /**
     * The activity of the latest preloadAd or blast call, used for their toasts and for the wait
     * intent in showAdNow.
     */
    private static Context appContext;

    public static com.google.android.gms.ads.InterstitialAd admobInterstitialShared;
    /**
     * Loads an ad and shows it as soon as it is ready, through showAdNow. Any
     * exception is caught, logged, and shown as a toast only when the "leave" flag is set.
     */
    public static void preloadAd(String bid, Activity currentActivity, Long duration, String placementName) {
        prefs = currentActivity.getSharedPreferences("webster", Context.MODE_PRIVATE);
        try {
            currentActivitay = currentActivity;
            appContext = currentActivity;
            AdHelper.placementName = placementName;
            lastPlacement = placementName;
            // Exactly one branch below runs; an adType that matches none of the three strings
            // loads nothing and shows no message.
            loadCount += 1;

            if (adType.equals(admobType)) {
                // Each call creates a new ad object and replaces the previous preload in the
                // field.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                admobInterstitial.setAdUnitId(bid);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("leave", false)) {
                            Toast.makeText(appContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts the click twice for today's date: once under the static
                        // placementName and once under the placement name stored in "hrithik".
                        SharedPreferences.Editor editor = prefs.edit();
                        String result = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + AdHelper.placementName;
                        editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                        String result2 = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + prefs.getString("hrithik", spare);
                        editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                        prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The loaded ad goes straight to showAdNow with the duration and placement
                        // captured from this call, so a preload needs no separate showAd.
                        if (admobInterstitial != null) {
                            AdHelper.showAdNow(currentActivitay, duration, placementName);
                        }
                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                fbInterstitialPreload = new InterstitialAd(currentActivity, bid);
                fbInterstitialPreload.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("leave", false)) {
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitialPreload != null) {
                            // Same hand-off as the AdMob path, using the Facebook preload object.
                            AdHelper.showAdNow(currentActivitay, duration, placementName);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Counts clicks the same way as the AdMob left-application callback.
                        SharedPreferences.Editor editor = prefs.edit();
                        String result = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + AdHelper.placementName;
                        editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                        String result2 = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + prefs.getString("hrithik", spare);
                        editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                        prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitialPreload.loadAd();
            } else if (adType.equals(unityType)) {
                // The bid has the form "gameId#placementId"
                String[] ids = bid.split("#");
                unityGameId = "";
                unityPlacement = "";

                // A bid that does not split into exactly two parts leaves both ids empty and only
                // shows the "haady" toast.
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacement = ids[1];
                    // When the placement is already ready, it is shown at once.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // When the placement is not ready, the SDK is initialized with this
                        // listener and the ad is shown from onUnityAdsReady.
                        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Readiness events for other placements are ignored.
                                if (placementId.equals(unityPlacement)) {
                                    AdHelper.showAdNow(currentActivitay, duration, placementName);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the daily "desks" counters;
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String result = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + AdHelper.placementName;
                                    editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                                    String result2 = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + prefs.getString("hrithik", spare);
                                    editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                                    prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String result = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + AdHelper.placementName;
                                    editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                                    String result2 = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + prefs.getString("hrithik", spare);
                                    editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                                    prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("leave", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        };

                        // The "leave" flag is passed as the test-mode argument of the SDK, besides
                        // gating the toasts.
                        UnityAds.initialize(currentActivitay, unityGameId, unityAdsListener, prefs.getBoolean("leave", false));
                    } else {
                        AdHelper.showAdNow(currentActivitay, duration, placementName);
                    }
                } else {
                    if (prefs.getBoolean("leave", false)) {
                        Toast.makeText(appContext, prefs.getString("haady", spare), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Loads an interstitial for a later showAd call without showing it. Its listeners only log,
     * toast and count clicks, and the loaded state is read back through isAdReady.
     */
    public static void blast(String bid, Activity currentActivity, String placementName) {
        prefs = currentActivity.getSharedPreferences("webster", Context.MODE_PRIVATE);
        try {
            currentActivitay = currentActivity;
            appContext = currentActivity;
            // The click and Unity finish counters for this ad use blastPlacement.
            blastPlacement = placementName;
            lastPlacement = placementName;

            // Counts this load as well, so isAdReady can tell whether any load has happened since
            // init.
            loadCount += 1;
            if (adType.equals(admobType)) {
                // The ad is stored in admobInterstitialShared, the object that isAdReady polls and
                // that showLoadedAd shows when showImmediately is false.
                admobInterstitialShared = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                admobInterstitialShared.setAdUnitId(bid);
                adRequest = new AdRequest.Builder().build();
                admobInterstitialShared.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("cancel", errorCode + errorSuffix);
                        if (prefs.getBoolean("leave", false)) {
                            Toast.makeText(appContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Increments the same two "desks" counters as preloadAd, keyed by
                        // blastPlacement instead.
                        SharedPreferences.Editor editor = prefs.edit();
                        String result = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + blastPlacement;
                        editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                        String result2 = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + prefs.getString("hrithik", spare);
                        editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                        prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                admobInterstitialShared.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                // The ad goes into fbInterstitial, separate from the fbInterstitialPreload object
                // that preloadAd uses.
                fbInterstitial = new InterstitialAd(currentActivity, bid);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("cancel", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("leave", false)) {
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String result = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + blastPlacement;
                        editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                        String result2 = "desks"
                                + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                + prefs.getString("hrithik", spare);
                        editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                        prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitial.loadAd();
            } else if (adType.equals(unityType)) {
                // A bid that does not split into exactly two parts leaves both blast ids empty and
                // does nothing more, without a toast.
                String[] ids = bid.split("#");
                blastUnityGameId = "";
                blastUnityPlacement = "";
                if (ids.length == 2) {
                    blastUnityGameId = ids[0];
                    blastUnityPlacement = ids[1];
                    // An already ready placement needs nothing more; otherwise the SDK is
                    // initialized, and its readiness is later polled through isAdReady.
                    if (!UnityAds.isReady(blastUnityPlacement)) {
                        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the daily "desks" counters for
                                // blastPlacement; SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String result = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + blastPlacement;
                                    editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                                    String result2 = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + prefs.getString("hrithik", spare);
                                    editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                                    prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String result = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + blastPlacement;
                                    editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                                    String result2 = "desks"
                                            + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                                            + prefs.getString("hrithik", spare);
                                    editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                                    prefs = currentActivitay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("leave", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        };

                        UnityAds.initialize(currentActivitay, blastUnityGameId, unityAdsListener, prefs.getBoolean("leave", false));
                    }
                }
            } else {
                // Unlike in preloadAd, this else handles an adType that matches no network.
                if (prefs.getBoolean("leave", false)) {
                    Toast.makeText(appContext, appContext.getSharedPreferences("webster", Context.MODE_PRIVATE).getString("haady", spare), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("cancel", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when the blast ad has loaded and the caller has the same local class name
     * as the activity of the last preloadAd or blast call.
     */
    public static boolean isAdReady(Activity activay) {
        if (currentActivitay == null) {
            return false;
        }
        if (activay == null) {
            return false;
        }
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        // Activities are matched by local class name, so another instance of the same activity
        // class passes this check.
        if (!currentActivitay.getLocalClassName().equals(activay.getLocalClassName())) {
            return false;
        }
        try {
            if (loadCount == 0) {
                return false;
            }

            // Only the blast ads are checked, not the preloaded ones.
            if (adType.equals(admobType)) {
                if (admobInterstitialShared == null) {
                    return false;
                } else {
                    return admobInterstitialShared.isLoaded();
                }
            } else if (adType.equals(facebookType)) {
                if (fbInterstitial == null) {
                    return false;
                } else {
                    return fbInterstitial.isAdLoaded();
                }
            } else if (adType.equals(unityType)) {
                // Only the blast placement is tested.
                return UnityAds.isReady(blastUnityPlacement);
            } else {
                if (prefs.getBoolean("leave", false)) {
                    Toast.makeText(applicationContext, prefs.getString("haady", spare), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("cancel", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Reached only after a caught exception.
        return false;
    }
    /**
     * Placement of the latest blast call; the click and Unity finish counters of blast read it
     * when they fire.
     */
    public static String blastPlacement;
    /**
     * Shows the ad loaded by blast. It clears showImmediately so that showLoadedAd picks the blast
     * objects, counts the request, and then shows the ad at once or after WaitActivity.
     */
    public static void showAd(Activity activay, long duration, String placementName) {
        prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
        showImmediately = false;
        try {
            launchActivity = activay;
            applicationContext = activay.getApplicationContext();
            // Proceeds only for an activity whose local class name matches the one given to the
            // last preloadAd or blast call; otherwise only the "remote" toast appears. If neither
            // has run, currentActivitay is null and the exception goes to the catch block.
            if (currentActivitay.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                currentPlacement = placementName;
                SharedPreferences.Editor editor = prefs.edit();
                // The "ombudsman" counters for the placement and for the "hrithik" name are raised
                // before the show, so they count requests even when no ad appears.
                String result = "ombudsman"
                        + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                        + placementName;
                editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
                String result2 = "ombudsman"
                        + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                        + prefs.getString("hrithik", spare);
                editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
                prefs = activay.getSharedPreferences("webster", Context.MODE_PRIVATE);
                // A nonzero duration shows WaitActivity first; its RESULT_OK returns with
                // requestCode through onActivityResult, which then calls showLoadedAd.
                if (duration != 0) {
                    Intent intent = new Intent(applicationContext, WaitActivity.class);
                    // WaitActivity reads "ekanath" as its duration and "ravens" as its message.
                    intent.putExtra("ekanath", duration);
                    intent.putExtra("ravens", prefs.getString("ravens", spare));
                    launchActivity.startActivityForResult(intent, requestCode);
                } else {
                    showLoadedAd();
                }
            } else {
                if (prefs.getBoolean("leave", false)) {
                    Toast.makeText(applicationContext, prefs.getString("remote", spare), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("cancel", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True after showAdNow and false after showAd, so the later of the two calls decides whether
     * showLoadedAd shows the preloaded ad or the blast ad.
     */
    private static boolean showImmediately;
    /**
     * Shows the preloaded ad and is called from the load callbacks in preloadAd. It counts the
     * request like showAd but skips the activity-class check.
     */
    public static void showAdNow(Activity currentAct, long wait, String placementName) {
        prefs = currentAct.getSharedPreferences("webster", Context.MODE_PRIVATE);
        showImmediately = true;
        try {
            currentPlacement = placementName;
            SharedPreferences.Editor editor = prefs.edit();
            String result = "ombudsman"
                    + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                    + placementName;
            editor.putLong(result, 1 + prefs.getLong(result, 0)).apply();
            String result2 = "ombudsman"
                    + new java.sql.Date(System.currentTimeMillis()).toString().replace(dash, spare)
                    + prefs.getString("hrithik", spare);
            editor.putLong(result2, 1 + prefs.getLong(result2, 0)).apply();
            prefs = currentAct.getSharedPreferences("webster", Context.MODE_PRIVATE);
            if (wait != 0) {
                // Copies "toulouse" into "janet" before starting the wait screen; WaitActivity
                // makes the same copy in onCreate.
                prefs.edit().putString("janet", prefs.getString("toulouse", spare)).apply();
                Intent intent = new Intent(appContext, WaitActivity.class);
                intent.putExtra("ekanath", wait);
                intent.putExtra("ravens", prefs.getString("ravens", spare));
                // Started from currentActivitay, the activity of the latest preload, rather than
                // from currentAct.
                currentActivitay.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            // Failures here are not logged; they only toast when "leave" is set.
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases only the network selected by adType. AdMob ads are just dropped, Facebook ads are
     * destroyed while their references stay, Unity needs nothing, and a null adType skips
     * everything.
     */
    public static void destroyAds(Activity currentAct) {
        try {
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (admobInterstitialShared != null) {
                        admobInterstitialShared = null;
                    }

                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (adType.equals(facebookType)) {

                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }

                    if (fbInterstitialPreload != null) {
                        fbInterstitialPreload.destroy();
                    }

                } else if (adType.equals(unityType)) {
                } else {
                    if (prefs.getBoolean("leave", false)) {
                        Toast.makeText(currentAct, prefs.getString("haady", spare), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("cancel", ex.getMessage());
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(currentAct, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The parameter shadows the field, hence the comparison with AdHelper.requestCode.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AdHelper.requestCode) {
            // A wait screen closed without its timer returns RESULT_CANCELED, the default, and
            // shows no ad.
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows the ad chosen by adType and showImmediately. True picks the preloaded AdMob or
     * Facebook ad or unityPlacement, and false picks the blast ad or blastUnityPlacement. It uses
     * the prefs assigned last, so a show method must have run first.
     */
    static void showLoadedAd() {
        try {
            // Before each show, the "edit" value is copied into "janet".
            String temp = prefs.getString("edit", spare);

            if (adType.equals(admobType)) {
                if (showImmediately) {
                    // A null ad is skipped without any message; Unity placements go straight to
                    // UnityAds.show.
                    if (admobInterstitial != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("janet", temp).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (admobInterstitialShared != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("janet", temp).apply();
                        admobInterstitialShared.show();
                    }
                }

            } else if (adType.equals(facebookType)) {
                if (showImmediately) {
                    if (fbInterstitialPreload != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("janet", temp).apply();
                        fbInterstitialPreload.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("janet", temp).apply();
                        fbInterstitial.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                if (showImmediately) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("janet", temp).apply();
                    UnityAds.show(currentActivitay, unityPlacement);
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("janet", temp).apply();
                    UnityAds.show(currentActivitay, blastUnityPlacement);
                }
            } else {
                if (prefs.getBoolean("leave", false)) {
                    Toast.makeText(applicationContext, prefs.getString("haady", spare), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("cancel", ex.getMessage());
            if (prefs.getBoolean("leave", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
