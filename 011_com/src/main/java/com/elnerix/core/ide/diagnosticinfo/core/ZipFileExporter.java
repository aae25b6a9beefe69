/*
 * Writes a list of files and directories into one zip archive. Directories are walked recursively,
 * and each readable file becomes one entry. Entry names are relative to rootFolder when the file
 * lies under it, and otherwise just the file name. An Advisor holds the open ZipOutputStream and
 * the options for a single export: its constructor creates the archive, doExport writes every
 * entry, and finished closes the stream. A failure on one file is printed and that file is
 * skipped, while cancellation through the progress monitor stops the export.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.operation.ModalContext;

public class ZipFileExporter {
	public ZipFileExporter() {
		super();
	}

	public void export(File zip, List<File> files, IPath rootFolder,
			boolean compress, IProgressMonitor progressMonitor)
			throws InterruptedException, IOException {
		// Building the Advisor creates or truncates the zip file immediately, and a
		// FileNotFoundException propagates from here.
		Advisor advisor = new Advisor(zip, files, rootFolder, compress);
		export(advisor, progressMonitor);
	}

	private void export(Advisor advisor, IProgressMonitor progressMonitor)
			throws InterruptedException, IOException {

		doExport(advisor, progressMonitor);

		// Closing writes the archive's central directory, so the zip is complete only after this
		// call. It runs only when doExport returns normally.
		finished(advisor);
	}

	private void finished(Advisor advisor) throws IOException {
		advisor.outputStream.close();
	}

	private void doExport(Advisor advisor, IProgressMonitor progressMonitor)
			throws InterruptedException {
		for (Iterator iterator = advisor.filesToExport.iterator(); iterator
				.hasNext();) {
			File element = (File) iterator.next();

			exportFile(advisor, element, progressMonitor);
		}
	}

	/**
	 * Per-export state: the archive stream, the top-level inputs, the compression choice and the
	 * root used for relative entry names.
	 */
	private static class Advisor {

		private ZipOutputStream outputStream;

		private List<File> filesToExport;

		private boolean useCompression;

		private IPath rootFolder;

		private Advisor(File zip, List<File> filesToExport,
				IPath rootFolder, boolean useCompression)
				throws FileNotFoundException {
			super();
			this.outputStream = new ZipOutputStream(new FileOutputStream(zip));
			this.filesToExport = filesToExport;
			this.useCompression = useCompression;
			this.rootFolder = rootFolder;
		}

	}

	private void exportFile(Advisor advisor, File resource,
			IProgressMonitor progressMonitor) throws InterruptedException {
		// Paths that do not exist are skipped without any error.
		if (!resource.exists()) {
			return;
		}

		// Anything that is not a readable file is treated as a possible directory. listFiles
		// returns null for a non-directory, so an unreadable regular file is skipped.
		if (!resource.isFile() || !resource.canRead()) {
			File[] children = resource.listFiles();
			if (children == null) {
				return;
			}
			for (File file : children) {
				exportFile(advisor, file, progressMonitor);
			}
			return;
		}

		IPath fullPath = new Path(resource.getAbsolutePath());
		String destinationPath = null;

		// Example: root /logs and file /logs/a/x.log give the entry a/x.log in OS separators,
		// while /tmp/x.log outside the root gives x.log. Two files that produce the same name make
		// putNextEntry throw a ZipException, which is caught below and skips the second file.
		if (advisor.rootFolder.isPrefixOf(fullPath)) {
			destinationPath = fullPath.makeRelativeTo(advisor.rootFolder)
					.toOSString();
		} else {
			destinationPath = fullPath.lastSegment();
		}

		progressMonitor.subTask(destinationPath);
		try {
			write(advisor, resource, destinationPath);
		} catch (IOException err) {
			err.printStackTrace();
		} catch (CoreException err) {
			err.printStackTrace();
		}
		// One unit of work per file, even when writing it failed. checkCanceled throws
		// InterruptedException when the user has cancelled, ending the whole export.
		progressMonitor.worked(1);
		ModalContext.checkCanceled(progressMonitor);
	}

	private void write(Advisor advisor, File resource,
			String destinationEntryName) throws IOException, CoreException {
		System.out.printf("Export file: '%s' to destinationPath: '%s'%n",
				resource.toString(), destinationEntryName); //$NON-NLS-1$
		String entryName = destinationEntryName;
		ZipEntry newEntry = new ZipEntry(entryName);
		write(advisor, newEntry, resource);
	}

	/**
	 * Uses a 4 KB buffer for both passes over the file.
	 */
	private void write(Advisor advisor, ZipEntry newEntry, File resource)
			throws IOException, CoreException {

		byte[] readBuffer = new byte[4096];
		// STORED entries must carry their size and CRC before putNextEntry, so the file is read
		// once just to compute them. DEFLATED, the ZipEntry default, lets the stream compute both
		// itself.
		if (!advisor.useCompression) {
			newEntry.setMethod(ZipEntry.STORED);
			// We must tell the ZIP what the size of the data is.
			InputStream is = new FileInputStream(resource);
			int sizeRead = 0;
			CRC32 crc = new CRC32();
			try {
				int read;
				while ((read = is.read(readBuffer)) > 0) {
					crc.update(readBuffer, 0, read);
					sizeRead += read;
				}
			} finally {
				is.close();
			}
			newEntry.setSize(sizeRead);
			newEntry.setCrc(crc.getValue());
		}

		advisor.outputStream.putNextEntry(newEntry);

		// Second pass: the file is reopened and its bytes are written into the entry.
		InputStream is = new FileInputStream(resource);
		try {
			int read = 0;
			while ((read = is.read(readBuffer)) > 0) {
				advisor.outputStream.write(readBuffer, 0, read);
			}
		} finally {
			is.close();
		}

		// For a stored entry, closeEntry checks the bytes written against the size and CRC set
		// earlier and throws a ZipException if the file changed between the two reads.
		advisor.outputStream.closeEntry();
	}

}
