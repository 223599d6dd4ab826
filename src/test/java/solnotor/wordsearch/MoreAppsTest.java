/*
 * Opens indic_more_app while a CatalogServer on a local port answers its plain HTTP requests
 * through the JVM's proxy properties. The tests check the list built from the served catalog and
 * that a tap opens the store page and is counted by the server. They also check that a refused
 * connection and a body that is not JSON each end in a toast. Waiting polls both real time, for
 * the network threads, and the main looper, for the callbacks those threads post.
 */
package solnotor.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import catalog.CatalogServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The more-apps screen against the catalog server stand-in, which the JVM's proxy settings point
 * at on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private CatalogServer server;
    private indic_more_app activity;

    private void startServer(Path catalog) throws Exception {
        // The proxy port is read back from the server after it starts, not fixed beforehand.
        server = new CatalogServer(0, catalog);
        server.start();
        // http.proxyHost and http.proxyPort reroute plain HTTP made through the JVM's URL
        // connections, whatever host a request names.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", Integer.toString(server.getPort()));
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // Cleared after every test, so a later test in the same JVM does not send its requests to
        // a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void open() {
        activity = Robolectric.buildActivity(indic_more_app.class).setup().get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each round sleeps 20 ms to give the network threads real time, then runs 20 ms of
        // main-looper work; after 10 s the assertion fails with "timed out".
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private View item(int position) throws InterruptedException {
        // Rows exist only once the response is parsed and the list is laid out, so this waits for
        // the child at position.
        waitFor(() -> activity.recyclerView.getChildCount() > position);
        return activity.recyclerView.getChildAt(position);
    }

    @Test
    public void listsTheCatalogsAppsWithNamesAndIcons() throws Exception {
        startServer(Paths.get("stubs/catalog/catalog.json"));
        open();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView1)).getText().toString());
        View first = item(0);
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Crossword", ((TextView) first.findViewById(R.id.appname)).getText().toString());
        assertEquals("Sudoku", ((TextView) item(1).findViewById(R.id.appname)).getText().toString());
        // The icon may come after the row's text, so this waits for a drawable instead of reading
        // it at once.
        waitFor(() -> ((ImageView) first.findViewById(R.id.appimg)).getDrawable() != null);
    }

    @Test
    public void tapOpensTheStorePageAndCountsALike() throws Exception {
        startServer(Paths.get("stubs/catalog/catalog.json"));
        open();
        View second = item(1);
        int[] at = new int[2];
        second.getLocationInWindow(at);
        for (int likes = 1; likes <= 2; likes++) {
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart, 10 px inside the row's top-left corner, reach the row
            // through the activity as a real tap would.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));

            Intent store = shadowOf(activity).getNextStartedActivity();
            assertNotNull(store);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("http://play.google.com/store/apps/details?id=com.example.sudoku", store.getDataString());
            // A copy of the loop counter, which the lambda cannot capture while it changes; the
            // server must count 1 after the first tap and 2 after the second.
            int count = likes;
            waitFor(() -> server.likes(2) == count);
        }
        // Both likes went through one request queue: Volley's four network threads, no more.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }

    @Test
    public void networkErrorIsToldToTheUser() throws Exception {
        startServer(Paths.get("stubs/catalog/catalog.json"));
        // Stopped before the screen opens, so the catalog request cannot connect.
        server.stop();
        open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogThatIsNotTheExpectedJsonIsToldToTheUser() throws Exception {
        // A body that is HTML, not the catalog JSON.
        Path notJson = Files.createTempFile("catalog", ".json");
        Files.writeString(notJson, "<html>no catalog</html>");
        startServer(notJson);
        open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.parse_error), ShadowToast.getTextOfLatestToast());
    }
}
