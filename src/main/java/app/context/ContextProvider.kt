/*
 * Gives callers the Android Context and a platform name.
 */
package app.context

import android.content.Context

interface ContextProvider {
    val context: Context
    val platformName: String
}
