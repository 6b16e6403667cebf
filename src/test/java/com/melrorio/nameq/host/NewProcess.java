/*
 * Stops Koin's global container each time Robolectric prepares a test's application.
 */
package com.melrorio.nameq.host;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The test host's part of a process start: Robolectric starts the app's Application anew for each
 * test in one JVM, where a device would start a new process, so the Koin container that
 * GlobalApplication.onCreate starts is stopped before the next start.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // This runs before each test's application is set up, so GlobalApplication.onCreate never
        // finds a container still running from the previous test in the same JVM.
        GlobalContext.stop();
    }
}
