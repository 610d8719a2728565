/*
 * Shows a two-column-style grid of items for one category, whose Item arrives in the launching
 * Intent under "Cat Item". onCreate wires the toolbar, adapter, swipe-to-refresh and span sizes,
 * then calls loadItems. loadItems fetches the category's JSON through Retrofit and keeps entries
 * with status 1. It shuffles them, inserts a full-width placeholder after every 12, and writes the
 * result both into items and into ItemDetailsScreen.items. Tapping an entry opens
 * ItemDetailsScreen with that entry's index, so both lists must stay in the same order.
 */
package cute.wallpapers.kawaii.screens

import actress.bollywood.heroines.wallpapers.R

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ads.InterstitialAdHelper
import app.adapter.FeedAdapter
import app.databinding.ListFragmentBinding as ItemsScreenBinding
import app.model.Item
import app.network.RetrofitClient
import app.ui.activity.HomeActivity

import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ItemsScreen : HomeActivity()
{
    companion object
    {
        val ZERO: Int = 0
        // Used by both the bad-response branch and the network-failure branch. loadItems has
        // already cleared the list, so this leaves the empty view over an empty grid.
        fun showEmptyState (screen: ItemsScreen) {
            screen.binding.setShowEmpty(true)
            screen.binding.setShowLoading(false)
        }
    }

    private lateinit var binding: ItemsScreenBinding
    private lateinit var adapter: FeedAdapter
    /**
     * Never reassigned, only cleared and refilled in place, so it stays the same list object that
     * was handed to FeedAdapter in onCreate.
     */
    private var items = ArrayList<Item>()
    private lateinit var categoryItem: Item

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ItemsScreenBinding.inflate(LayoutInflater.from(this))
        binding.setLifecycleOwner(this)
        setContentView(binding.getRoot())

        this.setSupportActionBar(binding.toolbar)
        val actionBar = this.supportActionBar
        actionBar?.setTitle(getString(R.string.app_name))
        actionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = FeedAdapter(items, this)
        binding.setAdapter(adapter)
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)

        intent?.let{
            // A missing extra makes this cast throw, because null cannot be cast to the non-null
            // Item. categoryItem must be set before any loadItems call, including one from the
            // refresh listener.
            categoryItem = it.getSerializableExtra("Cat Item") as Item
            supportActionBar?.setTitle(categoryItem.title)
            binding.setItem(categoryItem)
            loadItems()
        }

        // The cast assumes the layout gives rv a GridLayoutManager. Positions index straight into
        // items, so they must match the adapter's order.
        val glm = binding.rv.getLayoutManager() as GridLayoutManager
        glm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Entries without an image (ad placeholders) span the full row
                return if (items[position].imgUrl.isEmpty()) 2 else 1
            }
        })

        InterstitialAdHelper.showInterstitial(this)
    }

    private val refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh ()
        {
            // The reload starts 200 ms after the swipe rather than at once.
            binding.swipeRefreshLayout.postDelayed(Runnable {
                binding.swipeRefreshLayout.setRefreshing(true)
                loadItems()
            }, 200)
        }
    }

    private fun loadItems ()
    {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.setShowLoading(true)
        items.clear()
        adapter.notifyDataSetChanged()

        val service = RetrofitClient.apiService
        // The file name comes from the category id: for example, itemId "7" requests aw_7.json.
        service.getItems("aw_${categoryItem.itemId}.json").enqueue(object : Callback<List<Item>>
        {
            override fun onResponse(call: Call<List<Item>>, response: Response<List<Item>>)
            {
                // Any other status, including other 2xx codes, or a null body falls through to the
                // empty state.
                if (response.code() == 200 && response.body() != null)
                {
                    val itms = response.body()!!.filter { it.status == 1 }.toMutableList()

                    Collections.shuffle(itms)

                    // Insert an empty placeholder item after every 12 entries
                    val rows = ArrayList<Item>()
                    // With 25 kept entries, placeholders go before indexes 12 and 24, giving 27
                    // rows. The i != 0 check stops a leading placeholder, and nothing is added
                    // after the last entry.
                    for ((i, it) in itms.withIndex())
                    {
                        if (i != 0 && i % 12 == 0) {
                            rows.add(Item("0", "", "", 1))
                        }
                        rows.add(it)
                    }

                    // A refresh made while an earlier load was pending gets two answers, and each
                    // replaces the list.
                    items.clear()
                    items.addAll(rows)

                    // Kept in the same order as items so that the index sent by accept points at
                    // the same entry on the details screen.
                    ItemDetailsScreen.items.clear()
                    ItemDetailsScreen.items.addAll(rows)

                    binding.setShowEmpty(items.size == ZERO)
                    adapter.notifyDataSetChanged()
                    binding.setShowLoading(false)
                }
                else {
                    showEmptyState(this@ItemsScreen)
                }
            }
            override fun onFailure(call: Call<List<Item>>, t: Throwable)
            {
                showEmptyState(this@ItemsScreen)
            }
        })
    }

    override fun accept(t: Any?)
    {
        if (t is Item)
        {
            val intent = Intent(this, ItemDetailsScreen::class.java)
            // indexOf returns -1 if the tapped entry is no longer in items, for example after a
            // refresh has replaced the list.
            intent.putExtra("Sel Index", items.indexOf(t))
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(R.menu.menu_items, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, not only after the first creation.
        InterstitialAdHelper.showBanner(binding.banner)
    }
}
