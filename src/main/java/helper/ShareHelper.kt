package helper

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands links on to other apps: opening one (a browser, mostly) or sharing it.
 */
object ShareHelper {
    fun openUrl(url: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun share(url: String?, activity: Activity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
