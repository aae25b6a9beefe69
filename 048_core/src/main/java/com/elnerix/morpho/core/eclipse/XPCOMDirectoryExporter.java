/*
 * Builds a file of environment variable lines for the XPCOM runtime from the Eclipse platform's
 * plugin layout. start reads the command line, then moves any existing destination file aside to a
 * timestamped backup and reads back its trimmed lines. loadMorphoDirectories then finds the
 * contributed morpho directories and the core bundle's xpcom/bin, and drops old lines that the new
 * paths replace. addUpdatedLines appends the new lines, and writeLines overwrites the destination.
 * One list of lines is passed through every step and changed in place, and addUpdatedLines reads
 * the directory fields that loadMorphoDirectories fills, so the steps must run in that order.
 */
package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.OS;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * Application that collects the Morpho XPCOM provider directories and writes
 * the matching environment variable lines (LD_LIBRARY_PATH, PYTHONPATH, ...)
 * into a destination file, backing up the previous file first.
 *
 */
public class XPCOMDirectoryExporter implements IApplication {

	/**
	 * Scanning com.elnerix.morpho.core because this is where XPCOM should reside. 
	 */
	private static final String XPCOM_BUNDLE = "com.elnerix.morpho.core";
	/**
	 * Required: start throws before touching any file when no -destfile value was given.
	 */
	private String mDestFile;
	/**
	 * Stays null when the destination did not exist, since no backup is made then.
	 */
	private String mBackupFile;
	private File mPythonHome;
	private String mNSPRLogModules;
	private String mNSPRLogFile;
	/**
	 * PYTHONPATH lines are off by default, and no command-line option turns them on; only
	 * setIncludePythonPath does.
	 */
	private boolean mbIncludePythonPath = false;
	private boolean mbIncludeLDLibs = true;
	private boolean mbIncludePythonHome = true;
	private boolean mbIncludeMozillaFiveHome = true;
	private boolean mbUseCD = false;
	private boolean mbIncludeWin32Paths = false;
	/**
	 * Absolute morpho directories of the contributing bundles, in reverse of the map's iteration
	 * order because each one is inserted at the front.
	 */
	private List<String> mComponentDirs;
	private List<String> mPythonPathDirs;
	private List<String> mLDLibraryPathDirs;
	/**
	 * Set by loadMorphoDirectories and written as the MOZILLA_FIVE_HOME value.
	 */
	private String mXPCOMBinDir;

	/**
	 * These names begin each generated line, which always has the form "NAME= -add value".
	 */
	protected static final String NSPR_LOG_MODULES = "NSPR_LOG_MODULES";
	protected static final String NSPR_LOG_FILE = "NSPR_LOG_FILE";
	
	protected static final String PYTHONPATH = "PYTHONPATH";
	protected static final String PYTHONHOME = "PYTHONHOME";
	protected static final String LD_LIBRARY_PATH = "LD_LIBRARY_PATH";
	protected static final String MOZILLA_FIVE_HOME = "MOZILLA_FIVE_HOME";
	protected static final String PATH = "PATH";
	/**
	 * Scans Platform.getApplicationArgs once. Options that take a value read the next argument,
	 * and such an option is ignored when it is the last argument. Unknown arguments are skipped,
	 * and when an option repeats, its later value wins.
	 */
	private void parseArgs() {
		String[] args = Platform.getApplicationArgs();
		for ( int ix=0; ix<args.length; ix++ ) {
			if ( args[ix].equals("-destfile") ) {
				if ( ix < args.length - 1 ) {
					setDestFile(args[ix + 1]);
				}
			}
			else if ( args[ix].equals("-nomozillafivehome") ) {
				setIncludeMozillaFiveHome(false);
			}
			else if ( args[ix].equals("-includewin32paths") ) {
				setIncludeWin32Paths(true);
			}
			else if ( args[ix].equals("-useCD") ) {
				setUseCD(true);
			}
			else if ( args[ix].equals("-noldlibrary") ) {
				setIncludeLDLibs(false);
			}
			else if ( args[ix].equals("-nopythonhome") ) {
				setIncludePythonHome(false);
			}
			else if ( args[ix].equals("-nomozillafivehome") ) {
				setIncludeMozillaFiveHome(false);
			}
			else if ( args[ix].equals("-nsprlogmodules") ) {
				if ( ix < args.length - 1 ) {
					setNSPRLogModules(args[ix + 1]);
				}				
			}
			else if ( args[ix].equals("-nsprlogdir") ) {
				if ( ix < args.length - 1 ) {
					setNSPRLogDir(args[ix + 1]);
				}				
			}
		}		
	}
	
	
	protected void setIncludeWin32Paths(boolean bInclude) {
		this.mbIncludeWin32Paths = bInclude;
	}
	
