/*
 * Joins a set of LibraryVersion entries into a string once at construction. describe() appends the
 * registry's current entries to that string. join writes each entry as name/version, separated by
 * single spaces, in the set's iteration order. For example, {a/1, b/2} yields "a/1 b/2".
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String versionString;

    public final LibraryVersionRegistry registry;

    public LibraryVersionSet(Set set, LibraryVersionRegistry registry) {
        // The set is joined here, so later changes to it do not show in versionString.
        this.versionString = join(set);
        this.registry = registry;
    }

    // Joins the versions as "name/version" entries separated by spaces
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set unmodifiableSet;
        LibraryVersionRegistry registry = this.registry;
        synchronized ((Set) registry.versions) {
            unmodifiableSet = Collections.unmodifiableSet((Set) registry.versions);
        }
        // With no registry entries, the stored string is returned alone, without a trailing space.
        if (unmodifiableSet.isEmpty()) {
            return this.versionString;
        }
        // For example, versionString "a/1" with registry entries {b/2} yields "a/1 b/2".
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        Set set;
        synchronized ((Set) registry.versions) {
            set = Collections.unmodifiableSet((Set) registry.versions);
        }
        return sb.append(join(set)).toString();
    }
}
