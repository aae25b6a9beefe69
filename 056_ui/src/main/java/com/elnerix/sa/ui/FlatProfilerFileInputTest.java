/*
 * Checks that a flat profiler file input loads table configurations and table data from a file,
 * and reloads them when the file's contents change on disk. The test copies one of two sample
 * files over a working file, builds the input on that file and checks the parsed result. It then
 * overwrites the working file with the other sample and sleeps while a background job polls the
 * file. This class is also the input's ChangeListener: each notification reloads the configuration
 * and increments a counter that the test compares against the number of rewrites.
 */
package com.elnerix.sa.ui;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.Assert;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * The test instance also serves as the change listener, so the test thread and the notification
 * callback share the input and countStateChanged fields.
 */
public class FlatProfilerFileInputTest extends UnitTestBase implements ChangeListener
{
	// The mock class used for the ChangeEvent notification mechanism
	class MockFlatProfilerFileInput extends FlatProfilerFileInput
	{
		//--------------------------------------------------------------------
		// CONSTRUCTOR
		//--------------------------------------------------------------------
		public MockFlatProfilerFileInput(String _fileName)
		{
			super(_fileName);
		}

		/**
		 * Replaces the inherited refresh job with one that calls automaticRefresh on the inherited
		 * file name and then reschedules itself, so the working file is polled repeatedly instead
		 * of once.
		 */
		@Override
		protected void startAutomaticRefreshJob()
		{
	        Job job = new Job("Check File Updates Job")
	        {
	            @Override
				public IStatus run(IProgressMonitor monitor)
	            {
	                try
	                {
	                	automaticRefresh(m_fileName);
	                }
	                finally
	                {
	                    // Rescheduling sits in finally, so polling continues even if
	                    // automaticRefresh throws; it stops only once m_editorClosed is true, and
	                    // each new run starts 500 ms after the previous one ends.
	                    if (!m_editorClosed)
	                        schedule(500);
	                }
	                return Status.OK_STATUS;
	            }
	        };
	        // With no delay, the first poll runs as soon as the Jobs framework picks the job up.
	        // Later runs are chained by the schedule(500) call above.
	        job.schedule();
		}
	}

	/**
	 * Stays null until step 1 builds it; stateChanged checks for null because it can only reload
	 * once the field is set.
	 */
	private MockFlatProfilerFileInput input;
	/**
	 * Counts change notifications. Step 2 needs at least 1, step 3 needs at least 2, and the final
	 * check needs exactly 2, so each rewrite of the working file must produce exactly one
	 * notification.
	 */
	private int countStateChanged = 0;

	@Test
	public void testEmpty()
	{
	}

