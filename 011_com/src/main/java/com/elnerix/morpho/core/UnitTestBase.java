package com.elnerix.morpho.core;

import com.elnerix.jython.JythonInterpreter;
import com.elnerix.jython.PrintStreamInterpreterListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import junit.framework.Assert;

public class UnitTestBase {
	
	/** our project directory, used in search for test data */
	private String mProjectDirName;
	
	/**
	 * Returns the top of the codebase folder; uses the 'dir.top' property
	 * if defined, or assumes default directory structure, for example:  <br>  
	 * Core/ java/ com/ elnerix/ scm/ ...<br> 
	 * py/ com/ elnerix/ scm/ ...<br>
	 * @return the canonical path of the top directory
	 */
	protected String getTopDir() {
		// A "dir.top" value gets a trailing slash; without it, the top is assumed to be two levels
		// above the working directory.
		String dir = System.getProperty("dir.top");
		if ( dir != null ) {
			dir += "/";
		}
		else {
			dir = "../../";
		}
		File f = new File(dir);
		try {
			// The canonical form resolves "..", giving callers a stable path; the absolute path is
			// used if that resolution fails.
			return f.getCanonicalPath();
		} catch (IOException e) {
			return f.getAbsolutePath();
		}
	}
	
	
	/**
	 * Returns the project directory name for this unit test.
	 * This should be something like 'morpho.core' or 'jy.core'.
	 * @return the project directory name
	 */
	protected String getProjectDirName() {
		// The result is cached per instance after the first lookup, including the "unknown"
		// result.
		if ( mProjectDirName != null ) {
			return mProjectDirName;
		}
		
		String dir = System.getProperty("dir.java.project");
		if (dir != null && dir.length() > 0) {
			// A dotted value becomes a path, for example "morpho.core" becomes "morpho/core".
			mProjectDirName = dir.replace(".", "/");
		}
		else {
			File javaDir = new File(getTopDir(), "java");
			// a file we expect to be in this project
			String file = getClass().getName().replaceAll("\\.", "/") + ".java";
			mProjectDirName = findProjectForFile(javaDir, file);
		}
		return mProjectDirName;
	}

