/*
 * Defines one App Inventor screen as a Form whose components, properties and handlers are
 * described through the YAIL runtime. run builds lists of components, events, global variables and
 * deferred property setters, and $define then creates the components, registers the events and
 * applies the queued initialisers in a fixed order. When the runtime reports that it is inside the
 * REPL, run applies properties and registers handlers at once through the runtime instead of
 * queueing them. At start-up the screen fetches a text through Web1 and, if it differs from a
 * fixed value, offers a choose dialog whose answer may start the shared ActivityStarter on another
 * URI. Events reach dispatchEvent and dispatchGenericEvent, which find handlers by name in the
 * form environment and send failures to processException.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Web;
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
 * Extends Form so the App Inventor event machinery can call dispatchEvent and dispatchGenericEvent
 * on it; the no-argument run from Runnable is the entry that $define uses to execute the screen
 * body with its output discarded.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Holds the live screen only once $define has finished running the body; run sets it to null
     * first, so code that reads it while components are still being queued sees null.
     */
    public static Screen1 Screen1;
    /**
     * Thunk whose body is nullValue; $define queues it under *the-null-value* in the global
     * variable list, so that variable is created holding null before any deferred property work
     * runs.
     */
    static ModuleMethod nullValueProc = null;
    /**
     * Deferred setter for the form's own properties; it is wrapped in a Promise only outside the
     * REPL and is forced in $define after all components exist.
     */
    static ModuleMethod formPropertiesInitProc = null;
    /**
     * Each component has a pair of thunks: the Repl one is handed to
     * runtime.addComponentWithinRepl, the other is stored in components-to-create and applied by
     * $define. The two bodies of each pair shown below set identical properties, so both paths
     * give the same result; a change to one must be copied to the other.
     */
    static ModuleMethod button2ReplInitProc = null;
    static ModuleMethod button2InitProc = null;
    static ModuleMethod button6ReplInitProc = null;
    static ModuleMethod button6InitProc = null;
    static ModuleMethod button5ReplInitProc = null;
    static ModuleMethod button5InitProc = null;
    static ModuleMethod button4ReplInitProc = null;
    static ModuleMethod button4InitProc = null;
    static ModuleMethod button3ReplInitProc = null;
    static ModuleMethod button3InitProc = null;
    static ModuleMethod button1ReplInitProc = null;
    static ModuleMethod button1InitProc = null;
    static ModuleMethod button7ReplInitProc = null;
    static ModuleMethod button7InitProc = null;
    static ModuleMethod activityStarter1ReplInitProc = null;
    static ModuleMethod activityStarter1InitProc = null;
    static ModuleMethod web1ReplInitProc = null;
    static ModuleMethod web1InitProc = null;
    /**
     * Symbols are created in the static block through readResolve, so each refers to the shared
     * interned symbol of that name and matches the same name used by the runtime and the
     * environments.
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
     * Fully qualified class names kept as strings; $define hands them to Invoke.make, which
     * creates an instance of the named class with the container object as its constructor
     * argument.
     */
    static final FString buttonClassName;
    static final FString activityStarterClassName;
    static final FString webClassName;
    static final FString notifierClassName;
    static final SimpleSymbol initializeSym;
    static final SimpleSymbol clickSym;
    static final SimpleSymbol gotTextSym;
    static final SimpleSymbol afterChoosingSym;
    /**
     * Handler names built as component name, a dollar sign and event name; lookupHandler must
     * rebuild exactly these keys from the names dispatchEvent receives, or the handler is not
     * found.
     */
    static final SimpleSymbol screen1InitializeSym;
    static final SimpleSymbol button1ClickSym;
    static final SimpleSymbol button2ClickSym;
    static final SimpleSymbol button3ClickSym;
    static final SimpleSymbol button4ClickSym;
    static final SimpleSymbol button5ClickSym;
    static final SimpleSymbol button6ClickSym;
    static final SimpleSymbol button7ClickSym;
    static final SimpleSymbol web1GotTextSym;
    static final SimpleSymbol notifier1AfterChoosingSym;
    static final SimpleSymbol textSym;
    static final SimpleSymbol anySym;
    /**
     * Argument type lists handed to the runtime along with the argument values; each must have one
     * entry per value, so chooseDialogArgList has five entries for the five ShowChooseDialog
     * arguments built in Web1$GotText.
     */
    static final PairWithPosition oneTextArgList;
    static final PairWithPosition twoAnyArgList;
    static final PairWithPosition chooseDialogArgList;
    static final SimpleSymbol getSym;
    static final SimpleSymbol showChooseDialogSym;
    static final SimpleSymbol startActivitySym;
    static final SimpleSymbol dataUriSym;
    static final SimpleSymbol actionSym;
    static final SimpleSymbol urlSym;
    static final SimpleSymbol activityStarter1Sym;
    static final SimpleSymbol web1Sym;
    static final SimpleSymbol notifier1Sym;
    static final SimpleSymbol button1Sym;
    static final SimpleSymbol button2Sym;
    static final SimpleSymbol button3Sym;
    static final SimpleSymbol button4Sym;
    static final SimpleSymbol button5Sym;
    static final SimpleSymbol button6Sym;
    static final SimpleSymbol button7Sym;
    static final SimpleSymbol imageSym;
    static final SimpleSymbol textPropSym;
    /**
     * Font size shared by the initialisers of all seven buttons.
     */
    static final IntNum fontSizeValue;
    static final SimpleSymbol fontSizeSym;
    static final SimpleSymbol booleanSym;
    static final SimpleSymbol fontBoldSym;
    static final SimpleSymbol titleSym;
    static final SimpleSymbol receiveSharedTextSym;
    /**
     * Colour values handed unchanged to PrimaryColorDark and PrimaryColor with the number type.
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
    static final SimpleSymbol screen1Sym;
    /**
     * Debug flag for the form, reset to false each time run executes the body.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields are filled by name in $define through SlotSet and read back through
     * SlotGet, so each field name must equal its component symbol exactly, for example
     * Activity_Starter1 rather than ActivityStarter1.
     */
    public ActivityStarter Activity_Starter1;
    public Button Button1;
    public Button Button2;
    public Button Button3;
    public Button Button4;
    public Button Button5;
    public Button Button6;
    public Button Button7;
    public Notifier Notifier1;
    public Web Web1;
    /**
     * Four-element lists of container, class name, component name and init thunk (or false),
     * consed newest first; $define reverses them to restore the order in which run queued them.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component name and event name, consed newest first; $define walks them without
     * reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises forced once by $define after components and global variables exist; outside the
     * REPL it holds the form property setter.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to handler procedures, to each created component and to the form itself under
     * Screen1; run creates it and lookups treat a missing environment as unbound.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Named after the form with the suffix -global-vars; filled by the global variable loop in
     * $define.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Two-element lists of variable name and thunk, consed newest first and reversed before use.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers created in the constructor so the Scheme side can call these Java methods
     * by name.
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
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod Button2$Click;
    public final ModuleMethod Button6$Click;
    public final ModuleMethod Button5$Click;
    public final ModuleMethod Button4$Click;
    public final ModuleMethod Button3$Click;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Button7$Click;
    public final ModuleMethod Web1$GotText;
    public final ModuleMethod Notifier1$AfterChoosing;

    static {
        // Every symbol and constant is created here before any instance exists; any failure leaves
        // through rethrow as an unchecked throw.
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
            buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
            activityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            webClassName = new FString("com.google.appinventor.components.runtime.Web");
            notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
            initializeSym = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            clickSym = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            gotTextSym = (SimpleSymbol) new SimpleSymbol("GotText").readResolve();
            afterChoosingSym = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            screen1InitializeSym = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            button1ClickSym = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            button2ClickSym = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
            button3ClickSym = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
            button4ClickSym = (SimpleSymbol) new SimpleSymbol("Button4$Click").readResolve();
            button5ClickSym = (SimpleSymbol) new SimpleSymbol("Button5$Click").readResolve();
            button6ClickSym = (SimpleSymbol) new SimpleSymbol("Button6$Click").readResolve();
            button7ClickSym = (SimpleSymbol) new SimpleSymbol("Button7$Click").readResolve();
            web1GotTextSym = (SimpleSymbol) new SimpleSymbol("Web1$GotText").readResolve();
            notifier1AfterChoosingSym = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            anySym = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            booleanSym = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // Source name attached together with positions to the argument type lists below.
            String sourcePath = "/tmp/1755523917946_2805489189118521344-0/youngandroidproject/../src/io/zaldatec/exampleuser/exampleapp/Screen1.yail";
            // argument types of "open another screen"
            oneTextArgList = PairWithPosition.make(textSym, LList.Empty, sourcePath, 409670);
            // argument types of "=" and "not ="
            twoAnyArgList = PairWithPosition.make(anySym,
                    PairWithPosition.make(anySym, LList.Empty, sourcePath, 1196101),
                    sourcePath, 1196097);
            // argument types of Notifier1.ShowChooseDialog
            chooseDialogArgList = PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(textSym,
                    PairWithPosition.make(booleanSym, LList.Empty, sourcePath, 1212543),
                    sourcePath, 1212538),
                    sourcePath, 1212533),
                    sourcePath, 1212528),
                    sourcePath, 1212522);
            getSym = (SimpleSymbol) new SimpleSymbol("Get").readResolve();
            showChooseDialogSym = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            startActivitySym = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
            dataUriSym = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
            actionSym = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
            urlSym = (SimpleSymbol) new SimpleSymbol("Url").readResolve();
            activityStarter1Sym = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
            web1Sym = (SimpleSymbol) new SimpleSymbol("Web1").readResolve();
            notifier1Sym = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            button1Sym = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            button2Sym = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
            button3Sym = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
            button4Sym = (SimpleSymbol) new SimpleSymbol("Button4").readResolve();
            button5Sym = (SimpleSymbol) new SimpleSymbol("Button5").readResolve();
            button6Sym = (SimpleSymbol) new SimpleSymbol("Button6").readResolve();
            button7Sym = (SimpleSymbol) new SimpleSymbol("Button7").readResolve();
            imageSym = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            textPropSym = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            // IntNum value given to every button as FontSize with the number type.
            fontSizeValue = IntNum.make(20);
            fontSizeSym = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBoldSym = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            titleSym = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            receiveSharedTextSym = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            // Built from two int words, low word first; with a zero high word the resulting IntNum
            // is positive even though the low word is negative.
            primaryColorDarkValue = IntNum.make(new int[]{-81913, 0});
            primaryColorDarkSym = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-92160, 0});
            primaryColorSym = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            backgroundImageSym = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            appNameSym = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSym = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            numberSym = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Horizontal alignment passed to the form as a number.
            centerAlignHorizontalValue = IntNum.make(3);
            alignHorizontalSym = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            aboutScreenTitleSym = (SimpleSymbol) new SimpleSymbol("AboutScreenTitle").readResolve();
            aboutScreenSym = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
            // Name of the global variable whose thunk returns null; see nullValueProc.
            nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            // processException looks up and calls getMessage through this symbol instead of a Java
            // cast.
            getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            screen1Sym = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Executes the screen body: loads the runtime module, resets the per-form state, then for each
     * component in turn queues or creates it, binds its handlers and registers its events. Values
     * written with writeValues go to the context's consumer, which the no-argument run replaces
     * with a discarding one.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer consumer = context.consumer;
        // require.find loads the runtime module so its static state, such as the REPL flag read
        // below, is set up first; a result that is not Runnable is reported as WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        SimpleSymbol formName = screen1Sym;
        // The form environment is named after the form symbol and the global one gets the suffix
        // -global-vars, so for Screen1 the names are Screen1 and Screen1-global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared so the static reference stays null until $define assigns the finished screen.
        Screen1 = null;
        form$Mnname$Mnsymbol = formName;
        // Each queue starts empty on every run; the add methods cons onto the front, so $define
        // reverses the lists whose order matters.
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
        // Inside the REPL the form properties are set at once, with the same values as
        // formPropertiesInit and the Title result written to the consumer; otherwise the Promise
        // defers them until $define forces it after every component exists.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                    "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631 \u062f\u0631 \u0627\u0647\u0648\u0627\u0632",
                    textSym);
            runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym,
                    "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                    textSym);
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
            runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
            runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
            runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleSym,
                    "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631",
                    textSym), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesInitProc));
        }
        // Binds the Initialize handler under Screen1$Initialize so lookupHandler can find it; in
        // the REPL it is bound in the runtime's current form environment instead of this one.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(screen1InitializeSym, Screen1$Initialize);
        } else {
            addToFormEnvironment(screen1InitializeSym, Screen1$Initialize);
        }
        // In the REPL the event is registered with the current runtime form at once; otherwise the
        // pair is queued and registered by $define against this screen.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            addToEvents(screen1Sym, initializeSym);
        }
        // Pattern repeated per component: clear its field, queue it (or in the REPL create it)
        // inside the form with its init thunk, then bind and register its handlers. The queue
        // order here is Button2, Button6, Button5, Button4, Button3, Button1, Button7,
        // Activity_Starter1, Web1 and Notifier1, which $define keeps when creating and
        // initialising them.
        Button2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button2Sym, button2ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button2Sym, button2InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button2ClickSym, Button2$Click);
        } else {
            addToFormEnvironment(button2ClickSym, Button2$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2",
                    "Click");
        } else {
            addToEvents(button2Sym, clickSym);
        }
        Button6 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button6Sym, button6ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button6Sym, button6InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button6ClickSym, Button6$Click);
        } else {
            addToFormEnvironment(button6ClickSym, Button6$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button6",
                    "Click");
        } else {
            addToEvents(button6Sym, clickSym);
        }
        Button5 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button5Sym, button5ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button5Sym, button5InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button5ClickSym, Button5$Click);
        } else {
            addToFormEnvironment(button5ClickSym, Button5$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button5",
                    "Click");
        } else {
            addToEvents(button5Sym, clickSym);
        }
        Button4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button4Sym, button4ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button4Sym, button4InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button4ClickSym, Button4$Click);
        } else {
            addToFormEnvironment(button4ClickSym, Button4$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button4",
                    "Click");
        } else {
            addToEvents(button4Sym, clickSym);
        }
        Button3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button3Sym, button3ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button3Sym, button3InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button3ClickSym, Button3$Click);
        } else {
            addToFormEnvironment(button3ClickSym, Button3$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3",
                    "Click");
        } else {
            addToEvents(button3Sym, clickSym);
        }
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button1Sym, button1ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button1Sym, button1InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickSym, Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSym, Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(button1Sym, clickSym);
        }
        Button7 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, buttonClassName, button7Sym, button7ReplInitProc), consumer);
        } else {
            addToComponents(formName, buttonClassName, button7Sym, button7InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button7ClickSym, Button7$Click);
        } else {
            addToFormEnvironment(button7ClickSym, Button7$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button7",
                    "Click");
        } else {
            addToEvents(button7Sym, clickSym);
        }
        // Activity_Starter1 has no event handler in this screen, so only its creation is queued.
        Activity_Starter1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, activityStarterClassName, activityStarter1Sym,
                    activityStarter1ReplInitProc), consumer);
        } else {
            addToComponents(formName, activityStarterClassName, activityStarter1Sym, activityStarter1InitProc);
        }
        // Web1's GotText handler receives the reply to the Get call made in Screen1$Initialize.
        Web1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, webClassName, web1Sym, web1ReplInitProc), consumer);
        } else {
            addToComponents(formName, webClassName, web1Sym, web1InitProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(web1GotTextSym, Web1$GotText);
        } else {
            addToFormEnvironment(web1GotTextSym, Web1$GotText);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web1",
                    "GotText");
        } else {
            addToEvents(web1Sym, gotTextSym);
        }
        // Notifier1 is queued with false instead of an init thunk, so the init loop in $define
        // skips it and it keeps its default properties.
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, notifierClassName, notifier1Sym, Boolean.FALSE), consumer);
        } else {
            addToComponents(formName, notifierClassName, notifier1Sym, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(notifier1AfterChoosingSym, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(notifier1AfterChoosingSym, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1",
                    "AfterChoosing");
        } else {
            addToEvents(notifier1Sym, afterChoosingSym);
        }
        // Called last, once every component and handler has been queued or created.
        runtime.initRuntime();
    }

    /**
     * Body of nullValueProc; its null becomes the initial value of *the-null-value* in the global
     * variable environment.
     */
    static Object nullValue() throws Throwable {
        return null;
    }

    /**
     * Applies the form properties in the same order and with the same values as the REPL branch of
     * run; the result of the last setter, Title, becomes the value of the forced promise.
     */
    static Object formPropertiesInit() throws Throwable {
        SimpleSymbol formName = screen1Sym;
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenSym,
                "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631 \u062f\u0631 \u0627\u0647\u0648\u0627\u0632",
                textSym);
        runtime.setAndCoerceProperty$Ex(formName, aboutScreenTitleSym,
                "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                textSym);
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontalSym, centerAlignHorizontalValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, appIdSym, "YOUR_APP_ID", textSym);
        runtime.setAndCoerceProperty$Ex(formName, appNameSym, "exampleapp", textSym);
        runtime.setAndCoerceProperty$Ex(formName, backgroundImageSym, "30-05-2023-10-05-26-artwork-scaled.jpg", textSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorSym, primaryColorValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkSym, primaryColorDarkValue, numberSym);
        runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextSym, "none", textSym);
        return runtime.setAndCoerceProperty$Ex(formName, titleSym,
                "\u062e\u062f\u0645\u0627\u062a \u0641\u0646\u06cc \u062d\u0627\u062c\u06cc \u067e\u0648\u0631",
                textSym);
    }

    /**
     * Points the runtime at this form, then calls Web1.Get with no arguments; the reply arrives
     * later as the GotText event handled by Web1$GotText.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(web1Sym, getSym, LList.Empty, LList.Empty);
    }

    /**
     * Sets bold, font size, background image and label text on Button2 through the runtime, which
     * coerces each value to the listed type; used in the REPL.
     */
    static Object button2ReplInit() throws Throwable {
        SimpleSymbol componentName = button2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0646\u0648\u0628\u062a \u062f\u0647\u06cc",
                textSym);
    }

    /**
     * Same settings as button2ReplInit, run by $define outside the REPL after all components and
     * deferred form properties are in place.
     */
    static Object button2Init() throws Throwable {
        SimpleSymbol componentName = button2Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0646\u0648\u0628\u062a \u062f\u0647\u06cc",
                textSym);
    }

    /**
     * Opens the screen named Screen3; the single text argument lines up with oneTextArgList, which
     * types it as text.
     */
    public Object Button2$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen3"), oneTextArgList,
                "open another screen");
    }

    /**
     * REPL copy of Button6's settings; only the label text differs from the other buttons.
     */
    static Object button6ReplInit() throws Throwable {
        SimpleSymbol componentName = button6Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                textSym);
    }

    /**
     * Non-REPL copy of Button6's settings, applied by the init loop in $define.
     */
    static Object button6Init() throws Throwable {
        SimpleSymbol componentName = button6Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",
                textSym);
    }

    /**
     * Opens the screen named Screen2 by the same path as Button2$Click.
     */
    public Object Button6$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen2"), oneTextArgList,
                "open another screen");
    }

    /**
     * REPL copy of Button5's bold, size, image and label settings.
     */
    static Object button5ReplInit() throws Throwable {
        SimpleSymbol componentName = button5Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627",
                textSym);
    }

    /**
     * Non-REPL copy of Button5's settings, kept identical to button5ReplInit.
     */
    static Object button5Init() throws Throwable {
        SimpleSymbol componentName = button5Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627",
                textSym);
    }

    /**
     * Reuses the single ActivityStarter: DataUri is overwritten on every click, so it must be set
     * before StartActivity, and whatever an earlier click set is replaced. With the VIEW action
     * set at init, a tel: URI asks Android to open a dialer with that number.
     */
    public Object Button5$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "tel:+00000000000", textSym);
        return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
    }

    /**
     * REPL copy of Button4's bold, size, image and label settings.
     */
    static Object button4ReplInit() throws Throwable {
        SimpleSymbol componentName = button4Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645",
                textSym);
    }

    /**
     * Non-REPL copy of Button4's settings, applied by $define.
     */
    static Object button4Init() throws Throwable {
        SimpleSymbol componentName = button4Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym,
                "\u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645",
                textSym);
    }

    /**
     * Same two steps as Button5$Click with a web URI; the Action stays the one set once by the
     * ActivityStarter init thunk and only DataUri changes.
     */
    public Object Button4$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "https://instagram.com/exampleuser", textSym);
        return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
    }

    /**
     * REPL copy of Button3's settings.
     */
    static Object button3ReplInit() throws Throwable {
        SimpleSymbol componentName = button3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062a\u0644\u06af\u0631\u0627\u0645", textSym);
    }

    /**
     * Non-REPL copy of Button3's settings.
     */
    static Object button3Init() throws Throwable {
        SimpleSymbol componentName = button3Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062a\u0644\u06af\u0631\u0627\u0645", textSym);
    }

    /**
     * Points the shared ActivityStarter at another web URI and starts it, in the same
     * set-then-start order as the other link buttons.
     */
    public Object Button3$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "https://t.me/exampleuser", textSym);
        return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
    }

    /**
     * REPL copy of Button1's settings.
     */
    static Object button1ReplInit() throws Throwable {
        SimpleSymbol componentName = button1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u0648\u0628 \u0633\u0627\u06cc\u062a", textSym);
    }

    /**
     * Non-REPL copy of Button1's settings.
     */
    static Object button1Init() throws Throwable {
        SimpleSymbol componentName = button1Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u0648\u0628 \u0633\u0627\u06cc\u062a", textSym);
    }

    /**
     * Same set-then-start sequence on the shared ActivityStarter with the site URI.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "https://example.com", textSym);
        return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
    }

    /**
     * REPL copy of Button7's settings.
     */
    static Object button7ReplInit() throws Throwable {
        SimpleSymbol componentName = button7Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062e\u0631\u0648\u062c", textSym);
    }

    /**
     * Non-REPL copy of Button7's settings.
     */
    static Object button7Init() throws Throwable {
        SimpleSymbol componentName = button7Sym;
        runtime.setAndCoerceProperty$Ex(componentName, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(componentName, fontSizeSym, fontSizeValue, numberSym);
        runtime.setAndCoerceProperty$Ex(componentName, imageSym, "dokme.png", textSym);
        return runtime.setAndCoerceProperty$Ex(componentName, textPropSym, "\u062e\u0631\u0648\u062c", textSym);
    }

    /**
     * Ends the application through the close application primitive, which takes no arguments,
     * hence the empty value and type lists.
     */
    public Object Button7$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * Sets the VIEW action once for the shared ActivityStarter; the click handlers change only
     * DataUri.
     */
    static Object activityStarter1ReplInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(activityStarter1Sym, actionSym, "android.intent.action.VIEW", textSym);
    }

    /**
     * Non-REPL copy of the ActivityStarter's Action setting.
     */
    static Object activityStarter1Init() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(activityStarter1Sym, actionSym, "android.intent.action.VIEW", textSym);
    }

    /**
     * Sets the URL that the Get call in Screen1$Initialize will request.
     */
    static Object web1ReplInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(web1Sym, urlSym, "http://example.com/exampleapp/version.txt", textSym);
    }

    /**
     * Non-REPL copy of Web1's URL setting.
     */
    static Object web1Init() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(web1Sym, urlSym, "http://example.com/exampleapp/version.txt", textSym);
    }

    // Offers the update when the published version is not this one ("1").
    public Object Web1$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent)
            throws Throwable {
        // Only the response body is examined; the URL, code and type are unused. For a body of "1"
        // the not = primitive yields false and Values.empty is returned without a dialog; for "2"
        // the dialog is shown.
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2($responseContent, "1"), twoAnyArgList,
                "not =") != Boolean.FALSE) {
            // list1 makes the message element and chain4 appends three text labels and true,
            // giving five arguments that line up with the four text entries and final boolean of
            // chooseDialogArgList.
            Pair dialogArgs = LList.list1("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a");
            LList.chain4(dialogArgs, "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", "\u062f\u0631\u06cc\u0627\u0641\u062a", "\u0628\u0639\u062f\u0627",
                    Boolean.TRUE);
            // The user's choice comes back later as the AfterChoosing event handled by
            // Notifier1$AfterChoosing.
            return runtime.callComponentMethod(notifier1Sym, showChooseDialogSym, dialogArgs, chooseDialogArgList);
        } else {
            return Values.empty;
        }
    }

    /**
     * Compares the chosen label with the same literal passed third to ShowChooseDialog in
     * Web1$GotText; only that choice sets the package URI on the ActivityStarter and starts it,
     * and any other choice returns Values.empty. The two literals must stay identical or the
     * choice never matches.
     */
    public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($choice, "\u062f\u0631\u06cc\u0627\u0641\u062a"),
                twoAnyArgList, "=") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "https://example.com/exampleapp/exampleapp.apk",
                    textSym);
            return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
        } else {
            return Values.empty;
        }
    }

    /**
     * Used by dispatchGenericEvent to build handler names; for a Button component it yields
     * Button, and a null argument throws NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * put replaces any earlier binding, so binding a symbol twice keeps only the later value.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
        form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns the default both when the environment has not been created yet and when the symbol
     * is unbound, so callers cannot tell those cases apart.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) ? form$Mnenvironment.get(symbol)
                : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment it reads the environment without a null check, so it needs
     * run to have created form-environment first.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Stores the value returned by a global variable's thunk under its name; a later put with the
     * same name replaces it.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
                value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Conses a pair onto the front: queueing Screen1 Initialize and then Button2 Click gives
     * ((Button2 . Click) (Screen1 . Initialize)).
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * The element order is what $define reads: car is the container, cadr the class name, caddr
     * the component name and cadddr the init thunk or false.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    /**
     * The thunk is called once by $define and its result becomes the variable's value.
     */
    public void addToGlobalVars(Object name, Object initThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * The promise is forced by $define after the components are created and before their init
     * thunks run.
     */
    public void addToFormDoAfterCreation(Object promise) {
        form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form to RetValManager, or null when the error is null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Builds a message and shows it through RuntimeErrorAlert; a YailRuntimeError supplies its own
     * error type as the title, anything else is titled Runtime Error. Failures inside leave
     * through rethrow.
     */
    public Object processException(Object exception) {
        try {
            String message;
            if (exception instanceof Error) {
                message = exception.toString();
            } else {
                // For anything that is not an Error the message is read by looking up getMessage
                // by name and calling it, so no cast to Throwable is needed; a null result gives a
                // null message.
                Object result = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSym));
                message = result == null ? null : result.toString();
            }
            RuntimeErrorAlert.alert(this, false, message,
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
            return Values.empty;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true only when a handler ran to completion; all exceptions from the handler are
     * handled here and never reach the caller.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled = false;
        // A component name that is not bound in the form environment is unregistered, so later
        // events for it are no longer delegated here.
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity check: the event is handled only when the sender is the very object bound
            // under that name, so an event from a different object carrying the same name is
            // ignored.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The args array becomes a Scheme list and the handler is applied to it, so
                    // its length must match the handler's arity, for example four values for
                    // Web1$GotText.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (StopBlocksExecution stopBlocksExecution) {
                    // the blocks stopped on purpose; nothing to report
                } catch (PermissionException permissionException) {
                    // An error from the form's own PermissionNeeded event is shown as an ordinary
                    // exception; any other permission failure is passed to PermissionDenied with
                    // the permission that was needed.
                    permissionException.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(permissionException);
                    } else {
                        PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                    }
                } catch (Throwable throwable) {
                    // Any other failure is logged and shown through processException; handled
                    // stays false.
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
     * Looks for a handler for a whole component class rather than one component and calls it when
     * one is bound; any failure is handled as in dispatchEvent.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        String simpleName = getSimpleName(component);
        // For a Button raising Click the parts join to any$Button$Click.
        Object[] handlerNameParts = {"any$", simpleName, "$", eventName};
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(handlerNameParts)));
        // lookupInFormEnvironment returns false for an unbound name, so no handler means nothing
        // is called.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then the notAlreadyHandled flag as a Scheme
                // boolean, then the event's own arguments.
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
     * Turns the component and event names into the full handler symbol, which must match the name
     * run used when binding it, such as Button2$Click; a null name is passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen in a fixed order: run the body, register events, create components, create
     * global variables, force deferred form properties, apply component init thunks, then call
     * Initialize on each component. Each step relies on the ones before it.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before the body runs, since it applies
            // procedures through the Scheme runtime.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in the body is reported through processException and the build still
                // goes on with whatever was queued.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The form must be bound under its own name before components are created, because
            // their container name Screen1 is looked up in the form environment to find the
            // parent.
            Screen1 = this;
            addToFormEnvironment(screen1Sym, this);
            Object events = events$Mnto$Mnregister;
            // Registers each queued event with the dispatcher for this screen; the list is not
            // reversed, so registration runs in the reverse of the order run queued it.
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
                // Reversing restores the queue order of run, which the later loops reuse.
                Object components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run has finished, so after reversal it comes after any global
                // variables run queued.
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
                    // The descriptor fields are read back in the order addToComponents stored
                    // them.
                    Object componentName = lists.caddr.apply1(descriptor);
                    Object componentType = lists.cadr.apply1(descriptor);
                    Object containerName = lists.car.apply1(descriptor);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
                    }
                    // For Screen1 this finds the form itself, bound just above.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Creates the component from its class name with the container as parent.
                    Object component = Invoke.make.apply2(componentType, container);
                    Invoke.invoke.apply3(component, "setComponentName", componentName);
                    // Assigns the new object to the field of the same name, for example Button2.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException classCastException) {
                        throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
                    }
                    // Binding by name lets dispatchEvent's identity check match events from this
                    // exact object.
                    addToFormEnvironment(componentSymbol, component);
                    rest = pair.getCdr();
                }
                // Each thunk is called once and its result stored; *the-null-value* ends up bound
                // to null.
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
                // Outside the REPL this forces formPropertiesInit, so form properties are set
                // after every component exists but before the components' own init thunks.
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
                // Applies each component's init thunk in creation order; a false thunk, as queued
                // for Notifier1, is skipped.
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
                // Initialize is called on the objects read back from their fields, again in
                // creation order.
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
                // Returning here skips the YailRuntimeError handler below when the build succeeds.
                return;
            } catch (YailRuntimeError yailRuntimeError) {
                // Only a YailRuntimeError from the creation steps is shown to the user; any other
                // Throwable reaches the outer handler and is rethrown.
                processException(yailRuntimeError);
            }
        } catch (Throwable throwable) {
            // Rethrown unchanged without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Joins the names of the given symbols into one interned symbol: symbols Button1 and Click
     * give Button1Click. An element that is not a Symbol is reported as WrongType.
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
            // Prepending builds the names backwards, which reverseInPlace below undoes before the
            // strings are appended.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        // The result of string-append must be a CharSequence for string->symbol; anything else is
        // reported as WrongType.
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
     * Registers the module and creates one ModuleMethod per procedure, each with its own selector
     * number, all sharing one frame that points back at this screen. The static thunk fields are
     * filled here, before run can queue them.
     */
    public Screen1() {
        ModuleInfo.register(this);
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // The last argument packs the argument count as maximum times 4096 plus minimum: 4097 is
        // exactly one argument, 8194 exactly two, 8193 one or two, and 0 none.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSym, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSym, 8194);
        // 8193 allows one or two arguments, matching the one- and two-argument forms of
        // lookupInFormEnvironment.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSym, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSym, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSym, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSym, 8194);
        // 16388 is 4 times 4096 plus 4, exactly four arguments, matching addToComponents.
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSym, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSym, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSym, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSym, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSym, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSym, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSym, 8194);
        // Anonymous thunks get a null name; this one also carries a source-location property.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime7197118594265621004.scm:624");
        nullValueProc = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        formPropertiesInitProc = new ModuleMethod(frame, 19, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 20, screen1InitializeSym, 0);
        button2ReplInitProc = new ModuleMethod(frame, 21, null, 0);
        button2InitProc = new ModuleMethod(frame, 22, null, 0);
        Button2$Click = new ModuleMethod(frame, 23, button2ClickSym, 0);
        button6ReplInitProc = new ModuleMethod(frame, 24, null, 0);
        button6InitProc = new ModuleMethod(frame, 25, null, 0);
        Button6$Click = new ModuleMethod(frame, 26, button6ClickSym, 0);
        button5ReplInitProc = new ModuleMethod(frame, 27, null, 0);
        button5InitProc = new ModuleMethod(frame, 28, null, 0);
        Button5$Click = new ModuleMethod(frame, 29, button5ClickSym, 0);
        button4ReplInitProc = new ModuleMethod(frame, 30, null, 0);
        button4InitProc = new ModuleMethod(frame, 31, null, 0);
        Button4$Click = new ModuleMethod(frame, 32, button4ClickSym, 0);
        button3ReplInitProc = new ModuleMethod(frame, 33, null, 0);
        button3InitProc = new ModuleMethod(frame, 34, null, 0);
        Button3$Click = new ModuleMethod(frame, 35, button3ClickSym, 0);
        button1ReplInitProc = new ModuleMethod(frame, 36, null, 0);
        button1InitProc = new ModuleMethod(frame, 37, null, 0);
        Button1$Click = new ModuleMethod(frame, 38, button1ClickSym, 0);
        button7ReplInitProc = new ModuleMethod(frame, 39, null, 0);
        button7InitProc = new ModuleMethod(frame, 40, null, 0);
        Button7$Click = new ModuleMethod(frame, 41, button7ClickSym, 0);
        activityStarter1ReplInitProc = new ModuleMethod(frame, 42, null, 0);
        activityStarter1InitProc = new ModuleMethod(frame, 43, null, 0);
        web1ReplInitProc = new ModuleMethod(frame, 44, null, 0);
        web1InitProc = new ModuleMethod(frame, 45, null, 0);
        // Four arguments, matching the URL, response code, response type and response content that
        // Web1$GotText takes.
        Web1$GotText = new ModuleMethod(frame, 46, web1GotTextSym, 16388);
        // One argument, the choice string passed to Notifier1$AfterChoosing.
        Notifier1$AfterChoosing = new ModuleMethod(frame, 47, notifier1AfterChoosingSym, 4097);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Uses false as the default, so an unbound name yields false; in dispatchEvent that can never
     * equal a component, so the event is skipped.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Replaces the context's consumer with a discarding one while the body runs, records any
     * failure instead of throwing it at once, and hands the original consumer and the failure to
     * ModuleBody.runCleanup.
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
     * The cast to T is unchecked because of erasure, so the original Throwable, checked or not, is
     * thrown unchanged; the RuntimeException return type only lets callers write throw
     * rethrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
