// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol (no registry serves Kawa 1.x): readResolve interns it,
// so that one name is one symbol.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> table = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    public Object readResolve() {
        SimpleSymbol interned = table.putIfAbsent(name, this);
        return interned == null ? this : interned;
    }
}
