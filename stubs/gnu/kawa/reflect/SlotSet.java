// Stand-in for Kawa 1.x's gnu.kawa.reflect.SlotSet (no registry serves Kawa 1.x): sets a public field by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

public class SlotSet {
    public static final Procedure set$Mnfield$Ex = new Procedure() {
        @Override
        public Object applyN(Object[] objectNameValue) throws Throwable {
            objectNameValue[0].getClass().getField(objectNameValue[1].toString()).set(objectNameValue[0], objectNameValue[2]);
            return Values.empty;
        }
    };
}