	/**
	 * Runs three steps on one working file: load sample 1, swap in sample 2, then swap sample 1
	 * back. Each step verifies both the record configurations and the table data.
	 */
	public void testFlatProfilerFileInput()
	{
		String file1Name = null;
		String file2Name = null;
		String fileWorkName = null;

		// Get the bundle of this plug-in
		Bundle bundle=Platform.getBundle("com.elnerix.sa.ui");

		// Check to make sure the path and contents were found
		try
		{
			// Entries are looked up in this plug-in's own bundle, so the test must run inside an
			// OSGi platform where that bundle is already active.
			if(bundle == null  || Bundle.ACTIVE!=bundle.getState())
			{
				Assert.fail("Could not determine the SA UI plugin bundle");
			}

			// FileLocator.resolve turns the bundle entry URL into a local URL, so getPath yields a
			// file-system path that java.io.File can open.
			file1Name = FileLocator.resolve(bundle.getEntry("testData/proj.flatprofiler")).getPath();
			if(file1Name == null)
			{
				Assert.fail("Could not find the sample flat profiler files in the plugin");
			}

			file2Name = FileLocator.resolve(bundle.getEntry("testData/proj2.flatprofiler")).getPath();
			if(file2Name == null)
			{
				Assert.fail("Could not find the sample flat profiler files in the plugin");
			}

			fileWorkName = FileLocator.resolve(bundle.getEntry("testData/proj.work.flatprofiler")).getPath();
			if(fileWorkName == null)
			{
				Assert.fail("Could not find the sample flat profiler files in the plugin");
			}
		} catch(IOException e)
		{
			e.printStackTrace();
			Assert.fail("Could not find the sample flat profiler files in the plugin");
		}

		/////////// STEP 1
		// Copy the first file (proj.flatprofiler) to the working file (fileWorkName)
		if(!copyFile(fileWorkName, file1Name))
		{
			Assert.fail("Could not copy the contents of file work and file 1");
		}
		
		// Create the file input
		input = new MockFlatProfilerFileInput(fileWorkName);
		// The listener is added before the first load. Because the final check expects exactly two
		// notifications, this initial load must not be counted as a change.
		input.addListener(this);
		// The checks that follow read the loaded fields immediately, so this first load has to
		// finish before it returns; only later reloads depend on the polling job.
		input.initializeConfiguration();

		// Check the loaded data
		checkFile1Configuration(input);
		checkFile1Data(input);
		

		/////////// STEP 2
		// Copy the seconde file (proj2.flatprofiler) to the working file (fileWorkName)
		if(!copyFile(fileWorkName, file2Name))
		{
			Assert.fail("Could not copy the contents of file work and file 2");
			return;
		}

		// Wait a few seconds, because the refresh works automatically in a thread
		try
		{
			// A 3000 ms pause with a 500 ms gap between polls gives about six refresh runs, which
			// leaves time for the change to be seen and for stateChanged to reload.
			Thread.sleep(3000);
		} catch(InterruptedException e)
		{
			e.printStackTrace();
			Assert.fail("Could not pause the thread, to wait for file refresh");
			return;
		}

		// At least one notification must have arrived since step 1; without it, the sample 2
		// checks below would still see sample 1's data.
		if(countStateChanged < 1)
		{
			Assert.fail("FileProvider didn't detect that the file has changed");
		}

		// Check the loaded data
		checkFile2Configuration(input);
		checkFile2Data(input);
		

		/////////// STEP 3
		// Copy again the first file (proj.flatprofiler) to the working file (fileWorkName)
		if(!copyFile(fileWorkName, file1Name))
		{
			Assert.fail("Could not copy the contents of file work and file 1");
			return;
		}

		// Wait a few seconds, because the refresh works automatically in a thread
		try
		{
			Thread.sleep(3000);
		} catch(InterruptedException e)
		{
			e.printStackTrace();
			Assert.fail("Could not pause the thread, to wait for file refresh");
			return;
		}

		// The count is cumulative across steps, so a second detection brings it to at least 2.
		if (countStateChanged < 2)
		{
			Assert.fail("FileProvider didn't detect that the file has changed");
		}

		// Check the loaded data
		checkFile1Configuration(input);
		checkFile1Data(input);
		// This exact check catches extra notifications. For example, if one rewrite were reported
		// twice, the count would reach 3 here and the test would fail.
		if(countStateChanged != 2)
		{
			Assert.fail("ChangeEvent from the file modification listener should have occurred two times");
		}
		
		// Unregisters the listener, but the polling job keeps rescheduling unless m_editorClosed
		// becomes true.
		input.removeListener(this);
	}

	/**
	 * Expects sample 1 to yield three record configurations: Function, Source and Assembly.
	 * Assert.fail throws, so a null value never reaches the field reads that follow it.
	 */
	private void checkFile1Configuration(MockFlatProfilerFileInput input)
	{
		// Check the table records configurations
		if(input.tableRecordsConfigurations == null || input.tableRecordsConfigurations.size() != 3)
		{
			Assert.fail("configuration error: configuration not loaded properly");
		}

		// check the Function table configuration
		FlatDataProvider.TableRecordConfiguration recordConfig = input.tableRecordsConfigurations.get("Function");
		if(recordConfig == null)
		{
			Assert.fail("configuration error: <Function> configuration not loaded properly");
		}
		if(recordConfig.boldFont || recordConfig.italicFont)
		{
			Assert.fail("configuration error: <Function> configuration not loaded properly");
		}
		if(recordConfig.cells == null || recordConfig.cells.size() != 2)
		{
			Assert.fail("configuration error: <Function> configuration not loaded properly");
		}
		
		// check the function table cell configuration
		FlatDataProvider.TableCellConfiguration cellConfig = recordConfig.cells.get(0);
		// In the cell lists, the expected order follows the file: index 0 is Name at width 200,
		// index 1 is Start Address at width 80.
		if(!cellConfig.name.equals("Name") || cellConfig.width != 200 || cellConfig.ident != 0 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Function> <Name> configuration not loaded properly");
		}
		cellConfig = recordConfig.cells.get(1);
		if(!cellConfig.name.equals("Start Address") || cellConfig.width != 80 || cellConfig.ident != 0 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Function> <Start Address> configuration not loaded properly");
		}

		// check the Source table configuration
		recordConfig = input.tableRecordsConfigurations.get("Source");
		if(recordConfig == null)
		{
			Assert.fail("configuration error: <Source> configuration not loaded properly");
		}
		// Source is the only record configuration in sample 1 expected to use a bold font; none
		// use italics.
		if(!recordConfig.boldFont || recordConfig.italicFont)
		{
			Assert.fail("configuration error: <Source> configuration not loaded properly");
		}
		if(recordConfig.cells == null || recordConfig.cells.size() != 1)
		{
			Assert.fail("configuration error: <Source> configuration not loaded properly");
		}
		
		// check the source table cell configuration
		cellConfig = recordConfig.cells.get(0);
		if(!cellConfig.name.equals("Line Number") || cellConfig.width != 70 || cellConfig.ident != 0 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Source> <Line Number> configuration not loaded properly");
		}

		// check the Assembly table configuration
		recordConfig = input.tableRecordsConfigurations.get("Assembly");
		if(recordConfig == null)
		{
			Assert.fail("configuration error: <Assembly> configuration not loaded properly");
		}
		if(recordConfig.boldFont || recordConfig.italicFont)
		{
			Assert.fail("configuration error: <Assembly> configuration not loaded properly");
		}
		if(recordConfig.cells == null || recordConfig.cells.size() != 1)
		{
			Assert.fail("configuration error: <Assembly> configuration not loaded properly");
		}
		
		// check the assembly table cell configuration
		cellConfig = recordConfig.cells.get(0);
		// Disassembly is the only cell in sample 1 expected to have a nonzero ident, with a value
		// of 6.
		if(!cellConfig.name.equals("Disassembly") || cellConfig.width != 150 || cellConfig.ident != 6 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Assembly> <Disassembly> configuration not loaded properly");
		}
	}

