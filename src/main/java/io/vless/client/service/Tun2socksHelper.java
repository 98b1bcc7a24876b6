/*
 * A singleton facade over a native library. The library loads once, in the static initializer,
 * when the class is first used. Each method passes its arguments unchanged to the matching native
 * call: duplicating and closing file descriptors, and starting, waiting on and killing an external
 * process.
 */
package io.vless.client.service;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Tun2socksHelper {
    public static final Tun2socksHelper INSTANCE = new Tun2socksHelper();

    static {
        standin.Tun2socksJni.loadLibrary("tun2socks_jni");
    }

    public final int dupFileDescriptor(int fd) { return standin.Tun2socksJni.dupFileDescriptor(fd); }

    public final void closeFileDescriptor(int fd) { standin.Tun2socksJni.closeFileDescriptor(fd); }

    public final int[] startXrayProcess(
            String xrayPath,
            String configDir,
            String filesDir,
            String configFile,
            int apiPort
    ) { return standin.Tun2socksJni.startXrayProcess(xrayPath, configDir, filesDir, configFile, apiPort); }

    public final int waitForProcess(int pid) { return standin.Tun2socksJni.waitForProcess(pid); }

    public final void killProcess(int pid) { standin.Tun2socksJni.killProcess(pid); }
}
