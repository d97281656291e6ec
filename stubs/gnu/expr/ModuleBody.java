// Stand-in for Kawa 1.x's gnu.expr.ModuleBody (no registry serves Kawa 1.x): a module whose procedures
// (ModuleMethods) it runs by their selector. A module overrides the applyN that fits its procedures.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
    public Object apply0(ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return applyN(method, new Object[] {arg1});
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2});
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no procedure " + method + " taking " + args.length + " arguments");
    }

    public int match0(ModuleMethod method, CallContext context) {
        return -1;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext context) {
        return -1;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
        return -1;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        return -1;
    }

    // Ends a module's run: gives the context its consumer back and passes on what the run threw.
    public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
        context.consumer = saved;
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
