/*
 * Opens a dropped local file in an editor. handle only schedules a UI job. When the job runs, it
 * looks up the active workbench window and page and opens an editor on the file store for the
 * path. If opening fails, it shows an error dialog naming the file.
 */
package com.elnerix.core.ide.dropSupport.builtin;

import com.elnerix.core.ide.dropSupport.IHandler;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.progress.UIJob;

public class FileHandler implements IHandler {

	@Override
	public void handle(final IPath path) {

		Job openJob = new UIJob(Messages.getString("FileHandler.OpeningFile", null)) { //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor) {

				IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				// With no active window or page, the drop is silently ignored and the job still
				// returns OK.
				if (workbenchWindow != null) {
					IWorkbenchPage workbenchPage = workbenchWindow
							.getActivePage();
					if (workbenchPage != null) {

						IFileStore fileStore = EFS.getLocalFileSystem()
								.getStore(path);
						try {
							IDE.openEditorOnFileStore(workbenchPage, fileStore);
						} catch (Throwable e) {
							String message = Messages
							.getString(
									"FileHandler.ErrorWhileOpening", new Object[] { fileStore.getName() }); //$NON-NLS-1$
							MessageDialog.openError(PlatformUI
									.getWorkbench().getActiveWorkbenchWindow()
									.getShell(), Messages
											.getString("FileHandler.ErrorWhileOpeningFile", //$NON-NLS-1$
													null), message);
						}
					}

				}
				return Status.OK_STATUS;
			}

			protected boolean shouldBeRunInTopLevelLoopsOnly() {
				return true;
			}

		};

		openJob.schedule();
	}

}
