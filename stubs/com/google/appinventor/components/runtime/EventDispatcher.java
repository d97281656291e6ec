// Stand-in for App Inventor's EventDispatcher (no registry serves the App Inventor runtime): hands a
// component's event to each screen that registered for it, then to their generic handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
    private record Registration(HandlesEventDispatching screen, String componentName) {
    }

    private static final Map<String, Set<Registration>> registrations = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching screen, String componentName, String eventName) {
        registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Registration(screen, componentName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching screen, String componentName, String eventName) {
        registrations.getOrDefault(eventName, new LinkedHashSet<>()).remove(new Registration(screen, componentName));
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        Set<HandlesEventDispatching> screens = new LinkedHashSet<>();
        List<Registration> registered = new ArrayList<>(registrations.getOrDefault(eventName, new LinkedHashSet<>()));
        for (Registration registration : registered) {
            screens.add(registration.screen());
            handled |= registration.screen().dispatchEvent(component, registration.componentName(), eventName, args);
        }
        for (HandlesEventDispatching screen : screens) {
            screen.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
