/*
 * Supplies general diagnostic data: one entry for the platform's configuration summary and one for
 * each recent .log file in the platform log directory. Both entry types return their content as a
 * stream, either raw or copied line by line through the given content filters into a temporary
 * file. Entries are gathered once, when the provider is constructed, and getData returns that same
 * list.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IDiagnosticInfoManager;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IEditableContentFilter;
import org.eclipse.ui.internal.ConfigurationInfo;

public class DiagnosticInfoProvider implements IDiagnosticInfoProvider {

	ArrayList<IDiagnosticInfoDetails> details = new ArrayList<IDiagnosticInfoDetails>();
	
	public DiagnosticInfoProvider() {
		details.add(new ConfigurationDetails());
		// The directory holding the platform log file; each .log file there that
		// PreferenceSettings.isWithinTimeFrame accepts becomes an entry.
		File dir = Platform.getLogFileLocation().removeLastSegments(1).toFile();
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.isFile() && file.getName().endsWith(".log")) {
				if (PreferenceSettings.isWithinTimeFrame(file)) {
					details.add(new WorkspaceLogDetails(file));
				}
			}
		}
	}

	@Override
	public String getName() {
		return Messages.getString("DiagnosticInfoProvider_GenInfo");
	}

	@Override
	public String getDescription() {
		return Messages.getString("DiagnosticInfoProvider_BasInfo");
	}

	@Override
	public List<IDiagnosticInfoDetails> getData() {
		return details;
	}
	
	public class ConfigurationDetails implements IDiagnosticInfoDetails {
		
		/**
		 * Set at construction and used both as the timestamp and in the unique name.
		 */
		long time;
		String info;
		
		public ConfigurationDetails() {
			time = System.currentTimeMillis();
		}
		
		@Override
		public long getTimestamp() {
			return time;
		}

		@Override
		public String getDescription() {
			return Messages.getString("DiagnosticInfoProvider_DetailCwInstl"); //$NON-NLS-1$
		}

		@Override
		public IDiagnosticInfoManager.Severity getSeverity() {
			return IDiagnosticInfoManager.Severity.INFORMATION;
		}

		@Override
		public String getSource() {
			return Messages.getString("DiagnosticInfoProvider_ConfDetail"); //$NON-NLS-1$
		}

		@Override
		public InputStream getFilteredContent(int level, ArrayList<IEditableContentFilter> filters) {
			// levels below 2 are filtered, level 0 also drops user and http lines
			if (level < 2) {
				// Levels 0 and 1 get a filtered copy; any higher level returns the summary
				// unfiltered.
				String full = ConfigurationInfo.getSystemSummary();
				
				BufferedReader reader = new BufferedReader(new StringReader(full));
				BufferedWriter writer = null;
				String line = null;
				try {
					// The filtered copy goes to a temp file that is removed when the JVM exits,
					// and the returned stream reads that file.
					File temp = File.createTempFile("ConfigDetails", null);
					temp.deleteOnExit();
					writer = new BufferedWriter(new FileWriter(temp));
					
					while ((line = reader.readLine()) != null) {
						// Because && binds tighter than ||, lines starting with user or USER are
						// dropped only at level 0, while lines starting with http are dropped at
						// both levels 0 and 1.
						if (level == 0 
								&& (line.startsWith("user") || line.startsWith("USER"))
								|| line.startsWith("http")) {
							continue;
						}
						// Filters run in list order, each working on the output of the previous
						// one.
						for (IEditableContentFilter filter : filters) {
							line = filter.filter(line);
						}
						
						writer.write(line);
						writer.newLine();
					}
					reader.close();
					writer.close();
					return new FileInputStream(temp);
				} catch (IOException e) {
					// On failure the method falls through and returns null.
					e.printStackTrace();
				}
			}else {
				// The raw summary is encoded with the platform default charset.
				return new ByteArrayInputStream(ConfigurationInfo.getSystemSummary().getBytes());
			}
			return null;
		}

		@Override
		public String getUniqueName() {
			// The name is the construction time as yyyyMMddHHmm, followed by
			// _ConfigurationDetails.txt.
			String name = DiagnosticInfoManager.formatDateTime(time, "yyyyMMddHHmm");
			name = new StringBuilder(name).append("_").append("ConfigurationDetails.txt").toString();
			return name;
		}
		
		@Override
		public IPath getLocation() {
			// The summary is generated in memory, so there is no file location.
			return null;
		}
	}
	
	public class WorkspaceLogDetails implements IDiagnosticInfoDetails {
		File log;
		long time;
		
		public WorkspaceLogDetails(File file) {
			log = file;
			// The file's last-modified time, not the time of reading, serves as the timestamp and
			// the name prefix.
			time = file.lastModified();
		}
		
		@Override
		public long getTimestamp() {
			return time;
		}

		@Override
		public String getDescription() {
			return Messages.getString("DiagnosticInfoProvider_DescLogFile"); //$NON-NLS-1$
		}

		@Override
		public IDiagnosticInfoManager.Severity getSeverity() {
			return IDiagnosticInfoManager.Severity.INFORMATION;
		}

		@Override
		public String getSource() {
			return Messages.getString("DiagnosticInfoProvider_WsLog"); //$NON-NLS-1$
		}

		@Override
		public InputStream getFilteredContent(int level, ArrayList<IEditableContentFilter> filters) {
			// A log removed since construction yields null.
			if (log.exists()) {
				if (level < 2) {
					BufferedWriter writer = null;
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new FileReader(log));
						
						String line = null;
						
						File target = File.createTempFile("WsLog", null);
						target.deleteOnExit();
						writer = new BufferedWriter(new FileWriter(target));
						// Same line-by-line filtering as ConfigurationDetails, but no lines are
						// dropped at any level.
						while((line = reader.readLine()) != null) {
							for (IEditableContentFilter filter : filters) {
								line = filter.filter(line);
							}
							
							writer.write(line);
							writer.newLine();
						}
						reader.close();
						writer.close();
						
						return new FileInputStream(target);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else {
					// Level 2 and above stream the log file itself; if opening it fails, null is
					// returned.
					FileInputStream stream = null;
					try {
						stream = new FileInputStream(log);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					return stream;
				}
			}
			return null;
		}

		@Override
		public String getUniqueName() {
			String name = DiagnosticInfoManager.formatDateTime(time, "yyyyMMddHHmm");
			name = new StringBuilder(name).append("_").append("WorspaceLog.txt").toString();
			return name;
		}
		
		@Override
		public IPath getLocation() {
			// Unlike the configuration entry, this points to the log file on disk.
			return new Path(log.getAbsolutePath());
		}
	}

	@Override
	public IEditableContentFilter[] getFilters() {
		// Adds no extra filters; DiagnosticInfoManager skips a null result when building its list.
		return null;
	}
}
