/*
 * Defines an App Inventor screen with three labels, three text boxes, a button and an activity
 * starter, and turns a button click into an sms: view intent whose body carries the three box
 * texts. Kawa runs run(CallContext) first. When the runtime's REPL flag is set, it applies
 * properties and creates components at once; otherwise it queues them in the LList fields. $define
 * then drains those queues in a fixed order: events, component construction, global variables,
 * deferred form properties, per-component property thunks, and callInitialize. Components and the
 * click handler are bound by symbol in form$Mnenvironment, which dispatchEvent and
 * dispatchGenericEvent consult to route events; handler failures other than StopBlocksExecution go
 * to processException or PermissionDenied.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TextBox;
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
import gnu.lists.PairWithPosition;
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
 * Form subclass whose symbol constants are interned once in the static block. Its public instance
 * fields hold the components that $define creates by reflection. Field names must match the
 * component symbols exactly, because SlotSet and SlotGet find the fields by name.
 */
public class Screen3 extends Form implements Runnable {
    /**
     * Static handle to the screen. It is cleared near the start of run(CallContext) and set to
     * this in $define only after run has returned, so it is null while the queues are being built.
     */
    public static Screen3 Screen3;
    /**
     * Thunk queued as the initial value of the global *the-null-value* in $define. Like the other
     * static proc fields, every constructor call reassigns it, so it refers to the frame of the
     * most recently constructed instance.
     */
    static ModuleMethod nullValueProc = null;
    /**
     * Outside the REPL, run wraps this in a Promise and queues it. $define forces it after the
     * global variables are bound and before any component's property thunk runs.
     */
    static ModuleMethod formPropertiesInitProc = null;
    /**
     * Used only when the REPL flag is set: handed to addComponentWithinRepl as Label1's init
     * thunk. The other ...ReplInitProc fields below play the same role for their components.
     */
    static ModuleMethod label1ReplInitProc = null;
    /**
     * Used only outside the REPL: stored as the fourth element of Label1's descriptor by
     * addToComponents. $define calls it after all components exist. The other ...InitProc fields
     * follow the same pattern.
     */
    static ModuleMethod label1InitProc = null;
    static ModuleMethod label2ReplInitProc = null;
    static ModuleMethod label2InitProc = null;
    static ModuleMethod label3ReplInitProc = null;
    static ModuleMethod label3InitProc = null;
    static ModuleMethod textBox1ReplInitProc = null;
    static ModuleMethod textBox1InitProc = null;
    static ModuleMethod textBox2ReplInitProc = null;
    static ModuleMethod textBox2InitProc = null;
    static ModuleMethod textBox3ReplInitProc = null;
    static ModuleMethod textBox3InitProc = null;
    static ModuleMethod button1ReplInitProc = null;
    static ModuleMethod button1InitProc = null;
    /**
     * Names of this form's helper procedures, given to the ModuleMethod objects built in the
     * constructor so Scheme code can refer to them by symbol.
     */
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
    /**
     * Fully qualified class names used as component types. $define hands them to Invoke.make,
     * which resolves the class from this string, so each must name a loadable component class.
     */
    static final FString activityStarterClassName;
    static final SimpleSymbol clickSym;
    static final SimpleSymbol button1ClickSym;
    static final SimpleSymbol startActivitySym;
    static final SimpleSymbol textSym;
    /**
     * Six text type tags built in the static block and passed to callYailPrimitive with the join
     * arguments in Button1$Click. They match those six arguments one for one.
     */
    static final PairWithPosition joinArgsList;
    static final SimpleSymbol dataUriSym;
    static final SimpleSymbol actionSym;
    static final SimpleSymbol activityStarter1Sym;
    static final SimpleSymbol imageSym;
    static final SimpleSymbol button1Sym;
    static final FString buttonClassName;
    /**
     * Three text box colours and PrimaryColorDark are all built from the same two-word IntNum
     * input, so they hold equal values.
     */
    static final IntNum textBox3ColorValue;
    static final SimpleSymbol textBox3Sym;
    static final SimpleSymbol readOnlySym;
    static final IntNum textBox2ColorValue;
    static final SimpleSymbol textBox2Sym;
    static final SimpleSymbol hintSym;
    static final IntNum textBox1ColorValue;
    static final SimpleSymbol backgroundColorSym;
    static final SimpleSymbol textBox1Sym;
    static final FString textBoxClassName;
    /**
     * Label3 gets 17; every other FontSize setter in this class uses fontSizeValue, which is 20.
     */
    static final IntNum label3FontSizeValue;
    static final SimpleSymbol label3Sym;
    static final SimpleSymbol label2Sym;
    static final IntNum fillParentWidthValue;
    static final SimpleSymbol widthSym;
    static final IntNum centerTextAlignmentValue;
    static final SimpleSymbol textAlignmentSym;
    static final SimpleSymbol textPropSym;
    static final IntNum fontSizeValue;
    static final SimpleSymbol fontSizeSym;
    /**
     * The boolean, number and text symbols are the type tags passed as the last argument of
     * setAndCoerceProperty$Ex; they tell the runtime how to coerce the value before it is set.
     */
    static final SimpleSymbol booleanSym;
    static final SimpleSymbol fontBoldSym;
    static final SimpleSymbol label1Sym;
    static final FString labelClassName;
    static final SimpleSymbol titleSym;
    static final SimpleSymbol receiveSharedTextSym;
    /**
     * The value of PrimaryColorDark equals the text box background colours. PrimaryColor uses a
     * different word.
     */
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
    static final SimpleSymbol screen3Sym;
    /**
     * Form debug flag, reset to false at the start of every run(CallContext).
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields. run sets each one to null before registering its component; outside the
     * REPL, $define fills it again by name through SlotSet.
     */
    public ActivityStarter Activity_Starter1;
    public Button Button1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public TextBox Text_Box1;
    public TextBox Text_Box2;
    public TextBox Text_Box3;
    /**
     * Descriptors (container type name thunk), stored newest first because addToComponents conses
     * onto the front. $define reverses the list to get creation order.
     */
    public LList components$Mnto$Mncreate;
    /**
     * (component . event) pairs stored newest first. $define walks this list without reversing it,
     * so events are registered in the reverse of their addToEvents order.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises stored newest first; $define reverses the list and forces each one once, in queue
     * order.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components and event handlers. It is created in run, so
     * lookups made before run fall back to the default value through the null check in
     * lookupInFormEnvironment.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values. Its name is the form name with -global-vars appended, for
     * example Screen3-global-vars.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * (name thunk) lists stored newest first; $define reverses them, calls each thunk and binds
     * the result, not the thunk.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects for the helper methods, built in the constructor around one frame. Each
     * carries a selector number and an argument-count code.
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
    /**
     * Procedure bound under Button1$Click in the form environment. dispatchEvent finds it by that
     * name and applies it with the event's arguments.
     */
    public final ModuleMethod Button1$Click;

