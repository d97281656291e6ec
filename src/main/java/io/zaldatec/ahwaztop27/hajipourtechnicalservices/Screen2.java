/*
 * Sets up an App Inventor screen form in two phases and then routes its component events to Scheme
 * handlers. run(CallContext) loads the youngandroid runtime, creates the form's two environments
 * and empties the registration lists. It then either applies the screen properties and adds Label1
 * at once, when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or queues them for later.
 * $define calls that body and then walks the queues in a fixed order: event registration,
 * component creation and binding, globals, deferred form properties, component init thunks, and
 * finally callInitialize. dispatchEvent and dispatchGenericEvent then find handlers by symbol in
 * the form environment and pass any failure to processException.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Overrides Form's $define, dispatchEvent and dispatchGenericEvent. run() is the Runnable entry
 * that executes the module body inside a Kawa CallContext.
 */
public class Screen2 extends Form implements Runnable {
    /**
     * Static handle to the live form. run(CallContext) clears it to null, and $define sets it to
     * this only after run returns, so anything reading it during the body sees null.
     */
    public static Screen2 Screen2;
    /**
     * Registered in $define as the initializer of the global *the-null-value*. It is assigned in
     * the constructor, so it stays null until an instance exists.
     */
    static ModuleMethod nullValueProc = null;
    /**
     * Outside the REPL branch, run(CallContext) wraps this in a Promise, and $define forces it
     * after components and globals exist.
     */
    static ModuleMethod formPropertiesInitProc = null;
    /**
     * In the REPL branch this is passed to addComponentWithinRepl; otherwise label1InitProc is
     * stored in the component descriptor instead.
     */
    static ModuleMethod label1ReplInitProc = null;
    static ModuleMethod label1InitProc = null;
    static final SimpleSymbol lookupHandlerSym;
    static final SimpleSymbol dispatchGenericEventSym;
    static final SimpleSymbol dispatchEventSym;
    static final SimpleSymbol sendErrorSym;
    static final SimpleSymbol addToFormDoAfterCreationSym;
    static final SimpleSymbol addToGlobalVarsSym;
    static final SimpleSymbol addToComponentsSym;
    static final SimpleSymbol addToEventsSym;
    static final SimpleSymbol addToGlobalVarEnvironmentSym;
    static final SimpleSymbol isBoundInFormEnvironmentSym;
    static final SimpleSymbol lookupInFormEnvironmentSym;
    static final SimpleSymbol addToFormEnvironmentSym;
    static final SimpleSymbol androidLogFormSym;
    static final SimpleSymbol getSimpleNameSym;
    static final SimpleSymbol textSym;
    static final IntNum fillParentWidthValue;
    static final SimpleSymbol widthSym;
    static final IntNum centerTextAlignmentValue;
    static final SimpleSymbol textAlignmentSym;
    static final SimpleSymbol textPropSym;
    static final IntNum label1FontSizeValue;
    static final SimpleSymbol fontSizeSym;
    static final SimpleSymbol booleanSym;
    static final SimpleSymbol fontBoldSym;
    static final SimpleSymbol label1Sym;
    static final FString labelClassName;
    static final SimpleSymbol titleSym;
    static final SimpleSymbol receiveSharedTextSym;
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol primaryColorDarkSym;
    static final IntNum primaryColorValue;
    static final SimpleSymbol primaryColorSym;
    static final SimpleSymbol backgroundImageSym;
    static final SimpleSymbol appNameSym;
    static final SimpleSymbol appIdSym;
    static final SimpleSymbol numberSym;
    static final IntNum centerAlignHorizontalValue;
    static final SimpleSymbol alignHorizontalSym;
    static final SimpleSymbol aboutScreenTitleSym;
    static final SimpleSymbol aboutScreenSym;
    static final SimpleSymbol nullValueSym;
    static final SimpleSymbol getMessageSym;
    static final SimpleSymbol screen2Sym;
    public Boolean $Stdebug$Mnform$St;
    /**
     * $define assigns this by reflection through SlotSet, using the component name symbol Label1.
     * The field name must therefore match that symbol exactly, and the field stays null until
     * $define creates the label.
     */
    public Label Label1;
    /**
     * Each add-to-* list is built by consing onto its front, so entries are held newest first.
     * $define reverses the component, global-variable and after-creation lists to process them in
     * registration order, but walks events$Mnto$Mnregister as stored.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Lookups for components, for the form itself and for event handlers all read this
     * environment. run(CallContext) recreates it under the form's name.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds the values of global variables, bound in $define from the result of each registered
     * init thunk.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable wrappers around this form's methods. Each one pairs the shared frame with a
     * selector number and a name, and all are built in the constructor.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;

    static {
        // Builds each symbol and constant once, when the class loads. readResolve swaps each new
        // symbol for the shared instance of that name, and any failure escapes unchanged through
        // rethrow.
        try {
            lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSym = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSym = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            fillParentWidthValue = IntNum.make(-2);
            widthSym = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            centerTextAlignmentValue = IntNum.make(1);
            textAlignmentSym = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            textPropSym = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            label1FontSizeValue = IntNum.make(17);
            fontSizeSym = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            booleanSym = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldSym = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label1Sym = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            // Fully qualified class name used as a component type. $define hands it to
            // Invoke.make, which constructs the label inside its container.
            labelClassName = new FString("com.google.appinventor.components.runtime.Label");
            titleSym = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            receiveSharedTextSym = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            primaryColorDarkValue = IntNum.make(new int[]{-81913, 0});
            primaryColorDarkSym = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-92160, 0});
            primaryColorSym = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            backgroundImageSym = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            appNameSym = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSym = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            numberSym = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            centerAlignHorizontalValue = IntNum.make(3);
            alignHorizontalSym = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            aboutScreenTitleSym = (SimpleSymbol) new SimpleSymbol("AboutScreenTitle").readResolve();
            aboutScreenSym = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
            nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            screen2Sym = (SimpleSymbol) new SimpleSymbol("Screen2").readResolve();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Module body, executed through run(), which supplies the CallContext. It leaves fresh
     * environments and empty registration lists, queues or applies this screen's properties and
     * its one component, then calls runtime.initRuntime.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer consumer = context.consumer;
        // The youngandroid runtime module is looked up and run before any runtime call below. A
        // module that is not Runnable is reported as WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        SimpleSymbol formName = screen2Sym;
        // Both environments are named after the form symbol: "Screen2" for the form and
        // "Screen2-global-vars" for the globals.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Clearing the handle and the lists means a repeated run starts from empty registrations
        // instead of adding to the previous ones.
        Screen2 = null;
        form$Mnname$Mnsymbol = formName;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtimeModule = require.find("com.google.youngandroid.runtime");
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        // When the flag is not FALSE, the ten form properties are set immediately. The last
        // setter's result is written to the context's consumer, which run() has replaced with
        // VoidConsumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                    "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627 \u062e\u062f\u0645\u0627\u062a \u0645\u0627 \u0622\u0634\u0646\u0627 \u0634\u0648\u06cc\u062f",
                    textSym);
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym, "\u0631\u0627\u0647\u0646\u0645\u0627", textSym);
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
            runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
            runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleSym,
                    "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                    textSym), consumer);
        } else {
            // Otherwise the same ten settings are delayed in a Promise. $define forces it after
            // components and globals are set up, and forcing evaluates it only once.
            addToFormDoAfterCreation(new Promise(formPropertiesInitProc));
        }
        // In the REPL branch Label1 is attached directly with its REPL init thunk. Otherwise its
        // descriptor (Screen2, class name, Label1, label1InitProc) is queued for $define to create
        // and initialise.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelClassName, label1Sym, label1ReplInitProc), consumer);
        } else {
            addToComponents(formName, labelClassName, label1Sym, label1InitProc);
        }
        runtime.initRuntime();
    }

    static Object nullValue() throws Throwable {
        return null;
    }

    /**
     * Non-REPL counterpart of the property block in run(CallContext). It sets the same ten
     * properties with the same values in the same order and returns the Title setter's result, so
     * a change to one block needs the same change in the other.
     */
    static Object formPropertiesInit() throws Throwable {
        SimpleSymbol formName = screen2Sym;
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627 \u062e\u062f\u0645\u0627\u062a \u0645\u0627 \u0622\u0634\u0646\u0627 \u0634\u0648\u06cc\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym, "\u0631\u0627\u0647\u0646\u0645\u0627", textSym);
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
        runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
        runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
        return runtime.setAndCoerceProperty$Ex(formName, titleSym,
                "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                textSym);
    }

