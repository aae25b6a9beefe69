package com.elnerix.core.ide.generatemakefiles;

import com.elnerix.core.ide.commandLineDriver.Util;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * @see WorkbenchAdvisor
 */
class BuildAdvisor extends WorkbenchAdvisor {
	/**
	 * Stores the command line arguments.
	 */
	Arguments args;

	/**
	 * Stores the return code for the build.
	 */
	int returnCode = 0;
	
	/**
	 * Creates a new BuildAdvisor for the given arguments.
	 * @param args the Arguments of the build.
	 */
	public BuildAdvisor(Arguments args) {
		this.args = args;
	}

	/**
	 * Returns the return code of the build.
	 */
	public Object getReturnCode() {
		// Boxes the code: 0 unless resolving or generating failed, then -1.
		return new Integer(returnCode);
	}

	/**
	 * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
	 */
	public String getInitialWindowPerspectiveId() {
		return "org.eclipse.ui.resourcePerspective"; //$NON-NLS-1$
	}

	/**
	 * Performs the build once the workbench is ready.
	 * @see org.eclipse.ui.application.WorkbenchAdvisor#postStartup()
	 */
	public void postStartup() {
		super.postStartup();
		// The build starts only after startup so that the workbench display exists for the modal
		// context below.
		performBuild();
	}

	
	/**
	 * Resolves the projects given by the arguments.
	 * Once this is done, calls build() as a job.
	 */
	void performBuild() {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				try {
					monitor.beginTask("", 1);//$NON-NLS-1$

					if (!monitor.isCanceled()) {
						//resolve projects
						args.resolveProjects(monitor);
					}
					else
					{
						throw new OperationCanceledException();
					}
				}

				catch(Throwable t){
					t.printStackTrace();
				}
				finally {
					monitor.done();
				}

				// With invalid arguments nothing is scheduled and the workbench closes at once
				// with -1.
				if (!args.isValid()) {
					returnCode = -1;
					closeWorkbench();
					return;
				}
				else
				{
					build();
				}
			}
		};

		try {
			// Forked, so the operation runs off the UI thread while this display keeps processing
			// events; exceptions thrown from execute arrive wrapped in InvocationTargetException.
			ModalContext.run(op, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
		} catch (InterruptedException ex) {
			returnCode = -1;
		} catch (InvocationTargetException ex) {
			returnCode = -1;
			System.err.print(Messages.getString("Command.ExceptionOccured", null)); //$NON-NLS-1$

			ex.printStackTrace(System.err);
			closeWorkbench();
		}
	}

	/**
	 * Generates the makefiles for every ProjectTask of the build list
	 * in a workspace job, then closes the workbench.
	 */
	void build() {
		//iterate through all projects and generate their makefiles
		final ProjectTask[] buildProjects = args.getBuildList();
		Job op = new WorkspaceJob(Messages.getString("Command.AutomatedBuild", null)) { //$NON-NLS-1$
			public boolean belongsTo(Object family) {
				// Counting the job in the auto-build family lets code that joins or cancels that
				// family include it.
				return family.equals(ResourcesPlugin.FAMILY_AUTO_BUILD);
			}

			public IStatus runInWorkspace(IProgressMonitor monitor) {
				// Each project gets 1000 work units, so three projects give a total of 3000.
				monitor.beginTask("", buildProjects.length * 1000); //$NON-NLS-1$
				boolean hasErrors = false;

				try {
					for (ProjectTask task : buildProjects) {		
						hasErrors |= task.generateMakeFiles(monitor);
					}

					if (hasErrors)
						returnCode = -1;

					// Cancellation is checked only after every project has been processed.
					if (monitor.isCanceled()) {
						throw new OperationCanceledException();
					}

				}

				catch(Throwable t){
					t.printStackTrace();
					returnCode = -1;
				}
				finally {
					monitor.done();
				}

				// Runs even when a task threw, so the workbench always closes; failures reach the
				// caller only through returnCode, never through the returned status.
				closeWorkbench();

				return Status.OK_STATUS;
			}
		};

		//Try to lock at the end of the build queue
		op.setRule(ResourcesPlugin.getWorkspace().getRuleFactory().buildRule());
		op.setUser(true);
		// Scheduling returns at once; the workbench stays open until the job closes it.
		op.schedule();
	}

	/**
	 * Closes the workbench with the current return code.
	 */
	void closeWorkbench() {
		Util.closeWorkbench(returnCode);
	}
	
}
