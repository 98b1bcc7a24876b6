/*
 * Keeps five Cache objects in public static final fields, each built with the same constructor
 * argument when the class first loads.
 */
package app.cache;

import p4.Cache;

public abstract class CacheHolder {
    public static final Cache primaryCache = new Cache(17);
    public static final Cache secondaryCache = new Cache(17);
    public static final Cache tertiaryCache = new Cache(17);
    public static final Cache quaternaryCache = new Cache(17);
    public static final Cache quinaryCache = new Cache(17);
}
