/*
 * Immutable LibraryEntry holding a library name and a version. The constructor rejects null for
 * either one with a NullPointerException naming the field. Equality and hashing both use the two
 * fields, so duplicate pairs collapse in a Set.
 */
package libinfo;

public final class LibraryVersion extends LibraryEntry {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // libinfo.LibraryEntry
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override // libinfo.LibraryEntry
    public String getVersion() {
        return this.version;
    }

    /**
     * Compares with any LibraryEntry, not just LibraryVersion, through its getters; entries with
     * the same name but different versions are unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryEntry)) {
            return false;
        }
        LibraryEntry libraryEntry = (LibraryEntry) obj;
        return this.libraryName.equals(libraryEntry.getLibraryName()) && this.version.equals(libraryEntry.getVersion());
    }

    /**
     * Combines the name and version hashes with a fixed multiplier and XOR, so instances that are
     * equal under equals get equal hashes.
     */
    public int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
