package com.elnerix.cdt.debug.cw.core.diagnostic;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.core.ide.diagnosticinfo.core.PreferenceSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IDiagnosticInfoManager;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IEditableContentFilter;

public class BlackBoxInfoProvider implements IDiagnosticInfoProvider {

	/**
	 * Wraps one dump file as a diagnostic entry; its source, timestamp and location all come from
	 * that file.
	 */
	private static class CrashDumpsInfo implements IDiagnosticInfoDetails{

		private File dumpFile;

		public CrashDumpsInfo(File dumpFile) {
			super();
			this.dumpFile = dumpFile;
		}

		public String getDescription() {
			return Messages.BlackBoxInfoProvider_Content;
		}

		public InputStream getFilteredContent(int privacyLevel, ArrayList<IEditableContentFilter> filters) {
			try{
				File tmpDumpFile;
				// Privacy level 2 hands out the dump unfiltered
				if(privacyLevel == 2) {
					tmpDumpFile = dumpFile;
				}
				else {
					// Other levels copy the dump line by line through every filter into a temp
					// file deleted at JVM exit; the original dump is never changed.
					tmpDumpFile = File.createTempFile(dumpFile.getName(), ".dump"); //$NON-NLS-1$
					tmpDumpFile.deleteOnExit();
					BufferedReader reader = null;
					BufferedWriter writer = null;
					try {
						reader = new BufferedReader(new FileReader(dumpFile));
						writer = new BufferedWriter(new FileWriter(tmpDumpFile));
						String line;
						while((line = reader.readLine()) != null){
							// Filters run in list order, each one on the previous filter's output.
							for (IEditableContentFilter filter : filters) {
								line = filter.filter(line);
							}
							writer.write(line);
							writer.newLine();
						}				
					} finally{
						// The nested finally closes the writer even if closing the reader throws.
						try {
							if(reader != null){
								reader.close();
							}
						} finally {
							if(writer != null){
								writer.close();
							}
						}
					}
				}
				return new FileInputStream(tmpDumpFile);
			} catch(IOException e) {
				CWExceptionLogger.log(e);
				// Callers get null, not an exception, when reading or copying fails.
				return null;
			}
		}

		public IDiagnosticInfoManager.Severity getSeverity() {
			return IDiagnosticInfoManager.Severity.ERROR;
		}

		public String getSource() {
			return dumpFile.getName();
		}

		public long getTimestamp() {
			return dumpFile.lastModified();
		}

		public String getUniqueName() {
			return dumpFile.getName();
		}

		public IPath getLocation() {
			return new Path(dumpFile.getParent());
		}

	}

	private static FileUtils.IFileFilter dumpFileFilter = new FileUtils.IFileFilter() {

		public boolean isSearchedFile(File file) {
			// This is a substring match, so a name like x.dump.bak also counts.
			return file.getName().contains(".dump"); //$NON-NLS-1$
		}
	};

	public String getName() {
		return Messages.BlackBoxInfoProvider_Name;
	}

	public String getDescription() {
		return Messages.BlackBoxInfoProvider_Description;
	}

	public List<IDiagnosticInfoDetails> getData() {
		try {
			File crashDumpRootDir = new File(CWPlugin.getDefault().getCWBinPath());
			// A missing bin directory yields null, not an empty list.
			if(crashDumpRootDir.exists() && crashDumpRootDir.isDirectory()){
				List<File> crashDumpFiles = FileUtils.getFilteredFiles(crashDumpRootDir.getAbsolutePath(), 
						dumpFileFilter, 1);
				List<IDiagnosticInfoDetails> crashDumpsInfo = new ArrayList<IDiagnosticInfoDetails>(crashDumpFiles.size());
				for (File crashDumpFile : crashDumpFiles) {
					if(isWithinTimeFrame(crashDumpFile)){
						crashDumpsInfo.add(new CrashDumpsInfo(crashDumpFile));
					}
				}
				return crashDumpsInfo;
			}
			else{
				return null;
			}
			
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			return null;
		}
		
	}

	public IEditableContentFilter[] getFilters() {
		// Empty array: this provider adds no filters of its own.
		return new IEditableContentFilter[]{};
	}
	
	/**
	 * To check if the file is within the time frame specified in preference of PreferenceSettings.
	 * @param file The file to be checked
	 * @return true if the file meets the time-frame filter, false if not
	 */
	private boolean isWithinTimeFrame(File file) {
		// How many days to look back in time
		int days = PreferenceSettings.getPreferenceTimeFrame();
		
		// A time frame of less than 1 day does not make sense, use default if it is the case.
		if (days < 1) days = PreferenceSettings.DEFAULT_TIMEFRAME;
		
		// Convert days to milliseconds
		long span = (long)days*24*60*60*1000;
		// Get the current time in milliseconds, now
		long currentTime = System.currentTimeMillis();
		// Get the last modified time, on file, in milliseconds
		long modTime = file.lastModified();
		
		// Example: days = 7 gives a span of 604,800,000 ms, and the long cast keeps larger day
		// counts from overflowing int. A file modified exactly one span ago is excluded; a future
		// timestamp gives a negative difference and passes.
		if ((currentTime - modTime) < span) { // If now is within the past days
			return true;
		}
		else {
			return false;
		}
	}

}
