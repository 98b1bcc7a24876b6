package app.main

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast
import app.home.AuthViewModel
import app.home.SubmitProfile
import app.json.AuthDataParser
import app.logging.AppLog
import app.models.TelegramAuthData
import io.vless.client.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeepLinkHandler(
    private val activity: MainActivity,
    private val viewModel: AuthViewModel,
    private val context: Context
) {
    suspend fun run() {
        val intent: Intent? = MainActivity.getCurrentIntent(activity)
        if (intent?.getAction() == Intent.ACTION_VIEW) {
            val uri = intent?.getData()
            // Scheme, host and path must all match; any other view URI is ignored.
            if (uri != null && uri.getScheme() == "vlessio" && uri.getHost() == "auth" && uri.getPath() == "/telegram") {
                val encodedUser = uri.getQueryParameter("user")
                if (encodedUser != null) {
                    try {
                        // Flag 0 is Base64.DEFAULT. A failure in decoding, parsing or the cast
                        // lands in the catch below and is only logged.
                        val decodedBytes = Base64.decode(encodedUser, 0)
                        val userJson = String(decodedBytes, Charsets.UTF_8)
                        val authData = AuthDataParser().parse(userJson) as TelegramAuthData
                        // Launching in the view model's scope means the submission is not
                        // cancelled along with the calling effect.
                        viewModel.viewModelScope.launch {
                            SubmitProfile(viewModel, authData)
                        }
                    } catch (e: Exception) {
                        AppLog.error("Deep link error", e)
                    }
                }
            }
        }

        // This check runs whether or not the current intent was handled above.
        val state: Intent? = activity.intentState.value
        if (MainActivity.isAuthDeepLink(state?.getData())) {
            Toast.makeText(context, "Please login first to authorize TV", Toast.LENGTH_LONG).show()
        }
    }
}
