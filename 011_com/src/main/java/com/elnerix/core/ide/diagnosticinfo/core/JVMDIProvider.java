/*
 * Finds JVM crash logs (files whose names start with "hs_err") in the workspace directory that
 * were modified within the preferred time frame, and offers each one as a fatal diagnostic entry.
 * The constructor scans once and fills the details list, which getData hands out as is. Each
 * InfoDetails wraps one log file and serves its content either raw or passed line by line through
 * the caller's content filters. LOG_FOLDER is the shared destination that Startup copies new logs
 * into.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IDiagnosticInfoManager;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IEditableContentFilter;

public class JVMDIProvider implements IDiagnosticInfoProvider {

	/**
	 * Folder named JvmLogs beside the user location: a user location of /a/b/user gives
	 * /a/b/JvmLogs.
	 */
	public static IPath LOG_FOLDER = new Path(Platform.getUserLocation().getURL().getPath()).removeLastSegments(1).append("JvmLogs");
	
	/**
	 * Filled only by the constructor; getData returns this same list object, not a copy.
	 */
	ArrayList<IDiagnosticInfoDetails> details = new ArrayList<IDiagnosticInfoDetails>();

	public JVMDIProvider() {
		details.clear();
		try {
			// The instance location URL is turned into a URI and then a File; if that conversion
			// fails, the catch below leaves the list empty.
			File workspaceDir = URIUtil.toFile(URIUtil.toURI(Platform.getInstanceLocation().getURL()));
			File listFiles[] = workspaceDir.listFiles();
			for (File file : listFiles) {
				// The age test uses the time frame preference, in days, through
				// PreferenceSettings.isWithinTimeFrame.
				if (file.getName().startsWith("hs_err") && PreferenceSettings.isWithinTimeFrame(file)) { //$NON-NLS-1$
					InfoDetails infoDetails = new InfoDetails(file);
					details.add(infoDetails);
				}
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public String getName() {
		return Messages.getString("JVMDIProvider_JVM"); //$NON-NLS-1$
	}

	public String getDescription() {
		return Messages.getString("JVMDIProvider_JVM"); //$NON-NLS-1$
	}

	public List<IDiagnosticInfoDetails> getData() {
		return details;
	}

    @Override
    public IEditableContentFilter[] getFilters() {
    	// Supplies no filters of its own and returns null rather than an empty array.
    	return null;
    }

	/**
	 * Diagnostic entry for one crash log file; its timestamp, name and location all come from that
	 * file.
	 */
	class InfoDetails implements IDiagnosticInfoDetails {

		File log;

		public InfoDetails(File file) {
			log = file;
		}

		public String getDescription() {
			return Messages.getString("JVMDIProvider_Desc"); //$NON-NLS-1$
		}

		/**
		 * Any filters value other than 2 sends every line through each filter in list order, each
		 * filter receiving the previous one's output. The result is written to a temp file with
		 * platform line endings, and a stream on that file is returned. An IOException yields
		 * null.
		 */
		public InputStream getFilteredContent(int filters,
				ArrayList<IEditableContentFilter> list) {
			// 2 requests the unfiltered log
			if (filters != 2) {
				InputStream ret = null;
				try {
					BufferedReader reader = new BufferedReader(
							new FileReader(log));
					File tmpFile = File.createTempFile("vmLog", null); //$NON-NLS-1$
					// The temp file is removed only when the JVM exits, so the returned stream can
					// still be read after this method returns.
					tmpFile.deleteOnExit();

					BufferedWriter writer = new BufferedWriter(new FileWriter(
							tmpFile));

					String line;
					while ((line = reader.readLine()) != null) {
						for (IEditableContentFilter filter : list) {
							line = filter.filter(line);
						}
						writer.write(line);
						writer.newLine();
					}
					reader.close();
					writer.close();

					ret = new FileInputStream(tmpFile);

				} catch (IOException e) {
					e.printStackTrace();
				}
				return ret;
			} else {
				InputStream ret = null;
				try {
					// Unfiltered case: streams the log itself, or returns null if it no longer
					// exists.
					ret = new FileInputStream(log);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				return ret;
			}

		}

		public IDiagnosticInfoManager.Severity getSeverity() {
			return IDiagnosticInfoManager.Severity.FATAL;
		}

		public String getSource() {
			return Messages.getString("JVMDIProvider_CrashLog"); //$NON-NLS-1$
		}

		public long getTimestamp() {
			// File.lastModified gives 0 if the log has been deleted since the scan.
			return log.lastModified();
		}

		public String getUniqueName() {
			return log.getName();
		}

		public IPath getLocation() {
			return new Path(log.getAbsolutePath());
		}
	}
}
