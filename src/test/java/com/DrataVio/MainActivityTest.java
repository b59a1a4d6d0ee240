/*
 * Runs MainActivity in Robolectric against a local WallpaperServer and checks the first grid tile:
 * it starts on the no_image placeholder, then shows a downloaded bitmap, or keeps the placeholder
 * once the server is stopped.
 */
package com.DrataVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its images served by the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a Picasso of its own: the singleton outlives a test in the sandbox.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clearing the static field makes the app's next Picasso lookup build a fresh instance.
        singleton.set(null, null);
        server = new WallpaperServer();
        // Routes this JVM's plain-HTTP requests through the local server as a proxy, so image URLs
        // reach it; this must happen before the activity starts.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gridShowsThumbnailsFromServer() throws Exception {
        ImageView tile = firstTile();
        assertEquals(R.drawable.no_image, createdFrom(tile));

        waitForLoads(tile);
        assertNotEquals(R.drawable.no_image, createdFrom(tile));
        assertTrue(((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth() > 0);
        assertTrue(server.requested.contains("/wallpapers/color/thumbnail/50.jpg"));
        assertTrue(server.requested.contains("/wallpapers/color/thumbnail/49.jpg"));
    }

    @Test
    public void tilesKeepPlaceholderWhenServerUnreachable() throws Exception {
        // Stopping the server before the activity starts makes every image request fail, so the
        // placeholder has to last through the whole wait.
        server.stop();
        ImageView tile = firstTile();
        waitForLoads(tile);
        assertEquals(R.drawable.no_image, createdFrom(tile));
    }

    private static ImageView firstTile() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the queued main-thread work lets the grid lay out its children; without it,
        // getChildAt(0) would be null.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(50, grid.getAdapter().getCount());
        return (ImageView) grid.getChildAt(0);
    }

    private static int createdFrom(ImageView tile) {
        return shadowOf(tile.getDrawable()).getCreatedFromResId();
    }

    private static void waitForLoads(ImageView tile) throws InterruptedException {
        // At most 50 turns, each moving the main looper 100 ms ahead and sleeping 20 ms so
        // download threads can post results; the loop exits once the drawable no longer comes from
        // no_image.
        for (int turn = 0; turn < 50 && createdFrom(tile) == R.drawable.no_image; turn++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
