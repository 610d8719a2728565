/*
 * Keeps one shared interstitial ad and one banner view for the app's screens. loadInterstitial
 * starts an asynchronous load, and InterstitialLoadCallback then stores or clears interstitialAd.
 * showInterstitial counts its calls and sometimes asks for a rating instead of showing an ad;
 * otherwise it shows a full-screen progress dialog held in AppRater.progressDialog. One second
 * later, AdDismissRunnable closes that dialog and shows the ad, and closing the ad clears the
 * field and starts the next load.
 */
package app.ads

import actress.bollywood.heroines.wallpapers.R
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.util.AppRater
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAdHelper {
    /**
     * Only one ad is cached; null means no load has finished yet, or the last ad was used, failed
     * to load or failed to show, and showInterstitial then does nothing beyond counting.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at -1, so the first call raises it to 0 and takes the rating branch; later rating
     * calls come at counts 15, 30 and so on, that is, the 16th, 31st call.
     */
    var clickCount = -1
    /**
     * Bound to the looper of the thread that first touches this object; if that thread has no
     * looper, the !! throws while the object initialises.
     */
    val handler = Handler(Looper.myLooper()!!)
    fun showBanner(container: RelativeLayout) {
        // A view can have only one parent, so the shared banner is detached from its previous
        // container before it is added to the new one.
        if (bannerView.parent != null) {
            val viewGroup = bannerView.parent as ViewGroup
            viewGroup.removeView(bannerView)
        }
        container.addView(bannerView)
    }
    /**
     * Must be assigned before showBanner runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerView: AdView

    fun loadInterstitial(context: Context) {

        // Returns at once; the ad arrives later through InterstitialLoadCallback.
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_inter),
            AdRequest.Builder().build(), InterstitialLoadCallback()
        )
    }

    fun showInterstitial(activity: Activity?) {
        clickCount++
        // Every 15th call asks for a rating instead of showing an ad.
        if (clickCount % 15 == 0) {
            activity?.let {
                AppRater.rateApp(
                    context = activity,
                    packageName = it.packageName
                )
            }
            // The rating branch returns before any ad check, so no ad is shown on that call even
            // if one is loaded.
            return
        }

        //Need to check for null
        if (activity == null || interstitialAd == null) return
        //Progressbar dialog.
        AppRater.progressDialog = Dialog(activity)
        //Using window features.
        AppRater.progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //Setting background transparent for dialog.
        AppRater.progressDialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent))
        )
        //Setting dialog is not cancelable.
        AppRater.progressDialog!!.setCancelable(false)
        //Show dialog.
        AppRater.progressDialog?.setContentView(R.layout.progress_dialog)
        AppRater.progressDialog!!.show()
        AppRater.progressDialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        //Handler to dismiss progress dialog.
        handler.postDelayed(AdDismissRunnable(activity), 1000)
    }

    /**
     * Runs on the handler's thread after the 1000 ms delay and reads interstitialAd again at that
     * point; if the field was cleared meanwhile, the dialog is still dismissed and nothing is
     * shown.
     */
    class AdDismissRunnable(val activity: Activity) : Runnable {
        override fun run() {
            AppRater.progressDialog?.dismiss()
            // The callback is set before show so that its events are received; a dismissal reloads
            // through loadInterstitial, while a failed show only clears the field.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    //Load it again.
                    loadInterstitial(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {

                }
            }
            interstitialAd?.show(activity)
        }
    }

    class InterstitialLoadCallback : InterstitialAdLoadCallback() {

        override fun onAdFailedToLoad(adError: LoadAdError) {
            InterstitialAdHelper.interstitialAd = null
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            InterstitialAdHelper.interstitialAd = interstitialAd
        }
    }
}
