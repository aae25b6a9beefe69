/*
 * Drives one automated build once the workbench is up. postStartup registers a console listener
 * that echoes CDT build console text to standard output, then calls performBuild. performBuild
 * resolves the projects on a forked thread through ModalContext, then either closes the workbench
 * with -1 or calls build. build schedules one workspace job that builds every project in turn and
 * always closes the workbench. returnCode is written from these threads and read through
 * getReturnCode after the workbench exits.
 */
package com.elnerix.core.ide.autobuild;

import com.elnerix.core.ide.commandLineDriver.Util;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.cdt.internal.ui.buildconsole.BuildConsole;
import org.eclipse.cdt.internal.ui.buildconsole.BuildConsoleManager;
import org.eclipse.cdt.internal.ui.buildconsole.BuildConsolePartitioner;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleListener;

class BuildAdvisor extends WorkbenchAdvisor {
	Arguments args;
	/**
	 * Starts at 0 and is only ever set to -1, so any single failure decides the exit code.
	 */
	int returnCode = 0;

	public BuildAdvisor(Arguments args) {
		this.args = args;
	}

	public Object getReturnCode() {
		return new Integer(returnCode);
	}

	public String getInitialWindowPerspectiveId() {
		return "org.eclipse.ui.resourcePerspective"; //$NON-NLS-1$
	}

	public void postStartup() {
		super.postStartup();

		// Add console listener to enable log output
		ConsolePlugin.getDefault().getConsoleManager().addConsoleListener(
				new IConsoleListener() {

					// Each newly added CDT build console is traced to the console document of the
					// last built project, and the listener is attached to that document's
					// partitioner. Consoles with no last built project or no document are skipped.
					public void consolesAdded(IConsole[] consoles) {
						for (IConsole console : consoles) {
							if (console instanceof BuildConsole) {
								BuildConsole buildConsole = (BuildConsole) console;
								BuildConsoleManager manager = (BuildConsoleManager) buildConsole
										.getConsoleManager();
								IProject project = manager
										.getLastBuiltProject();
								if (project != null) {
									IDocument buildDocument = manager
											.getConsoleDocument(project);
									if (buildDocument != null) {
										BuildConsolePartitioner partioner = (BuildConsolePartitioner) buildDocument
												.getDocumentPartitioner();
										partioner
												.addDocumentListener(new BuildDocumentListener());
									}
								}

							}
						}
					}

					public void consolesRemoved(IConsole[] consoles) {
					}
				});

		// The listener is registered first so that build consoles opened by this build are already
		// caught.
		performBuild();
	}

	void performBuild() {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws java.lang.reflect.InvocationTargetException,
					InterruptedException {
				try {
					monitor.beginTask("", 1); //$NON-NLS-1$
					if (monitor.isCanceled())
						throw new OperationCanceledException();
					// Failures during resolution are only printed here; whether to go on is
					// decided by args.isValid() below.
					args.resolveProjects(monitor);
				} catch (Throwable t) {
					t.printStackTrace();
				} finally {
					monitor.done();
				}

				// Invalid arguments stop the run with -1 and nothing is built.
				if (!args.isValid()) {
					returnCode = -1;
					closeWorkbench();
				} else
					build();
			}
		};

		try {
			// With fork set to true the operation runs on a separate thread while the display
			// keeps processing events.
			ModalContext.run(op, true, new NullProgressMonitor(), PlatformUI
					.getWorkbench().getDisplay());
		} catch (InterruptedException e) {
			// Both failure paths set -1; the invocation failure also prints a message and the
			// stack trace and closes the workbench.
			returnCode = -1;
		} catch (InvocationTargetException e) {
			returnCode = -1;
			System.err.print(Messages.getString(
					"AutoBuildApp.ExceptionOccured", null)); //$NON-NLS-1$
			e.printStackTrace(System.err);
			closeWorkbench();
		}
	}

	void build() {
		final BuildProject[] buildProjects = args.getBuildList();
		Job buildJob = new WorkspaceJob(Messages.getString(
				"AutoBuildApp.AutomatedBuild", null)) { //$NON-NLS-1$
			// Placing the job in the auto-build family makes waits or cancels aimed at auto-build
			// also cover this job.
			public boolean belongsTo(Object family) {
				return family.equals(ResourcesPlugin.FAMILY_AUTO_BUILD);
			}

			public IStatus runInWorkspace(IProgressMonitor monitor) {

				// The total work is 1000 per project, so 3 projects give 3000.
				monitor.beginTask("", buildProjects.length * 1000); //$NON-NLS-1$
				boolean err = false;
				try {
					for (BuildProject project : buildProjects) {
						// With |=, one failed project makes err true while the remaining projects
						// are still built.
						err |= project.build(monitor);
					}
					if (err)
						returnCode = -1;

					if (monitor.isCanceled())
						throw new OperationCanceledException();
				} catch (Throwable t) {
					t.printStackTrace();
					returnCode = -1;
				} finally {
					monitor.done();
				}
				// The workbench is closed on success, on build errors and on exceptions alike, so
				// the application always returns.
				closeWorkbench();
				return Status.OK_STATUS;
			}
		};
		// The workspace build rule keeps this job from running at the same time as other build
		// work.
		buildJob.setRule(ResourcesPlugin.getWorkspace().getRuleFactory()
				.buildRule());
		buildJob.setUser(true);
		buildJob.schedule();
	}

	void closeWorkbench() {
		Util.closeWorkbench(returnCode);
	}

	class BuildDocumentListener implements IDocumentListener {

		public void documentAboutToBeChanged(DocumentEvent event) {
			// The event text is the text being inserted, printed before it is applied to the
			// document.
			System.out.print(event.getText());
		}

		public void documentChanged(DocumentEvent event) {
		}

	}
}
