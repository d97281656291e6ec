// Stand-in for App Inventor's HandlesEventDispatching (no registry serves the App Inventor runtime): a screen
// that takes its components' events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
