/*
 * Tests how the launcher syncs its config with the remote database record. The setup launches once
 * offline so that the settings file exists, keeps the record reference and parses the local config
 * from "onion". Each test then publishes or withholds a record and launches again. A record of
 * another version replaces the local config and version, while the same version, version 999, an
 * empty database or no network keep the local config. keepLocalOnlyIfApplied and
 * assertLocalApplied use the "itunes" flag to tell which config was applied.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static com.NordaNo.beautifulwallpaper.fireimage.fire.background.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the remote config is synced in unix.onCreate and applied by applyConfig. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private DatabaseReference record;
    private wharf config;

    @Before
    public void settingsLoadedOffline() throws Exception {
        // Offline, the launch leaves the remote record empty, and the returned reference is where
        // each test publishes.
        record = offlineLaunch();
        config = new Gson().fromJson(setting("onion"), wharf.class);
    }

    @Test
    public void aRecordOfAnotherVersionIsDownloadedAppliedAndItsScriptsRun() throws Exception {
        config.bombing21 = line(setting("seemed"), 0, "unit21");
        config.bombing22 = line(setting("seemed"), 0, "unit22");
        // A version one above the stored "reproduce" value counts as another version and is
        // downloaded.
        long version = publish(record, config, prefs().getLong("reproduce", 0) + 1);
        launch();
        assertEquals(version, prefs().getLong("reproduce", 0));
        // The stored config becomes the record's config, compared as Gson JSON.
        assertEquals(new Gson().toJson(config), setting("onion"));
        assertEquals(List.of("unit21"), shown("AdMob"));
        // Applying the record runs its scripts: slot 21 shows at once and the placement ends on
        // "meanwhile".
        assertEquals(setting("meanwhile"), AdHelper.blastPlacement);
    }

    @Test
    public void anEmptyDatabaseGetsTheDefaultRecordAndTheLocalConfigIsApplied() throws Exception {
        // With nothing published, launch writes a default record whose version is the "cabin"
        // setting and whose note is the "talat" setting.
        keepLocalOnlyIfApplied();
        launch();
        AdRecord published = remote();
        assertEquals(Long.parseLong(setting("cabin")), published.harold);
        assertEquals(setting("talat"), published.annie.note);
        assertLocalApplied();
    }

    @Test
    public void theSameVersionKeepsTheLocalConfig() throws Exception {
        long local = prefs().getLong("reproduce", 0);
        keepLocalOnlyIfApplied();
        // The record carries the local version, so it is ignored.
        publish(record, new Gson().fromJson(setting("onion"), wharf.class), local);
        launch();
        assertLocalApplied();
    }

    @Test
    public void version999KeepsTheLocalConfig() throws Exception {
        keepLocalOnlyIfApplied();
        // Version 999 is handled apart from other versions: it is neither downloaded nor stored.
        publish(record, config, 999);
        launch();
        assertLocalApplied();
        assertNotEquals(999, prefs().getLong("reproduce", 0));
    }

    @Test
    public void withoutANetworkTheLocalConfigIsAppliedAndTheDatabaseIsLeftAlone() throws Exception {
        keepLocalOnlyIfApplied();
        // With no active network the launch neither reads nor writes the record, so the record
        // stays null.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        assertLocalApplied();
        assertNull(remote());
    }

    @Test
    public void aNoteEqualToTheTestValueTurnsOnLeaveAndRunsNoScript() throws Exception {
        // A note equal to the "kunjabihari" setting switches "leave" on; the two ad slots are then
        // not run, so nothing is logged and no "critiques" counter exists for the placement.
        config.note = setting("kunjabihari");
        config.bombing21 = line(setting("seemed"), 0, "unit21");
        config.bombing22 = line(setting("seemed"), 0, "unit22");
        publish(record, config, prefs().getLong("reproduce", 0) + 1);
        launch();
        assertTrue(prefs().getBoolean("leave", false));
        assertTrue(shown("AdMob").isEmpty());
        assertFalse(prefs().contains("critiques" + setting("videotape")));
    }

    /** A local config with algorithms 0: applying it turns "itunes" off, as every random sector exceeds it. */
    private void keepLocalOnlyIfApplied() {
        // Only the stored copy gets 0; the in-memory config is set back to the "confidence" value
        // so that a record published from it differs from the local config.
        config.algorithms = 0;
        prefs().edit().putString("onion", new Gson().toJson(config)).commit();
        config.algorithms = Long.parseLong(setting("confidence"));
    }

    private void assertLocalApplied() {
        assertFalse(prefs().getBoolean("itunes", true));
        // Both the flag and the stored algorithms value must match the local config, because a
        // record published from config carries the "confidence" value instead.
        assertEquals(0, new Gson().fromJson(setting("onion"), wharf.class).algorithms);
    }

    private AdRecord remote() {
        AdRecord[] read = new AdRecord[1];
        // The listener fills a one-slot array and idle delivers the callback before the read; with
        // no record, or a cancelled read, the result stays null.
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(AdRecord.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }
}
