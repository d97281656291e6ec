/*
 * Routes Kawa procedure calls for the Screen2 module to Java methods, choosing the target by the
 * selector number carried in each ModuleMethod. For zero, one, two and four arguments, a match
 * method checks the arguments, stores them with the procedure and the argument count in the
 * CallContext and returns 0 to accept. The apply method of the same arity then casts the arguments
 * and calls either an instance method on $main or a static Screen2 method. A failed cast is
 * rethrown as WrongType, which carries the procedure name and the 1-based argument position. Calls
 * with no result return Values.empty, and boolean results come back as Boolean.TRUE or
 * Boolean.FALSE.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Framed environment for the Screen2 module
 */
public class Screen2$frame extends ModuleBody
{
  /**
   * The Screen2 instance that every non-static case calls into. It is used without a null check,
   * so it must be assigned before any call except apply0 selectors 17, 19, 20 and 21, which call
   * static methods.
   */
  Screen2 $main;
  @Override
  public Object apply1 (ModuleMethod moduleMethod, Object x) throws Throwable
  {
    // Selectors 1, 2, 11, 12 and 13 pass x through uncast, while 4 and 6 must cast it to Symbol
    // first.
    switch (moduleMethod.selector)
    {

      case 1:
        return $main.getSimpleName (x);

      case 2:
        $main.androidLogForm (x);
        return Values.empty;

      case 4:
        {
          Symbol sym;
          try
          {
            sym = (Symbol) x;
          } catch (ClassCastException e)
          {
            // Wrapping the ClassCastException in WrongType reports the failure as argument 1 of
            // lookup-in-form-environment, so the caller sees the procedure name rather than a bare
            // cast error.
            throw new WrongType (e, "lookup-in-form-environment", 1, x);
          }
          return $main.lookupInFormEnvironment (sym);
        }

      case 6:
        {
          Symbol sym;
          try
          {
            sym = (Symbol) x;
          } catch (ClassCastException e)
          {
            throw new WrongType (e, "is-bound-in-form-environment", 1, x);
          }
          // apply must return an Object, so the Java boolean is mapped to the shared Boolean
          // constants.
          return $main.isBoundInFormEnvironment (sym) ? Boolean.TRUE : Boolean.FALSE;
        }

      case 11:
        $main.addToFormDoAfterCreation (x);
        return Values.empty;

      case 12:
        $main.sendError (x);
        return Values.empty;

      case 13:
        // The value from processException is returned unchanged, unlike the void cases above that
        // return Values.empty.
        return $main.processException (x);

      default:
        return super.apply1(moduleMethod, x);
    }
  }

  /**
   * Accepts a call by storing x in value1, the procedure in proc and the argument count 1 in pc,
   * then returning 0. A rejected call returns a nonzero code before anything is stored.
   */
  @Override
  public int match1 (ModuleMethod moduleMethod, Object x, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {

      case 1:
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 2:
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 4:
        // -786431 is the rejection code this file uses for a bad first argument. Checking for
        // Symbol here means apply1 normally receives only a Symbol to cast for selectors 4 and 6.
        if (! (x instanceof Symbol))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 6:
        if (! (x instanceof Symbol))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 11:
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 12:
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 13:
        // Selector 13 accepts only a Screen2 instance, which apply1 then hands to processException
        // without a cast.
        if (!(x instanceof Screen2))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      default:
        return super.match1(moduleMethod, x, callContext);
    }
  }

  @Override
  public Object apply2 (ModuleMethod moduleMethod, Object x, Object y) throws Throwable
  {
    // Selectors 3, 4 and 7 cast the first argument to Symbol and pass the second on untouched.
    // Selectors 8, 10 and 16 pass both arguments through.
    switch (moduleMethod.selector)
    {

      case 3:
        Symbol sym;
        try
        {
          sym = (Symbol) x;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "add-to-form-environment", 1, x);
        }
        $main.addToFormEnvironment (sym, y);
        return Values.empty;

      // Selector 4 is also handled by apply1. This two-argument form passes y as a second argument
      // to lookupInFormEnvironment.
      case 4:
        Symbol sym2;
        try
        {
          sym2 = (Symbol) x;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "lookup-in-form-environment", 1, x);
        }
        return $main.lookupInFormEnvironment (sym2, y);

