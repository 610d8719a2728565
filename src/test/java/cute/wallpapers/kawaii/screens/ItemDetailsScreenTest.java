/*
 * Robolectric tests that drive the full-screen picture view's menu: download into the media store,
 * share through a file provider, and set as wallpaper, plus the permission-denied and failed-load
 * paths. Before each test, openRedPicture resets the static item list to one red picture and
 * builds the screen on it, while the StubServer rule serves the image. answerPermission answers a
 * permission request by hand, and WallpaperShadow keeps the bytes the screen passes to the
 * wallpaper manager so a test can compare them with the source file.
 */
package cute.wallpapers.kawaii.screens;

import static cute.wallpapers.kawaii.StubServer.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import actress.bollywood.heroines.wallpapers.R;

import app.model.Item;
import cute.wallpapers.kawaii.CuteWallpapers;
import cute.wallpapers.kawaii.LatestDialog;
import cute.wallpapers.kawaii.StubServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Download, share and set as wallpaper, from the full-screen view's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDetailsScreenTest {
    @Rule
    public final StubServer stub = new StubServer();

    private ItemDetailsScreen screen;

    @Before
    public void openRedPicture() {
        // ItemDetailsScreen.items is static and shared with other tests, ItemsScreenTest among
        // them, so it is cleared before the one picture is added.
        ItemDetailsScreen.items.clear();
        ItemDetailsScreen.items.add(new Item("11", "Red", CuteWallpapers.baseUrl + "images/red.png", 1));
        // Index 0 selects the only item, and setup() runs the lifecycle far enough for the options
        // menu to exist, which clickMenuItem needs.
        screen = Robolectric.buildActivity(ItemDetailsScreen.class, new Intent().putExtra("Sel Index", 0)).setup().get();
    }

    /**
     * JPEG data begins with the bytes 0xFF 0xD8. Masking with 0xff turns the signed values -1 and
     * -40 into 255 and 216 so they compare equal to the constants, and the length check keeps an
     * empty array from throwing.
     */
    private static boolean isJpeg(byte[] bytes) {
        return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    /**
     * No system permission dialog appears, so this reads the screen's last request, checks that it
     * asked for ACCESS_MEDIA_LOCATION, and delivers the result callback itself.
     */
    private void answerPermission(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_MEDIA_LOCATION, request.requestedPermissions[0]);
        if (granted) {
            // Granting in the shadow before the callback means a later permission check by the
            // screen agrees with the result it was handed.
            shadowOf(screen).grantPermissions(request.requestedPermissions);
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    @Test
    public void downloadAsksPermissionThenSavesAJpegInDcim() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.vtm_download);
        answerPermission(true);
        // The success dialog only appears once the save has finished, so the test waits for it
        // before querying the media store.
        until(() -> LatestDialog.find("Download Success") != null);

        ContentResolver resolver = screen.getContentResolver();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH};
        // The test expects the first image row to be the picture just saved.
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The name must be "Love_", exactly 14 digits, then ".jpg".
            assertTrue(row.getString(1).matches("Love_\\d{14}\\.jpg"));
            assertTrue(row.getString(2).startsWith("DCIM/Wallpapers"));
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            // The served file is a PNG, so JPEG bytes here show the screen re-encodes the picture
            // before saving it.
            assertTrue(isJpeg(resolver.openInputStream(saved).readAllBytes()));
        }
    }

    @Test
    public void refusedPermissionSaysSoAndSavesNothing() {
        // Share goes through the same permission request as download; denying it must toast and
        // leave no cached file behind.
        shadowOf(screen).clickMenuItem(R.id.vtm_share);
        answerPermission(false);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(screen.getCacheDir(), "Temp/temp_img.jpg").exists());
    }

    @Test
    public void shareSendsTheCachedPictureThroughTheFileProvider() throws Exception {
        // With WRITE_EXTERNAL_STORAGE granted beforehand, share must not ask for permission at
        // all, which the next assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(screen).clickMenuItem(R.id.vtm_share);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns the chooser.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Wallpapers at: https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must use the package's file-provider authority and resolve to the same JPEG
        // as the cached file checked below.
        assertEquals("actress.bollywood.heroines.wallpapers.fileProvider", stream.getAuthority());
        File cached = new File(screen.getCacheDir(), "Temp/temp_img.jpg");
        assertTrue(isJpeg(Files.readAllBytes(cached.toPath())));
        assertTrue(isJpeg(screen.getContentResolver().openInputStream(stream).readAllBytes()));
    }

    @Test
    public void aPictureThatFailsToLoadIsNeitherReportedSavedNorShared() throws Exception {
        // Entry 0 is replaced after the screen was built, so this test relies on the screen
        // reading the shared list when the menu item is clicked.
        ItemDetailsScreen.items.set(0, new Item("12", "Gone", CuteWallpapers.baseUrl + "images/gone.png", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(screen).clickMenuItem(R.id.vtm_download);
        until(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LatestDialog.find("Download Success"));

        shadowOf(screen).clickMenuItem(R.id.vtm_share);
        until(() -> "Share failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed load must start no chooser, unlike the successful share test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names an API-36 class and fails to load at
     * SDK 35; this one keeps what is set as the wallpaper.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so tests can read it after Robolectric has made and used its own shadow instance;
         * it is not cleared between tests, so noOnlyClosesTheDialog resets it first.
         */
        static byte[] wallpaper;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
            // Reading the whole stream lets yesSetsTheWallpaperAndSaysSuccess compare it byte for
            // byte with the source file.
            wallpaper = data.readAllBytes();
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void yesSetsTheWallpaperAndSaysSuccess() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
        shadowOf(screen).clickMenuItem(R.id.vtm_wallpaper);
        assertNotNull(LatestDialog.find("Set Wallpaper?"));
        LatestDialog.find("Yes").performClick();
        until(() -> LatestDialog.find("Success") != null);
        // The wallpaper must be exactly the served PNG bytes, not a re-encoded JPEG; the path is
        // relative to the working directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/images/red.png").toPath()), WallpaperShadow.wallpaper);
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void noOnlyClosesTheDialog() throws Exception {
        WallpaperShadow.wallpaper = null;
        shadowOf(screen).clickMenuItem(R.id.vtm_wallpaper);
        Dialog choice = ShadowDialog.getLatestDialog();
        LatestDialog.find("No").performClick();
        assertFalse(choice.isShowing());
        // The sleep and idle give any background work time to post a result. The confirmation
        // staying the latest dialog then shows that no Success dialog was opened.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == choice);
        assertNull(WallpaperShadow.wallpaper);
    }
}
