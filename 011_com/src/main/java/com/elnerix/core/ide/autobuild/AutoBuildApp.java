/*
 * Runs the auto build as an Equinox application: parses the arguments, turns workspace
 * auto-building off, runs a BuildAdvisor and returns its code. The previous auto-build setting is
 * restored in a finally block. Any Throwable is printed and the result becomes -1.
 */
package com.elnerix.core.ide.autobuild;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * This class controls all aspects of the application's execution
 */
public class AutoBuildApp implements IApplication {
    static final String EMPTY_STR = "";

    public AutoBuildApp() {
        super();
    }

    /**
     * Returns the BuildAdvisor code (0 or -1), or -1 if anything was thrown.
     */
    public Object start(IApplicationContext appContext) throws Exception {
        try {
            // If the context holds no String[] under this key, the null reaches Arguments, which
            // treats it as an empty argument list.
            String args[] = (String[]) appContext.getArguments()
                    .get("application.args");
            Arguments arguments = new Arguments(args);

            IWorkspaceDescription desc = ResourcesPlugin.getWorkspace()
                    .getDescription();
            boolean saveAutoBuild = desc.isAutoBuilding();
            // Auto-building is switched off so the workspace does not start builds of its own
            // while the explicit builds run.
            desc.setAutoBuilding(false);
            ResourcesPlugin.getWorkspace().setDescription(desc);

            BuildAdvisor ia = new BuildAdvisor(arguments);
            try {
                ia.execute();
                return ia.getReturnCode();
            } finally {
                // Runs on both return and exception, so the workspace keeps its original
                // auto-build setting.
                desc.setAutoBuilding(saveAutoBuild);
                ResourcesPlugin.getWorkspace().setDescription(desc);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return Integer.valueOf(-1);
    }

    public void stop() {
    }

}
