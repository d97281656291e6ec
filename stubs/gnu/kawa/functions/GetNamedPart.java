// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart (no registry serves Kawa 1.x): (object:name) is
// the procedure that calls the object's method of that name.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] objectAndName) {
            return new Procedure() {
                @Override
                public Object applyN(Object[] args) throws Throwable {
                    Object[] call = new Object[args.length + 2];
                    System.arraycopy(objectAndName, 0, call, 0, 2);
                    System.arraycopy(args, 0, call, 2, args.length);
                    return Invoke.invoke.applyN(call);
                }
            };
        }
    };
}
