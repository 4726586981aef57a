/*
 * Supplies a newly constructed DefaultObject on every get call.
 */
package ads.measurement;

public final class DefaultObjectFactory implements Factory {

    @Override
    public final Object get() {
        return new DefaultObject();
    }
}
