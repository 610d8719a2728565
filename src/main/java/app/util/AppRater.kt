package app.util

import actress.bollywood.heroines.wallpapers.R
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBinding
import app.ui.dialog.DialogCallback

/**
 * The app's dialogs: messages, choices, the rating prompt, and the one progress dialog that
 * long work shows and dismisses.
 */
object AppRater {
    var progressDialog: Dialog? = null

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    fun showDialog(context: Context, dialogTitle: String, dialogMessage: String, positiveButton: String, dialogCallback: DialogCallback) {
        showChoice(context, dialogTitle, dialogMessage, positiveButton, null, dialogCallback)
    }

    /**
     * Shows dialog_layout; the positive button reaches callback.onShow, the negative one
     * callback.onDismiss, each with the dialog. A null negative text leaves one button.
     */
    fun showChoice(context: Context, title: String, message: String, positive: String, negative: String?, callback: DialogCallback) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout, null, false)
        binding.setTitle(title)
        binding.setMessage(message)
        binding.setPositiveText(positive)
        binding.setNegativeText(negative)
        binding.setDialog(dialog)
        binding.setListener(callback)
        if (negative == null) { binding.negativeButton.visibility = View.GONE }
        binding.executePendingBindings()
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Asks for a rating; accepting opens the store page of packageName, in the store app where
     * one answers, else on the web.
     */
    fun rateApp(context: Context, packageName: String) {
        showChoice(context, "Rate this app", "Enjoying the wallpapers? Please take a moment to rate us.", "Rate now", "Later", object : DialogCallback {
            override fun onShow(dialog: Dialog) {
                dialog.dismiss()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }

            override fun onDismiss(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }
}
