/*
 * Robolectric tests of CategoriesScreen against the stub data server, covering the progress and
 * empty states, error answers, pull-to-refresh and double back to exit. Network answers arrive on
 * other threads, so StubServer.until steps the main looper until a condition holds. views and card
 * cast the bindings to their Impl classes to reach the views.
 */
package cute.wallpapers.kawaii.screens;

import static cute.wallpapers.kawaii.StubServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.CardItemBindingImpl;
import cute.wallpapers.kawaii.StubServer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesScreenTest {
    @Rule
    public final StubServer stub = new StubServer();

    /**
     * setup runs create, start and resume, which starts the category request.
     */
    private CategoriesScreen open() {
        return Robolectric.buildActivity(CategoriesScreen.class).setup().get();
    }

    private static ActivityMainBindingImpl views(CategoriesScreen screen) {
        return (ActivityMainBindingImpl) screen.binding;
    }

    @Test
    public void showsStatusOneCategoriesAsCardsWithTitleAndPicture() throws Exception {
        // A 500 ms header delay keeps the request open long enough to see the progress bar.
        stub.answer("aw_cat.json", StubServer.file("aw_cat.json").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        CategoriesScreen screen = open();
        // Applies the pending visibility changes now instead of on the next frame.
        screen.binding.executePendingBindings();
        assertEquals(View.VISIBLE, views(screen).progressBar.getVisibility());
        until(() -> views(screen).progressBar.getVisibility() == View.GONE);

        assertEquals(View.GONE, views(screen).emptyText.getVisibility());
        // The stub aw_cat.json is expected to give exactly two cards.
        assertEquals(2, views(screen).recyclerView.getChildCount());
        // Pictures arrive on ImageLoader's threads, so the test waits until both cards have a
        // drawable.
        until(() -> cardImage(screen, 0).getDrawable() != null && cardImage(screen, 1).getDrawable() != null);
        // Titles go into a set because the order of the cards is not checked.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            titles.add(card(screen, i).titleView.getText().toString());
        }
        assertEquals(Set.of("Flowers", "Animals"), titles);
    }

    private static CardItemBindingImpl card(CategoriesScreen screen, int index) {
        View row = views(screen).recyclerView.getChildAt(index);
        // Each row's binding is stored on its root view under R.id.dataBinding, as the binding
        // constructors above do with rootView.setTag.
        return (CardItemBindingImpl) row.getTag(actress.bollywood.heroines.wallpapers.R.id.dataBinding);
    }

    private static ImageView cardImage(CategoriesScreen screen, int index) {
        return card(screen, index).imageView;
    }

    @Test
    public void showsEmptyTextOnErrorAnswerAndOnFailedConnection() throws Exception {
        // A 500 answer should still hide the bar, show the empty text and leave the list empty.
        stub.answer("aw_cat.json", new MockResponse().setResponseCode(500));
        CategoriesScreen failed = open();
        until(() -> views(failed).progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, views(failed).emptyText.getVisibility());
        assertEquals(0, failed.categories.size());

        // Dropping the connection at the start exercises the failure path instead of an error
        // answer.
        stub.answer("aw_cat.json", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        CategoriesScreen broken = open();
        until(() -> views(broken).progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, views(broken).emptyText.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        stub.answer("aw_cat.json", new MockResponse().setResponseCode(404));
        CategoriesScreen screen = open();
        until(() -> views(screen).emptyText.getVisibility() == View.VISIBLE);

        // Clearing the overrides makes the next request get the stub file.
        stub.answers.clear();
        // Calls the listener directly; no swipe gesture is simulated.
        screen.refreshListener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        until(() -> screen.categories.size() == 2);
        assertEquals(View.GONE, views(screen).emptyText.getVisibility());
    }

    @Test
    public void pullingDownWhileLoadingShowsEachCategoryOnce() throws Exception {
        // The first answer is held back 500 ms, so the refresh overlaps a request that is still
        // pending.
        stub.answer("aw_cat.json", StubServer.file("aw_cat.json").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        CategoriesScreen screen = open();
        screen.refreshListener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 1500 ms covers both delayed answers, and idle then delivers their callbacks. Two
        // categories, not four, means each one shows once.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.categories.size());
    }

    @Test
    public void secondBackWithin2000msCloses() {
        CategoriesScreen screen = open();
        screen.onBackPressed();
        assertEquals("click again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAfter2000msAsksAgain() {
        CategoriesScreen screen = open();
        screen.onBackPressed();
        // 2000 ms of looper time passes the exit window. Resetting ShadowToast makes the next
        // assertion check for a new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowToast.reset();
        screen.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(screen.isFinishing());
    }
}
