/*
 * Implements a debug-view action that resets a bareboard debug target after the user edits reset
 * settings in a dialog. doAction resolves the selected element's debug target and opens
 * ResetDialog over a ResetExecutor data source. On OK it loads the edited values back and picks a
 * multicore or single-core reset by how many core types the host's system type has. Both resets
 * run in background jobs, so the action returns before the reset finishes. Enablement is also
 * settled off the UI thread: update records whether the selection is a single debug element or
 * launch, and isEnabledFor combines that with the target's canReset answer.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.CWLaunchContext;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.IReset;
import com.elnerix.cdt.debug.cw.core.ResetOptions;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.ResetExecutor;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.ConnectionTypeBareboard;

import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICDebugElement;
import org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.ui.progress.WorkbenchJob;

public class ResetAction extends AbstractListenerActionDelegate
{
	/**
	 * Result of the last selection check in update, read later by the UI job in isEnabledFor; both
	 * sides touch it only while synchronized on this action.
	 */
	private boolean enabled;
	protected void doAction(Object element)  throws DebugException {
		try {
		IDebugTarget target = null;
		if (element instanceof IDebugElement) {
			target = ((IDebugElement)element).getDebugTarget();
		} else if (element instanceof ILaunch) {
			target = ((ILaunch)element).getDebugTarget();
		} else {
			// Any other element type does nothing; these are the same two types that update treats
			// as enabling.
			return;
		}
		// A target with no threads is skipped, so no dialog opens.
		if (!target.hasThreads()) return;

		Shell shell = getWindow().getShell();
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setLayout (new FillLayout ());

		ICDITarget cdiTarget = target.getAdapter(ICDITarget.class);
		if (cdiTarget instanceof Target) {
			ILaunchConfiguration config = ((Target)cdiTarget).getLaunchConfiguration();							
			ResetExecutor resetExecutor = new ResetExecutor(config);
			// The dialog edits this data source; its values reach the executor only through
			// loadFromDataSource after OK.
			ResetExecutor.DataSource dataSource = resetExecutor.createDataSource("cw.dbg.ct.bareboard");
			ResetDialog dialog = new ResetDialog(shell, resetExecutor, dataSource);

			if (dialog.open() == Window.OK) {
                resetExecutor.loadFromDataSource(dataSource);

                CWHost host = CWHost.getHost(config);
                String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
                ISystemTypeRoot type = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
                // A system type with more than one core type goes through the executor's multicore
                // reset; a single core type uses the target's own IReset. For example, two core
                // types give a multicore reset.
                if (type.getCoreTypes().size() > 1) {
                	executeMulticoreReset(target, resetExecutor);
                } else {
                    executeSinglecoreReset(target, config);
                }
			} else {
				// On cancel, enablement is recomputed for the current selection.
				IAction action = getAction();
				ISelection selection = getSelection();
				update(action, selection);
			}
			}
		} catch (Exception exc) {
			// Any failure while resolving the target, opening the dialog or starting a reset is
			// logged and the action ends.
			CWExceptionLogger.log(exc);
		}
	}

	/**
	 * Schedules a job that runs the executor's multicore reset, passing the job itself to the
	 * executor; the job ends with an ERROR status carrying the failed message when the executor
	 * returns false. Returns false at once, before the job runs, and doAction ignores the result.
	 */
	private boolean executeMulticoreReset(final IDebugTarget target, final ResetExecutor resetExecutor) {
        Job job = new Job(DebuggerUIMessages.ResetActionMessage_status) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				boolean success = resetExecutor.executeMulticoreReset(target, monitor, this);
				if (success) {
					return Status.OK_STATUS;
				} else {
					return new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), -1,
							DebuggerUIMessages.ResetActionMessage_failed, null);
				}
			}
        };
        job.schedule();
		return false;

	}

	/**
	 * Reads the on-demand reset settings from the host, then schedules a job that starts the reset
	 * through the target's IReset and blocks until reset completion is reported. Returns false
	 * without scheduling when there is no bareboard IReset or a host property read throws
	 * CoreException, and also returns false after scheduling.
	 */
	private boolean executeSinglecoreReset(final IDebugTarget target, ILaunchConfiguration config) {
		IReset resetObject = getResetInterfaceForObject(target);
		if (resetObject == null)
			return false;

		try {
			CWHost host = CWHost.getHost(config);
			// ror is the run-out-of-reset flag from the on-demand property set, default false.
			boolean ror = CWHost.getBooleanProperty(host, "cw.dbg.ct.bareboard.ondemand", //$NON-NLS-1$
								ConnectionTypeBareboard.RUN_OUT_OF_RESET.getKey(), false);
			boolean initFileLoad = CWHost.getBooleanProperty(host, "cw.dbg.ct.bareboard.ondemand", //$NON-NLS-1$				
								ConnectionTypeBareboard.INIT_FILE_ENABLED.getKey(), false);
			// Stays empty unless the init-file option is enabled; the path then has
			// launch-configuration macros substituted.
			String initFile = ""; //$NON-NLS-1$
			if (initFileLoad) {
				initFile = CWHost.getProperty(host, "cw.dbg.ct.bareboard.ondemand", //$NON-NLS-1$					
						ConnectionTypeBareboard.INIT_FILE.getKey(), ""); //$NON-NLS-1$				
				initFile = CWLaunchConfiguration.substituteMacros(initFile, config);
			}

			String lcProcName = DebuggerCommonData.getProcessorName(config);

			CoreResetOptions[] coreResetOptions = ResetOptions.getResetOptions(lcProcName);
			assert(coreResetOptions != null && coreResetOptions.length > 0);

			// Final copy so the anonymous job can capture it.
			final String targetInitFile = initFile;

	        Job job = new Job(DebuggerUIMessages.ResetActionMessage_status) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					boolean success = false;
					try {
						Session session = null;
						Target cdiTarget = null;
						ICorbaContext corbaContext = null;
						// The CDI target, session and CORBA context each stay null if an earlier
						// link is missing; they are passed on as found.
						if (target instanceof ICDebugElement) {
							cdiTarget = (Target)((ICDebugElement)target).getAdapter(ICDITarget.class);
							if (cdiTarget != null) {
								session = (Session)cdiTarget.getSession();
							}
							if (session != null) {
								corbaContext = session.getCorbaContext();
							}
						}
						LaunchContext launchContext = CWLaunchContext.createLaunchContext(cdiTarget);
						ProgressMonitor pm = CWProgressMonitor.createProgressMonitorNotification(corbaContext, monitor);

						// obj is the job itself, the same object the wait below blocks on.
						Session.ResetNotificationData resetNotificationData = new Session.ResetNotificationData();
						resetNotificationData.number = 1;
						resetNotificationData.obj = this;
						
						// Registered before the reset is started, with the job as the object to
						// wake.
						Session.waitForResetComplete(launchContext, resetNotificationData);							

						// Held until the wait below releases it, so the notification cannot be
						// delivered before the job is waiting.
						synchronized (this) {
						success = resetObject.singlecoreReset(launchContext, pm, target.getLaunch(), ror, targetInitFile);
						if (!success) {
							// On failure the registration made above is withdrawn before the error
							// is thrown.
							Session.quitWaitForResetComplete(launchContext);
							throw new DebugException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), -1, 
									DebuggerUIMessages.ResetActionMessage_failed, null));
						} else {
							// woken up once the reset-complete notification arrives
							synchronized (this) {
								// wait releases the job's monitor even though it is held twice
								// here, and reacquires it on wake.
								this.wait();
							}
						}
						}
					} catch (DebugException e) {
						CWExceptionLogger.log(e);;
						// A failed start ends the job with its ERROR status.
						return e.getStatus();
					} catch (InterruptedException e) {
						// An interrupted wait is only printed; the job still ends with OK status.
						e.printStackTrace();
					} finally {
						// Runs on every exit path, including the error return.
						monitor.done();
					}
					return Status.OK_STATUS;
				}
	        };
	        job.schedule();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return false;
    }

    /**
     * Modal dialog that edits the on-demand reset settings held in the data source. It reuses the
     * init-settings panel of the bareboard connection type and adds a button that reloads the
     * fields from the executor's values.
     */
    class ResetDialog extends TrayDialog {
    	private ConnectionTypeBareboard fResetSettings;
    	private ResetExecutor resetExecutor;
    	private ResetExecutor.DataSource dataSource;
    	private Button fRestoreFromRSE;

        public ResetDialog(Shell parentShell, ResetExecutor resetExecutor, ResetExecutor.DataSource dataSource) {
            super(parentShell);
            // Adds resize and maximize to the default dialog style.
            setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
            this.resetExecutor = resetExecutor;
            this.dataSource = dataSource;
        }
        
        protected void createButtonsForButtonBar(Composite parent) {
        	super.createButtonsForButtonBar(parent);
        	getButton(Window.OK).setText(DebuggerUIMessages.ResetActionDlg_OKButton);
        }

        protected Control createDialogArea(Composite parent) {
        	getShell().setText(DebuggerUIMessages.ResetActionDlg_Title);
            Composite composite = new Composite(parent, SWT.NONE); 
            composite.setLayout(new GridLayout(1, false));
            GridData gd = new GridData(GridData.FILL_BOTH);
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            composite.setLayoutData(gd);            
            
            // Only the init-settings part of the connection type is used, so the
            // connection-specific control methods are stubbed to build nothing.
            fResetSettings = new ConnectionTypeBareboard() {
				@Override
				public Control createControl(Composite parent, int style) { return null;}
				@Override
				public void dispose() {}
				@Override
				protected Control createConnectionControl(TabFolder folder, int style) { return null; }
            };
            fResetSettings.initForOnDemandReset(resetExecutor.getSystem(), resetExecutor.getConfig());

            Control comp = fResetSettings.createInitControl(composite, SWT.NONE);
            gd = new GridData(GridData.FILL_BOTH);
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            comp.setLayoutData(gd);
            // Fields start from the data source, not directly from the host.
            fResetSettings.doInitializeFields(dataSource.getPropertySetContainer());

            // Restore from RSE
            Composite cp = new Composite(composite, SWT.NONE);
            GridLayout gridLayout = new GridLayout(2, false);
            cp.setLayout(gridLayout);
            gd = new GridData(GridData.FILL_BOTH);
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            cp.setLayoutData(gd);
            
            Label l = new Label(cp, SWT.NONE);
            l.setText(DebuggerUIMessages.ResetActionDlg_RestoreLabel);

            fRestoreFromRSE = new Button(cp, SWT.PUSH);
            fRestoreFromRSE.setText(DebuggerUIMessages.ResetActionDlg_RestoreButtonText);
            fRestoreFromRSE.setToolTipText(DebuggerUIMessages.ResetActionDlg_RestoreButtonToolTip);
            fRestoreFromRSE.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}

				public void widgetSelected(SelectionEvent e) {
					// Writes the executor's current values into the data source and refills the
					// fields from it, replacing whatever was typed into the panel.
					resetExecutor.saveToDataSource(dataSource);
					fResetSettings.doInitializeFields(dataSource.getPropertySetContainer());
				}
            });
            
            return composite;
        }

    	private void clearResetTreeProperty(IPropertySetContainer psc, RsePropertyDefinition<Boolean> prop, ISystemTypeComponent comp) {
    		CWHost.setBooleanProperty(psc, prop.getSetName(), prop.getKey(comp), false);
    	}

    	/**
    	 * Sets the property to false on comp and then, recursively and depth-first, on every
    	 * descendant; prop.getKey gives a separate key for each component.
    	 */
    	private void clearResetTreeProperties(IPropertySetContainer psc, RsePropertyDefinition<Boolean> prop, ISystemTypeComponent comp) {
    		clearResetTreeProperty(psc, prop, comp);
    		for (ISystemTypeComponent child : comp.getChildren())
    			clearResetTreeProperties(psc, prop, child);
    	}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		protected void okPressed() {
			// Field values must reach the data source before super.okPressed closes the dialog,
			// because doAction reads them with loadFromDataSource once open returns OK.
			fResetSettings.performFinish(dataSource.getPropertySetContainer());

			super.okPressed();
		}

    	public String getPanelId()
    	{
    		return null;
    	}
    }

	@Override
	protected void update(IAction action, ISelection selection) {
		// Locked on the action so the UI job in isEnabledFor reads enabled only between updates.
		synchronized (this) {
			super.update(action, selection);
			// A non-structured selection leaves enabled as it was.
			if (!(selection instanceof IStructuredSelection)) {
				return;
			}
			IStructuredSelection ss = (IStructuredSelection) selection;
			// Empty or multi-element selections disable; only a single debug element or launch
			// enables.
			if (ss.size() != 1) {
				enabled = false;
				return;
			}
			Object element = ss.getFirstElement();
			if (element instanceof IDebugElement || element instanceof ILaunch) {
				enabled = true;
			} else {
				enabled = false;
			}
		}
	}

	@Override
	protected boolean isEnabledFor(Object element) {
		// Always returns false and sets the action state later: a system job asks canReset off the
		// UI thread, then a workbench job enables the action only if both the last update result
		// and canReset are true. With no bareboard IReset target, no job is scheduled.
		final IReset resetTarget = getResetInterfaceForObject(element);
		if (resetTarget != null) {
			final IAction action = getAction();
			Job fetchJob = new Job(DebuggerUIMessages.ResetAction_ResetActionJob_Fetch) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					final boolean canReset = resetTarget.canReset();
			        WorkbenchJob setJob = new WorkbenchJob(DebuggerUIMessages.ResetAction_ResetActionJob_Set) {
						@Override
						public IStatus runInUIThread(IProgressMonitor monitor)
						{
							synchronized (ResetAction.this) {
								action.setEnabled(enabled && canReset);
								return Status.OK_STATUS;
							}
						}
					};
			        setJob.setSystem(true);
			        setJob.schedule();
					return Status.OK_STATUS;
				}
			};
			fetchJob.setSystem(true);
			fetchJob.schedule();
		}
		return false;
	}

	@Override
	protected String getStatusMessage() {
		// Text the superclass shows while the action runs; the next two methods supply its error
		// dialog message and title.
		return DebuggerUIMessages.ResetAction_ResetActionMessage_Performing;
	}

	@Override
	protected String getErrorDialogMessage() {
		return DebuggerUIMessages.ResetAction_ResetActionMessage_Perfor_Error;
	}

	@Override
	protected String getErrorDialogTitle() {
		return DebuggerUIMessages.ResetAction_ResetActionMessage_Error;
	}

	/**
	 * Returns the CDI target as IReset only when element is a CDT debug element whose target
	 * adapts to a CDI target that implements IReset and whose session's debugger is bareboard;
	 * returns null in every other case.
	 */
	private IReset getResetInterfaceForObject(Object element) {
		IReset reset = null;
		if (element instanceof ICDebugElement) {			
			ICDebugElement debugElement = (ICDebugElement)element;
			IDebugTarget debugTarget = debugElement.getDebugTarget();
			ICDITarget target = debugTarget.getAdapter(ICDITarget.class);
			if (target != null && target instanceof IReset) {
				Session session = (Session)target.getSession();
				if (session.getDebugger().isBareboard()) {
					reset = (IReset)target;
				}
			}
		}
		return reset;
	}
}
