/*
 * Runs as an Eclipse application: it turns the command-line arguments into ProjectTask objects and
 * calls setOptions on each while workspace auto-building is off. Afterward it restores the earlier
 * setting and closes the workbench. Returns 0 when the loop ends, or -1 after any Throwable.
 */
package com.elnerix.core.ide.getoptions;

import com.elnerix.core.ide.commandLineDriver.Util;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class SetOptions implements IApplication {

	public void stop() {
	}

	public Object start(IApplicationContext context) throws Exception {
		try {

			String[] args = (String[]) context.getArguments().get("application.args");
			Arguments arguments = new Arguments(args);

			IWorkspaceDescription workspaceDesc = ResourcesPlugin.getWorkspace().getDescription();
			boolean autoBuilding = workspaceDesc.isAutoBuilding();
			// The original flag was saved above so the finally block can restore it even when a
			// task throws.
			workspaceDesc.setAutoBuilding(false);
			ResourcesPlugin.getWorkspace().setDescription(workspaceDesc);

			try {
				for (ProjectTask task : arguments.getTasks()) {
					task.setOptions();
				}
				return 0;
			} finally {
				workspaceDesc.setAutoBuilding(autoBuilding);
				ResourcesPlugin.getWorkspace().setDescription(workspaceDesc);

				Util.closeWorkbench(0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return Integer.valueOf(-1);
	}

}
