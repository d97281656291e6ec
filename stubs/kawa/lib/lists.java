// Stand-in for Kawa 1.x's kawa.lib.lists (no registry serves Kawa 1.x): the list procedures the screens call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    /**
     * Arguments after the first are ignored in this stub, unlike Kawa, whose list procedures
     * reject a wrong argument count.
     */
    public static final Procedure car = nth(0);
    public static final Procedure cadr = nth(1);
    public static final Procedure caddr = nth(2);
    public static final Procedure cadddr = nth(3);
    public static final Procedure cdr = new Procedure() {
        @Override
        public Object applyN(Object[] list) {
            return ((Pair) list[0]).getCdr();
        }
    };

    private static Procedure nth(int index) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] list) {
                Object pair = list[0];
                for (int i = 0; i < index; i++) {
                    pair = ((Pair) pair).getCdr();
                }
                return ((Pair) pair).getCar();
            }
        };
    }

    public static Pair cons(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = new Pair(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }
}
