/*
 * Lazily creates one process-wide ContextClient and caches it. Creation and the read both happen
 * under the INSTANCE monitor, so concurrent first calls build only one client.
 */
package app.holder;

import android.content.Context;

import client.ContextClient;

public final class ClientHolder {
    public static final ClientHolder INSTANCE;
    public ContextClient client;

    static {
        ClientHolder clientHolder = new ClientHolder();
        clientHolder.client = null;
        INSTANCE = clientHolder;
    }

    public static ContextClient getClient(Context context) {
        ClientHolder holder = INSTANCE;
        ContextClient result;
        synchronized (holder) {
            if (holder.client == null) {
                // Uses the application context when it is non-null and falls back to the given
                // context otherwise.
                Context context2 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                // Only the first caller's context is used; later calls get this same client
                // whatever context they pass.
                holder.client = new ContextClient(context2, 1);
            }
            result = holder.client;
        }
        return result;
    }
}
