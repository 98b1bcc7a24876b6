/*
 * Holds one shared constant k_2 instance and a mutable static slot, now.
 */
package app.coroutines;

import androidx.core.view.k_2;

public abstract class ViewStateHolder {

    public static final k_2 EMPTY = new k_2(null, null, null, 17);

    public static k_2 now;
}
