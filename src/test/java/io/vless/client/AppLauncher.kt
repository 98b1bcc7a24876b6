package io.vless.client

import android.os.Build
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.StubServer

/**
 * Starts the app on this host as Android would (App, then MainActivity) under Robolectric, against the
 * stand-in backend, prints the screen's UI tree and writes target/app-screen.png where the machine can draw.
 * Not a test (surefire runs *Test classes only): `mvn test-compile exec:exec@run-app`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [Build.VERSION_CODES.VANILLA_ICE_CREAM])
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val server = StubServer(Integer.getInteger("stub.port", 0)).apply { start() }
        System.setProperty("vless.api.url", server.baseUrl)
        System.setProperty("vless.features.url", server.baseUrl + "features/")
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        println("stub server: ${server.baseUrl}")
        println(compose.onRoot(useUnmergedTree = true).printToString(maxDepth = 30))
        runCatching {
            val file = File("target/app-screen.png").absoluteFile
            file.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        }.onFailure { println("no screenshot on this machine: $it") }
        server.close()
    }
}
