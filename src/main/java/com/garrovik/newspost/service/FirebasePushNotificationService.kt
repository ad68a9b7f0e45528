/*
 * Receives cloud messages and turns them into stored notification records and system alerts. A
 * message from the PUSH_RC topic only triggers a remote config fetch and activation. Any other
 * message, when notifications are enabled, runs handleNotification on a blocking coroutine. It
 * checks the language, loads two bitmaps on the IO dispatcher and inserts a Notification record.
 * It then throttles alerts using the remote "notificationTime" minutes and the last alert time
 * kept in AppPrefs. Each alert opens the article or video detail screen with the record attached,
 * and a new token subscribes the app to three topics and is saved.
 */
package com.garrovik.newspost.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.AppPrefs
import com.garrovik.newspost.data.models.Notification
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity

import app.util.AppUtils
import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FirebasePushNotificationService : FirebaseMessagingService() {

    private fun getNotificationIcon(): Int {
        return R.drawable.ic_article
    }

    /**
     * An "article" type, matched case-insensitively, uses the message's image URL. Any other type,
     * including a missing one, builds a YouTube thumbnail URL from the video id in link. Both
     * Glide loads block on their futures, which the IO dispatcher allows, and the author icon is
     * loaded second.
     */
    private suspend fun loadImages(message: RemoteMessage): Pair<Bitmap, Bitmap>? = withContext(Dispatchers.IO) {
        val link = message.data["link"]
        val type = message.data["type"]
        val iconUrl: String?
        if ("article".equals(type, true)) {
            iconUrl = message.data["image"]
        } else {
            iconUrl = "https://img.youtube.com/vi/" + AppUtils.extractVideoId(link) + "/mqdefault.jpg"
        }

        val authorIconUrl = message.data["author_icon"]

        // A failure on either image makes the whole result null, so no partial pair is ever
        // returned.
        val mainBitmap = try {
            Glide.with(NewsPost.getContext())
                .asBitmap()
                .load(iconUrl)
                .submit()
                .get()
        } catch(exception: Exception) {
            exception.printStackTrace()
            return@withContext null
        }

        val iconBitmap = try {
            Glide.with(NewsPost.getContext())
                .asBitmap()
                .load(authorIconUrl)
                .submit()
                .get()
        } catch(exception: Exception) {
            exception.printStackTrace()
            return@withContext null
        }
        return@withContext Pair(mainBitmap, iconBitmap)
    }

    private suspend fun handleNotification(message: RemoteMessage) {
        val lang = message.data["lang"]
        // This runs first, so messages in unselected languages load no images and store nothing.
        if (!AppUtils.isLanguageSelected(lang)) return
        val title = message.data["title"]
        val tag = message.data["category"]
        val link = message.data["link"]
        val amp = message.data["amp"]
        val authorName = message.data["author"]
        val thumbnail = message.data["image"]
        val iconUrl = message.data["author_icon"]
        val type = message.data["type"]
        val publishedDateTime = message.data["date"]
        val duration = message.data["duration"]
        val content = message.data["content"]

        // If either image fails, the message is neither stored nor shown.
        val imageBitmaps = loadImages(message) ?: return

        val notification = Notification()
        notification.title = title
        notification.amp = amp
        notification.date = publishedDateTime
        notification.link = link
        notification.author = authorName
        notification.tag = tag
        notification.thumbnail = thumbnail

        // Seconds since the epoch, used both as the record's timestamp and for throttling.
        val unixTimestamp = System.currentTimeMillis() / 1000L
        notification.timestamp = unixTimestamp
        notification.icon = iconUrl
        notification.type = type
        notification.duration = duration
        notification.content = content
        notification.lang = lang

        // The record is stored before the throttle check, so throttled messages still appear in
        // the stored list.
        Notification.insert(notification)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // For example, notificationTime 5 gives 300 seconds: with the last alert at 1000 and now
        // at 1200, 200 < 300 and the alert is skipped, while at 1300 it is shown. A stored value
        // of 0 means no alert has been shown yet.
        val notificationTime = remoteConfig.getLong("notificationTime")
        val lastNotificationTimestamp = AppPrefs.getAppPrefs().lastNotificationTimestamp
        // Skip the alert if the previous one was shown less than notificationTime minutes ago
        if (lastNotificationTimestamp != 0L &&
            (unixTimestamp - lastNotificationTimestamp < notificationTime * 60)
        ) {
            return
        }

        // The timestamp advances only when an alert is actually shown, so skipped messages don't
        // extend the quiet period.
        AppPrefs.getAppPrefs().lastNotificationTimestamp = unixTimestamp
        val ringtoneUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val context: Application = NewsPost.getInstance()!!
        val channelId = context.getString(R.string.default_notification_channel_id)

        var intent: Intent
        // A null or non-article type opens the video screen, matching the image choice in
        // loadImages.
        if (type != null && type.equals("article", ignoreCase = true)) {
            intent = Intent(this, NewsDetailActivity::class.java)
        } else {
            intent = Intent(this, VideoDetailActivity::class.java)
        }
        intent.putExtra("notification", notification)

        var pendingIntent: PendingIntent
        // FLAG_IMMUTABLE exists from API 23 on. The time-based request code keeps PendingIntents
        // apart, so FLAG_UPDATE_CURRENT doesn't replace an earlier alert's extras unless both
        // arrive in the same second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, generateRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, generateRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val app: NewsPost = NewsPost.getInstance()!!

        val builder = NotificationCompat.Builder(app, channelId)
            .setSmallIcon(this.getNotificationIcon())
            .setContentText(authorName)
            .setContentTitle(title)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(imageBitmaps.first)
                    .bigLargeIcon(imageBitmaps.second)
                    .setSummaryText(authorName)
            )
            .setSound(ringtoneUri)
            .setVibrate(longArrayOf(0L, 1000L, 500L, 1000L))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        builder.setColor(ContextCompat.getColor(this, R.color.icon_color))
        if (AppUtils.isLedEnabled()) {
            // On Android O and later the channel's light settings below take effect instead.
            builder.setLights(Color.parseColor("#e81919"), 5000, 5000)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notificationManager = NewsPost.getInstance()!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // The channel is named and described with this message's title. For an existing
            // channel id, Android updates only the name and description, not its importance, sound
            // or vibration.
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            channel.description = title
            channel.enableLights(true)
            if (AppUtils.isLedEnabled()) {
                channel.lightColor = Color.RED
            }
            channel.vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
            channel.enableVibration(true)
            channel.setSound(ringtoneUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }

        // A time-based id lets a new alert sit beside earlier ones instead of replacing them,
        // except within the same second.
        notificationManager.notify(generateRequestCode(), builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.tag("onMessageReceived").log(remoteMessage.data.toString())
        val from = remoteMessage.from
        // Topic messages carry "/topics/<name>" as their sender, so this matches only the
        // config-refresh topic.
        if (from != null && from.trim { it <= ' ' }.isNotEmpty() && from.equals("/topics/PUSH_RC", true)) {
            fetchRemoteConfig()
            return
        }
        if (AppUtils.isNotificationEnabled()) {
            // runBlocking keeps the callback running until the images are loaded and the alert is
            // posted.
            runBlocking {
                handleNotification(remoteMessage)
            }
        }
    }

    override fun onNewToken(token: String) {
        // Subscriptions are renewed on every token change, including PUSH_RC, which drives
        // fetchRemoteConfig.
        FirebaseMessaging.getInstance().subscribeToTopic("news")
        FirebaseMessaging.getInstance().subscribeToTopic("videos")
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        AppPrefs.getAppPrefs().token = token
    }

    companion object {
        /**
         * Day, hour, minute and second become an integer; for example the 31st at 23:59:59 gives
         * 31235959, well within Int range. Codes repeat each month and collide within the same
         * second.
         */
        fun generateRequestCode(): Int {
            val date = Date()
            var requestCode = java.text.SimpleDateFormat("ddHHmmss", Locale.US).format(date)

            return Integer.parseInt(requestCode)
        }

        fun fetchRemoteConfig() {
            // The flag is set before the fetch starts, whether or not the fetch later succeeds.
            AppPrefs.getAppPrefs().isConfigsUpdated = true

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // A zero cache expiration asks for fresh values instead of cached ones on each push.
            val cacheExpiration = 0L

            remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener {
                    activateOnSuccess(remoteConfig, it)
                }
        }

        /**
         * Values become active only after a successful fetch; after a failure, getLong in
         * handleNotification keeps reading the previously active values.
         */
        private fun activateOnSuccess(remoteConfig: FirebaseRemoteConfig, task: Task<Void>) {
            if (task.isSuccessful) {
                remoteConfig.activate()
            }
        }
    }

}
