package com.elnerix.morpho.core;

import com.elnerix.jython.JythonInterpreter;
import com.elnerix.jython.PrintStreamInterpreterListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import junit.framework.Assert;

/**
 * 
 * Base class for most JUnit tests. Provides some environment helper methods that JUnit test should need such as
 * getTestDataDir(). Many Morpho unit tests assume that dir.testdata is set in your environment variables. If not, they
 * will fail.
 * 
 */
public class UnitTestBase
{
  /**
   * Get the top directory for the workspace. Based on the dir.top system property, falling back to ../../.
   * 
   */
  protected String getTopDir()
  {
    String dir = System.getProperty("dir.top");
    if (dir != null)
    {
      // The trailing "/" keeps the value usable as a directory prefix before canonicalization.
      dir = dir + "/";
    }
    else
    {
      // This fallback is relative to the working directory, so it depends on where the test is
      // launched.
      dir = "../../";
    }

    File f = new File( dir );
    try {
        // Canonical form resolves the ".." parts; if that fails, the unresolved absolute path is
        // used.
        dir = f.getCanonicalPath();
    } catch (IOException e) {
        dir = f.getAbsolutePath();
    }
    return dir;
  }

  private String mProjectDirName;

  /**
   * Get the name of the project the test is running in. The system property dir.java.project should be set, but
   * otherwise we try to figure it out. This can fail for the case where multiple projects contain the same path
   * structure.
   * 
   */
  protected String getProjectDirName()
  {
    // Cached after the first call, including an "unknown" result from the search.
    if (mProjectDirName != null)
    {
      return mProjectDirName;
    }

    String dir = System.getProperty("dir.java.project");

    if (dir != null && dir.length() > 0)
    {
      // Dots become separators, so "a.b" is used as the nested path "a/b".
      mProjectDirName = dir.replace(".", "/");
    }
    else
    {
      // try to get it so we can run the test without setting dir.java.project
      File javaDir = new File(getTopDir(), "java");
      // The test source is looked up as test/<package path>/<Class>.java under each project.
      String file = getClass().getName().replaceAll("\\.", "/") + ".java";
      mProjectDirName = findProjectForFile(javaDir, file);
    }

    return mProjectDirName;
  }

  /**
   * Find the name of the Java project containing this file.
   * 
   */
  protected String findProjectForFile(File javaDir, final String file)
  {
    // listFiles returns null when javaDir is missing or unreadable.
    File[] projectDirs = javaDir.listFiles(new FileFilter()
    {
      public boolean accept(File pathname)
      {
        return pathname.isDirectory();
      }

    });

    if (projectDirs != null)
    {
      // The first project containing the file wins, in whatever order listFiles returns.
      for (File dir : projectDirs)
      {
        File f = new File(dir, "test/" + file);
        if (f.exists())
        {
          return dir.getName();
        }
      }

      return "unknown"; // java tree structure not found
    }
    else
    {
      return "unknown"; // java tree structure not found
    }
  }

  /**
   * Get the directory that data files associated with the current test case are in. If there is no test data dir, the
   * method returns the top directory.
   * 
   */
  protected File getTestDataDir()
  {
    String topDir = getTopDir();

    // First look for the test data next to the test sources in the java project folder

    String pack = getClass().getPackage().getName();

    String dirPath = pack.replaceAll("\\.", "/") + "/testdata";

    // Lookup order: project test sources, then the dir.testdata package folder, then dir.testdata
    // itself, then the top directory.
    File f = new File(topDir + "/java/" + getProjectDirName() + "/test/" + dirPath);
    if (f.exists())
    {
      return f;
    }

    String testDataDir = System.getProperty("dir.testdata", "");
    if (testDataDir.length() == 0)
    {
      testDataDir = System.getProperty("dir_testdata", "");
      if (testDataDir.length() == 0)
      {
        // Assert.fail throws, so an empty property never reaches the path building below.
        Assert.fail("dir.testdata was not set in your environment.");
      }
    }

    f = new File(testDataDir + "/" + dirPath);
    if (f.exists())
    {
      return f;
    }
    else
    {
      f = new File(testDataDir);
      if (f.exists())
      {
        return f;
      }
      else
      {
        return new File(topDir);
      }
    }
  }
  
  private String getPythonProjectDir( File file )
  {
    File lastFile = file;
    // Walks up to the ancestor named "py" and keeps its child, e.g. .../py/kwLib/test/x.py gives
    // .../py/kwLib. Reaching a root, whose name is empty, ends the walk.
    while( file.getName().length() > 0 && file.getName().equals( "py" ) == false )
    {
      lastFile = file;
      file = lastFile.getParentFile();
    }
    if( file.getName().length() > 0 )
      return lastFile.getAbsolutePath().replaceAll( "\\\\", "//" );
    else
      return "unknown_python_project";
  }

