// Stand-in for the login's mail host (the SMTP server at demoapp.example:465 that mails the
// one-time sign-in codes, which can't be had here): a local SMTP server (GreenMail) on localhost,
// without SSL. It knows one login, which it hands to the app through the setting `app.mail`
// ("smtp://user:password@127.0.0.1:port", which MailSession and CoreDownloadCallback read). It keeps every mail it receives; [onMail] hears of each as it arrives, so the
// start command can print the recipient, the subject and the code a person then types.
package mail

import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import jakarta.mail.internet.MimeMessage

class MailServer(private val onMail: ((MimeMessage) -> Unit)? = null) : AutoCloseable {
    private val password = java.util.UUID.randomUUID().toString().take(12)
    private val greenMail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort()).apply {
        start()
        setUser("support@demoapp.example", "support", password)
    }

    /** The value of the setting `app.mail` that sends the app's mail here, with the login. */
    val address: String = "smtp://support:$password@127.0.0.1:${greenMail.smtp.port}"

    @Volatile private var closed = false

    /** Tells [onMail] of each mail as it arrives. */
    private val watcher = onMail?.let {
        Thread {
            var seen = 0
            while (!closed) {
                val all = greenMail.receivedMessages
                while (seen < all.size) it(all[seen++])
                Thread.sleep(100)
            }
        }.apply { isDaemon = true; start() }
    }

    /** The mails received so far, oldest first. */
    val received: List<MimeMessage> get() = greenMail.receivedMessages.toList()

    /** Waits up to [ms] for [count] mails in all; true when they have arrived. */
    fun waitFor(count: Int, ms: Long = 10_000): Boolean = greenMail.waitForIncomingEmail(ms, count)

    override fun close() {
        closed = true
        greenMail.stop()
    }

    companion object {
        /** The body of [mail] as text (the HTML the app wrote). */
        fun body(mail: MimeMessage): String = GreenMailUtil.getBody(mail)

        /** The first group of six digits in [mail]'s body: the sign-in code it carries, or null. */
        fun code(mail: MimeMessage): String? = Regex("\\b\\d{6}\\b").find(body(mail))?.value

        /** One line for a person to read: recipient, subject and code. */
        fun describe(mail: MimeMessage): String =
            "mail to ${mail.allRecipients.joinToString()}: \"${mail.subject}\" code ${code(mail)}"
    }
}
