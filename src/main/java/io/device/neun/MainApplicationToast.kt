package io.device.neun

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

/**
 * The screen CrashLogHandler opens after a crash: tells the user the app stopped and, when crash
 * e-mail addresses are set, offers to send the crash log by e-mail.
 */
class MainApplicationToast : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.makeText(this, R.string.crash_message, Toast.LENGTH_LONG).show()
        val log = intent.getStringExtra(CrashLogHandler.EXTRA_CRASH_LOG)
        if (log != null && CrashLogHandler.emails.isNotEmpty()) {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, CrashLogHandler.emails)
                .putExtra(Intent.EXTRA_SUBJECT, CrashLogHandler.emailSubject)
                .putExtra(Intent.EXTRA_TEXT, CrashLogHandler.emailBody + "\n\n" + log)
            if (mail.resolveActivity(packageManager) != null) startActivity(Intent.createChooser(mail, null))
        }
        finish()
    }
}