      case 7:
        Symbol sym3;
        try
        {
          sym3 = (Symbol) x;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "add-to-global-var-environment", 1, x);
        }
        $main.addToGlobalVarEnvironment(sym3, y);
        return Values.empty;

      case 8:
        $main.addToEvents (x, y);
        return Values.empty;

      case 10:
        $main.addToGlobalVars (x, y);
        return Values.empty;

      case 16:
        return $main.lookupHandler (x, y);

      default:
        return super.apply2(moduleMethod, x, y);
    }
  }

  @Override
  public int match2 (ModuleMethod moduleMethod, Object x, Object y, CallContext callContext)
  {
    // Works like match1, with value2 also set and pc set to 2. Only selectors 3, 4 and 7 check
    // anything, and they check only that the first argument is a Symbol.
    switch (moduleMethod.selector)
    {

      case 3:
        if (!(x instanceof Symbol))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 4:
        if (!(x instanceof Symbol))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 7:
        if (!(x instanceof Symbol))
        {
          return -786431;
        }
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 8:
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 10:
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 16:
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      default:
        return super.match2(moduleMethod, x, y, callContext);
    }
  }

  @Override
  public Object apply4 (ModuleMethod moduleMethod, Object x, Object y, Object z, Object w) throws Throwable
  {
    // Selector 9 forwards all four values to addToComponents unchecked. Selectors 14 and 15 cast
    // each argument in order, so the first bad one is reported with its position from 1 to 4.
    switch (moduleMethod.selector)
    {

      case 9:
        $main.addToComponents (x, y, z, w);
        return Values.empty;

      case 14:
        Component component;
        try
        {
          component = (Component) x;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchEvent", 1, x);
        }
        String componentName;
        try
        {
          componentName = (String) y;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchEvent", 2, y);
        }
        String eventName;
        try
        {
          eventName = (String) z;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchEvent", 3, z);
        }
        Object[] args;
        try
        {
          args = (Object[]) w;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchEvent", 4, w);
        }
        // The boolean result of dispatchEvent is returned as the shared Boolean.TRUE or
        // Boolean.FALSE object.
        return $main.dispatchEvent (component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;

      case 15:
        Component component2;
        try
        {
          component2 = (Component) x;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchGenericEvent", 1, x);
        }
        String eventName2;
        try
        {
          eventName2 = (String) y;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchGenericEvent", 2, y);
        }
        // The test compares references, so only the Boolean.FALSE object counts as false.
        // Boolean.TRUE, null or a string such as "x" all give true, and z is never cast and cannot
        // fail here.
        boolean notAlreadyHandled = z != Boolean.FALSE;
        Object[] args2;
        try
        {
          args2 = (Object[]) w;
        } catch (ClassCastException e)
        {
          throw new WrongType (e, "dispatchGenericEvent", 4, w);
        }
        $main.dispatchGenericEvent (component2, eventName2, notAlreadyHandled, args2);
        return Values.empty;

      default:
        return super.apply4(moduleMethod, x, y, z, w);
    }
  }

  @Override
  public int match4 (ModuleMethod moduleMethod, Object x, Object y, Object z, Object w, CallContext callContext)
  {
    // For selectors 14 and 15, each argument is checked and stored before the next is tested. The
    // rejection code rises by one per position, from -786431 for the first to -786428 for the
    // fourth. A rejected call can therefore leave earlier values in the context.
    switch (moduleMethod.selector)
    {

      case 9:
        callContext.value1 = x;
        callContext.value2 = y;
        callContext.value3 = z;
        callContext.value4 = w;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;

      case 14:
        if (!(x instanceof Screen2))
        {
          return -786431;
        }
        callContext.value1 = x;
        if (!(y instanceof Component))
        {
          return -786430;
        }
        callContext.value2 = y;
        if (!(z instanceof String))
        {
          return -786429;
        }
        callContext.value3 = z;
        if (!(w instanceof String))
        {
          return -786428;
        }
        callContext.value4 = w;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;

      case 15:
        if (!(x instanceof Screen2))
        {
          return -786431;
        }
        callContext.value1 = x;
        if (!(y instanceof Component))
        {
          return -786430;
        }
        callContext.value2 = y;
        if (!(z instanceof String))
        {
          return -786429;
        }
        callContext.value3 = z;
        // The fourth argument of selector 15 is stored without a check. The cast to Object[] in
        // apply4 is the only check it gets.
        callContext.value4 = w;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;

      default:
        return super.match4(moduleMethod, x, y, z, w, callContext);
    }
  }

  @Override
  public Object apply0 (ModuleMethod moduleMethod) throws Throwable
  {
    // Selectors 17, 19, 20 and 21 return results from static Screen2 methods. Selector 18 runs
    // $define on $main and returns no value.
    switch (moduleMethod.selector)
    {

      case 17:
        return Screen2.nullValue();

      case 18:
        $main.$define();
        return Values.empty;

      case 19:
        return Screen2.formPropertiesInit();

      case 20:
        return Screen2.label1ReplInit();

      case 21:
        return Screen2.label1Init();

      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0 (ModuleMethod proc, CallContext callContext)
  {
    // With no arguments to check, every selector handled here is accepted with pc set to 0.
    switch (proc.selector)
    {
      case 17:
        callContext.proc = proc;
        callContext.pc = 0;
        return 0;

      case 18:
        callContext.proc = proc;
        callContext.pc = 0;
        return 0;

      case 19:
        callContext.proc = proc;
        callContext.pc = 0;
        return 0;

      case 20:
        callContext.proc = proc;
        callContext.pc = 0;
        return 0;

      case 21:
        callContext.proc = proc;
        callContext.pc = 0;
        return 0;

      default:
        return super.match0(proc, callContext);
    }
  }
}