    static {
        // Each symbol goes through readResolve, which returns the interned instance. The constants
        // are therefore the same objects as symbols of the same name interned elsewhere, which
        // environment lookups and identity comparisons depend on.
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
            activityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            clickSym = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            button1ClickSym = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            startActivitySym = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
            textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // The source path and the numbers given with each pair of joinArgsList are position
            // data only; they do not change the list's contents or length.
            String sourcePath = "/tmp/1755523917946_2805489189118521344-0/youngandroidproject/../src/io/zaldatec/exampleuser/exampleapp/Screen3.yail";
            // argument types of the six-part "join" in Button1$Click
            joinArgsList = PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym, LList.Empty, sourcePath, 549228),
                    sourcePath, 549223),
                    sourcePath, 549218),
                    sourcePath, 549213),
                    sourcePath, 549208),
                    sourcePath, 549202);
            dataUriSym = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
            actionSym = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
            activityStarter1Sym = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
            imageSym = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            button1Sym = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
            textBox3ColorValue = IntNum.make(new int[]{-81913, 0});
            textBox3Sym = (SimpleSymbol) new SimpleSymbol("Text_Box3").readResolve();
            readOnlySym = (SimpleSymbol) new SimpleSymbol("ReadOnly").readResolve();
            textBox2ColorValue = IntNum.make(new int[]{-81913, 0});
            textBox2Sym = (SimpleSymbol) new SimpleSymbol("Text_Box2").readResolve();
            hintSym = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
            textBox1ColorValue = IntNum.make(new int[]{-81913, 0});
            backgroundColorSym = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            textBox1Sym = (SimpleSymbol) new SimpleSymbol("Text_Box1").readResolve();
            textBoxClassName = new FString("com.google.appinventor.components.runtime.TextBox");
            label3FontSizeValue = IntNum.make(17);
            label3Sym = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            label2Sym = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            fillParentWidthValue = IntNum.make(-2);
            widthSym = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            centerTextAlignmentValue = IntNum.make(1);
            textAlignmentSym = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            textPropSym = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            fontSizeValue = IntNum.make(20);
            fontSizeSym = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            booleanSym = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldSym = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label1Sym = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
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
            // Name of the global variable that $define seeds through nullValueProc.
            nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            // Looked up by name in processException to read the message of any exception that is
            // not an Error.
            getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            screen3Sym = (SimpleSymbol) new SimpleSymbol("Screen3").readResolve();
        } catch (Throwable throwable) {
            // A failure while building any constant is rethrown unchecked, which makes class
            // initialisation itself fail.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the runtime module, resets this form's fields and queues, runs the runtime module
     * again, and then registers every property, component, handler and event. Each registration
     * goes through the branch picked by the REPL flag, which is read afresh at each step.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer consumer = context.consumer;
        // require.find returns the loaded runtime module instance, and the cast lets its top level
        // run through Runnable.run(). A module that is not Runnable surfaces as a Kawa WrongType
        // error naming Runnable.run().
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        // Every queue starts empty here, so $define sees only what this call adds. Screen3 stays
        // null until $define assigns it.
        $Stdebug$Mnform$St = Boolean.FALSE;
        SimpleSymbol formName = screen3Sym;
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
        // A null result from stringAppend is passed through as a null environment name rather than
        // being turned into text.
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Screen3 = null;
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
        // When the REPL flag is anything other than Boolean.FALSE, the form properties are applied
        // now. Otherwise formPropertiesInitProc is wrapped in a Promise for $define. The setter
        // list here must stay identical to formPropertiesInit, or the REPL and the built app will
        // differ.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                    "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u06a9\u0627\u0631 \u0646\u0648\u0628\u06cc\u062a \u0628\u06af\u06cc\u0631\u06cc\u062f",
                    textSym);
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym, "\u0631\u0627\u0647\u0646\u0645\u0627", textSym);
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
            runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
            runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
            // Only the Title setter's result is written to the consumer; the results of the
            // earlier setters are discarded.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleSym,
                    "\u0646\u0648\u0628\u062a \u062f\u0647\u06cc", textSym), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesInitProc));
        }
        // Each component field is nulled before registration. Outside the REPL the field is filled
        // again only when $define creates the component.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the component is added at once with its ...ReplInitProc thunk. Otherwise
            // a descriptor is queued with the form symbol as its container and the ...InitProc
            // thunk.
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelClassName, label1Sym, label1ReplInitProc), consumer);
        } else {
            addToComponents(formName, labelClassName, label1Sym, label1InitProc);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelClassName, label2Sym, label2ReplInitProc), consumer);
        } else {
            addToComponents(formName, labelClassName, label2Sym, label2InitProc);
        }
        Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelClassName, label3Sym, label3ReplInitProc), consumer);
        } else {
            addToComponents(formName, labelClassName, label3Sym, label3InitProc);
        }
        Text_Box1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, textBoxClassName, textBox1Sym, textBox1ReplInitProc), consumer);
        } else {
            addToComponents(formName, textBoxClassName, textBox1Sym, textBox1InitProc);
        }
        Text_Box2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, textBoxClassName, textBox2Sym, textBox2ReplInitProc), consumer);
        } else {
            addToComponents(formName, textBoxClassName, textBox2Sym, textBox2InitProc);
        }
        Text_Box3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, textBoxClassName, textBox3Sym, textBox3ReplInitProc), consumer);
        } else {
            addToComponents(formName, textBoxClassName, textBox3Sym, textBox3InitProc);
        }
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button1Sym, button1ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button1Sym, button1InitProc);
        }
        // The handler is bound under Button1$Click, which is the name dispatchEvent builds from
        // Button1 and Click through makeFullEventName. Renaming either side breaks the lookup.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickSym, Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSym, Button1$Click);
        }
        // In the REPL the event is registered for delegation at once against the runtime's current
        // form. Otherwise the (Button1 . Click) pair waits in events$Mnto$Mnregister for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(button1Sym, clickSym);
        }
        // Activity_Starter1 gets Boolean.FALSE in place of an init thunk, and $define's property
        // loop skips that value. Its Action and DataUri are set only inside Button1$Click.
        Activity_Starter1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, activityStarterClassName, activityStarter1Sym, Boolean.FALSE), consumer);
        } else {
            addToComponents(formName, activityStarterClassName, activityStarter1Sym, Boolean.FALSE);
        }
        // Called last, after every component, handler and event has been created or queued.
        runtime.initRuntime();
    }

    /**
     * Applies the form-level properties in the same order as the REPL branch of run. It returns
     * the Title setter's result, which becomes the value of the Promise when $define forces it.
     */
    static Object formPropertiesInit() throws Throwable {
        SimpleSymbol formName = screen3Sym;
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u06a9\u0627\u0631 \u0646\u0648\u0628\u06cc\u062a \u0628\u06af\u06cc\u0631\u06cc\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym, "\u0631\u0627\u0647\u0646\u0645\u0627", textSym);
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
        runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
        runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
        return runtime.setAndCoerceProperty$Ex(formName, titleSym, "\u0646\u0648\u0628\u062a \u062f\u0647\u06cc", textSym);
    }

    /**
     * Sets Label1's properties in order: bold, size 20, text, alignment and width. The body
     * matches label1Init, so a change to one must be copied to the other or the REPL and the built
     * app will show different properties. The Width setter's result is returned.
     */
    static Object label1ReplInit() throws Throwable {
        SimpleSymbol componentName = label1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Same five setters as label1ReplInit, applied in the same order. A failing setter stops the
     * ones after it.
     */
    static Object label1Init() throws Throwable {
        SimpleSymbol componentName = label1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Label2 uses the same setter sequence as Label1; only its Text value differs. Keep this body
     * in step with label2Init.
     */
    static Object label2ReplInit() throws Throwable {
        SimpleSymbol componentName = label2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0641\u0631\u0645 \u0632\u06cc\u0631 \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Twin of label2ReplInit, used outside the REPL; each call returns the result of the last
     * setter, Width.
     */
    static Object label2Init() throws Throwable {
        SimpleSymbol componentName = label2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0641\u0631\u0645 \u0632\u06cc\u0631 \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Label3 differs from the other labels in font size, using label3FontSizeValue (17) instead of
     * 20. Keep this body in step with label3Init.
     */
    static Object label3ReplInit() throws Throwable {
        SimpleSymbol componentName = label3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, label3FontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0648 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f \u062f\u0631 \u0627\u062b\u0631\u0639 \u0648\u0642\u062a \u0628\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Twin of label3ReplInit; it also uses the 17 font size.
     */
    static Object label3Init() throws Throwable {
        SimpleSymbol componentName = label3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, label3FontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0648 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f \u062f\u0631 \u0627\u062b\u0631\u0639 \u0648\u0642\u062a \u0628\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Sets background colour, bold, size 20, hint, alignment and width on Text_Box1. Unlike
     * Text_Box2, it applies no ReadOnly setter. Keep this body in step with textBox1Init.
     */
    static Object textBox1ReplInit() throws Throwable {
        SimpleSymbol componentName = textBox1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox1ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym,
                "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Twin of textBox1ReplInit, applied in the same order.
     */
    static Object textBox1Init() throws Throwable {
        SimpleSymbol componentName = textBox1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox1ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym,
                "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Same setters as Text_Box1 plus ReadOnly set to true. Button1$Click still reads this box's
     * Text into the message body.
     */
    static Object textBox2ReplInit() throws Throwable {
        SimpleSymbol componentName = textBox2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox2ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym, "\u0622\u062f\u0631\u0633 \u0645\u062d\u0644", textSym);
        runtime.setAndCoerceProperty$Ex(componentName, readOnlySym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Twin of textBox2ReplInit; ReadOnly is set here as well, after the hint and before alignment.
     */
    static Object textBox2Init() throws Throwable {
        SimpleSymbol componentName = textBox2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox2ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym, "\u0622\u062f\u0631\u0633 \u0645\u062d\u0644", textSym);
        runtime.setAndCoerceProperty$Ex(componentName, readOnlySym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Text_Box3 gets the same setters as Text_Box1 with its own hint. Keep this body in step with
     * textBox3Init.
     */
    static Object textBox3ReplInit() throws Throwable {
        SimpleSymbol componentName = textBox3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox3ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym, "\u0646\u0648\u0639 \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Twin of textBox3ReplInit; its Text is the last part of the message body.
     */
    static Object textBox3Init() throws Throwable {
        SimpleSymbol componentName = textBox3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, backgroundColorSym, textBox3ColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, hintSym, "\u0646\u0648\u0639 \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                textSym);
        runtime.setAndCoerceProperty$Ex(componentName, textAlignmentSym, centerTextAlignmentValue, numberSym);
        return runtime.setAndCoerceProperty$Ex(componentName, widthSym, fillParentWidthValue, numberSym);
    }

    /**
     * Sets bold, size 20, an Image asset and Text on Button1, and returns the Text setter's
     * result. The body matches button1Init.
     */
    static Object button1ReplInit() throws Throwable {
        SimpleSymbol componentName = button1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u0627\u0631\u0633\u0627\u0644", textSym);
    }

    /**
     * Twin of button1ReplInit, used outside the REPL.
     */
    static Object button1Init() throws Throwable {
        SimpleSymbol componentName = button1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u0627\u0631\u0633\u0627\u0644", textSym);
    }

    // Opens an SMS composer whose body holds the three text boxes, one per line.
    public Object Button1$Click() throws Throwable {
        // Runs first so that the symbol-based getProperty and setAndCoerceProperty calls below act
        // on the current form's components.
        runtime.setThisForm();
        // The intent action is written on every click, before the data URI, so each launch uses
        // the VIEW action.
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, actionSym, "android.intent.action.VIEW", textSym);
        // joinArgs starts as a one-element list holding the sms: prefix. chain4 and chain1 then
        // append to it in place, growing it to six elements: prefix, box 1 text, %0A, box 2 text,
        // %0A, box 3 text.
        Pair joinArgs = LList.list1("sms:+00000000000?body=");
        // chain4 returns the last pair it added, so chain1 attaches box 3's text after the second
        // %0A. All three texts are read at click time, not when the screen was built.
        LList.chain1(LList.chain4(joinArgs, runtime.getProperty$1(textBox1Sym, textPropSym), "%0A",
                runtime.getProperty$1(textBox2Sym, textPropSym), "%0A"), runtime.getProperty$1(textBox3Sym, textPropSym));
        // join coerces each element to text as joinArgsList says and then concatenates them. For
        // example, box texts A, B and C give the prefix followed by A%0AB%0AC, where %0A is the
        // URL encoding of a newline.
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym,
                runtime.callYailPrimitive(strings.string$Mnappend, joinArgs, joinArgsList, "join"), textSym);
        // StartActivity is called with no arguments and launches the intent built from the Action
        // and DataUri just set. Its result becomes the handler's return value.
        return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
    }

    /**
     * Returns the Java class's simple name, for example Button for a Button component;
     * dispatchGenericEvent builds any$ handler names from it. A null argument throws
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * Replaces any earlier binding for the symbol, so a second value under the same name shadows
     * the first. The message is formatted and passed to androidLogForm before the put.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
        form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue when the environment has not been made yet (before run) or the symbol
     * is unbound; otherwise it returns the bound value.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) ? form$Mnenvironment.get(symbol)
                : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for a missing environment, so run must
     * have created form$Mnenvironment first. dispatchEvent calls it before any lookup.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same replace-on-put rule as addToFormEnvironment, applied to the global variable
     * environment.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
                value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Conses a (component . event) pair onto the front, so the newest registration comes first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * The descriptor layout is positional: $define reads the container with car, the type with
     * cadr, the name with caddr and the thunk with cadddr, so these four arguments must keep this
     * order.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    /**
     * Pairs a global name with its init thunk. $define later calls the thunk and binds what it
     * returns.
     */
    public void addToGlobalVars(Object name, Object initThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Each queued promise is forced once in $define, after the global variables are bound and
     * before any component properties are set.
     */
    public void addToFormDoAfterCreation(Object promise) {
        form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form to RetValManager; a null error is sent as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Builds a message and shows a runtime error alert, then returns Values.empty. An Error
     * supplies its toString(); any other object has getMessage called by name through Kawa. A
     * failure inside this method is rethrown unchecked.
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
            // The alert's title argument is the YailRuntimeError's error type when the exception
            // is one, and the text Runtime Error otherwise; End Application is passed as the last
            // argument.
            RuntimeErrorAlert.alert(this, false, message,
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
            return Values.empty;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The component name is interned so that it compares equal to the symbols bound in
        // form$Mnenvironment.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled = false;
        // A name not bound in the environment unregisters the component and event pair from
        // EventDispatcher, so later events for it are not delegated here.
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity check: the name must still be bound to this exact component object. An
            // event from any other object with the same name is dropped, and false is returned.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                // For example, Button1 and Click yield the symbol Button1$Click, which is the
                // handler binding made in run.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event's arguments become a Scheme list that is spread across the
                    // handler's parameters. Button1$Click was built with an argument count of
                    // zero, so its Click events must carry an empty args array.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    // handled becomes true only when the handler returns normally; every catch
                    // below leaves it false.
                    handled = true;
                } catch (StopBlocksExecution stopBlocksExecution) {
                    // the blocks stopped on purpose; nothing to report
                } catch (PermissionException permissionException) {
                    // The stack trace is printed first. Only the form's own PermissionNeeded event
                    // goes to the error alert; every other case is passed to PermissionDenied with
                    // the name of the permission needed.
                    permissionException.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(permissionException);
                    } else {
                        PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                    }
                } catch (Throwable throwable) {
                    // Any other failure is passed to androidLogForm, printed and shown through
                    // processException, and handled stays false.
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

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The handler name is any$, the class simple name, $ and the event name. For example, a
        // Button's Click looks up any$Button$Click.
        String simpleName = getSimpleName(component);
        Object[] handlerNameParts = {"any$", simpleName, "$", eventName};
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(handlerNameParts)));
        // The one-argument lookup returns Boolean.FALSE for an unbound name, so when no handler is
        // bound, nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                // The argument list is the component, then notAlreadyHandled as a Scheme boolean,
                // then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution stopBlocksExecution) {
                // the blocks stopped on purpose; nothing to report
            } catch (PermissionException permissionException) {
                // Exception handling here matches dispatchEvent's; this method returns nothing, so
                // success is not reported.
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
     * makeFullEventName joins the two names into the handler name that dispatchEvent uses. Null
     * names reach it as null strings, and an unbound result comes back as Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        // The full definition sequence runs here: run, bind the form, register events, then
        // create, configure and initialise the components. Only a YailRuntimeError from the
        // creation loops is shown as an alert; any other Throwable is rethrown unchecked.
        try {
            // Scheme is made the default language before run, so Scheme-level calls made while the
            // body runs use it.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is reported, but the rest of $define still runs with
                // whatever had been queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Assigned only after run, so any code that reads Screen3 during run sees null.
            Screen3 = this;
            // The form is bound under its own name because every queued descriptor names Screen3
            // as its container. Without this binding, the container lookup below would return
            // Boolean.FALSE.
            addToFormEnvironment(screen3Sym, this);
            // Walked as stored, newest first. In the REPL this list is empty, because run
            // registered those events directly.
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
                // Each pair is registered by its string names; for example (Button1 . Click)
                // becomes Button1 and Click.
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
                events = pair.getCdr();
            }
            try {
                // Reversal restores registration order: Label1, Label2, Label3, Text_Box1,
                // Text_Box2, Text_Box3, Button1, Activity_Starter1. The same reversed list is
                // reused by the property loop and the initialise loop below.
                Object components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run has finished; the global loop binds the names in the order they
                // were added.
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
                    Object componentName = lists.caddr.apply1(descriptor);
                    Object componentType = lists.cadr.apply1(descriptor);
                    Object containerName = lists.car.apply1(descriptor);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
                    }
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make builds the component from its class name with the container as
                    // the constructor argument. A container must therefore exist before its
                    // children, which means it must be queued earlier.
                    Object component = Invoke.make.apply2(componentType, container);
                    // setComponentName is invoked by reflection with the name symbol as its
                    // argument.
                    Invoke.invoke.apply3(component, "setComponentName", componentName);
                    // The public field with the component's name receives the instance. A name
                    // with no matching field fails at this point.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
                    }
                    // This binding is what dispatchEvent's identity check compares against when an
                    // event arrives.
                    addToFormEnvironment(componentSymbol, component);
                    rest = pair.getCdr();
                }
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
                    // The thunk is called here and its result, not the thunk, is bound in the
                    // global variable environment.
                    addToGlobalVarEnvironment(nameSymbol, Scheme.applyToArgs.apply1(initThunk));
                    rest = pair.getCdr();
                }
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    // Forcing evaluates the queued formPropertiesInitProc, so the form's
                    // properties are applied before any component's properties.
                    misc.force(pair.getCar());
                    rest = pair.getCdr();
                }
                for (Object rest = components; rest != LList.Empty; ) {
                    Pair pair;
                    try {
                        pair = (Pair) rest;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, rest);
                    }
                    Object descriptor = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(descriptor);
                    // Activity_Starter1's thunk is Boolean.FALSE and is skipped; the others apply
                    // their properties in creation order.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    rest = pair.getCdr();
                }
                while (components != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) components;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "arg0", -2, components);
                    }
                    Object descriptor = pair.getCar();
                    Object componentName = lists.caddr.apply1(descriptor);
                    // callInitialize receives the instance read back from the field by name, only
                    // after every component's properties are set. This loop advances the local
                    // components variable to the end of the list.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    components = pair.getCdr();
                }
                // Normal completion returns here, before the YailRuntimeError handler.
                return;
            } catch (YailRuntimeError yailRuntimeError) {
                // A YailRuntimeError in any of the creation loops is shown as an alert and skips
                // the loops that have not run yet.
                processException(yailRuntimeError);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Concatenates the names of the given symbols into one interned symbol; for example, Text_Box1
     * and Hint give Text_Box1Hint. Names are collected newest first and then reversed in place to
     * restore input order. Any element that is not a Symbol throws WrongType naming
     * symbol->string.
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
     * Registers the module with Kawa and builds every procedure around one frame object whose
     * $main points back here. Each ModuleMethod's selector number lets the frame pick the call
     * target. The last argument packs the argument counts as max << 12 | min: 4097 means exactly
     * one, 8194 exactly two, 8193 one or two (covering both lookupInFormEnvironment overloads),
     * 16388 four, and 0 none.
     */
    public Screen3() {
        ModuleInfo.register(this);
        Screen3$frame frame = new Screen3$frame();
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
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        // The source location is metadata for error reports and does not change how the procedure
        // runs.
        nullValueMethod.setProperty("source-location", "/tmp/runtime7197118594265621004.scm:624");
        nullValueProc = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        formPropertiesInitProc = new ModuleMethod(frame, 19, null, 0);
        label1ReplInitProc = new ModuleMethod(frame, 20, null, 0);
        label1InitProc = new ModuleMethod(frame, 21, null, 0);
        label2ReplInitProc = new ModuleMethod(frame, 22, null, 0);
        label2InitProc = new ModuleMethod(frame, 23, null, 0);
        label3ReplInitProc = new ModuleMethod(frame, 24, null, 0);
        label3InitProc = new ModuleMethod(frame, 25, null, 0);
        textBox1ReplInitProc = new ModuleMethod(frame, 26, null, 0);
        textBox1InitProc = new ModuleMethod(frame, 27, null, 0);
        textBox2ReplInitProc = new ModuleMethod(frame, 28, null, 0);
        textBox2InitProc = new ModuleMethod(frame, 29, null, 0);
        textBox3ReplInitProc = new ModuleMethod(frame, 30, null, 0);
        textBox3InitProc = new ModuleMethod(frame, 31, null, 0);
        button1ReplInitProc = new ModuleMethod(frame, 32, null, 0);
        button1InitProc = new ModuleMethod(frame, 33, null, 0);
        // Built with an argument count of zero, so the click handler takes no arguments.
        Button1$Click = new ModuleMethod(frame, 34, button1ClickSym, 0);
    }

    /**
     * Returns Java null.
     */
    static Object nullValue() {
        return null;
    }

    public void androidLogForm(Object message) {
    }

    /**
     * One-argument lookup that defaults to Boolean.FALSE, the value callers test against to mean
     * not found.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry that runs the module body. Output goes to VoidConsumer, so values written by
     * run(CallContext) are dropped. Any failure is captured and, with the saved consumer, passed
     * to ModuleBody.runCleanup.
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
     * Throws any Throwable without wrapping it and without a throws clause: the cast to T is
     * erased, so checked exceptions pass through unchanged. The RuntimeException return type
     * exists only so callers can write throw rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
