/*
 * Home activity that fetches the category list with Retrofit, keeps items whose status is 1,
 * shuffles them, and shows them through a `CardAdapter`. The activity owns the `categories` list
 * and shares it with the adapter, so each load clears and refills it in place before notifying the
 * adapter. The `showLoading` and `showEmpty` flags on the binding drive the loading and empty
 * views. Pulling to refresh reloads the list. A selected `Item` opens `ItemsScreen`, and pressing
 * back twice within two seconds exits.
 */
package cute.wallpapers.kawaii.screens;

import actress.bollywood.heroines.wallpapers.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CardAdapter;
import app.ads.InterstitialAdHelper;
import app.databinding.ActivityMainBinding;
import app.model.Item;
import app.network.RetrofitClient;
import app.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoriesScreen extends HomeActivity {
    public static final int emptyCount = 0;

    public ActivityMainBinding binding;

    public CardAdapter adapter;
    /**
     * The adapter gets this same instance, so the list must be changed in place and never
     * reassigned.
     */
    public ArrayList<Item> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, then passed to `setContentView`; `setActivity` exposes this
        // screen to the layout's binding expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.categories_screen, null, false, null);
        binding.setActivity(this);
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        adapter = new CardAdapter(categories, this);
        binding.setCardAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        loadCategories();
    }

    public boolean exitPending;

    /**
     * Pressing back twice exits: the first press sets exitPending for 2000 ms, and a second press
     * within that window closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, "click again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new Runnable() {
                public final void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Static, so the Retrofit callbacks can call it with `CategoriesScreen.this`; it shows the
     * empty view and hides the loading view.
     */
    public static final void showEmptyState(CategoriesScreen screen) {
        screen.binding.setShowEmpty(Boolean.TRUE);
        screen.binding.setShowLoading(Boolean.FALSE);
    }

    public final void loadCategories() {
    // The spinner is switched off and the old items are cleared before the request, so only the
    // bound loading view shows while the request is in flight.
    binding.swipeRefreshLayout.setRefreshing(false);
    binding.setShowLoading(Boolean.TRUE);
    categories.clear();
    adapter.notifyDataSetChanged();

        RetrofitClient.apiService.getCategories().enqueue(new Callback<List<Item>>() {
            public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {

                // Only HTTP 200 with a body counts as success; a 404, a 500 or an empty body shows
                // the empty state instead.
                if (response.code() == 200 && response.body() != null) {
                    ArrayList<Item> mapped = new ArrayList<>();

                    // keep only categories whose status is 1
                    for (Item item : response.body()) {
                        if (item.getStatus() == 1) {
                            mapped.add(item);
                        }
                    }

                    // The order changes on every load, refresh included.
                    Collections.shuffle(mapped);
                    // Each answer replaces the list, also when a refresh came while a load was pending.
                    categories.clear();
                    categories.addAll(mapped);

                    // For example, if every category in the response has status 0, `mapped` stays
                    // empty, the list size is 0, and the empty view is shown.
                    binding.setShowEmpty(categories.size() == 0);

                    adapter.notifyDataSetChanged();

                    binding.setShowLoading(Boolean.FALSE);
                } else {
                    showEmptyState(CategoriesScreen.this);
                }

            }

            public void onFailure(Call<List<Item>> call, Throwable t) {
                showEmptyState(CategoriesScreen.this);
            }
        });
    }

    /**
     * After a 200 ms delay it turns the spinner on and calls `loadCategories`. That method's first
     * step turns the spinner off again, which leaves the bound loading flag as the visible
     * indicator.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            binding.swipeRefreshLayout.postDelayed(new Runnable() {
                public final void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    loadCategories();
                }
            }, 200);
        }
    };

    /**
     * Values that are not an `Item` are ignored. The item travels under the key `"Cat Item"`,
     * which the receiving screen must read with the same key. That key requires `Item` to be
     * storable in an `Intent` extra.
     */
    @Override
    public void accept(Object t) {

        if (t instanceof Item) {
            Item item = (Item) t;
            Intent intent = new Intent(this, ItemsScreen.class);
            intent.putExtra("Cat Item", item);
            startActivity(intent);
        }

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_items, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on every resume, not only once in `onCreate`, so the helper gets this screen's banner
     * container again after the user returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdHelper.INSTANCE.showBanner(binding.banner);
    }

}