	protected String findProjectForFile(File javaDir, final String file) {
		// inspect all directories in java dir
		File[] projectDirs = javaDir.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				if ( pathname.isDirectory() ) {
					return true;
				}
				return false;
			}
		});
		// A missing or unreadable java directory and a search with no match both give "unknown".
		// The first matching project in listing order wins.
		if ( projectDirs != null ) {
			for ( File dir : projectDirs ) {
				File javaFile = new File(dir, "test/"+file);
				if ( javaFile.exists() ) {
					return dir.getName();
				}
			}
			return "unknown";
		}
		return "unknown";
	}
	
	
	/**
	 * Returns the testdata path for the current package.  If 'dir.testdata' exists, then
	 * that path is used plus the current package plus "/testdata".  (In other words, 
	 * tests are expected to keep all testdata under a single, top level directory.)
	 * 
	 * @return the path containing the test data (don't write here).
	 */
	public File  getTestDataDir() {
		String topDir = getTopDir();
		String pack = getClass().getPackage().getName();
		String dirPath = pack.replaceAll("\\.", "/") + "/testdata"; 
		
		// look for testdata folder in the expected location
		File f = new File(topDir+"/java/"+getProjectDirName()+"/test/"+dirPath);
		if ( f.exists() ) {
			return f;
		}
		
		// look for testdata folder in another location
		String testDataDir = System.getProperty("dir.testdata", "");
		// This is reached only when that folder is missing. "dir.testdata" takes precedence over
		// "dir_testdata"; if both are empty, Assert.fail throws and the lookup ends.
		if (testDataDir.length() == 0) {
			testDataDir = System.getProperty("dir_testdata", "");
			if (testDataDir.length() == 0) {
				Assert.fail("dir.testdata was not set in your environment.");
			}
		}
		f = new File(testDataDir+"/"+dirPath);
		if ( f.exists() ) {
			return f;
		}
		
		// look directly in the 'testdata' directory
		f = new File(testDataDir);
		if ( f.exists() ) {
			return f;
		}
		
		// fall back to the top directory
		return new File(topDir);
	}
	
	/**
	 * Returns the directory where the test should log output
	 * 
	 * @return the path to log output
	 */
	public File  getTestLogDir() {
		// This value comes from the environment, not a system property; the default is the working
		// directory.
		String testLogPath = System.getenv("TEST_LOG_PATH");
		if ( testLogPath != null ) {
			 return new File( testLogPath );
		} else {
			 return new File(".");
		}
		
	}
	
	
	/**
	 * Deletes a directory and all of its child files and directories if it exists.
	 * @param dir the File directory
	 * @return true if the directory existed and it was deleted, false if it
	 * did not exist or it was not deleted
	 */
	protected boolean deleteDirectory(File dir)
	{
		// Returns false when dir does not exist, so false alone does not mean a deletion failed.
		boolean ok = false;
		if ( dir.exists() ) {
			ok = true;
			File[] children = dir.listFiles();
			if ( children != null ) {
				for ( File f : children ) {
					if ( f.isFile() ) {
						if ( f.delete() == false ) {
							ok = false;
						}
					}
					else {
						// Entries that are neither file nor directory are skipped without
						// affecting the result.
						if ( f.isDirectory() && deleteDirectory( f ) == false ) {
							ok = false;
						}
					}
				}
			}
			if ( dir.delete() == false ) {
				ok =  false;
			}
		}
		
		return ok;
	}
	
	
    /**
     * Checks to see if the user is in the company network, by checking
     * whether a known internal server is reachable.
     * 
     * @return true if in the network, false if not
     */
    protected static boolean inFslNetwork()
    {
    	return checkServer("buildhost.example");
    }
    
    // returns true if the server can be reached, false if not;
    // never throws
    private static boolean checkServer(String hostname) {
    	try {
    		InetAddress addr = InetAddress.getByName(hostname);
    		// isReachable waits up to 3000 ms; a failed name lookup and an I/O error both map to
    		// false.
    		return addr.isReachable(3000);
    	} catch (UnknownHostException e) {
    		return false;
    	} catch (IOException e) {
    		return false;
    	}
    }
    
	/**
	 * Utility to search backwards from the passed file to find
	 * the root directory of a python package.  The returned
	 * path is an absolute filesystem path, but with all back-path
	 * slashes in the path replaced with double forward slashes.
	 * 
	 * @param file
	 * @return the string path, or "unknown_python_project" if no 'py'
	 * directory was found above the file
	 */
	private String getPythonProjectDir(File file) {
		File lastFile = file;
		// This walks up the parents until it finds a directory named "py" or reaches the root,
		// whose name is empty. lastFile ends as the child of "py", for example
		// /top/py/pkg/test/a.py gives /top/py/pkg.
		while ( file.getName().length() > 0 && !file.getName().equals("py")) {
			lastFile = file;
			file = lastFile.getParentFile();
		}
		if ( file.getName().length() > 0 ) {
			// found the 'py' directory; the project is the directory just below it
			return lastFile.getAbsolutePath().replaceAll("\\\\", "//");
		}
		// this project was outside of the standard location
		return "unknown_python_project";
	}

	/**
	 * Utility to run a python script in a very basic Jython with no parameters.
	 * 
	 * @param file the file to run
	 * @throw Exception if there are any errors running the test
	 */
	protected void testPythonScriptInJython(File file) throws Exception {
		testPythonScriptInJython(file, true, true, new String[0]);
	}
	
	/**
	 * Utility to run a python script in a very basic Jython with no parameters.
	 * This looks for results patterns of unit tests and fails if those patterns
	 * are not found in the output.
	 * 
	 * @param file the file to run
	 * @param bUseJythonExtensions if set to true, Jython extensions will be initialized
	 * @param bShowOutput if true the output of running the interpreter is also shown in System.out
	 * @param extraSysPaths     String[] which is added onto sys.path
	 * @throw Exception if there are any errors running the test
	 */
	@SuppressWarnings("deprecation")
	protected void testPythonScriptInJython(File file, boolean bUseJythonExtensions, boolean bShowOutput, String[] extraSysPaths) throws Exception {
		String pyDir = getPythonProjectDir(file);
		File pyDirFile = new File(pyDir);
		String jyPackage = pyDirFile.getName();
		// For example, project dir "py.core" becomes "jy.core", and "core" also becomes "jy.core".
		if ( jyPackage.startsWith("py.")) {
			jyPackage = "jy."+jyPackage.substring(3);
		}
		else {
			jyPackage = "jy."+jyPackage;
		}
		
		JythonInterpreter interp = JythonInterpreter.create("testPythonScriptInJython");
		if ( bUseJythonExtensions ) {
			interp.initExtensionPointScripts( true );
		}
		
		// A "morpho.test.path" directory is used as given and not created; otherwise one is
		// created under build.out.
		String testOutPath = System.getProperty("morpho.test.path", null);
		File outDir = null;
		if (testOutPath != null) {
			outDir = new File(testOutPath);
		} else {
			outDir = new File(getTopDir(), "build.out/artifacts/utests/tests.out/"+jyPackage);
			boolean res = outDir.mkdirs();
			// mkdirs also returns false when the directory already exists, so the test fails only
			// if it is still missing.
			if ( res == false ) {
				if ( outDir.exists() == false ) {
					// if it didn't exist already, fail
					Assert.fail("Failed to create directory "+outDir.toString());
				}
			}
		}
		
		File outFile = new File(outDir, file.getName()+"_jython_out_log.txt");
		// There are two listeners: one writes the log file, the other buffers output in memory for
		// the result check below.
		FileOutputStream outFileStream = new FileOutputStream(outFile);
		PrintStreamInterpreterListener pstream = 
			new PrintStreamInterpreterListener(interp, new PrintStream(outFileStream));
		interp.addInterpreterListener(pstream);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		pstream = new PrintStreamInterpreterListener(interp, new PrintStream( baos ));
		interp.addInterpreterListener(pstream);
		
		if ( extraSysPaths != null && extraSysPaths.length > 0 ) {
			interp.submit("import sys\n");
			for ( String p : extraSysPaths ) {
				// Backslashes become forward slashes so the path survives inside the single-quoted
				// Python literal.
				p = p.replaceAll("\\\\", "/");
				interp.submit("sys.path.append( '"+p+"' );\n");
			}
		}
		
		interp.submit("import os\n");
		// dir_python_project is set in the script's environment before the script runs.
		interp.submit("os.environ['dir_python_project'] = '"+pyDir+"'\n");
		try {
			interp.execfile(file.getAbsolutePath());
		}
		catch ( Exception e ) {
			// print out the interpreter output - could be useful to see what happened
			String contents = baos.toString();
			// On failure the buffered output is printed and the same exception is rethrown.
			System.out.println(contents);
			throw e;
		}
		
		// Somewhere in this text should be the pattern,
		/*
		----------------------------------------------------------------------
		Ran 4 tests in 0.073s

		OK
		*/

		String contents = baos.toString();
		// The check expects a summary such as "Ran 4 tests in 0.073s" followed by "OK". Here "Ran"
		// is at 0 and " tests in " at 5, within the 10-character limit.
		int ranIndex = contents.indexOf("Ran ");
		org.junit.Assert.assertTrue("Did not find Ran string in contents:\n"+contents, ranIndex != -1);
		int testsInIndex = contents.indexOf(" tests in ", ranIndex+4);
		if(testsInIndex==-1) {
			// try a single test also
			testsInIndex = contents.indexOf(" test in ", ranIndex+4);
		}
		org.junit.Assert.assertTrue("Did not find 'tests in' in contents:\n"+contents, (testsInIndex-ranIndex)<10 && testsInIndex!=-1);
		// The search starts 9 characters past the match, the length of " test in ".
		int okIndex = contents.indexOf("OK", testsInIndex+9);
		org.junit.Assert.assertTrue("Did not find OK in contents:\n"+contents, okIndex!=-1);
		
		if ( bShowOutput ) {
			System.out.println(contents);
		}
		
	}

	
	/**
	 * Scans in the following directories for the given Jython test contained
	 * in a jython test folder.
	 * @param packName
	 * @param packScript
	 * @param teststage
	 * @return the script file
	 */
	protected File getPythonScript(String packName, String packScript, String teststage) {
		// The first choice is py/<pack>/test, then py/<teststage>/<pack>/test; the second path is
		// returned even if it does not exist.
		File f = new File(getTopDir(), "py/"+packName+"/test/"+packScript);
		if ( f.exists() ) {
			return f;
		}
		f = new File(getTopDir(), "py/"+teststage+"/"+packName+"/test/"+packScript);
		return f;
	}
	
	public String getNewline() {
		return System.getProperty("line.separator");
	}

}
