// Stand-in for App Inventor's Component interface (no registry serves the App Inventor runtime).
package com.google.appinventor.components.runtime;

public interface Component {
}
