/*
 * Produces one text line naming libraries and their versions. The entries taken from the container
 * are joined once, in the constructor. describe then appends the LibraryOptions entries, joined
 * again on each call. getComponent passes createInstance as the lambda that builds the
 * LibraryInfoSource.
 */
package libinfo;

import java.util.Iterator;
import java.util.Set;

import ua.d_2;
import ua.e_2;
import ua.q_2;

public class LibraryInfo implements LibraryInfoSource {
    public final String libraries;
    public final LibraryOptions options;

    public LibraryInfo(Set<LibraryEntry> set, LibraryOptions libraryOptions) {
        this.libraries = joinLibraries(set);
        this.options = libraryOptions;
    }

    public static d_2<LibraryInfoSource> getComponent() {
        return d_2.c(LibraryInfoSource.class).b(q_2.j(LibraryEntry.class)).f(container -> createInstance(container)).d();
    }

    public static LibraryInfoSource createInstance(e_2 container) {
        return new LibraryInfo(container.d(LibraryEntry.class), LibraryOptions.getInstance());
    }

    /**
     * Writes each entry as name/version, separated by single spaces with none at the end. For
     * example, a 1.0 and b 2 give "a/1.0 b/2". Order follows the set's iteration, and an empty set
     * gives "".
     */
    public static String joinLibraries(Set<LibraryEntry> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryEntry> it = set.iterator();
        while (it.hasNext()) {
            LibraryEntry next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // libinfo.LibraryInfoSource
    public String describe() {
        // With no option entries the stored text is returned unchanged; otherwise the two parts
        // are joined with one space.
        if (this.options.getEntries().isEmpty()) {
            return this.libraries;
        }
        return this.libraries + " " + joinLibraries(this.options.getEntries());
    }
}
