// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke (no registry serves Kawa 1.x): make builds an object
// from its class name, invoke calls a method by its name, both through reflection, converting strings
// and numbers to the parameter types.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Invoke {
    // (make class-name arg ...)
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = Class.forName(args[0].toString());
            for (Constructor<?> constructor : type.getConstructors()) {
                if (constructor.getParameterCount() == args.length - 1) {
                    try {
                        return constructor.newInstance(convert(constructor.getParameterTypes(), args, 1));
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(type.getName() + " with " + (args.length - 1) + " arguments");
        }
    };

    // (invoke object method-name arg ...)
    public static final Procedure invoke = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            String name = args[1].toString();
            // This stub takes the first public method with this name and argument count, in
            // getMethods order, without weighing argument types, unlike Kawa, which picks among
            // overloads by the arguments' types.
            for (Method method : args[0].getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length - 2) {
                    try {
                        return method.invoke(args[0], convert(method.getParameterTypes(), args, 2));
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(args[0].getClass().getName() + "." + name + " with " + (args.length - 2) + " arguments");
        }
    };

    private static Object[] convert(Class<?>[] types, Object[] args, int first) {
        Object[] converted = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args[first + i];
            if (types[i] == String.class && arg != null) {
                arg = arg.toString();
            } else if (arg instanceof Number && types[i] == int.class) {
                arg = ((Number) arg).intValue();
            } else if (arg instanceof Number && types[i] == float.class) {
                arg = ((Number) arg).floatValue();
            }
            converted[i] = arg;
        }
        return converted;
    }
}
