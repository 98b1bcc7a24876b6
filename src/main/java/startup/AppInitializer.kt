package startup

import android.content.Context
import com.google.firebase.FirebaseApp

object AppInitializer {
    /** Starts Firebase from the app's google-services values, so push registration can run. */
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }
}
