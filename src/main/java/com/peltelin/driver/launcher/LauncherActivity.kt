package com.peltelin.driver.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.AppBrand
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage

/**
 * The launcher (MAIN/LAUNCHER in the manifest): follows the sign-in state, then opens the page the
 * stored launcher flag names: the privacy/protocol page for a guest to browse, the login page, the
 * home screen, or the privacy agreement dialog before home.
 */
class LauncherActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sign-in state is observed on every launch, whichever page follows.
        PrivacyProtocolManager.observeLoginState()
        // Any flag value other than the three named below opens the home screen.
        when (PrivacyProtocolManager.getLauncherSetupPage()) {
            LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE -> showBrowsePage()
            LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN -> {
                // Here the launcher closes once login is open. From the browse page's button it
                // stays open under login.
                openLogin()
                finish()
            }
            LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG -> showPrivacyDialog()
            else -> openHome()
        }
    }

    /** The privacy and protocol page; its login button (or a login link in it) leads to sign-in. */
    private fun showBrowsePage() {
        setContentView(R.layout.activity_launcher_browse)
        val web = PrivacyProtocolManager.webHandler.configPrivacyWebView(findViewById<WebView>(R.id.privacy_web))
        web.loadUrl(AppBrand.getPrivacyPolicyUrl())
        findViewById<Button>(R.id.login_button).setOnClickListener {
            // The login flag is stored before login opens, so the next launch goes straight to
            // login and skips the browse page.
            PrivacyProtocolManager.saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN)
            openLogin()
        }
    }

    private fun openLogin() {
        // Passport is set up on every way into login, before the login page is asked for.
        PrivacyProtocolManager.initPassport(this)
        DriverInfoService.getInstance().showLoginPage()
    }

    private fun showPrivacyDialog() {
        // The dialog is not cancelable, so the driver must pick a button. Any choice other than
        // AGREE finishes the launcher without opening home.
        DialogManager.getInstance().showDialog(
            this,
            DialogServiceProvider.DialogInfo.Builder()
                .setTitle(getString(R.string.privacy_dialog_title))
                .setMessage(getString(R.string.privacy_dialog_message))
                .setCancelable(false)
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(getString(R.string.privacy_dialog_disagree)).build())
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(getString(R.string.privacy_dialog_agree)).setStyle(1).build())
                .build()
        ) { pos, _, _ ->
            if (pos == AGREE) openHome() else finish()
        }
    }

    private fun openHome() {
        // The launcher finishes, so back from home does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val AGREE = 2

        /** Starts the launcher in a new task, carrying the extras of [intent] when there is one. */
        @JvmStatic
        fun start(context: Context, intent: Intent?) {
            // NEW_TASK lets a non-activity context, such as the application, start it.
            val launch = Intent(context, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Only the extras are copied; the given intent's action and data are not.
            intent?.extras?.let { launch.putExtras(it) }
            context.startActivity(launch)
        }
    }
}
