/*
 * Wraps LibraryEntry creation in d_2 values. createVersionDependency pairs a library name with a
 * fixed version. createContextDependency defers to resolveContextDependency, which casts the
 * container's Context object and passes it to a NameResolver to produce the version string.
 */
package libinfo;

import android.content.Context;

import ua.d_2;
import ua.e_2;
import ua.q_2;

public class LibraryComponents {

    public interface NameResolver<T> {
        String resolve(T t);
    }

    public static d_2<?> createVersionDependency(String libraryName, String version) {
        return d_2.i(LibraryEntry.create(libraryName, version), LibraryEntry.class);
    }

    public static d_2<?> createContextDependency(String libraryName, NameResolver<Context> nameResolver) {
        return d_2.j(LibraryEntry.class).b(q_2.i(Context.class)).f(container -> resolveContextDependency(libraryName, nameResolver, container)).d();
    }

    public static LibraryEntry resolveContextDependency(String libraryName, NameResolver nameResolver, e_2 container) {
        return LibraryEntry.create(libraryName, nameResolver.resolve((Context) container.a(Context.class)));
    }
}
