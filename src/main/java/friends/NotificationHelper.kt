package friends

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import app.chat.ChatCrypto
import app.chat.Friend
import app.ui2.AppUtils
import app.ui2.PrefsStore
import ui.applin.core.getActivity
import java.security.MessageDigest

/**
 * The chat list's entries and their notifications (app.support.ConfigurationBlock kind 7), as
 * SecretChatUtils' decryptWithStoredKey and showNotification do them: an entry is sealed for this
 * device's public key, and [decode] opens it with the device's private key (setting "private").
 */
object NotificationHelper {
    /** The text sealed in [entry], "" when it can't be opened. */
    @JvmStatic
    fun decode(entry: String): String = ChatCrypto.open(entry, PrefsStore.getPref("private"))

    /**
     * Notifies [title] and [text] for [friend] on the channel "local_push", once per title and text
     * of a friend (kept in the setting "notif::<key>::<hash>"), unless the friend is muted.
     */
    @JvmStatic
    fun show(title: String, text: String, friend: Friend) {
        val digest = MessageDigest.getInstance("SHA-512").digest("notif-secret-v1.12::$title::$text".toByteArray(Charsets.UTF_8))
        val marker = "notif::${friend.key}::" + digest.joinToString("") { "%02x".format(it) }
        if (PrefsStore.getPref(marker) == "1" || friend.mute) return
        PrefsStore.setPref(marker, "1")
        val activity = getActivity()
        val manager = activity.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("local_push", AppUtils.localize("@notif"), NotificationManager.IMPORTANCE_HIGH))
        val notification = Notification.Builder(activity, "local_push")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
