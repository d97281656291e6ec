// Stand-in for App Inventor's StopBlocksExecution (no registry serves the App Inventor runtime): thrown to
// stop a handler on purpose.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
