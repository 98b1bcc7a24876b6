// Stand-in for the native library libtun2socks_jni.so behind io.vless.client.service.Tun2socksHelper
// (on a device: dup/close of the TUN descriptor and fork/exec/wait/kill of the core binary).
// Here the "process" is an XrayCoreStandIn started in this JVM; pids are counters, and there is no
// TUN descriptor to duplicate. Tun2socksHelper's methods call this object instead of JNI.
package standin

import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

object Tun2socksJni {
    private const val TAG = "Tun2socksStandIn"
    private val nextPid = AtomicInteger(4000)
    private val cores = ConcurrentHashMap<Int, XrayCoreStandIn>()
    private val exited = ConcurrentHashMap<Int, CountDownLatch>()

    /** The running core stand-ins by pid, for inspection. */
    @JvmStatic
    fun core(pid: Int): XrayCoreStandIn? = cores[pid]

    /** The core stand-in started last, while it runs. */
    @JvmStatic
    fun latest(): XrayCoreStandIn? = cores.entries.maxByOrNull { it.key }?.value

    @JvmStatic
    fun loadLibrary(name: String) {
        Log.i(TAG, "lib$name.so is replaced by the Java stand-in in stubs/android")
    }

    @JvmStatic
    fun dupFileDescriptor(fd: Int): Int = fd

    @JvmStatic
    fun closeFileDescriptor(fd: Int) {}

    /** Starts the core on [configFile]; returns {pid, stdout fd, stderr fd}, with -1 for the streams (the stand-in logs itself). */
    @JvmStatic
    fun startXrayProcess(xrayPath: String, configDir: String, filesDir: String, configFile: String, apiPort: Int): IntArray {
        val core = XrayCoreStandIn(File(configFile), apiPort).apply { start() }
        val pid = nextPid.incrementAndGet()
        cores[pid] = core
        exited[pid] = CountDownLatch(1)
        Log.i(TAG, "started core stand-in for $xrayPath as pid $pid")
        return intArrayOf(pid, -1, -1)
    }

    /** Blocks until the process is killed; returns the exit code a SIGKILL gives. */
    @JvmStatic
    fun waitForProcess(pid: Int): Int {
        exited[pid]?.await() ?: return -1
        return 137
    }

    @JvmStatic
    fun killProcess(pid: Int) {
        cores.remove(pid)?.stop()
        exited.remove(pid)?.countDown()
    }
}
