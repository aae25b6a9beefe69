/*
 * Decides, before a build overwrites binaries, whether a live C/C++ debug session is using one of
 * them, by scanning the launch manager's debug targets for a matching binary path.
 * requiresMitigation only reports whether such a session exists, or whether cached symbolics
 * remain for a finished one. lockIsHeld acts on each match: it asks the user on the UI thread
 * whether to terminate and build, just build, or cancel. The dialog's answer passes back through
 * the choice and hideDialog fields, and a remembered terminate choice skips the dialog.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;

import java.util.Formatter;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.managedbuilder.core.ILockedBinaryMitigator;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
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
	 * The button order sets the indices that MessageDialog.open returns, so it must match the
	 * CHOICE_ constants: 0 is terminate and build, 1 is just build, 2 is cancel.
	 */
	private String[] labels = new String[] {
			CWMessages.CWDebuggedBinaries_TerminateAndBuildButton,
			CWMessages.CWDebuggedBinaries_JustBuildButton,
			CWMessages.CWDebuggedBinaries_CancelBuildButton };
	
	private static final int CHOICE_TERMINATE_AND_BUILD = 0;
	private static final int CHOICE_JUST_BUILD = 1;
	private static final int CHOICE_CANCEL_BUILD = 2;
	
	public static final String ID = "com.elnerix.cdt.debug.cw.core.CWDebuggedBinariesID";
	
	private class MyMessageDialog extends MessageDialog {

		public MyMessageDialog(String dialogMessage) {
			// Parented to the active workbench window's shell, so it must be built on the UI
			// thread, as the syncExec below does.
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					CWMessages.CWDebuggedBinaries_DialogTitle,
					null, // accept the default window icon
					dialogMessage,
					MessageDialog.WARNING, 
					labels,
					1); // default is Just Build.
		}

		@Override
		protected Control createCustomArea(Composite parent) {
			
			Composite comp = new Composite(parent, SWT.NONE);

			GridLayout gl = new GridLayout();
			comp.setLayout(gl);

			GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, true);
			comp.setLayoutData(gd);
			
			final Button hideDialogButton = new Button(parent, SWT.CHECK);
			hideDialogButton.setText(CWMessages.CWDebuggedBinaries_HideDialogCheckbox);
			hideDialogButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					// While hide is checked, Just Build is disabled, leaving terminate or cancel;
					// only terminate combined with hide is stored in preferences later.
					hideDialog = hideDialogButton.getSelection();
					// update Just Build enable/disable label
					getButton(1).setEnabled(!hideDialog);
				}
			});
			
			return comp;
		}
	}

	/**
	 * Written inside the syncExec runnable on the UI thread and read afterwards on the calling
	 * thread; syncExec blocks until the runnable finishes, so both are set before they are read.
	 */
	private int choice;
	private boolean hideDialog;

	// applies both to requiresMitigation and lockIsHeld stuff.
	private boolean matchFilesWithDebugSessions(final String[] files, boolean onlyVisit) {

		// check each debug target of the launch manager
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		IDebugTarget[] debugTargets = launchMgr.getDebugTargets();
		// Only the lockIsHeld switch changes this, and a later matching target can overwrite an
		// earlier value. The onlyVisit flow returns true directly on its first match instead.
		boolean result = false;
		
		for (IDebugTarget debugTarget : debugTargets) {
			
			// consider only c/cpp model debug targets.
			if (debugTarget instanceof CDebugTarget) {
				
				IBinaryParser.IBinaryObject binaryFile = ((CDebugTarget)debugTarget).getBinaryFile();
				if (binaryFile == null ) {
					continue;
				}
				ILaunch lastLaunch = debugTarget.getLaunch();
				if (lastLaunch == null ) {
					continue;
				}

				final String path = binaryFile.getPath().toOSString();
				boolean copying = false;
				boolean cacheHit = false;
				ILaunchConfiguration launchConfig = lastLaunch.getLaunchConfiguration();
				if (launchConfig != null) {
					try {
						copying = launchConfig.getAttribute(SymbolicsData.UseExecutableCopy, false);
						cacheHit = launchConfig.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false);
					} catch (CoreException e) {
						CWExceptionLogger.log(e);
					}
				}

				// Targets whose configuration sets UseExecutableCopy are skipped in both flows. A
				// missing configuration, or a CoreException while reading it, leaves both flags
				// false.
				if (!copying) {
					if (!debugTarget.isTerminated() && !debugTarget.isDisconnected()) {
						for (String file : files) {
							if (file.equals(path)) {
								if (onlyVisit) {
									// requiresMitigation flow
									return true;
								}
								// else lockIsHeld flow needs all the code below
								
								// Read the dialog's checkbox value from the plugin preferences.
								// If it is set, "Abort debugging and build" is always chosen.
								
								final Preferences prefs = CWPlugin.getDefault().getPluginPreferences();
								// A stored true value skips the dialog and terminates every
								// matching live session. It is saved when the user checks hide and
								// chooses terminate.
								if (prefs.getBoolean("com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild")) {
									choice = CHOICE_TERMINATE_AND_BUILD;
								}
								else {
									PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
										public void run() {
											Formatter formatter = new Formatter();
											formatter.format(CWMessages.CWDebuggedBinaries_MessageText, path);
											MessageDialog dialog = new MyMessageDialog(formatter.toString());
											hideDialog = false;
											choice = dialog.open();
											// The dialog returns -1 when it is closed without
											// pressing a button, for example with Escape, and that
											// is treated as cancel.
											if (choice == -1) {
												choice = CHOICE_CANCEL_BUILD;
											}
										}
									});
									if (choice == CHOICE_TERMINATE_AND_BUILD && hideDialog) {
										prefs.setValue("com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild", true);
									}
								}
								switch (choice) {
								case CHOICE_TERMINATE_AND_BUILD:
									try {
										debugTarget.terminate();
										// When symbolics are cached between runs, the cache entry
										// for this executable is dropped after terminating.
										if (cacheHit) {
											CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
											instance.forgetExecutableFile(new Path(file).toOSString());
										}
									} catch (DebugException debugEx) {
										debugEx.printStackTrace();
									}
									result = false;
									break;
									
								case CHOICE_JUST_BUILD:
									result = false;
									break;
									
								case CHOICE_CANCEL_BUILD:
									return true;
									
								default:
									CWExceptionLogger.logAssert(false, "internal error: unknown choice");
									result = true;
								}
								// This stops scanning files for this target only. Later matching
								// targets still run unless the build was cancelled.
								break;
							}
						}
					}
					else if (cacheHit) {
						// forget disposed session cached symbolics data manually.
						CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
						// For a terminated or disconnected session, requiresMitigation reports a
						// match only if the cache still holds the file for this configuration.
						// lockIsHeld just forgets the cached entry and leaves result unchanged.
						for (String file : files) {
							if (file.equals(path)) {
								if (onlyVisit) {
									if (instance.containsExecutableFile(launchConfig, file)) {
										// requiresMitigation flow
										return true;
									}
									break;
								}
								// lockIsHeld flow needs all the code below
								instance.forgetExecutableFile(new Path(file).toOSString());
								break;
							}	
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns true at once when the user cancels for any matching session; terminate-and-build and
	 * just-build leave it false.
	 */
	public boolean lockIsHeld(final String[] files) {
		return matchFilesWithDebugSessions(files, false);
	}

	/**
	 * Only inspects the sessions and the cache, with no dialog and no termination.
	 */
	public boolean requiresMitigation(final String[] files) {
		return matchFilesWithDebugSessions(files, true);
	}
}
