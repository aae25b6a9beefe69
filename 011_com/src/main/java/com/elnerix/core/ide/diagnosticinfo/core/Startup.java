/*
 * At workbench early startup, gathers the hs_err crash logs in the workspace directory and drops
 * those already present in JVMDIProvider.LOG_FOLDER. If any remain, it notifies the user and
 * copies them there on the display thread. The newFiles list is filled in earlyStartup and read
 * later by copyFiles, which runs inside the queued runnable.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

public class Startup implements IStartup {

	/**
	 * Shared between earlyStartup and the asynchronous copy; it is never cleared.
	 */
	ArrayList<File> newFiles = new ArrayList<File>();

	public void earlyStartup() {
		try {
			File workspaceDir = URIUtil.toFile(URIUtil.toURI(Platform
					.getInstanceLocation().getURL()));
			File listFiles[] = workspaceDir.listFiles();
			for (File file : listFiles) {
				if (file.getName().startsWith("hs_err")) { //$NON-NLS-1$
					newFiles.add(file);
				}
			}

			// With no logs at all, the destination folder is neither checked nor created.
			if (newFiles.size() == 0) {
				return;
			}

			File destDir = new File(
					JVMDIProvider.LOG_FOLDER.toOSString());
			if (destDir.exists()) {
				for (File destFile : destDir.listFiles()) {
					for (File file : newFiles) {
						// A log counts as already copied when a file with the same name and the
						// same last-modified time exists in the destination. copyFiles copies the
						// timestamp, so unchanged logs match here, while a log rewritten under the
						// same name is picked up again.
						if (destFile.getName().equals(file.getName())
								&& destFile.lastModified() == file
										.lastModified()) {
							newFiles.remove(file);
							// Leaving the inner loop right after the removal means the list is not
							// iterated further after being changed.
							break;
						}
					}
				}
			} else {
				// mkdir creates only the last folder level, so the parent directory must already
				// exist.
				destDir.mkdir();
			}
			if (newFiles.size() > 0) {

				// earlyStartup runs outside the UI thread, so the notification and the copy are
				// queued to run on the display thread.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						DiagnosticInfoManager.getInstance().notify(null, true,
								Messages.getString("Startup_LogFound")); //$NON-NLS-1$
						// Copy file
						copyFiles();
					}

				});

			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	private void copyFiles() {
		for (File file : newFiles) {
			// The copy keeps the source file name, so an existing file of that name in the
			// destination is overwritten.
			IPath newFilePath = JVMDIProvider.LOG_FOLDER.append(file.getName());
			File newFile = new File(newFilePath.toOSString());
			InputStream in;
			try {
				in = new FileInputStream(file);
				OutputStream out = new FileOutputStream(newFile);

				byte[] buf = new byte[1024];
				int len;
				// Copies in 1 KB chunks until read returns -1. Afterwards the copy's last-modified
				// time is set to the original's, which is what the duplicate check above relies
				// on.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
				// Set timestamp to be the same as the original
				newFile.setLastModified(file.lastModified());

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

}