	/**
	 * Expects three tables. Table 0 holds two Function rows, table 1 mixes a Source row and an
	 * Assembly row, and table 2 holds one Source row.
	 */
	private void checkFile1Data(MockFlatProfilerFileInput input)
	{
		// Check the loaded table data
		if(input.m_allData == null || input.m_allData.size() != 3)
		{
			Assert.fail("data error: data not loaded properly");
		}
		
		// Check table 0 (Function)
		FlatDataProvider.TableData tableData = input.getTableData(0);
		if(tableData == null || tableData.records == null || tableData.records.size() != 2)
		{
			Assert.fail("data error: table 0 data not loaded properly");
		}
		// check line 0
		FlatDataProvider.TableRecordData recordData = tableData.records.elementAt(0);
		// Rows with no colour are expected to carry an empty background string, not null.
		if(!recordData.recordConfigurationName.equals("Function") || recordData.background == null || !recordData.background.isEmpty() || recordData.cells == null || recordData.cells.size() != 2)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
		FlatDataProvider.TableCellData cellData = recordData.cells.elementAt(0);
		// The function-name cells link to indices 1 and 2, which are the tables checked further
		// down. Every other cell is expected to carry -1.
		if(!cellData.value.equals("main") || cellData.linkToAnotherTable != 1)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
		cellData = recordData.cells.elementAt(1);
		if(!cellData.value.equals("0xC0000000") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
		// check line 1
		recordData = tableData.records.elementAt(1);
		if(!recordData.recordConfigurationName.equals("Function") || recordData.background == null || !recordData.background.isEmpty() || recordData.cells == null || recordData.cells.size() != 2)
		{
			Assert.fail("data error: table 0, line 1 not loaded properly");
		}
		cellData = recordData.cells.elementAt(0);
		if(!cellData.value.equals("func") || cellData.linkToAnotherTable != 2)
		{
			Assert.fail("data error: table 0, line 1 not loaded properly");
		}
		cellData = recordData.cells.elementAt(1);
		// A cell that is blank in the file must load as an empty string, not null, or equals would
		// throw.
		if(!cellData.value.equals("") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 0, line 1 not loaded properly");
		}

		// Check table 1 (Source - Assembly)
		tableData = input.getTableData(1);
		if(tableData == null || tableData.records == null || tableData.records.size() != 2)
		{
			Assert.fail("data error: table 1 data not loaded properly");
		}
		// check line 0
		recordData = tableData.records.elementAt(0);
		// Only this row is expected to have a background, and the check compares its name as plain
		// text.
		if(!recordData.recordConfigurationName.equals("Source") || recordData.background == null || !recordData.background.equals("light_blue") || recordData.cells == null || recordData.cells.size() != 1)
		{
			Assert.fail("data error: table 1, line 0 not loaded properly");
		}
		cellData = recordData.cells.elementAt(0);
		if(!cellData.value.equals("1") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 1, line 0 not loaded properly");
		}
		// check line 1
		recordData = tableData.records.elementAt(1);
		if(!recordData.recordConfigurationName.equals("Assembly") || recordData.background == null || !recordData.background.isEmpty() || recordData.cells == null || recordData.cells.size() != 1)
		{
			Assert.fail("data error: table 1, line 1 not loaded properly");
		}
		cellData = recordData.cells.elementAt(0);
		// The whole text, including the part after the semicolon, must survive loading as a single
		// cell value.
		if(!cellData.value.equals("add r0, r1; comment") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 1, line 1 not loaded properly");
		}

		// Check table 2 (Source)
		tableData = input.getTableData(2);
		if(tableData == null || tableData.records == null || tableData.records.size() != 1)
		{
			Assert.fail("data error: table 2 data not loaded properly");
		}
		// check line 0
		recordData = tableData.records.elementAt(0);
		if(!recordData.recordConfigurationName.equals("Source") || recordData.background == null || !recordData.background.isEmpty() || recordData.cells == null || recordData.cells.size() != 1)
		{
			Assert.fail("data error: table 2, line 0 not loaded properly");
		}
		cellData = recordData.cells.elementAt(0);
		if(!cellData.value.equals("8") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 2, line 0 not loaded properly");
		}
		
	}

	/**
	 * Sample 2 has only a Class configuration, so this also proves the reload replaced sample 1's
	 * three configurations instead of adding to them.
	 */
	private void checkFile2Configuration(MockFlatProfilerFileInput input)
	{
		// Check the table records configurations
		if(input.tableRecordsConfigurations == null || input.tableRecordsConfigurations.size() != 1)
		{
			Assert.fail("configuration error: configuration not loaded properly");
		}

		// check the Class table configuration
		FlatDataProvider.TableRecordConfiguration recordConfig = input.tableRecordsConfigurations.get("Class");
		if(recordConfig == null)
		{
			Assert.fail("configuration error: <Class> configuration not loaded properly");
		}
		if(recordConfig.boldFont || recordConfig.italicFont)
		{
			Assert.fail("configuration error: <Class> configuration not loaded properly");
		}
		if(recordConfig.cells == null || recordConfig.cells.size() != 2)
		{
			Assert.fail("configuration error: <Class> configuration not loaded properly");
		}
		
		// check the class table cell configuration
		FlatDataProvider.TableCellConfiguration cellConfig = recordConfig.cells.get(0);
		if(!cellConfig.name.equals("Name") || cellConfig.width != 100 || cellConfig.ident != 0 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Class> <Name> configuration not loaded properly");
		}
		cellConfig = recordConfig.cells.get(1);
		if(!cellConfig.name.equals("File") || cellConfig.width != 300 || cellConfig.ident != 0 || !cellConfig.allowMove || !cellConfig.allowHide)
		{
			Assert.fail("configuration error: <Class> <File> configuration not loaded properly");
		}
	}

	/**
	 * Expects a single table with one Class row and no links. This checks that the old tables were
	 * dropped on reload.
	 */
	private void checkFile2Data(MockFlatProfilerFileInput input)
	{
		// Check the loaded table data
		if(input.m_allData == null || input.m_allData.size() != 1)
		{
			Assert.fail("data error: data not loaded properly");
		}
		
		FlatDataProvider.TableData tableData = input.getTableData(0);
		if(tableData == null || tableData.records == null || tableData.records.size() != 1)
		{
			Assert.fail("data error: table 1 data not loaded properly");
		}
		// check line 0
		FlatDataProvider.TableRecordData recordData = tableData.records.elementAt(0);
		if(!recordData.recordConfigurationName.equals("Class") || recordData.background == null || !recordData.background.isEmpty() || recordData.cells == null || recordData.cells.size() != 2)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
		FlatDataProvider.TableCellData cellData = recordData.cells.elementAt(0);
		if(!cellData.value.equals("App") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
		cellData = recordData.cells.elementAt(1);
		if(!cellData.value.equals("App.cpp") || cellData.linkToAnotherTable != -1)
		{
			Assert.fail("data error: table 0, line 0 not loaded properly");
		}
	}
	
	/**
	 * The destination comes first and the source second; callers pass the working file first.
	 */
	private boolean copyFile(String file1Name, String file2Name)
	{
		try
		{
			// Source file
			File inputFile = new File(file2Name);

			// Destination file
			File outputFile = new File(file1Name);

			// Copying the source file into the destination file
			FileReader in = new FileReader(inputFile);
			// FileWriter truncates the destination, so the working file ends up holding only the
			// source contents.
			FileWriter out = new FileWriter(outputFile);
			int c;

			// Copies one character at a time. Reader and writer both use the platform default
			// charset, so the text round-trips unchanged.
			while((c = in.read()) != -1)
				out.write(c);

			in.close();
			out.close();
		} catch(FileNotFoundException e)
		{
			e.printStackTrace();
			// FileNotFoundException is an IOException, so either path reports failure the same
			// way, and callers turn false into an Assert.fail.
			return false;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Called with each change the input reports; the input passed in is unused, and the shared
	 * field is reloaded instead.
	 */
	@Override
	public void stateChanged(ChangeEvent e)
	{
		if (input != null)
		{
			// Reloading here is what makes the next checks see the new file's configuration after
			// a change.
			input.initializeConfiguration();
		}
		// Counting happens even when input is still null, so a notification during construction
		// would also be counted.
		this.countStateChanged++;
	}

}
