package app.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.main.ViewModelFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Runs the main looper until [condition] holds (the app's coroutines post to it), or fails after [millis]. */
fun waitFor(what: String, millis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Points the app at [server], signs [username] in and builds the home view model as the app does, its start loaded. */
fun signedInHomeViewModel(server: StubServer, username: String = "alice", password: String = "secret123"): HomeViewModel {
    System.setProperty("vless.api.url", server.baseUrl)
    server.addUser(username, password)
    runBlocking { ApiClientFactory.appRepository.registerUserOnIo(username, password) }.getOrThrow()
    val app: Application = ApplicationProvider.getApplicationContext()
    val viewModel = ViewModelFactory(app).create(HomeViewModel::class.java) as HomeViewModel
    waitFor("the account and servers") { viewModel.user.value != null && viewModel.servers.value.isNotEmpty() }
    return viewModel
}
