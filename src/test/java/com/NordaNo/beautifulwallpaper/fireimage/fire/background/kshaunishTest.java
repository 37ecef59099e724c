/*
 * Tests the rating screen that opens after the launcher's set-as-wallpaper button. It checks the
 * screen's texts, the three targets of its rate button (the apps page, a resolved viewer, the
 * store page), the compact layout after many opens, and how skip and close work with exit ads.
 * afterSet clicks the button and follows the started activity, so it can be called several times
 * on the same launcher.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static com.NordaNo.beautifulwallpaper.fireimage.fire.background.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the rating and exit screen, opened after a wallpaper is set. */
@RunWith(RobolectricTestRunner.class)
public class kshaunishTest {
    private static kshaunish afterSet(unix u) throws Exception {
        u.findViewById(R.id.shamindra).performClick();
        return (kshaunish) follow(u);
    }

    @Test
    public void itShowsItsTextsAndTheFirstRateOpensTheAppsPage() throws Exception {
        // On a plain launch the first-time texts show and the "eligible" view is visible.
        kshaunish k = afterSet(launch());
        assertEquals(setting("asphalt"), text(k, R.id.replay));
        assertEquals(setting("rumors"), text(k, R.id.fountain));
        assertEquals(setting("jude"), text(k, R.id.cruises));
        assertEquals(setting("steiner"), text(k, R.id.rushabh));
        assertEquals(setting("came"), text(k, R.id.majors));
        assertEquals(View.VISIBLE, k.findViewById(R.id.eligible).getVisibility());

        // The first rate opens "edith" plus the package name and sets the "montenegro" counter to
        // 1.
        k.findViewById(R.id.replay).performClick();
        Intent page = shadowOf(k).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(setting("edith") + k.getPackageName(), page.getDataString());
        assertEquals(1, prefs().getLong("montenegro", 0));
    }

    @Test
    public void theFirstRateOpensTheAppsPageInTheTargetPackageWhenItResolves() throws Exception {
        unix u = launch();
        // resolvable must run before the screen opens and rate is clicked, so that the intent
        // resolves to the "hsbc" viewer.
        resolvable(setting("referendum") + u.getPackageName());
        kshaunish k = afterSet(u);
        k.findViewById(R.id.replay).performClick();
        Intent page = shadowOf(k).getNextStartedActivity();
        assertEquals(new ComponentName(setting("hsbc"), "Viewer"), page.getComponent());
        assertEquals(setting("referendum") + k.getPackageName(), page.getDataString());
    }

    @Test
    public void onceRatedItShowsTheOtherTextAndRateOpensTheStorePageInABrowser() throws Exception {
        // Setting the config's tragic field to the "ussr" value and seeding "montenegro" as 1
        // beforehand marks the app as rated.
        unix u = launchWith(c -> c.tragic = setting("ussr"));
        prefs().edit().putLong("montenegro", 1).commit();
        kshaunish k = afterSet(u);
        assertEquals(setting("gaurang"), text(k, R.id.majors));
        assertEquals(View.GONE, k.findViewById(R.id.eligible).getVisibility());

        k.findViewById(R.id.replay).performClick();
        Intent store = shadowOf(k).getNextStartedActivity();
        // The store page is "medley" plus "existence", with every flag bit from the "released"
        // setting set; the counter stays at 1.
        assertEquals(setting("medley") + setting("existence"), store.getDataString());
        int flags = Integer.parseInt(setting("released"));
        assertEquals(flags, store.getFlags() & flags);
        assertEquals(setting("imac"), setting("janet"));
        assertEquals(1, prefs().getLong("montenegro", 0));
    }

    @Test
    public void enoughOpensGiveTheRateOnlyLayout() throws Exception {
        unix u = launch();
        // Clicking set as wallpaper "europeans" times before the counted open makes that open use
        // the rate-only layout: skip is hidden, rate is centred instead of right-aligned, and
        // "liverpool" is set to 1.
        for (long i = Long.parseLong(setting("europeans")); i > 0; i--) {
            u.findViewById(R.id.shamindra).performClick();
        }
        kshaunish k = afterSet(u);
        assertEquals(View.GONE, k.findViewById(R.id.fountain).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) k.findViewById(R.id.replay).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("liverpool", 0));
    }

    @Test
    public void withoutAnExitAdSkipFinishesAsCloseDoes() throws Exception {
        unix u = launch();
        kshaunish k = afterSet(u);
        // With no exit slot configured, both skip ("fountain") and close ("overhaul") finish the
        // screen; the second screen is opened from the same launcher.
        k.findViewById(R.id.fountain).performClick();
        assertTrue(k.isFinishing());
        k = afterSet(u);
        k.findViewById(R.id.overhaul).performClick();
        assertTrue(k.isFinishing());
    }

    @Test
    public void skipShowsAUnityExitAdAndCountsItsCompletionForTheExitPlacement() throws Exception {
        // With a Unity exit ad in slot 32, skip shows it, and its completion counts one view and
        // one click under the "yakima" placement.
        kshaunish k = afterSet(launchWith(c -> c.bombing32 = line(setting("glibc"), 0, "game#exit32")));
        k.findViewById(R.id.fountain).performClick();
        assertEquals(List.of("exit32"), shown("UnityAds"));
        assertEquals(1, AdHelper.getDailyCount(k, setting("yakima")));
        assertEquals(1, AdHelper.getDailyClicks(k, setting("yakima")));
    }

    @Test
    public void itStaysOnReturnFromItsLockAdAndClosesOnReturnFromItsExitAd() throws Exception {
        kshaunish k = afterSet(launchWith(c -> {
            c.bombing31 = line(setting("seemed"), 0, "unit31");
            c.bombing32 = line(setting("seemed"), 0, "unit32");
        }));
        // Slot 31 shows as the screen opens, and returning from it by pause and resume keeps the
        // screen open.
        assertEquals(List.of("unit31"), shown("AdMob"));
        pauseAndResume(k);
        assertFalse(k.isFinishing());

        // Skip shows slot 32 instead of finishing, and only the return from that ad closes the
        // screen.
        k.findViewById(R.id.fountain).performClick();
        assertEquals(List.of("unit31", "unit32"), shown("AdMob"));
        assertFalse(k.isFinishing());
        pauseAndResume(k);
        assertTrue(k.isFinishing());
    }
}
