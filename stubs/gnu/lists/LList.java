// Stand-in for Kawa 1.x's gnu.lists.LList (no registry serves Kawa 1.x): a Scheme list; Empty is '().
package gnu.lists;

public class LList {
    public static final LList Empty = new LList();

    public static LList makeList(Object[] values, int start) {
        LList list = Empty;
        for (int i = values.length; --i >= start; ) {
            list = new Pair(values[i], list);
        }
        return list;
    }

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, new Pair(b, list2(c, d)));
    }

    // Appends to the list whose last pair is given; returns the new last pair.
    public static Pair chain1(Pair last, Object a) {
        Pair pair = list1(a);
        last.cdr = pair;
        return pair;
    }

    public static Pair chain4(Pair last, Object a, Object b, Object c, Object d) {
        return chain1(chain1(chain1(chain1(last, a), b), c), d);
    }

    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    @Override
    public String toString() {
        return "()";
    }
}
