/*
 * Robolectric tests that drive the ad flow end to end. Each test launches the launcher screen
 * through Host, usually with a remote config whose calculator lines were edited first. It then
 * checks which bids each ad network logged, the daily counters in shared preferences and the
 * placement AdHelper holds. Host.line builds each line, with the wait as its second field. The
 * last tests call AdHelper's counting and gating methods directly against preferences they seed.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static com.NordaNo.beautifulwallpaper.fireimage.fire.background.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-8: the preloaded ad, the loaded ad shown later, the wait screen; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    @Test
    public void aPreloadedAdLoadsThenShowsAndIsCountedForToday() throws Exception {
        // With no wait, the slot 21 ad loads and shows during launch, and it is counted once under
        // both the "videotape" and the "hrithik" placement settings.
        unix u = launchWith(c -> c.bombing21 = line(setting("seemed"), 0, "unit21"));
        assertEquals(List.of("unit21"), shown("AdMob"));
        assertEquals(1, AdHelper.getDailyCount(u, setting("videotape")));
        assertEquals(1, AdHelper.getDailyCount(u, setting("hrithik")));
    }

    @Test
    public void theWaitScreenShowsItsMessageThenHandsBackOkAndTheAdShows() throws Exception {
        // A 500 ms wait makes the launch start the wait screen for a result instead of showing the
        // ad at once.
        unix u = launchWith(c -> c.bombing21 = line(setting("seemed"), 500, "unit21"));
        // getNextStartedActivityForResult pops the request from the shadow's queue; its intent is
        // used again below to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(u).getNextStartedActivityForResult();
        WaitActivity wait = (WaitActivity) start(request.intent);
        // The message view is the first child of the first child of the content frame.
        TextView message = (TextView) ((ViewGroup) ((ViewGroup) wait.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(setting("collection"), message.getText().toString());
        assertTrue((wait.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Nothing is logged while the wait screen is up.
        assertTrue(shown("AdMob").isEmpty());

        // Advancing the main looper by exactly the line's wait lets the wait screen's delayed step
        // run, which finishes it with RESULT_OK and the "brijesh" extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        assertTrue(shadowOf(wait).getResultIntent().hasExtra(setting("brijesh")));
        // The result reaches the launcher only through receiveResult, and only after that does the
        // AdMob bid appear.
        shadowOf(u).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(wait).getResultIntent());
        assertEquals(List.of("unit21"), shown("AdMob"));
    }

    @Test
    public void facebookIsChosenByItsKeyword() throws Exception {
        // The network is picked by the line's keyword: the "perkins" setting routes the bid to the
        // Facebook log, and it is counted under the same placement as the AdMob ad.
        unix u = launchWith(c -> c.bombing21 = line(setting("perkins"), 0, "fb21"));
        assertEquals(List.of("fb21"), shown("Facebook"));
        assertEquals(1, AdHelper.getDailyCount(u, setting("videotape")));
    }

    @Test
    public void unityIsChosenByItsKeyword() throws Exception {
        // A Unity bid is a game and a placement joined by '#'; only the part after the '#' is
        // logged.
        unix u = launchWith(c -> c.bombing21 = line(setting("glibc"), 0, "game#place21"));
        assertEquals(List.of("place21"), shown("UnityAds"));
        assertEquals(1, AdHelper.getDailyCount(u, setting("videotape")));
        // A second direct preload with the same bid logs the placement again, so repeated preloads
        // are each shown.
        AdHelper.preloadAd("game#place21", u, 0L, setting("videotape"));
        idle();
        assertEquals(List.of("place21", "place21"), shown("UnityAds"));
    }

    @Test
    public void anUnknownKeywordShowsNothing() throws Exception {
        // A keyword that matches no network setting leaves all three logs empty.
        launchWith(c -> c.bombing21 = line("other", 0, "unit21"));
        assertTrue(shown("AdMob").isEmpty() && shown("Facebook").isEmpty() && shown("UnityAds").isEmpty());
    }

    @Test
    public void aLoadedAdIsShownLaterByGalleryScrolling() throws Exception {
        // Slot 22 loads its ad at launch but holds it until the gallery is scrolled.
        unix u = launchWith(c -> c.bombing22 = line(setting("seemed"), 0, "unit22"));
        assertTrue(AdHelper.isAdReady(u));
        assertTrue(shown("AdMob").isEmpty());
        Gallery gallery = u.findViewById(R.id.royce);
        // Twelve selection changes cycle through the gallery's items by the modulo, and idling
        // after each one lets posted selection callbacks run before the next change.
        for (int i = 0; i < 12; i++) {
            gallery.setSelection(i % gallery.getCount());
            idle();
        }
        assertEquals(List.of("unit22"), shown("AdMob"));
        // The delayed show is counted under the "meanwhile" placement.
        assertEquals(1, AdHelper.getDailyCount(u, setting("meanwhile")));
    }

    @Test
    public void theMainScreensResumeReloadsTheAdThatTheRatingScreenReplaced() throws Exception {
        unix u = launchWith(c -> {
            c.bombing22 = line(setting("seemed"), 0, "unit22");
            c.bombing32 = line(setting("seemed"), 0, "unit32");
        });
        // Set as wallpaper opens the rating screen, whose start moves blastPlacement to "yakima"
        // and moves the ready ad from the launcher to the rating screen.
        u.findViewById(R.id.shamindra).performClick();
        kshaunish rating = (kshaunish) follow(u);
        assertEquals(setting("yakima"), AdHelper.blastPlacement);
        assertTrue(AdHelper.isAdReady(rating));
        assertFalse(AdHelper.isAdReady(u));

        // After the rating screen finishes, the launcher's pause and resume reloads its own ad and
        // switches the placement back to "meanwhile".
        rating.finish();
        pauseAndResume(u);
        assertEquals(setting("meanwhile"), AdHelper.blastPlacement);
        assertTrue(AdHelper.isAdReady(u));
        assertFalse(AdHelper.isAdReady(rating));
    }

    @Test
    public void shouldShowAdLetsEveryNthCallThroughAfterTheSkipUntilTheCap() throws Exception {
        unix u = launch();
        // The "bangkokp" key, made of a prefix and the placement name "p", is seeded to 0.
        prefs().edit().putLong("bangkokp", 0).commit();
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            calls.append(AdHelper.shouldShowAd(u, "p", 2L, 3L, 1L) ? 'y' : 'n');
        }
        // With the key at 0, calls three, six and nine pass, so the traced pattern is n n y
        // repeated.
        assertEquals("nnynnynny", calls.toString());
        // Setting the same key to 1 makes every further call return false.
        prefs().edit().putLong("bangkokp", 1).commit();
        for (int i = 0; i < 3; i++) {
            assertFalse(AdHelper.shouldShowAd(u, "p", 2L, 3L, 1L));
        }
    }

    @Test
    public void dailyCountsAreReadUnderTodaysKeyOnly() throws Exception {
        unix u = launch();
        // Today's stamp is the ISO date from java.sql.Date with its dashes removed, giving
        // yyyyMMdd.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // Counts are stored under "ombudsman" and clicks under "desks", each followed by the day
        // stamp and the placement; the "q" entries carry another day's stamp and so read as 0.
        prefs().edit().putLong("ombudsman" + today + "p", 3).putLong("desks" + today + "p", 2)
                .putLong("ombudsman20000101q", 9).putLong("desks20000101q", 9).commit();
        assertEquals(3, AdHelper.getDailyCount(u, "p"));
        assertEquals(2, AdHelper.getDailyClicks(u, "p"));
        assertEquals(0, AdHelper.getDailyCount(u, "q"));
        assertEquals(0, AdHelper.getDailyClicks(u, "q"));
    }

    @Test
    public void aUnityBidWithoutHashClearsTheIdsAndOnlyTellsSo() throws Exception {
        unix u = launch();
        prefs().edit().putBoolean("leave", true).commit();
        AdHelper.unityPlacement = "old";
        // setAdType with the Unity keyword, followed by a bid without '#', makes the preload clear
        // unityPlacement to an empty string and show the "haady" toast instead of logging a
        // placement.
        AdHelper.setAdType(setting("glibc"));
        AdHelper.preloadAd("place", u, 0L, "p");
        idle();
        assertEquals("", AdHelper.unityPlacement);
        assertEquals(setting("haady"), ShadowToast.getTextOfLatestToast());
        assertTrue(shown("UnityAds").isEmpty());
    }
}
