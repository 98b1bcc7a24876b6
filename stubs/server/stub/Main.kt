// Stand-in backend for local runs and tests: starts it on -Dstub.port (default 8080) until the process is stopped.
package stub

fun main() {
    val server = StubServer(
        System.getProperty("stub.port", "8080").toInt(),
        System.getProperty("stub.tokenLifetimeMillis", (15 * 60_000L).toString()).toLong(),
    )
    // Optional first account for a manual run: -Dstub.user=name:password
    System.getProperty("stub.user")?.split(':', limit = 2)?.let { (name, password) -> server.addUser(name, password) }
    server.start()
    println("Stand-in backend listening at ${server.baseUrl} (feature flags: ${server.baseUrl}features/)")
}