  /**
   * This will run Python unit tests located in a project in J:\matching\py* directory. The Python unit test script must
   * be in the py* directory somewhere. For example, this will do:
   * KwJythonInterpreterTestBase.testPythonScriptInJython( new File("J:\\matching\\py\\kwLib\\test\\...kwIFCAnnoterExtensionPoint.py"));
   * 
   * @throws Exception
   */
  protected void testPythonScriptInJython(File file) throws Exception
  {
    testPythonScriptInJython(file, true, true, new String[0]);
  }

  /**
   * This will run Python unit tests located in a project in J:\matching\py* directory. The Python unit test script must
   * be in the py* directory somewhere. For example, this will do:
   * KwJythonInterpreterTestBase.testPythonScriptInJython( new File("J:\\matching\\py\\kwLib\\test\\...kwIFCAnnoterExtensionPoint.py"));
   * 
   * @param file - The python module to test
   * @param bUseJythonExtensions - Activate Jython Extension points.
   * @param bShowOutput - Show the output in the System.out stream
   * @param extraSysPaths - Specify any additional paths you needed in sys.path.
   * @throws Exception
   */
  protected void testPythonScriptInJython(File file, boolean bUseJythonExtensions, boolean bShowOutput, String[] extraSysPaths) throws Exception
  {
    // Find python project for this file. It should be "py" folder somewhere in the path.
    // Get the name of the package from this path and initialize the Jython interpreter
    // to use that package. So for the above example file, the internal jython name
    // would be jy.kwLib.

    String pyDir = getPythonProjectDir(file);

    File pyDirFile = new File(pyDir);
    String jyPackage = pyDirFile.getName();
    // "py.foo" becomes "jy.foo"; any other name, like "kwLib", becomes "jy.kwLib".
    if (jyPackage.startsWith("py."))
    {
      jyPackage = "jy." + jyPackage.substring(3);
    }
    else
    {
      jyPackage = "jy." + jyPackage;
    }
    JythonInterpreter interp = JythonInterpreter.create("testPythonScriptInJython");
    if (bUseJythonExtensions)
      interp.initExtensionPointScripts(true);

    String testOutPath = System.getProperty( "morpho.test.path", null );
    File outDir = null;
    // A morpho.test.path directory is used as given and is not created here.
    if( testOutPath != null )
      outDir = new File( testOutPath );
    else
    {
      outDir = new File(getTopDir(), "build.out/artifacts/utests/tests.out/" + jyPackage);
      outDir.mkdirs();
    }
      
    File outFile = new File(outDir, file.getName() + "_jython_out_log.txt");
    FileOutputStream outFileStream = new FileOutputStream(outFile);
    PrintStreamInterpreterListener pstream = new PrintStreamInterpreterListener(interp, new PrintStream(outFileStream));
    interp.addInterpreterListener(pstream);

    // A second listener buffers output in memory so the unittest summary can be checked after the
    // run.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    pstream = new PrintStreamInterpreterListener(interp, new PrintStream(baos));
    interp.addInterpreterListener(pstream);
    
    if( extraSysPaths != null && extraSysPaths.length > 0 )
    {
      interp.submit( "import sys\n" );
      for( String p : extraSysPaths )
      {
        // Backslashes would act as escapes inside the single-quoted Python literal.
        p = p.replaceAll( "\\\\", "/" );
        interp.submit( "sys.path.append( '" + p + "' );\n" );
      }
    }
    
    interp.submit( "import os\n" );
    // Set before execfile so the script can read its project directory from the environment.
    interp.submit( "os.environ['dir_python_project'] = '" + pyDir + "'\n" );

    try
    {
      interp.execfile(file.getAbsolutePath());
    }
    catch (Exception e)
    {
      // On an exception, print out contents to see what happened
      String contents = baos.toString();
      // The buffered output is printed before rethrowing, since the assertions below are skipped.
      System.out.println(contents);
      throw e;
    }


    // Check the unittest summary output for a successful run.
    String contents = baos.toString();
    int ran = contents.indexOf("Ran ");
    org.junit.Assert.assertTrue("Did not find Ran string in contents:\n" + contents, ran != -1);
    int run = contents.indexOf(" tests in ", ran + 4);
    if (run == -1)
    {
      // Not using plural here like above... try again
      run = contents.indexOf(" test in ", ran + 4);
    }
    // The count must start right after "Ran ", so it may have at most five digits, e.g. "Ran 12
    // tests in 0.3s".
    org.junit.Assert.assertTrue("Did not find 'tests in' in contents:\n" + contents, (run - ran) < 10 && run != -1);
    // The search for "OK" starts after the summary line's "tests in" text.
    int ok = contents.indexOf("OK", run + 9);
    org.junit.Assert.assertTrue("Did not find OK in contents:\n" + contents, ok != -1);

    if (bShowOutput)
      System.out.println(contents);
  }
}
