/*
 * Tests the launcher's four jobs: startup with the gallery and preview, set as wallpaper, save to
 * Downloads through MediaStore, and share through a content URI, including the storage permission
 * request. The helpers read the shadow activity's queue of started intents, and each
 * getNextStartedActivity call pops one. For that reason asked must run before any check of what
 * starts next.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static com.NordaNo.beautifulwallpaper.fireimage.fire.background.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** Jobs 1-4: start, set as wallpaper, save to Downloads, share. */
@RunWith(RobolectricTestRunner.class)
public class unixTest {
    /**
     * The colour that the first pixel of the red wallpaper image must have in the preview, in the
     * wallpaper and in the shared PNG.
     */
    private static final int RED = Color.rgb(200, 40, 40);

    @Test
    public void startLoadsSettingsAndShowsTheGalleryAndTheSelectedImage() throws Exception {
        unix u = launch();
        assertNotEquals("", setting("cabin"));
        // -1 as the default tells a missing "powerbook" counter apart from one stored as 0.
        assertEquals(0, prefs().getLong("powerbook", -1));
        Gallery gallery = u.findViewById(R.id.royce);
        // The gallery holds one item for each entry of the "permanent" string array.
        assertEquals(u.getResources().getStringArray(R.array.permanent).length, gallery.getCount());
        Bitmap preview = ((BitmapDrawable) ((ImageView) u.findViewById(R.id.nishad)).getDrawable()).getBitmap();
        assertEquals(RED, preview.getPixel(0, 0));
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageCountsAndOpensTheRatingScreen() throws Exception {
        unix u = launch();
        u.findViewById(R.id.shamindra).performClick();
        // The system wallpaper bitmap is the selected image. The launcher also sets RESULT_OK,
        // raises "powerbook" and "manajith" to 1, copies "steiner" into "sourcing" and opens the
        // rating screen.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(u)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(RED, wallpaper.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
        assertEquals(1, prefs().getLong("powerbook", 0));
        assertEquals(1, prefs().getLong("manajith", 0));
        assertEquals(setting("steiner"), setting("sourcing"));
        assertEquals(kshaunish.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithPermissionCopiesTheImageIntoDownloadsAndRegistersIt() throws Exception {
        // Because the permission is granted before launch, the save needs no request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        unix u = launch();
        u.findViewById(R.id.fanibhusan).performClick();
        File saved = savedFile(u, 0);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        byte[] image = u.getResources().openRawResource(R.drawable.wallpaper_red).readAllBytes();
        // The file is a byte copy of the raw drawable, not a re-encoded bitmap.
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(1, prefs().getLong("boards", 0));
        assertEquals(1, prefs().getLong("abhinabhas", 0));
        assertEquals(kshaunish.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());

        // a second save of the same image replaces the file rather than adding to it
        u.findViewById(R.id.fanibhusan).performClick();
        // The second save's insert records the same path and the bytes are unchanged, while
        // "boards" counts both saves.
        assertEquals(saved, savedFile(u, 1));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(2, prefs().getLong("boards", 0));
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnceGranted() throws Exception {
        unix u = launch();
        u.findViewById(R.id.fanibhusan).performClick();
        // Without the permission, the click inserts nothing until the request is answered.
        assertTrue(shadowOf(u.getContentResolver()).getInsertStatements().isEmpty());
        asked(u);
        grant(u);
        assertTrue(savedFile(u, 0).exists());
        assertEquals(1, prefs().getLong("boards", 0));
        assertEquals(kshaunish.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWritesAPngAndSendsItsContentUriWithAReadGrant() throws Exception {
        unix u = launch();
        u.findViewById(R.id.wwii).performClick();
        asked(u);
        grant(u);
        assertShared(u);
        // Sharing does not touch the "boards" save counter.
        assertEquals(0, prefs().getLong("boards", 0));

        // once granted, share goes straight on
        u.findViewById(R.id.wwii).performClick();
        assertShared(u);
    }

    @Test
    public void deniedPermissionNeitherSavesNorShares() throws Exception {
        unix u = launch();
        u.findViewById(R.id.fanibhusan).performClick();
        asked(u);
        // -1 is the denied result; since asked already popped the request, a null next activity
        // shows that nothing else started.
        u.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        assertTrue(shadowOf(u.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(u).getNextStartedActivity());
    }

    private static void asked(unix u) {
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(u).getLastRequestedPermission().requestedPermissions[0]);
        // Pops the permission request intent, so later reads see whatever starts after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(u).getNextStartedActivity().getAction());
    }

    private static void grant(unix u) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants the permission app-wide first, then answers the last request with 0, the granted
        // result, in each slot.
        u.onRequestPermissionsResult(0, shadowOf(u).getLastRequestedPermission().requestedPermissions, new int[] {0, 0, 0});
    }

    private static File savedFile(unix u, int insert) {
        ShadowContentResolver.InsertStatement statement = shadowOf(u.getContentResolver()).getInsertStatements().get(insert);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, statement.getUri());
        ContentValues values = statement.getContentValues();
        // The path is read from the inserted values under the key formed by joining the
        // "visibility" and "lost" settings.
        return new File(values.getAsString(setting("visibility") + setting("lost")));
    }

    private static void assertShared(unix u) throws Exception {
        Intent chooser = shadowOf(u).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which must carry the read grant so the receiving app
        // can open the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is served by a provider whose authority is the package name; the test decodes
        // it back and checks the pixel.
        assertEquals(u.getPackageName(), uri.getAuthority());
        assertEquals("image/png", u.getContentResolver().getType(uri));
        Bitmap shared = android.graphics.BitmapFactory.decodeStream(u.getContentResolver().openInputStream(uri));
        assertEquals(RED, shared.getPixel(0, 0));
    }
}
