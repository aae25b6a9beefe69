package com.elnerix.startup;

import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.cdt.debug.cw.core.CWPreferenceConstants.RseMigrationDetectionBehavior;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;

/**
 * Watches for launch configurations of older releases that come into the workspace (imported or
 * copied in) and still keep their target connection in themselves, and hands them to the RSE
 * migration as the detection preference says: ask the user, migrate with or without reusing
 * existing hosts, or leave them.
 */
class RseMigrationNotification implements ILaunchConfigurationListener
{
	private static RseMigrationNotification fInstance;

	static synchronized void init()
	{
		if (fInstance == null)
		{
			fInstance = new RseMigrationNotification();
			DebugPlugin.getDefault().getLaunchManager().addLaunchConfigurationListener(fInstance);
		}
	}

	static synchronized void stop()
	{
		if (fInstance != null)
		{
			DebugPlugin.getDefault().getLaunchManager().removeLaunchConfigurationListener(fInstance);
			fInstance = null;
		}
	}

	public void launchConfigurationAdded(final ILaunchConfiguration configuration)
	{
		// a working copy is not in the workspace yet
		if (configuration.isWorkingCopy())
			return;
		// a configuration in a project is told of during the resource change notification, when
		// the migration could not save it: it runs after, as a job
		new Job("RSE migration") //$NON-NLS-1$
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				migrate(configuration);
				return Status.OK_STATUS;
			}
		}.schedule();
	}

	private static void migrate(ILaunchConfiguration configuration)
	{
		try
		{
			if (!MulticoreManager.needsRseMigration(configuration))
				return;
			ILaunchConfiguration[] configs = new ILaunchConfiguration[] { configuration };
			RseMigrationDetectionBehavior behavior = CWPreferences.getRseMigrationBehavior();
			switch (behavior)
			{
			case DO_SHOW_DIALOG:
				MulticoreManager.getDefault().migrateToRse(configs);
				break;
			case DO_SMART_MIGRATION_WITHOUT_REUSE:
			case DO_SMART_MIGRATION_WITH_REUSE:
				MulticoreManager.getDefault().migrateToRse(configs,
						behavior == RseMigrationDetectionBehavior.DO_SMART_MIGRATION_WITH_REUSE);
				break;
			default:
				break;
			}
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public void launchConfigurationChanged(ILaunchConfiguration configuration)
	{
	}

	public void launchConfigurationRemoved(ILaunchConfiguration configuration)
	{
	}
}