    /**
     * Sets Label1's bold, size, text, alignment and width in that order, and returns the width
     * setter's result. label1Init applies identical values, so the two must be edited together.
     */
    static Object label1ReplInit() throws Throwable {
        SimpleSymbol componentName = label1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, label1FontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631 - \u0627\u0647\u0648\u0627\u0632",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Applies the same Label1 settings as label1ReplInit. The size passed is 17, and the width is
     * the constant -2 held in fillParentWidthValue.
     */
    static Object label1Init() throws Throwable {
        SimpleSymbol componentName = label1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, label1FontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631 - \u0627\u0647\u0648\u0627\u0632",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Returns the class simple name of the argument; for example, a Label component gives "Label".
     * dispatchGenericEvent builds handler names from this, and a null argument throws
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * Logs the binding and then stores it. put replaces any earlier value bound to the same
     * symbol.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
        form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue both when the environment has not been created yet and when the symbol
     * is unbound. Callers therefore cannot tell a missing binding from one whose value equals the
     * default.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) ? form$Mnenvironment.get(symbol)
                : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this does not test for a null environment, so it relies on
     * run(CallContext) having created form$Mnenvironment.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same log-then-put pattern as addToFormEnvironment, but into the global variable environment;
     * rebinding a name replaces its value.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
                value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends a (component . event) pair. $define registers these in list order, so the most
     * recently added pair is registered first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Descriptor layout is (container type name thunk). $define reads the parts with car, cadr,
     * caddr and cadddr, so this order must match, and a thunk of Boolean.FALSE means no init step.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    /**
     * Each entry is (name thunk). $define calls the thunk with no arguments and binds its result
     * under name.
     */
    public void addToGlobalVars(Object name, Object initThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queued items are forced in $define in the order they were added, after components and
     * globals exist.
     */
    public void addToFormDoAfterCreation(Object promise) {
        form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form, or null for a null error, to RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime error alert and returns the empty Values. The message comes from toString
     * for a java.lang.Error, and otherwise from calling getMessage on the object through Kawa's
     * named-part lookup. Any Throwable raised while building or showing the alert escapes
     * unchecked through rethrow.
     */
    public Object processException(Object exception) {
        try {
            String message;
            if (exception instanceof Error) {
                message = exception.toString();
            } else {
                Object result = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSym));
                message = result == null ? null : result.toString();
            }
            // The title argument is the YailRuntimeError's own error type when the exception is
            // one, else "Runtime Error"; the fixed text "End Application" is passed after it.
            RuntimeErrorAlert.alert(this, false, message,
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
            return Values.empty;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the handler for componentName and eventName only when that name is bound in the form
     * environment to this very component object. Returns true only if the handler finished without
     * throwing. A name that is not bound is unregistered from delegation; a name bound to a
     * different object returns false and leaves delegation as it is.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled = false;
        if (isBoundInFormEnvironment(componentSymbol)) {
            // This is an identity comparison, so a different object bound to the same name does
            // not run the handler.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // Arguments are passed as a list built from args starting at index 0, so the
                    // handler receives them in array order.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (StopBlocksExecution stopBlocksExecution) {
                    // the blocks stopped on purpose; nothing to report
                } catch (PermissionException permissionException) {
                    permissionException.printStackTrace();
                    // A permission failure from the form's own PermissionNeeded event goes to
                    // processException. Any other permission failure is reported through
                    // PermissionDenied with the permission that was needed, and handled stays
                    // false.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(permissionException);
                    } else {
                        PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                    }
                } catch (Throwable throwable) {
                    // Any other failure is logged, printed and shown through processException, and
                    // the event still counts as not handled.
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    /**
     * Calls the generic handler named any$<simple class name>$<eventName> if it is bound. Its
     * arguments are the component, the notAlreadyHandled flag as a Scheme boolean, and then the
     * event args. An unbound name gives Boolean.FALSE and nothing runs; failures are handled as in
     * dispatchEvent.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        String simpleName = getSimpleName(component);
        // For a Label component and an event Click, the parts join to "any$Label$Click", which is
        // turned into a symbol and looked up.
        Object[] handlerNameParts = {"any$", simpleName, "$", eventName};
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(handlerNameParts)));
        if (handler != Boolean.FALSE) {
            try {
                // The argument list is (component flag args...), built by consing the first two
                // values onto the list made from args.
                Scheme.apply.apply2(handler,
                        lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution stopBlocksExecution) {
                // the blocks stopped on purpose; nothing to report
            } catch (PermissionException permissionException) {
                permissionException.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(permissionException);
                } else {
                    PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                }
            } catch (Throwable throwable) {
                androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                processException(throwable);
            }
        }
    }

    /**
     * Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol
     * and looks it up. Returns Boolean.FALSE when no handler is bound, and null names are passed
     * on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Completes the screen by running the module body, publishing the form, and then acting on the
     * lists the body queued. An Exception from the body is shown by processException, and setup
     * continues with whatever the body registered. A YailRuntimeError in the later steps is shown
     * the same way and skips the remaining steps; any other Throwable escapes unchecked through
     * rethrow.
     */
    @Override
    public void $define() {
        try {
            // Scheme is set as Kawa's default language before any module code runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The form binds itself under the symbol Screen2. Component descriptors whose
            // container is Screen2 then resolve to this object in the creation loop below.
            Screen2 = this;
            addToFormEnvironment(screen2Sym, this);
            // Events are registered in stored order, newest first. A tail that is not a Pair
            // raises WrongType.
            Object events = events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "arg0", -2, events);
                }
                Object event = pair.getCar();
                Object componentName = lists.car.apply1(event);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event);
                String eventNameString = eventName == null ? null : eventName.toString();
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
                events = pair.getCdr();
            }
            try {
                // Reversal restores registration order, so a container registered before its
                // children is created first. The same reversed list drives the init and
                // callInitialize passes below.
                Object components = lists.reverse(components$Mnto$Mncreate);
                // This is added after run(CallContext) has finished, so it is the newest global
                // and, after the reversal below, the last one created.
                addToGlobalVars(nullValueSym, nullValueProc);
                // create every component and bind it to its field and name
                for (Object rest = components; rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    Object descriptor = pair.getCar();
                    // For the descriptor (Screen2 class-name Label1 thunk), this gives name
                    // Label1, type the class name and container Screen2.
                    Object componentName = lists.caddr.apply1(descriptor);
                    Object componentType = lists.cadr.apply1(descriptor);
                    Object containerName = lists.car.apply1(descriptor);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already be bound, which holds for Screen2 (bound above)
                    // and for any component created earlier in this loop.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the component class with the container as its single
                    // argument.
                    Object component = Invoke.make.apply2(componentType, container);
                    Invoke.invoke.apply3(component, "setComponentName", componentName);
                    // Stores the component in the field named by componentName and then binds it
                    // in the form environment. dispatchEvent later requires this same object to be
                    // bound under that name.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, component);
                    rest = pair.getCdr();
                }
                // Globals are created in registration order. Each thunk is called with no
                // arguments, and its result is bound under the entry's name.
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    Object globalVar = pair.getCar();
                    Object name = lists.car.apply1(globalVar);
                    Object initThunk = lists.cadr.apply1(globalVar);
                    Symbol nameSymbol;
                    try {
                        nameSymbol = (Symbol) name;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "add-to-global-var-environment", 0, name);
                    }
                    addToGlobalVarEnvironment(nameSymbol, Scheme.applyToArgs.apply1(initThunk));
                    rest = pair.getCdr();
                }
                // Forcing the queued promises here applies the deferred form properties after the
                // components and globals exist.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    misc.force(pair.getCar());
                    rest = pair.getCdr();
                }
                // Runs each component's init thunk in registration order, skipping descriptors
                // whose thunk is Boolean.FALSE.
                for (Object rest = components; rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    Object descriptor = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(descriptor);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    rest = pair.getCdr();
                }
                // The last pass reuses the reversed list and calls callInitialize on each
                // component, reading it back from its field by name.
                while (components != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) components;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, components);
                    }
                    Object descriptor = pair.getCar();
                    Object componentName = lists.caddr.apply1(descriptor);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    components = pair.getCdr();
                }
                // Normal completion returns here, so the YailRuntimeError handler below runs only
                // when one of the passes has failed.
                return;
            } catch (YailRuntimeError yailRuntimeError) {
                processException(yailRuntimeError);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Joins symbol names into one symbol; for example, symbols a, bc and d give "abcd" and then
     * the symbol abcd. Names are gathered in reverse onto a list and reversed in place before
     * string-append, which keeps the original order. An element that is not a Symbol raises
     * WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        Object rest = LList.makeList(symbols, 0);
        LList names = LList.Empty;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException classCastException) {
                throw new WrongType(classCastException, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object head = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) head;
            } catch (ClassCastException classCastException) {
                throw new WrongType(classCastException, "symbol->string", 1, head);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Registers the module instance, creates one frame whose $main points back at this form, and
     * builds each Scheme-callable wrapper around that frame. The static procedures are reassigned
     * here too, so each new instance replaces them with ones tied to its own frame.
     */
    public Screen2() {
        ModuleInfo.register(this);
        Screen2$frame frame = new Screen2$frame();
        frame.$main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSym, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSym, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSym, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSym, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSym, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSym, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSym, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSym, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSym, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSym, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSym, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSym, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSym, 8194);
        // The null-value procedure takes no arguments and is given a source-location property
        // before being stored in the static field.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime7197118594265621004.scm:624");
        nullValueProc = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        // These three thunks are the ones run(CallContext) hands to the Promise, the REPL call or
        // the component list.
        formPropertiesInitProc = new ModuleMethod(frame, 19, null, 0);
        label1ReplInitProc = new ModuleMethod(frame, 20, null, 0);
        label1InitProc = new ModuleMethod(frame, 21, null, 0);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * One-argument form used by the dispatch methods and $define. Boolean.FALSE is the not-found
     * value those callers compare against.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Swaps the context's consumer for VoidConsumer, so values written during run(CallContext) are
     * dropped, and catches any Throwable from the body. It then passes the original consumer and
     * any failure to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable throwable) {
            failure = throwable;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Throws its argument unchanged. Because T is inferred as an unchecked type at each call,
     * checked Throwables pass without a throws clause. It never returns, and its RuntimeException
     * return type lets callers write throw rethrow(t), so Java treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
