/*
 * Marks the objects a use case can take as input; Base is a shared abstract parent for inputs with
 * several fields.
 */
package domain;

/**
 * The input of a use case.
 */
public interface Request {

    /**
     * The base of the inputs that hold more than a uri.
     */
    abstract class Base implements Request {
        public Base() {
        }
    }
}
