/*
 * Shows the companion item list as a swipeable pager, opening at the index passed in the launching
 * intent, with toolbar actions to download, share or set the current image as wallpaper. The
 * page-change callback keeps selectedIndex in step with the visible page, and each action reads
 * items[selectedIndex]. Download and share go through runPendingAction, which leaves the chosen
 * action in pendingAction so the permission callback can resume it once the user answers. Image
 * fetch and decode run in GlobalScope coroutines, and UI work is switched back to Main.
 * AppRater.progressDialog is shared state: it is shown before a download or wallpaper job, and
 * downloadImage dismisses it through AppRater.dismissProgress.
 */
package cute.wallpapers.kawaii.screens

import actress.bollywood.heroines.wallpapers.R
import app.databinding.ViewPagerBinding as ItemDetailsScreenBinding
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.content.ContentValues
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DetailsAdapter
import app.ads.InterstitialAdHelper
import app.model.Item
import app.ui.activity.HomeActivity
import app.ui.activity.setWall
import app.ui.dialog.DialogCallback
import app.util.AppRater
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemDetailsScreen : HomeActivity()
{
    /**
     * Inflated in onCreate; onResume also reads it, so it must stay set up before anything else
     * touches it.
     */
    private lateinit var binding: ItemDetailsScreenBinding
    private lateinit var adapter : DetailsAdapter
    /**
     * Pager position of the shown item. It starts from the "Sel Index" extra and then follows
     * every page change.
     */
    private var selectedIndex = 0
    // Action to run once storage permission is available: 1 = download, 2 = share
    private var pendingAction = 0

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_details_screen,null,false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives 0, which opens the first page.
        if (intent != null) { selectedIndex = intent.getIntExtra("Sel Index",0) }
        // The adapter and every action index into the same companion list.
        adapter = DetailsAdapter(this, items)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(selectedIndex,true)
        // A composite transformer runs both transformers on each page, in the order added, so
        // slide and fade apply together.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(VerticalSlideTransformer())
        transformer.addTransformer(FadePageTransformer())
        binding.viewPager.setPageTransformer(transformer)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int)
            {
                // A page whose imgUrl is empty leaves the binding on the previous item, though
                // selectedIndex still moves.
                if (items[position].imgUrl.isNotEmpty()) { binding.setItem(items[position]) }
                selectedIndex = position
            }
        })

        InterstitialAdHelper.showInterstitial(this)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. On grant it reruns the stored action against the page
     * shown now; pendingAction values other than 1 and 2 do nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission())
    { isGranted: Boolean ->
        if (isGranted){
            when (pendingAction){
                1 -> { downloadImage(items[selectedIndex].imgUrl) }
                2 -> { shareImage(items[selectedIndex].imgUrl) }
            }
        }
        else
        {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show() }
    }

    /**
     * A permission is requested only when both checks fail: ACCESS_MEDIA_LOCATION on Android Q and
     * later, WRITE_EXTERNAL_STORAGE before that. If either one is granted, the stored action runs
     * at once.
     */
    fun runPendingAction()
    {
        val writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mediaLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_MEDIA_LOCATION)

        if (writePermission != PackageManager.PERMISSION_GRANTED && mediaLocationPermission != PackageManager.PERMISSION_GRANTED)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { permissionLauncher.launch(android.Manifest.permission.ACCESS_MEDIA_LOCATION) }
            else { permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) }
        } else {
            when (pendingAction){
                1 -> { downloadImage(items[selectedIndex].imgUrl) }
                2 -> {shareImage(items[selectedIndex].imgUrl) }
            }
        }
    }

    /**
     * A null or empty URL returns before any dialog appears. Otherwise a full-screen,
     * non-cancelable progress dialog is kept in AppRater.progressDialog until the save finishes.
     */
    fun downloadImage(url : String?)
    {
        if (url.isNullOrEmpty()) return

        AppRater.progressDialog = Dialog(this)
        AppRater.progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        AppRater.progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        AppRater.progressDialog!!.setCancelable(false)
        AppRater.progressDialog?.setContentView(R.layout.progress_dialog)
        AppRater.progressDialog!!.show()
        AppRater.progressDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val myFileUrl = URL(url)
        // Without a dispatcher this runs on Dispatchers.Default. An IOException gives null, and
        // decodeStream also gives null for data it cannot decode.
        val bitmapLoad = GlobalScope.async {
            try
            {
                myFileUrl.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException){
                null
            }
        }
        val context = this
        // Runs on Main and waits for the decode. The progress dialog is dismissed whether or not a
        // bitmap arrived; without one, the failure is told instead of the success.
        GlobalScope.launch(Dispatchers.Main) {
            val bitmap = bitmapLoad.await()
            bitmap?.let {
                var fos : OutputStream? = null
                var image : File? = null
                // From Q on, a MediaStore row is inserted under DCIM/<short app name> and written
                // through the resolver. No File exists on this path, so no media scan follows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    val contentResolver = context.contentResolver
                    val contentValues = ContentValues()
                    // The pattern gives a 14-digit stamp from year down to second. If formatting
                    // threw, the template would print null, giving Love_null.jpg.
                    val date = try { SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) } catch (e: Exception){ e.printStackTrace(); null }
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Love_$date.jpg")
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name_short))
                    val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues)
                    fos = imageUri?.let { contentResolver.openOutputStream(it) }
                }
                else
                {
                    // Before Q the file goes straight into the public DCIM subfolder. mkdir
                    // creates only the last folder level.
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + context.getString(R.string.app_name_short)
                    val folder = File(imagesDir)
                    if (!folder.exists()) { folder.mkdir() }
                    val date = try { SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) } catch (e: Exception){ e.printStackTrace(); null }
                    image = File(folder.absolutePath,"Love_$date.jpg")
                    fos = FileOutputStream(image)
                }
                // JPEG at quality 100, the highest setting.
                it.compress(Bitmap.CompressFormat.JPEG,100,fos!!)
                fos?.flush()
                fos?.close()
                // Only the pre-Q path sets image. The scan lets the gallery list the new file.
                if (image != null) { MediaScannerConnection.scanFile(context, arrayOf(image.absolutePath),null,null) }
            }
            AppRater.dismissProgress()
            if (bitmap == null) { Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show(); return@launch }
            // The callback's onShow closes the dialog and then shows an interstitial; onDismiss
            // only closes it.
            AppRater.showDialog(context,"Download Success",
                "The Actress Wallpaper is successfully downloaded into your device Gallery/Albums.","Ok",object : DialogCallback {
                    override fun onShow(dialog: Dialog) { dialog.dismiss();InterstitialAdHelper.showInterstitial(context) }
                    override fun onDismiss(dialog: Dialog) { dialog.dismiss() } })
        }
    }


    /**
     * The send intent carries the app name and store link as text, plus the image as a content
     * URI. The fetch runs on Dispatchers.Default, and only startActivity switches to Main.
     */
    fun shareImage(url : String?)
    {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) +" at: https://play.google.com/store/apps/details?id=$packageName")
        GlobalScope.launch {

            // Any failure, including a bitmap that fails to decode, is told and nothing is shared.
            val imagePath = try
            {
                // Each share overwrites the same cache file, Temp/temp_img.jpg.
                val tempPath = File(cacheDir,"Temp")
                if (!tempPath.exists()) { tempPath.mkdir() }
                val tempImage = File(tempPath,"temp_img.jpg")
                FileOutputStream(tempImage).use { bos ->
                    val androidBitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    androidBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                }
                tempImage.absolutePath
            }
            catch (e: Exception)
            {
                withContext(Dispatchers.Main) { Toast.makeText(this@ItemDetailsScreen, "Share failed", Toast.LENGTH_SHORT).show() }
                return@launch
            }

            val image = File(imagePath)
            // FileProvider turns the cache file into a content URI that the receiving app reads
            // through this app's provider.
            val imgUri = FileProvider.getUriForFile(this@ItemDetailsScreen, "actress.bollywood.heroines.wallpapers.fileProvider", image)
            intent.putExtra(Intent.EXTRA_STREAM, imgUri)

            withContext(Dispatchers.Main) {
                // A chooser lets the user pick the target app each time.
                startActivity(Intent.createChooser(intent,"Share image"))
            }
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu) : Boolean
    {
        menuInflater.inflate(R.menu.vp_tb_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean
    {
        when (item.itemId)
        {
            R.id.vtm_download ->
            {
                // pendingAction must be set before runPendingAction, because both it and the
                // permission callback branch on it.
                pendingAction = 1
                runPendingAction()
            }
            R.id.vtm_share ->
            {
                pendingAction = 2
                runPendingAction()
            }
            R.id.vtm_wallpaper ->
            {
                val imgUrl = items[selectedIndex].imgUrl
                // An empty URL makes the wallpaper item do nothing.
                if (imgUrl.isNotEmpty())
                {
                    AppRater.showChoice(this,"Set Wallpaper?", "Would you like to set Wallpaper?","Yes","No",object : DialogCallback {
                        override fun onShow(dialog: Dialog)
                        {
                            dialog.dismiss()
                            val context = this@ItemDetailsScreen
                            AppRater.progressDialog = Dialog(context)
                            AppRater.progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            AppRater.progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))
                            AppRater.progressDialog!!.setCancelable(false)
                            AppRater.progressDialog?.setContentView(R.layout.progress_dialog)
                            AppRater.progressDialog!!.show()
                            AppRater.progressDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                            // setWall gets the URL captured when the item was tapped, not a later
                            // selectedIndex. The progress dialog is not dismissed in this method.
                            GlobalScope.launch { setWall(imgUrl) }
                        }
                        override fun onDismiss(dialog: Dialog) { dialog.dismiss() } })
                }
            }
        }
        // Every item also reaches the base class, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Alpha is 1 at the centre and 0.5 at position ±0.5. From ±0.8 outward it stays at the floor
     * of 0.2, so neighbouring pages never vanish.
     */
    class FadePageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) { page.alpha = (1 - abs(position)).coerceAtLeast(0.2f) }
    }
    /**
     * Pages drop by 500 pixels per page of distance, for example 250 at position 0.5. Scale is
     * reset to 1 on every call.
     */
    class VerticalSlideTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.translationY = abs(position) * 500
            page.scaleX = 1f
            page.scaleY = 1f
        }
    }

    override fun onResume()
    {
        super.onResume()
        // The banner is requested again on each resume.
        InterstitialAdHelper.showBanner(binding.banner)
    }

    companion object {
        @JvmField val items = ArrayList<Item>()
    }
}
