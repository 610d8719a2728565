/*
 * Downloads an image from a URL and sets it as the device wallpaper, using ItemDetailsScreen as
 * both Context and Activity. The blocking read runs on the caller's dispatcher, and UI steps
 * switch to Dispatchers.Main. On success, a dialog hands over to
 * InterstitialAdHelper.showInterstitial; any exception dismisses the progress dialog and shows a
 * toast.
 */
package app.ui.activity

import android.app.Dialog
import android.app.WallpaperManager
import android.widget.Toast
import app.ads.InterstitialAdHelper
import app.ui.dialog.DialogCallback
import app.util.AppRater
import cute.wallpapers.kawaii.screens.ItemDetailsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun ItemDetailsScreen.setWall(
    url: String
) {
    try {
        val url = URL(url)
        val inputStream = url.openStream() ?: run {
            // To Handle Error...
            withContext(Dispatchers.Main) {
                //Progress dialog dismiss....
                AppRater.progressDialog?.dismiss()
            }
            return
        }

        //Wall setting...
        val wallpaperManager = WallpaperManager.getInstance(this)
        // use closes the stream even when setStream throws.
        inputStream.use { wallpaperManager.setStream(it) }

        withContext(Dispatchers.Main) {
            //Progress dialog dismiss....
            AppRater.dismissProgress()
            //Show Success Dialog....
            AppRater.showDialog(
                context = this@setWall,
                dialogTitle = "Success",
                dialogMessage = "Wallpaper has successfully set to Your device.",
                positiveButton = "Ok",
                dialogCallback = object : DialogCallback {
                    // The success dialog closes itself as soon as it appears, and the ad or rating
                    // flow starts right away.
                    override fun onShow(dialog: Dialog) {
                        //Dismiss the current...
                        dialog.dismiss()
                        //Let's call an Ad to show filler ad...
                        InterstitialAdHelper.showInterstitial(this@setWall)
                    }

                    override fun onDismiss(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            )
        }

    } catch (e: Exception) {
        // To Handle Error...
        withContext(Dispatchers.Main) {
            //Progress dialog dismiss....
            AppRater.progressDialog?.dismiss()
            // Malformed URLs, network errors and failures inside setStream all end here.
            Toast.makeText(this@setWall, "Setting wallpaper failed", Toast.LENGTH_SHORT).show()
        }
    }
}
