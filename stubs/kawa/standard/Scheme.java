// Stand-in for Kawa 1.x's kawa.standard.Scheme (no registry serves Kawa 1.x): the language, with apply and
// apply-to-args.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    // (apply procedure list)
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] procedureAndList) throws Throwable {
            // Only the second argument is spread here, whereas Scheme's apply also takes single
            // arguments before the final list.
            List<Object> args = new ArrayList<>();
            for (Object rest = procedureAndList[1]; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                args.add(((Pair) rest).getCar());
            }
            return procedure(procedureAndList[0]).applyN(args.toArray());
        }
    };

    // (procedure arg ...)
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] procedureAndArgs) throws Throwable {
            Object[] args = new Object[procedureAndArgs.length - 1];
            System.arraycopy(procedureAndArgs, 1, args, 0, args.length);
            return procedure(procedureAndArgs[0]).applyN(args);
        }
    };

    public static Scheme getInstance() {
        return instance;
    }

    private static Procedure procedure(Object value) {
        try {
            return (Procedure) value;
        } catch (ClassCastException e) {
            throw new WrongType(e, "apply", 1, value);
        }
    }
}