	protected void setNSPRLogModules(String logModules) {
		this.mNSPRLogModules = logModules;
	}
	
	protected void setUseCD(boolean bUseCD) {
		this.mbUseCD = bUseCD;
	}
	
	protected void setNSPRLogDir( String logdir ) {
		// For example, logdir "/tmp" gives "/tmp/nspr.log"; the directory is not checked for
		// existence.
		mNSPRLogFile = logdir + "/nspr.log";		
	}

	protected void setDestFile(String destFile) {
		mDestFile = destFile;
	}

	public String getBackupFile() {
		return mBackupFile;
	}
	
	public void setIncludePythonPath( boolean bInclude ) {
		this.mbIncludePythonPath = bInclude;
	}
	
	public void setIncludeMozillaFiveHome( boolean bInclude ) {
		this.mbIncludeMozillaFiveHome = bInclude;	
	}

	public void setIncludePythonHome( boolean bInclude ) {
		mbIncludePythonHome = bInclude;
	}
	
	public void setIncludeLDLibs(boolean bInclude) {
		mbIncludeLDLibs = bInclude;
	}
	
	public Object start(IApplicationContext context) throws Exception {
		// Options must be parsed first, because the destination path and every inclusion flag come
		// from them.
		parseArgs();
		if ( mDestFile == null ) {
			throw new Exception("-destfile was not provided");
		}
		List<String> originalLines = backupFile();  // originalLines contains the trimmed lines of the backed up file
		loadMorphoDirectories(originalLines);
		addUpdatedLines(originalLines);		
		writeLines(originalLines);
		return null;
	}

	private void writeLines(List<String> lines) throws Exception {
		// Opening with append set to false truncates the file; backupFile has already renamed any
		// old file away.
		PrintWriter pw = new PrintWriter(new FileWriter(mDestFile, false));
		for ( String line : lines )  {
			pw.println(line);
		}		
		pw.close();	
	}

