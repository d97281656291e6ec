/*
 * Routes calls made through Kawa ModuleMethod objects to the Screen1 code that implements them.
 * Each applyN method handles calls with N arguments by switching on proc.selector, casting
 * arguments where the target method needs a specific type, calling a static Screen1 method or an
 * instance method on $main, and wrapping the result as an Object. Each matchN method is the
 * checking half of the same call: it tests argument types for the selectors that need them, copies
 * the arguments, the procedure and the argument count into the CallContext, and returns 0.
 * Selectors a method does not list fall through to the ModuleBody implementation. The only state
 * shared across calls is $main.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches Screen1's module procedures by their selector number.
public class Screen1$frame extends ModuleBody
{
    /**
     * Screen1 instance that receives every instance-method call below. Nothing in this class
     * assigns it, so it must be set before an apply method reaches a selector that uses it, or the
     * call throws NullPointerException. Static selectors in apply0, such as 17 or 21, do not read
     * it.
     */
    Screen1 $main;

    /**
     * Handles one-argument calls. Most selectors pass arg1 through unchanged. The Symbol-typed
     * ones cast first, so a bad argument surfaces as a Kawa WrongType error naming the procedure
     * and position 1 rather than as a bare ClassCastException.
     */
    @Override
    public Object apply1 (ModuleMethod proc, Object arg1) throws Throwable
    {
        // The same selector can appear in more than one applyN. Selector 4 is here and in apply2,
        // which gives lookup-in-form-environment a one-argument and a two-argument form.
        switch (proc.selector)
        {
            case 1:  // get-simple-name
                return this.$main.getSimpleName (arg1);

            case 2:  // android-log-form
                this.$main.androidLogForm (arg1);
                // Screen1 methods that return nothing are answered with Values.empty, the empty
                // multiple-value result, so the caller gets a real object instead of null.
                return Values.empty;

            case 4:  // lookup-in-form-environment
            {
                Symbol symbol;
                try
                {
                    // The cast sits inside try so the failure can be rethrown with the procedure
                    // name and argument index attached.
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment (symbol);
            }

            case 6:  // is-bound-in-form-environment
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "is-bound-in-form-environment", 1, arg1);
                }
                // Wraps the primitive boolean in the shared Boolean constants so it can be
                // returned as an Object.
                return (this.$main.isBoundInFormEnvironment (symbol) ? Boolean.TRUE : Boolean.FALSE);
            }

            case 11:  // add-to-form-do-after-creation
                this.$main.addToFormDoAfterCreation (arg1);
                return Values.empty;

            case 12:  // send-error
                this.$main.sendError (arg1);
                return Values.empty;

            case 13:  // process-exception
                // Passes arg1 through uncast. The type test for this selector happens only in
                // match1, which requires a Screen1 instance.
                return this.$main.processException (arg1);

            case 47:  // Notifier1.AfterChoosing
                // The event handler's own return value is passed back as the call's result.
                return this.$main.Notifier1$AfterChoosing (arg1);

            default:
                // Unknown selectors are left to ModuleBody, which decides how an unsupported call
                // is reported.
                return super.apply1 (proc, arg1);
        }
    }

    /**
     * Checks a one-argument call before apply1 runs it. Only selectors 4, 6 and 13 test the
     * argument's type; the others accept any object. On success the argument goes into ctx.value1,
     * the procedure into ctx.proc and the argument count into ctx.pc, and 0 is returned.
     */
    @Override
    public int match1 (ModuleMethod proc, Object arg1, CallContext ctx)
    {
        switch (proc.selector)
        {
            case 1:  // get-simple-name
                ctx.value1 = arg1;
                ctx.proc = proc;
                // ctx.pc records how many value slots were filled: 1 here, 2 in match2, 4 in
                // match4 and 0 in match0.
                ctx.pc = 1;
                return 0;

            case 2:  // android-log-form
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 4:  // lookup-in-form-environment
                // A failed test returns a nonzero code before ctx is written, so nothing from this
                // call is left in the context.
                if (! (arg1 instanceof Symbol))
                  return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 6:  // is-bound-in-form-environment
                if (! (arg1 instanceof Symbol))
                  return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 11:  // add-to-form-do-after-creation
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 12:  // send-error
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 13:  // process-exception
                // The required type is Screen1 itself, which is stricter than the uncast
                // pass-through in apply1 for the same selector.
                if (! (arg1 instanceof Screen1))
                  return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            case 47:  // Notifier1.AfterChoosing
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;

            default:
                return super.match1 (proc, arg1, ctx);
        }
    }

    /**
     * Handles two-argument calls. For selectors 3, 4 and 7 only the first argument must be a
     * Symbol; the second is forwarded unchanged whatever its type.
     */
    @Override
    public Object apply2 (ModuleMethod proc, Object arg1, Object arg2) throws Throwable
    {
        switch (proc.selector)
        {
            case 3:  // add-to-form-environment
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment (symbol, arg2);
                return Values.empty;
            }

            case 4:  // lookup-in-form-environment
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "lookup-in-form-environment", 1, arg1);
                }
                // Unlike the one-argument form in apply1, this form also forwards arg2 to
                // lookupInFormEnvironment.
                return this.$main.lookupInFormEnvironment (symbol, arg2);
            }

            case 7:  // add-to-global-var-environment
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment (symbol, arg2);
                return Values.empty;
            }

            case 8:  // add-to-events
                this.$main.addToEvents (arg1, arg2);
                return Values.empty;

            case 10:  // add-to-global-vars
                this.$main.addToGlobalVars (arg1, arg2);
                return Values.empty;

            case 16:  // lookup-handler
                // lookup-handler returns whatever Screen1 produces for the pair of arguments, with
                // no conversion.
                return this.$main.lookupHandler (arg1, arg2);

            default:
                return super.apply2 (proc, arg1, arg2);
        }
    }

    /**
     * Same protocol as match1, but it fills value1 and value2 and sets pc to 2. The type test
     * covers only the first argument of selectors 3, 4 and 7.
     */
    @Override
    public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                       CallContext ctx)
    {
        switch (proc.selector)
        {
            case 3:  // add-to-form-environment
                if (! (arg1 instanceof Symbol))
                  return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                // The count stored here must agree with the number of value slots filled above.
                ctx.pc = 2;
                return 0;

            case 4:  // lookup-in-form-environment
                if (! (arg1 instanceof Symbol))
                  return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;

            case 7:  // add-to-global-var-environment
                if (! (arg1 instanceof Symbol))
                  return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;

            case 8:  // add-to-events
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;

            case 10:  // add-to-global-vars
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;

            case 16:  // lookup-handler
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;

            default:
                return super.match2 (proc, arg1, arg2, ctx);
        }
    }

    /**
     * Handles four-argument calls: adding components, the two event dispatchers, and the
     * Web1.GotText handler.
     */
    @Override
    public Object apply4 (ModuleMethod proc, Object arg1, Object arg2,
                          Object arg3, Object arg4) throws Throwable
    {
        switch (proc.selector)
        {
            case 9:  // add-to-components
                this.$main.addToComponents (arg1, arg2, arg3, arg4);
                return Values.empty;

            // Casts the four arguments in order, so the first bad one determines the reported
            // index. For example, if arg2 is an Integer, WrongType reports position 2 and arg3 and
            // arg4 are never examined.
            case 14:  // dispatchEvent
            {
                Component component;
                try
                {
                    component = (Component) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try
                {
                    componentName = (String) arg2;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try
                {
                    eventName = (String) arg3;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try
                {
                    args = (Object[]) arg4;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchEvent", 4, arg4);
                }
                // Converts the dispatcher's boolean into Boolean.TRUE or Boolean.FALSE for the
                // Object return.
                return ((this.$main.dispatchEvent (component, componentName, eventName, args))
                        ? Boolean.TRUE : Boolean.FALSE);
            }

            case 15:  // dispatchGenericEvent
            {
                Component component;
                try
                {
                    component = (Component) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try
                {
                    eventName = (String) arg2;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchGenericEvent", 2, arg2);
                }
                // arg3 is not cast here; it is read below only as a true/false flag.
                Object[] args;
                try
                {
                    args = (Object[]) arg4;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "dispatchGenericEvent", 4, arg4);
                }
                // The flag is a reference comparison, so only the Boolean.FALSE object gives
                // false. Any other value, including null or a string, gives true.
                this.$main.dispatchGenericEvent (
                    component,
                    eventName,
                    Boolean.FALSE != arg3,
                    args);
                return Values.empty;
            }

            case 46:  // Web1.GotText
                // All four arguments go to the handler unchanged, and its result becomes the
                // call's result.
                return this.$main.Web1$GotText (arg1, arg2, arg3, arg4);

            default:
                return super.apply4 (proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Checks four-argument calls. Selectors 9 and 46 accept anything. Selector 14 tests all four
     * arguments and selector 15 tests the first three, each returning a different negative code
     * depending on which position failed.
     */
    @Override
    public int match4 (ModuleMethod proc, Object arg1, Object arg2,
                       Object arg3, Object arg4, CallContext ctx)
    {
        switch (proc.selector)
        {
            case 9:  // add-to-components
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;

            case 14:  // dispatchEvent
                // Each value is stored as soon as its own test passes. A failure on a later
                // argument therefore leaves the earlier ones already written into ctx, but
                // ctx.proc and ctx.pc are not set.
                if (! (arg1 instanceof Screen1))
                  return -786431;
                ctx.value1 = arg1;
                if (! (arg2 instanceof Component))
                  return -786430;
                ctx.value2 = arg2;
                if (! (arg3 instanceof String))
                  return -786429;
                ctx.value3 = arg3;
                if (! (arg4 instanceof String))
                  return -786428;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;

            case 15:  // dispatchGenericEvent
                if (! (arg1 instanceof Screen1))
                  return -786431;
                ctx.value1 = arg1;
                if (! (arg2 instanceof Component))
                  return -786430;
                ctx.value2 = arg2;
                if (! (arg3 instanceof String))
                  return -786429;
                ctx.value3 = arg3;
                // arg4 is stored without a type test for this selector.
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;

            case 46:  // Web1.GotText
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;

            default:
                return super.match4 (proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Handles zero-argument calls, selectors 17 through 45. Some call static Screen1 methods and
     * do not touch $main; the others, such as $define, Screen1.Initialize and the Click handlers,
     * go through $main.
     */
    @Override
    public Object apply0 (ModuleMethod proc) throws Throwable
    {
        switch (proc.selector)
        {
            case 17:
                return Screen1.nullValue();

            case 18:
                // $define runs on the instance and yields no value, so Values.empty is returned.
                this.$main.$define ();
                return Values.empty;

            case 19:
                return Screen1.formPropertiesInit();

            case 20:  // Screen1.Initialize
                return this.$main.Screen1$Initialize ();

            // Components come in ReplInit/Init pairs of static calls; for buttons the pair is
            // followed by the instance Click handler, as with 21, 22 and 23 here.
            case 21:
                return Screen1.button2ReplInit();

            case 22:
                return Screen1.button2Init();

            case 23:  // Button2.Click
                return this.$main.Button2$Click ();

            case 24:
                return Screen1.button6ReplInit();

            case 25:
                return Screen1.button6Init();

            case 26:  // Button6.Click
                return this.$main.Button6$Click ();

            case 27:
                return Screen1.button5ReplInit();

            case 28:
                return Screen1.button5Init();

            case 29:  // Button5.Click
                return this.$main.Button5$Click ();

            case 30:
                return Screen1.button4ReplInit();

            case 31:
                return Screen1.button4Init();

            case 32:  // Button4.Click
                return this.$main.Button4$Click ();

            case 33:
                return Screen1.button3ReplInit();

            case 34:
                return Screen1.button3Init();

            case 35:  // Button3.Click
                return this.$main.Button3$Click ();

            case 36:
                return Screen1.button1ReplInit();

            case 37:
                return Screen1.button1Init();

            case 38:  // Button1.Click
                return this.$main.Button1$Click ();

            case 39:
                return Screen1.button7ReplInit();

            case 40:
                return Screen1.button7Init();

            case 41:  // Button7.Click
                return this.$main.Button7$Click ();

            case 42:
                // ActivityStarter1 and Web1 have only the static init pair in this method. Web1's
                // GotText handler takes four arguments and is dispatched from apply4 instead.
                return Screen1.activityStarter1ReplInit();

            case 43:
                return Screen1.activityStarter1Init();

            case 44:
                return Screen1.web1ReplInit();

            case 45:
                return Screen1.web1Init();

            default:
                return super.apply0 (proc);
        }
    }

    /**
     * Zero-argument calls have nothing to type-check. Each listed selector stores only the
     * procedure and a count of 0, then returns 0.
     */
    @Override
    public int match0 (ModuleMethod proc, CallContext ctx)
    {
        switch (proc.selector)
        {
            case 17:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 20:  // Screen1.Initialize
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 23:  // Button2.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 26:  // Button6.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 29:  // Button5.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 32:  // Button4.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 35:  // Button3.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 37:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 38:  // Button1.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 39:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 40:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 41:  // Button7.Click
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 42:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 43:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 44:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            case 45:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;

            default:
                // Selectors outside 17 to 45, including 46 and 47 which are only defined with four
                // or one arguments, are left to ModuleBody.
                return super.match0 (proc, ctx);
        }
    }
}
