/*
 * Tests the more-apps screen, reached from the launcher by setting a wallpaper and then pressing
 * rate on the rating screen, with slots 31 and 41 set to show at once. The four id arrays and the
 * two key arrays are index-aligned: entry i of each describes the same tile, its label setting and
 * its target setting.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static com.NordaNo.beautifulwallpaper.fireimage.fire.background.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the more-apps screen, opened by the rating screen's rate button once an ad was shown today. */
@RunWith(RobolectricTestRunner.class)
public class kissTest {
    private static final int[] LABELS = {R.id.label, R.id.baroque, R.id.smoke, R.id.albums, R.id.qudamah, R.id.paypal, R.id.haute, R.id.auctions};
    private static final String[] LABEL_KEYS = {"pfizer", "madison", "deficits", "celeb", "share", "ranked", "clint", "snowboard"};
    private static final int[] URLS = {R.id.ivory, R.id.james, R.id.manohar, R.id.situation, R.id.bethany, R.id.condo, R.id.coventry, R.id.rotation};
    private static final int[] IMAGES = {R.id.swingers, R.id.humans, R.id.inventor, R.id.prasanna, R.id.graduate, R.id.oakwood, R.id.branch, R.id.barbecue};
    private static final String[] TARGET_KEYS = {"separated", "keyboards", "bible", "reeves", "omarjeet", "seat", "hobbs", "soman"};

    /**
     * Each call starts from a fresh launchWith, so tests never share screens, and each follow pops
     * the next started activity.
     */
    private static kiss open() throws Exception {
        unix u = launchWith(c -> {
            c.bombing31 = line(setting("seemed"), 0, "unit31");
            c.bombing41 = line(setting("seemed"), 0, "unit41");
        });
        u.findViewById(R.id.shamindra).performClick();
        kshaunish rating = (kshaunish) follow(u);
        rating.findViewById(R.id.replay).performClick();
        return (kiss) follow(rating);
    }

    @Test
    public void itShowsTheTilesTextsAndItsAdAndEachImageOpensItsTarget() throws Exception {
        kiss more = open();
        // Slot 31 shows on the rating screen and slot 41 on this screen, in that order.
        assertEquals(List.of("unit31", "unit41"), shown("AdMob"));
        assertEquals(setting("sidney"), text(more, R.id.industries));
        // Each of the eight tiles has its own label but the same "damn" text in its URL view;
        // clicking its image starts a view intent for "edith" plus that tile's target.
        for (int i = 0; i < 8; i++) {
            assertEquals(setting(LABEL_KEYS[i]), text(more, LABELS[i]));
            assertEquals(setting("damn"), text(more, URLS[i]));
            more.findViewById(IMAGES[i]).performClick();
            assertEquals(setting("edith") + setting(TARGET_KEYS[i]), shadowOf(more).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void anImageOpensItsTargetInTheTargetPackageWhenItResolves() throws Exception {
        kiss more = open();
        // Only the third target, "bible", is made resolvable, and the third image is clicked; its
        // intent is then made explicit to the "hsbc" package's Viewer and gets
        // FLAG_ACTIVITY_NEW_TASK.
        resolvable(setting("referendum") + setting("bible"));
        more.findViewById(R.id.inventor).performClick();
        Intent target = shadowOf(more).getNextStartedActivity();
        assertEquals(new ComponentName(setting("hsbc"), "Viewer"), target.getComponent());
        assertEquals(setting("referendum") + setting("bible"), target.getDataString());
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theShareItemSendsTheTextAndCloseFinishes() throws Exception {
        kiss more = open();
        // The share text is "edith" followed by the app's own package name, with the MIME type
        // from "homecoming".
        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("edith") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("homecoming"), share.getType());

        // The repealed view closes the screen.
        more.findViewById(R.id.repealed).performClick();
        assertTrue(more.isFinishing());
    }
}
