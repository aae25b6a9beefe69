/*
 * Application entry point that parses the launch arguments and prints the options of each
 * resulting task. Workspace auto-building is switched off while printing, and the earlier setting
 * is restored in a finally block before Util.closeWorkbench(0) is called.
 */
package com.elnerix.core.ide.getoptions;

import com.elnerix.core.ide.commandLineDriver.Util;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class GetOptions implements IApplication {
      public Object start(IApplicationContext context) throws Exception {
            try {
                  // A null value gives no tasks; any other non-String[] value throws here and the
                  // outer catch returns -1.
                  String[] args = (String[])context.getArguments().get("application.args");

                  Arguments arguments = new Arguments(args);

                  IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
                  // Saved so the finally block can put the setting back even if printing throws.
                  boolean originalAutoBuild = description.isAutoBuilding();
                  description.setAutoBuilding(false);
                  ResourcesPlugin.getWorkspace().setDescription(description);


                  try {
                        for( ProjectTask task : arguments.getTasks() ) {
                              task.printOptions();
                        }
                  }
                  finally {
                        description.setAutoBuilding(originalAutoBuild);
                        ResourcesPlugin.getWorkspace().setDescription(description);

                        Util.closeWorkbench(0);
                  }
            }
            catch( Throwable e ) {
                  // Any failure, including one from parsing or the workspace calls, is printed and
                  // ends with -1 instead of EXIT_OK.
                  e.printStackTrace();
                  return Integer.valueOf(-1);
            }
            return EXIT_OK;
      }

      public void stop() {
      }
}
