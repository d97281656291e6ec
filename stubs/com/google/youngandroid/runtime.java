// Stand-in for App Inventor's com.google.youngandroid.runtime, the compiled runtime.scm (no registry serves
// it): the members the screens call. Components are found by name in the current form's environment;
// values are coerced by their type ('number, 'text, anything else as it is) and methods called by
// reflection.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 2, "close-application", 0);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 3, "yail-equal?", 8194);
    public static final ModuleMethod yail$Mnnot$Mnequal$Qu = new ModuleMethod($instance, 4, "yail-not-equal?", 8194);

    // The module's definitions are made by its static initialiser; running it again has nothing to do.
    @Override
    public void run() {
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) {
        Form form = (Form) $Stthis$Mnform$St;
        switch (method.selector) {
            case 1:
                form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
                return Values.empty;
            case 2:
                form.finish();
                return Values.empty;
            case 3:
                return yailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return yailEqual(args[0], args[1]) ? Boolean.FALSE : Boolean.TRUE;
        }
    }

    // Equal as values, or as numbers when both read as numbers ("1" = 1.0).
    private static boolean yailEqual(Object a, Object b) {
        if (IsEqual.apply(a, b)) {
            return true;
        }
        try {
            return new BigDecimal(String.valueOf(a).trim()).compareTo(new BigDecimal(String.valueOf(b).trim())) == 0;
        } catch (NumberFormatException notNumbers) {
            return false;
        }
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        Invoke.invoke.applyN(new Object[] {$Stthis$Mnform$St, "addToFormEnvironment", name, value});
    }

    /**
     * This stub always throws, whereas App Inventor's runtime builds the component in the running
     * screen.
     */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) {
        throw new UnsupportedOperationException("a built app has no REPL");
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return Invoke.invoke.apply3(lookupComponent(component), property, coerce(value, type));
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return Invoke.invoke.apply2(lookupComponent(component), property);
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        List<Object> call = new ArrayList<>(List.of(lookupComponent(component), method));
        for (Object arg = coerceArgs(args, types); arg != LList.Empty; arg = ((Pair) arg).getCdr()) {
            call.add(((Pair) arg).getCar());
        }
        return Invoke.invoke.applyN(call.toArray());
    }

    /**
     * The name is ignored here; App Inventor's runtime puts it in its type-error message.
     */
    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        return Scheme.apply.apply2(procedure, coerceArgs(args, types));
    }

    private static Object lookupComponent(Object component) throws Throwable {
        return component instanceof Symbol
                ? Invoke.invoke.apply3($Stthis$Mnform$St, "lookupInFormEnvironment", component) : component;
    }

    private static LList coerceArgs(Object args, Object types) {
        List<Object> coerced = new ArrayList<>();
        for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
            coerced.add(coerce(((Pair) args).getCar(), ((Pair) types).getCar()));
        }
        return LList.makeList(coerced.toArray(), 0);
    }

    /**
     * Only 'text and 'number are coerced here, and a text that is not a number throws
     * NumberFormatException; App Inventor's runtime coerces other types too (booleans, lists,
     * components) and reports a failed coercion as a runtime type error.
     */
    private static Object coerce(Object value, Object type) {
        String typeName = type.toString();
        if (typeName.equals("text")) {
            return String.valueOf(value);
        }
        if (typeName.equals("number") && !(value instanceof Number)) {
            return new BigDecimal(String.valueOf(value).trim());
        }
        return value;
    }
}
