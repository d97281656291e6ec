// Stand-in for Kawa 1.x's gnu.mapping.WrongType (no registry serves Kawa 1.x).
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
        super("argument " + argument + " of " + procedure + " has the wrong type: " + value, cause);
    }
}
