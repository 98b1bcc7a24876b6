package io.vless.client.service;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Tun2socksHelper {
    /**
     * INSTANCE is built before the static block runs, which is harmless because the constructor
     * calls no native method.
     */
    public static final Tun2socksHelper INSTANCE = new Tun2socksHelper();

    static {
        // If the library cannot be loaded, class initialization fails and no native method here
        // can be called.
        System.loadLibrary("tun2socks_jni");
    }

    public final native int dupFileDescriptor(int fd);

    public final native void closeFileDescriptor(int fd);

    public final native int[] startXrayProcess(
            String xrayPath,
            String configDir,
            String filesDir,
            String configFile,
            int apiPort
    );

    public final native int waitForProcess(int pid);

    public final native void killProcess(int pid);
}
