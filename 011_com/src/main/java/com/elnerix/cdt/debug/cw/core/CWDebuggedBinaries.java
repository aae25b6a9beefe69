/*
 * Lets the build system find out whether files a build will produce are held by a debug session,
 * and settle that before the build runs. The public methods take the generated files, either from
 * the project's active managed-build configuration or from the caller, and pass them to
 * matchFilesWithDebugSessions. That method walks the launch manager's C/C++ debug targets and
 * compares each executable path with the files. In visit mode it only reports a match; otherwise
 * it terminates the session, lets the build go on, or cancels, as set by a preference or a dialog
 * shown on the UI thread.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;

import java.util.Formatter;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.ILockedBinaryMitigator;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class CWDebuggedBinaries implements ILockedBinaryMitigator {
	/**
	 * Choice codes returned by MyMessageDialog.open, which maps raw button indexes onto them.
	 */
	private static final int CHOICE_TERMINATE_AND_BUILD = 0;
	private static final int CHOICE_JUST_BUILD = 1;
	private static final int CHOICE_CANCEL_BUILD = 2;


	public static final String ID = "com.elnerix.cdt.debug.cw.core.CWDebuggedBinariesID"; //$NON-NLS-1$

	/**
	 * Warning dialog naming the held executable, with three buttons for a build and two for a
	 * clean. Button 1 is the default, which is Just Build for a build and Cancel for a clean.
	 */
	static class MyMessageDialog extends MessageDialog {
		private static final String HELP_CONTEXT_ID =
			CWPlugin.getPluginId() + ".build_mitigation"; //$NON-NLS-1$
		boolean hideDialog = false;
		private boolean cleanAction;
		private static final String[] BUILD_LABELS =
				{CWMessages.CWDebuggedBinaries_TerminateAndBuildButton, CWMessages.CWDebuggedBinaries_JustBuildButton,
						CWMessages.CWDebuggedBinaries_CancelBuildButton};
		private static final String[] CLEAN_LABELS =
				{CWMessages.CWDebuggedBinaries_TerminateAndCleanButton, CWMessages.CWDebuggedBinaries_CancelCleanButton};

		public MyMessageDialog(String path, boolean cleanBuildAction) {
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					cleanBuildAction ? CWMessages.CWDebuggedBinaries_CleanDialogTitle : CWMessages.CWDebuggedBinaries_DialogTitle, null, "", //$NON-NLS-1$
					MessageDialog.WARNING , cleanBuildAction ? CLEAN_LABELS : BUILD_LABELS, 1);
			cleanAction = cleanBuildAction;
			// The chosen message is used as a format pattern, and the path fills its placeholder.
			Formatter formatter = new Formatter();
			formatter.format(cleanBuildAction ? CWMessages.CWDebuggedBinaries_CleanMessageText :
					CWMessages.CWDebuggedBinaries_MessageText, path);
			message = formatter.toString();
		}



		protected Control createCustomArea(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout());
			GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, true);
			comp.setLayoutData(gd);
			Button hideDialogButton = new Button(parent, SWT.CHECK);
			hideDialogButton.setText(CWMessages.CWDebuggedBinaries_HideDialogCheckbox);
			hideDialogButton.addSelectionListener(
					new SelectionListener() {
						public void widgetSelected(SelectionEvent event) {
							hideDialog = hideDialogButton.getSelection();
						}

						public void widgetDefaultSelected(SelectionEvent event) {
							hideDialog = hideDialogButton.getSelection();
						}
					}
					);
			PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, HELP_CONTEXT_ID);
			return comp;
		}

		public boolean hideDialogSelected() {
			return hideDialog;
		}

		@Override
		public int open() {

			int result = super.open();
			// Example: in a clean dialog index 1 maps to CHOICE_CANCEL_BUILD, while in a build
			// dialog index 1 gives CHOICE_JUST_BUILD and index 2 gives cancel.
			switch (result) {
			case -1: // ESC key pressed
				return CHOICE_CANCEL_BUILD;
			case 0:
				return CHOICE_TERMINATE_AND_BUILD;
			case 1:
				if (cleanAction) {
					return CHOICE_CANCEL_BUILD; // This is CANCEL in clean case
				} else {
					return CHOICE_JUST_BUILD;
				}
			case 2:
				CWExceptionLogger.logAssert(!cleanAction, "More then two button in cancel dialog"); //$NON-NLS-1$
				return CHOICE_CANCEL_BUILD; // This is CANCEL in build case
			default:
				CWExceptionLogger.logAssert(false, "Unhandled selection of build mitigation button"); //$NON-NLS-1$
				return CHOICE_CANCEL_BUILD;
			}
		}
	}

	/**
	 * Returns true when visit mode finds a generated file in use, or when the user cancels;
	 * otherwise false, since result is only ever set to false. buildKind only picks the clean or
	 * the build dialog.
	 */
	private boolean matchFilesWithDebugSessions(
			final String[] generatedFiles, final int buildKind, boolean onlyVisit) {

		final ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		final IDebugTarget[] debugTargets = launchMgr.getDebugTargets();
		boolean result = false;
		final boolean isCleanAction = buildKind == IncrementalProjectBuilder.CLEAN_BUILD;

		for(final IDebugTarget debugTarget : debugTargets) {

			// Only C/C++ debug targets expose the executable file compared here.
			if (!(debugTarget instanceof ICDebugTarget))
				continue;

			// We have debug session, check execImage of the session
			final IBinaryParser.IBinaryObject fileDes = ((ICDebugTarget)debugTarget).getExecFile();
			if (fileDes == null)
				continue;

			final ILaunch launch = debugTarget.getLaunch();
			if (launch == null) {
				continue;
			}
			// Matching uses exact string equality against this OS-form path, so generated file
			// paths must be in the same form.
			final String path = fileDes.getPath().toOSString();

			boolean useExecutableCopy = false;
			boolean cacheSymbolicsBetweenRuns = false;

			final ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
			if (launchConfig != null) {
				try {
					useExecutableCopy = launchConfig.getAttribute(SymbolicsData.UseExecutableCopy, false);
					cacheSymbolicsBetweenRuns = launchConfig.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false);
				} catch (CoreException e1) {
					CWExceptionLogger.log(e1);
				}
			}
			// The session runs from a copy, so the original file is not held.
			if (useExecutableCopy) {
				// If we use copy of executable than we can build original one
				continue;
			}

			// Once a session has ended, only cached symbolics can still hold the executable;
			// without caching the target is skipped.
			if (debugTarget.isTerminated() || debugTarget.isDisconnected()) {
				// the session is gone, but its cached symbolics may still hold the executable
				if (cacheSymbolicsBetweenRuns) {
					final CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
					for (final String file : generatedFiles) {
						if (file.equals(path)) {
							if (onlyVisit) {
								// Visit mode asks the cache whether it still holds the file for
								// this launch configuration, and the other mode drops the file
								// from the cache so the build can replace it.
								if (instance.containsExecutableFile(launchConfig, file))
									return true;
							} else {
								instance.forgetExecutableFile(new Path(file).toOSString());
							}
							break;
						}
					}
				}

				continue;
			}

			for(final String file : generatedFiles) {
				if (file.equals(path)) {
					if (onlyVisit) {
						return true;
					}
					// A one-element array lets the runnable store the choice, because an inner
					// class cannot assign a local variable.
					final int[] choice = new int[1];
					// With this preference on, no dialog is shown and the session is terminated at
					// once.
					if (CWPreferences.getBoolean("com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild")) { //$NON-NLS-1$
						choice[0] = CHOICE_TERMINATE_AND_BUILD;
					} else {
						// syncExec blocks this thread until the dialog closes on the UI thread, so
						// choice[0] is set before the switch reads it.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								MyMessageDialog dialog = new MyMessageDialog(path, isCleanAction);
								choice[0] = dialog.open();
								if (choice[0] == CHOICE_TERMINATE_AND_BUILD) { // 'Terminate' was selected
									// The hide checkbox counts only together with Terminate; it
									// turns the preference on so later matches skip the dialog.
									if (dialog.hideDialogSelected()) {
										CWPreferences.setBoolean("com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild", Boolean.TRUE); //$NON-NLS-1$
									}
								}
							}

						});
					}
					switch (choice[0]) {
						case CHOICE_TERMINATE_AND_BUILD:
							try {
								debugTarget.terminate();

								// Dropping the cached symbolics after termination stops the cache
								// from holding the file the build will rewrite.
								if (cacheSymbolicsBetweenRuns) {
									final CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
									instance.forgetExecutableFile(new Path(file).toOSString());
								}

							} catch (DebugException debugEx) {
								debugEx.printStackTrace();
							}
							// A cancel returns at once, so no later session is terminated or
							// built past.
							result = false;
							break;
						case CHOICE_JUST_BUILD:
							result = false;
							break;
						case CHOICE_CANCEL_BUILD:
							return true;
						default:
							CWExceptionLogger.logAssert(false, "internal error: unknown choice"); //$NON-NLS-1$
							return true;
					}
					// Leaves the file loop for this target, and the outer loop goes on to the next
					// session.
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns at most one configuration, the active one, or an empty array when the project,
	 * description or configuration is missing.
	 */
	private IConfiguration[] getConfigurations(IncrementalProjectBuilder builder) {
		final IProject project = builder.getProject();
		if (project != null) {
			final ICProjectDescription desc = CoreModel.getDefault().getProjectDescription(project);
			if (desc != null) {
				final IConfiguration config = ManagedBuildManager.getConfigurationForDescription(desc.getActiveConfiguration());
				if (config != null)
					return new IConfiguration[] { config };
			}
		}
		return new IConfiguration[0];
	}

	/**
	 * Null means no managed-build configuration was found, and callers treat it like an empty
	 * list.
	 */
	private String[] getArtifacts(IncrementalProjectBuilder builder) {
		IConfiguration[] configs = getConfigurations(builder);
		if (configs.length > 0)
			return ManagedBuildManager.getGeneratedFiles(configs[0].getBuilder(), configs[0]);
		return null;
	}

	private boolean isUpToDate(IncrementalProjectBuilder builder) {
		return false;
	}

	/**
	 * isUpToDate always answers false, so the result depends only on whether a generated file is
	 * in use. INCREMENTAL_BUILD is passed because visit mode shows no dialog.
	 */
	public boolean requiresMitigation(IncrementalProjectBuilder builder) {
		String[] files = getArtifacts(builder);
		if (files != null && files.length > 0) {
			if ( matchFilesWithDebugSessions(files, IncrementalProjectBuilder.INCREMENTAL_BUILD, true) && !isUpToDate(builder))
					return true;
		}
		return false;
	}


	/**
	 * Unlike requiresMitigation, this may terminate sessions or ask the user, and it returns true
	 * only on a cancel or a logged internal error.
	 */
	public boolean lockIsHeld(IncrementalProjectBuilder builder, int buildKind) {
		String[] files = getArtifacts(builder);
		if (files != null && files.length > 0) {
			return matchFilesWithDebugSessions(files, buildKind, false);
		}
		return false;
	}

	public boolean lockIsHeld(String[] generatedFiles, int buildKind) {
		return matchFilesWithDebugSessions(generatedFiles, buildKind, false);
	}

	public boolean requiresMitigation(String[] generatedFiles) {
		return matchFilesWithDebugSessions(generatedFiles, IncrementalProjectBuilder.INCREMENTAL_BUILD, true);
	}

}