	/**
	 * Renames the destination to "<dest>.backup_" plus a timestamp and reads the backup line by
	 * line, trimming each line. If the destination does not exist, or the renamed file cannot be
	 * found afterwards, it returns an empty list.
	 */
	private List<String> backupFile() throws Exception {
		File oldFile = new File(mDestFile);
		List<String> originalLines = new LinkedList<String>();
		if ( !oldFile.exists() ) {
			return originalLines;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy_hhmmss");
		mBackupFile = mDestFile + ".backup_" + sdf.format(new Date());
		File backupFile = new File(mBackupFile);		
		oldFile.renameTo(backupFile);
		if ( backupFile.exists() ) {
			LineNumberReader rdr = new LineNumberReader( new FileReader(backupFile) );
			while (  rdr.ready()  ) {
				String line = rdr.readLine().trim();
				originalLines.add(line);				
			}
			rdr.close();
			return originalLines;
		}
		else
			return originalLines;
	}

	protected List<String> getMorphoComponentDirectories() {
		return this.mComponentDirs;
	}
	
	
	/**
	 * Rewrites a path under the install location relative to %CD%. With install "/opt/eclipse/"
	 * and path "/opt/eclipse/plugins/x", the result is "%CD%/plugins/x". Both strings are first put
	 * in one form with forward slashes, so on Windows "C:\eclipse\plugins\x" and the URL path
	 * "/C:/eclipse/" compare as "C:/eclipse/plugins/x" and "C:/eclipse/". Other paths come back in
	 * that form.
	 */
	private String prependCD( String fullPath ) throws Exception {
		URL platformURL = Platform.getInstallLocation().getURL();
		URL localURL = FileLocator.toFileURL(FileLocator.resolve(platformURL));
		String eclipsePath = localURL.getPath();
		eclipsePath = new Path(eclipsePath).toString();
		fullPath = new Path(fullPath).toString();
		if ( fullPath.startsWith(eclipsePath) ) {
			return "%CD%/" + fullPath.substring( eclipsePath.length() );	
		}
		return fullPath;
	}
	
	/**
	 * Skips exact duplicates of the whole trimmed line, so running again over a file that already
	 * holds a line does not append it a second time.
	 */
	private  void addLine( List<String> addedLines, String newLine ) {
		if ( addedLines.contains(newLine) )
			return;
		addedLines.add(newLine);	
	}
	
	/**
	 * PYTHONPATH and LD_LIBRARY_PATH get one line per directory. PYTHONHOME first drops only old
	 * lines that point into a core bundle folder and end with the same name. MOZILLA_FIVE_HOME and
	 * the two NSPR variables first drop every existing line for that variable, so each is left
	 * with one value.
	 */
	private void addUpdatedLines( List<String> addedLines ) throws Exception {
		if ( mbIncludePythonPath ) {
			for ( String f : mPythonPathDirs ) {
				String toAdd = f;
				if ( mbUseCD ) {
					toAdd = prependCD(toAdd);
				}
				// File.pathSeparator is ':' on Unix and ';' on Windows, so the directory /p/morpho
				// on Linux gives "PYTHONPATH= -add :/p/morpho".
				String line = PYTHONPATH+ "= -add " + File.pathSeparator + toAdd;
				addLine(addedLines, line);			
			}		
		}
		if ( mbIncludeLDLibs ) {
			for ( String f : mLDLibraryPathDirs ) {
				String toAdd = f;
				if ( mbUseCD )  {
					toAdd = prependCD(toAdd);
				}
				String line = LD_LIBRARY_PATH + "= -add " + File.pathSeparator + toAdd;
				addLine(addedLines, line);			
			}
		}
		if ( mbIncludePythonHome ) {
			// mPythonHome is set only by loadMorphoDirectories, which must have run before this.
			String toAdd = mPythonHome.getAbsolutePath();
			if ( mbUseCD )
				toAdd = prependCD(toAdd);
			removeOldBundlePath(addedLines, PYTHONHOME, XPCOM_BUNDLE, toAdd);
			String line = PYTHONHOME + "= -add " + toAdd;
			addLine( addedLines, line );
		}
		if ( mbIncludeMozillaFiveHome ) { 
			String toAdd = this.mXPCOMBinDir;
			if ( mbUseCD ) {
				toAdd = prependCD(toAdd);
			}
			// Removes by prefix, so any older MOZILLA_FIVE_HOME line is replaced whatever its
			// value.
			removeLine(addedLines, MOZILLA_FIVE_HOME);
			String line = MOZILLA_FIVE_HOME + "= -add " + toAdd;
			addLine(addedLines, line);
		}
		if ( mNSPRLogFile != null ) {
			removeLine(addedLines, NSPR_LOG_FILE );
			String line = NSPR_LOG_FILE + "= -add " + this.mNSPRLogFile;
			addLine(addedLines, line );
		}
		if ( mNSPRLogModules  != null ) {
			removeLine(addedLines, NSPR_LOG_MODULES );
			String line = NSPR_LOG_MODULES + "= -add " + this.mNSPRLogModules;
			addLine(addedLines, line );
		}
	}

	private void setPythonHome(String xpcomDir) {
		mPythonHome = new File(xpcomDir + "/python");		
	}

	/**
	 * Drops lines for varName that contain separator + bundleName + "_", as in versioned plugin
	 * folders, and end with the same last path element as newPath. For example, with
	 * LD_LIBRARY_PATH, bundle a.b and newPath /e/plugins/a.b_y/morpho, the line "LD_LIBRARY_PATH=
	 * -add :/e/plugins/a.b_x/morpho" is removed.
	 */
	private void removeOldBundlePath(List<String> linesInFile, String varName, String bundleName, String newPath) {
		 Iterator<String> it = linesInFile.iterator();		 
		 while ( it.hasNext() ) {
			 String line = it.next();
			 if ( line.startsWith(varName) && line.contains( File.separator + bundleName + "_" ) ) {				
				 File f = new File(newPath);
				 String lastPart = f.getName();
				 if ( line.endsWith(File.separator + lastPart) ) {
					it.remove();
				 }
			 }
		 }		
	}


	/**
	 * Removes every line that starts with varName, whatever its value.
	 */
	private void removeLine( List<String> linesInFile, String varName ) {
		 Iterator<String> it = linesInFile.iterator();		 
		 while ( it.hasNext() ) {
			 String line = it.next().trim();
			 if ( line.startsWith(varName) ) {
				it.remove();
			 }
		 }
		
	}


	/**
	 * Appends only the paths that exist on disk, keeping the given order.
	 */
	private void addPaths( List<String> paths, List<String> toAdd ) {
		for (String path : toAdd ) {
			File f = new File(path);
			if ( f.exists() ) {
				paths.add(path);
			}
		}		
	}

	
	/**
	 * Fills mComponentDirs, mXPCOMBinDir, mPythonHome and both path lists. It also removes from
	 * linesInFile the old bundle lines that the new paths replace.
	 */
	public void loadMorphoDirectories( List<String> linesInFile ) throws Exception {		
		mComponentDirs = new LinkedList<String>();
		Map<String, File> bundleToMorphoDirMap = XPCOMUtils.getMorphoExtensionPointDirs();
		for (String bundle: bundleToMorphoDirMap.keySet() ) {
			String newPath = bundleToMorphoDirMap.get(bundle).getAbsolutePath();
			removeOldBundlePath(linesInFile, LD_LIBRARY_PATH, bundle, newPath);
			// Each directory is inserted at the front, so the list ends up in reverse of the map's
			// iteration order.
			mComponentDirs.add(0, newPath);
		}
		Bundle bundle = Platform.getBundle(XPCOM_BUNDLE);
		URL pluginURL = FileLocator.find(bundle, new Path(""), null);
		URL localURL = FileLocator.toFileURL(FileLocator.resolve(pluginURL));
		// Joins the bundle root path directly with "xpcom/bin" to locate the XPCOM binaries.
		String xpcomDir = localURL.getPath() + "xpcom/bin";
		this.mXPCOMBinDir = xpcomDir;
		setPythonHome(xpcomDir);
		
		mPythonPathDirs = new LinkedList<String>();
		mLDLibraryPathDirs = new LinkedList<String>();

		// Unless the OS is Linux or -includewin32paths was given, both path lists stay empty, so
		// no PYTHONPATH or LD_LIBRARY_PATH lines are added.
		if ( OS.isLinux() || mbIncludeWin32Paths ) {
			mLDLibraryPathDirs.addAll(mComponentDirs);
			List<String> xpcomPaths = new LinkedList<String>();
			xpcomPaths.add(xpcomDir);
			xpcomPaths.add(xpcomDir + "/components");
			xpcomPaths.add(xpcomDir + "/python/lib");
			for (String path : xpcomPaths ) {
				removeOldBundlePath(linesInFile, LD_LIBRARY_PATH, XPCOM_BUNDLE, path);  
			}
			addPaths(mLDLibraryPathDirs, xpcomPaths);
			mPythonPathDirs.addAll(mComponentDirs);
			List<String> pyPaths = new LinkedList<String>();
			pyPaths.add(xpcomDir + "/python");
			pyPaths.add(xpcomDir + "/python/bin");			
			pyPaths.add(xpcomDir + "/python/lib");
			// Each subdirectory of python/lib also goes on PYTHONPATH; listFiles returns null when
			// that directory is missing, which skips this step.
			File pythonLib = new File(xpcomDir + "/python/lib");
			File[] children = pythonLib.listFiles();
			if ( children != null ) {
				for (File libChild : children ) {
					if ( libChild.isDirectory() )  {
						pyPaths.add(libChild.getAbsolutePath());
					}
				}
			}
			for (String path : pyPaths ) {
				removeOldBundlePath(linesInFile, PYTHONPATH, XPCOM_BUNDLE, path);
			}  
			addPaths(mPythonPathDirs, pyPaths);		
		}
	}


	/**
	 * Nothing to release, because start completes all of its work before it returns.
	 */
	public void stop() {
	}

}
