/*
 * Robolectric tests for browsing: from the category list into a category's picture grid, from the
 * grid into the full-screen pager, and back up through the manifest parents. binding extracts the
 * data-binding object from an activity's root view, openCategory builds ItemsScreen with a
 * category extra, and loaded waits for the progress bar to disappear before returning the grid's
 * adapter. rowsFor serves a generated list of pictures for category 9 so the ad-row placement can
 * be checked at 12, 13 and 25 pictures. lastJsonRequest reads the StubServer's recorded requests
 * to confirm which feed was fetched.
 */
package cute.wallpapers.kawaii.screens;

import static cute.wallpapers.kawaii.StubServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.FeedAdapter;
import app.databinding.ListFragmentBinding;
import app.databinding.ViewPagerBinding;
import app.model.Item;
import cute.wallpapers.kawaii.StubServer;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemsScreenTest {
    @Rule
    public final StubServer stub = new StubServer();

    /**
     * The activity's layout root is the first child of android.R.id.content, and the caller's
     * assignment fixes the binding type.
     */
    private static <T extends androidx.databinding.ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static ItemsScreen openCategory(Item category) {
        Intent intent = new Intent().putExtra("Cat Item", category);
        return Robolectric.buildActivity(ItemsScreen.class, intent).setup().get();
    }

    /**
     * The progress bar going GONE is taken as the signal that the feed has loaded into the
     * adapter.
     */
    private static FeedAdapter loaded(ItemsScreen screen) throws InterruptedException {
        ListFragmentBinding views = binding(screen);
        until(() -> views.progressBar.getVisibility() == View.GONE);
        return (FeedAdapter) views.rv.getAdapter();
    }

    @Test
    public void tappingACategoryOpensItsPicturesTwoToARow() throws Exception {
        CategoriesScreen categories = Robolectric.buildActivity(CategoriesScreen.class).setup().get();
        until(() -> categories.binding.recyclerView.getChildCount() == 2);
        View card = categories.binding.recyclerView.getChildAt(0);
        // The tapped card's adapter position is mapped back to the category list, so the test does
        // not depend on the order of the categories.
        Item tapped = categories.categories.get(categories.binding.recyclerView.getChildAdapterPosition(card));
        card.performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertEquals(ItemsScreen.class.getName(), opened.getComponent().getClassName());

        ItemsScreen screen = Robolectric.buildActivity(ItemsScreen.class, opened).setup().get();
        assertEquals(tapped.getTitle(), screen.getSupportActionBar().getTitle());
        FeedAdapter adapter = loaded(screen);
        // Category "1" is expected to hold 13 pictures and any other category 3.
        int pictures = "1".equals(tapped.getItemId()) ? 13 : 3;
        for (int i = 0; i < adapter.items.size(); i++) {
            // Each row is either an ad row, which has an empty image URL, or a picture with status
            // 1.
            assertTrue(adapter.items.get(i).getImgUrl().isEmpty() || adapter.items.get(i).getStatus() == 1);
        }
        // More than 12 pictures add one ad row: 13 pictures give 14 rows, and 3 stay 3.
        assertEquals(pictures + (pictures > 12 ? 1 : 0), adapter.items.size());
        assertEquals(2, ((GridLayoutManager) ((ListFragmentBinding) binding(screen)).rv.getLayoutManager()).getSpanCount());
        assertEquals("/aw_" + tapped.getItemId() + ".json", lastJsonRequest());

        assertUpGoesTo(screen, CategoriesScreen.class);
    }

    /**
     * getRequestCount counts every request received and never drops, so the loop really ends when
     * takeRequest times out after 10 ms and returns null. The last path ending in ".json" is the
     * one kept.
     */
    private String lastJsonRequest() throws InterruptedException {
        String path = null;
        while (stub.server.getRequestCount() > 0) {
            okhttp3.mockwebserver.RecordedRequest request = stub.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (request == null) {
                break;
            }
            if (request.getPath().endsWith(".json")) {
                path = request.getPath();
            }
        }
        return path;
    }

    @Test
    public void tappingAPictureShowsItFullScreenAndPagingFollows() throws Exception {
        ItemsScreen screen = openCategory(new Item("2", "Animals", "", 1));
        loaded(screen);
        ListFragmentBinding views = binding(screen);
        // The second grid cell must open the pager at index 1 of the same three-item list.
        views.rv.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("Sel Index", -1));

        ItemDetailsScreen details = Robolectric.buildActivity(ItemDetailsScreen.class, opened).setup().get();
        ViewPagerBinding pager = binding(details);
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertEquals(3, pager.viewPager.getAdapter().getItemCount());

        pager.viewPager.setCurrentItem(2, false);
        // The toolbar title follows the current page, which is checked by waiting for it to match
        // item 2's title.
        until(() -> ItemDetailsScreen.items.get(2).getTitle().equals(pager.toolbar.getTitle()));

        assertUpGoesTo(details, ItemsScreen.class);
    }

    @Test
    public void pagingOntoAnAdRowKeepsThePreviousPictureInTheToolbar() throws Exception {
        ItemDetailsScreen.items.clear();
        ItemDetailsScreen.items.add(new Item("1", "A", "http://127.0.0.1:1/a.png", 1));
        // Item "0" with an empty title and URL is an ad row placed between the two pictures.
        ItemDetailsScreen.items.add(new Item("0", "", "", 1));
        ItemDetailsScreen.items.add(new Item("2", "B", "http://127.0.0.1:1/b.png", 1));
        ItemDetailsScreen details = Robolectric.buildActivity(ItemDetailsScreen.class, new Intent().putExtra("Sel Index", 0)).setup().get();
        ViewPagerBinding pager = binding(details);
        pager.viewPager.setCurrentItem(2, false);
        until(() -> "B".equals(pager.toolbar.getTitle()));
        // After the move onto the ad row and 100 ms of idling, the title must still be the
        // previous picture's "B".
        pager.viewPager.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("B", pager.toolbar.getTitle());
    }

    @Test
    public void pullingDownWhileLoadingShowsEachPictureOnce() throws Exception {
        // Delaying the feed's headers by 500 ms keeps the first load in flight while the refresh
        // below starts.
        stub.answer("aw_2.json", StubServer.file("aw_2.json").setHeadersDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS));
        ItemsScreen screen = openCategory(new Item("2", "Animals", "", 1));
        // The host runs no frame that ends the spinner's pull animation, so the screen's listener is called as the layout would.
        java.lang.reflect.Field listener = ItemsScreen.class.getDeclaredField("refreshListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(screen)).onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The wait runs well past the 500 ms delay so both loads finish. Three rows rather than
        // six show that the refresh did not append a second copy to the grid or to the shared
        // details list.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, ((FeedAdapter) ((ListFragmentBinding) binding(screen)).rv.getAdapter()).items.size());
        assertEquals(3, ItemDetailsScreen.items.size());
    }

    /** The host does not carry out navigateUpTo; the manifest's parent is where Up leads. */
    private static void assertUpGoesTo(androidx.appcompat.app.AppCompatActivity screen, Class<?> parent) {
        // clickMenuItem returns true only if the Up item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(parent.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /**
     * Builds a JSON array of count pictures with ids 1 to count; for example, 2 gives
     * [{"itemId":"1",...},{"itemId":"2",...}], each with title "P" and status 1.
     */
    private static String pictures(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"itemId\":\"").append(i + 1)
                    .append("\",\"title\":\"P\",\"imgUrl\":\"http://127.0.0.1:1/p.png\",\"status\":1}");
        }
        return json.append("]").toString();
    }

    private FeedAdapter rowsFor(int count) throws InterruptedException {
        // Each call replaces the answer for aw_9.json, so the last rowsFor call decides what the
        // later openCategory of category 9 receives.
        stub.answer("aw_9.json", new MockResponse().setBody(pictures(count)));
        return loaded(openCategory(new Item("9", "Many", "", 1)));
    }

    @Test
    public void adRowGoesBeforeThe13thAnd25thPictureAndSpansTheRow() throws Exception {
        assertEquals(12, rowsFor(12).items.size());

        // With 13 pictures the ad row takes position 12, before the 13th picture, with pictures at
        // 11 and 13 on either side.
        FeedAdapter thirteen = rowsFor(13);
        assertEquals(14, thirteen.items.size());
        assertEquals(thirteen.adViewType, thirteen.getItemViewType(12));
        assertEquals(0, thirteen.getItemViewType(11));
        assertEquals(0, thirteen.getItemViewType(13));

        // With 25 pictures the rows are 12 pictures, an ad, 12 more pictures (positions 13 to 24),
        // a second ad at 25, and the 25th picture: 27 in total.
        FeedAdapter twentyFive = rowsFor(25);
        assertEquals(27, twentyFive.items.size());
        assertEquals(twentyFive.adViewType, twentyFive.getItemViewType(25));
        ItemsScreen screen = openCategory(new Item("9", "Many", "", 1));
        loaded(screen);
        GridLayoutManager grid = (GridLayoutManager) ((ListFragmentBinding) binding(screen)).rv.getLayoutManager();
        // The ad row at 12 spans both grid columns, while a picture takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(12));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(13));
    }

    @Test
    public void onlyAnEmptyPictureWithIdZeroIsAnAdRow() {
        java.util.ArrayList<Item> items = new java.util.ArrayList<>();
        items.add(new Item("0", "", "", 1));
        items.add(new Item("0", "", "http://127.0.0.1:1/p.png", 1));
        items.add(new Item("5", "", "", 1));
        FeedAdapter adapter = new FeedAdapter(items, t -> { });
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
    }
}
