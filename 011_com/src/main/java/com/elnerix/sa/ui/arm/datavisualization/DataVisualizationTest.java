/*
 * Tests importing a data visualization trace file into a new CDT C project, and checks that the
 * import writes a config file and a trace file into the project's results folder. Before the test,
 * setUp removes any project left with the same name. This matters because createProject returns
 * null for an existing project, and the test's non-null assertion would then fail. The test then
 * creates the project, runs DataVisualizationImportUtils.importDataFromTxt on the test data file,
 * and checks for the two output files by path.
 */
package com.elnerix.sa.ui.arm.datavisualization;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.ui.utils.DataVisualizationImportUtils;

import java.io.File;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DataVisualizationTest extends UnitTestBase
{

    /*
     * Data visualization raw trace file names
     */
    private String dataVisualizationRawTraceFile  = "Data_Visualization.datavis";

    /**
     * Strips the extension, so "Data_Visualization.datavis" gives "Data_Visualization", the same
     * project name the test builds. The boolean that deleteProject returns is ignored here.
     */
    @Before
    public void setUp() throws Exception
    {
        /*
         * Project name is the trace file name without the extension Delete the project if exist
         */
        String projName = dataVisualizationRawTraceFile.substring(0, dataVisualizationRawTraceFile.lastIndexOf("."));
        deleteProject(projName);
    }

    @After
    public void tearDown() throws Exception
    {

    }

    @Test
    public void testDataVisualizationImporter()
    {
        // getTestDataDir comes from UnitTestBase. Both existence checks fail the test early if the
        // input data is missing.
        File testdataDir = getTestDataDir();
        Assert.assertTrue(testdataDir.exists());
        // get the test trace file name
        File rawTraceFile = new File(testdataDir, dataVisualizationRawTraceFile);
        Assert.assertTrue(rawTraceFile.exists());
        // now get the absolute path for the trace file
        String inputFilePath = rawTraceFile.getAbsolutePath();

        String baseFileName = dataVisualizationRawTraceFile.substring(0, dataVisualizationRawTraceFile.lastIndexOf("."));

        // project name same as file name
        String projName = baseFileName;
        IProject project = null;
        // Create project
        project = createProject(projName);
        Assert.assertTrue(project != null);

        String storageDir = ".Analysis Data";
        // The test expects output under the project's file system location, for example
        // "<projectLocation>/.Analysis Data". toPortableString uses forward slashes, which matches
        // the '/' separators appended here.
        String resultsDirectory = project.getLocation().toPortableString() + '/' + storageDir;
        System.out.println("storage dir: " + storageDir);
        System.out.println("results directory: " + resultsDirectory);

        // The architecture is passed as the string form of the DSC platform type.
        String arch = PlatformType.TYPE_DSC.toString();
        DataVisualizationImportUtils.importDataFromTxt(project, inputFilePath, arch);

        // Expected outputs share the input's base name, for example ".Analysis
        // Data/Data_Visualization.config" and ".Analysis Data/Data_Visualization.trace".
        String configFilePath = resultsDirectory + '/' + baseFileName + "." + "config";
        String traceFilePath = resultsDirectory+ '/' + baseFileName + "." + "trace";

        File configFile = new File (configFilePath);
        File traceFile = new File (traceFilePath);

        Assert.assertTrue(configFile.exists());
        Assert.assertTrue(traceFile.exists());
    }

    /**
     * Delete the project with the given name if it exists
     *
     * @param projName
     * @return true, if the project was deleted
     */
    private static boolean deleteProject(String projName)
    {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();

        // Check if the project exists
        IProject newProjectHandle = workspace.getRoot().getProject(projName);

        // Refreshing first makes the workspace notice resources changed on disk, so exists() and
        // isOpen() reflect the current state.
        try
        {
            // refresh the workspace
            workspace.getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);

            IStatus stat;
            // The project is closed before it is deleted. A forced delete returning an OK status
            // ends here with true. Any other status is logged, and the method falls through to the
            // plain file deletion below.
            if (newProjectHandle.exists())
            {
                // First close the project (if it is open)
                if (newProjectHandle.isOpen())
                {
                    newProjectHandle.close(null);
                }

                // Now delete it
                IProject[] projList = { newProjectHandle };
                stat = workspace.delete(projList, true, null);

                if (stat.getCode() == IStatus.OK)
                {
                    return true;
                }
                System.out.println("Failed to delete existing project \"" + projName + "\". Error: \"" + stat.getMessage() + "\"\n");
            }

            // If the Eclipse API did not delete the project,
            // fall back to a regular delete
            String projDir = workspace.getRoot().getFullPath().toOSString() + '/' + projName;
            // java.io.File.delete removes a directory only when it is empty. A missing directory
            // returns false without a second refresh.
            File dir = new File(projDir);
            if (!dir.exists()) return false;
            boolean result = dir.delete();
            if (!result)
            {
                System.out.println("Failed to delete existing project \"" + projName + "\"\n");
            }

            // refresh the workspace
            workspace.getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
            return result;
        }
        catch (Exception e)
        {
            // Any exception from refresh, close or delete is logged and reported as false rather
            // than rethrown.
            System.out.println("Failed to delete existing project \"" + projName + "\". " + "Exception: \"" + e.getMessage() + "\"\n");
            return false;
        }
    }

    /**
     * Creates a C project through CCorePlugin with the given owner id, and opens it if it is not
     * already open. It returns null if a project with that name already exists or if creation
     * throws.
     */
    private static IProject createProject(String projName)
    {
        IProject newProj = null;
        IWorkspace workspace = ResourcesPlugin.getWorkspace();

        // Check if the project does not exist
        IProject newProjectHandle = workspace.getRoot().getProject(projName);

        try
        {
            if (!newProjectHandle.exists())
            {
                IProjectDescription description = workspace.newProjectDescription(newProjectHandle.getName());
                newProj = CCorePlugin.getDefault().createCProject(description, newProjectHandle, new NullProgressMonitor(), "com.elnerix.sa.ui");
                // Open the Project
                if (!newProj.isOpen())
                {
                    newProj.open(null);
                }
                // The handle is returned instead of newProj. Both name the same workspace project,
                // so callers see the opened project.
                return newProjectHandle;
            }
            else
            {
                System.out.println("Project \"" + projName + "\" already exists.\n");
                return null;
            }
        }
        catch (Exception e)
        {
            System.out.println("Failed to create new project: " + e.getMessage() + "\n");
            return null;
        }
    }
}
