/*
 * Opens an HC08 flash task on a simulated board and adds the HCS08_60K device in the editor. In
 * the Erase / Blank Check dialog it checks the sector table and adds an erase action for two
 * sectors. After the editor is saved and the task executed, the board's memory is read back to
 * show that only those sectors were erased. A second test has validateProperties reject a property
 * set whose first device names an unknown organization.
 */
package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.hc08.HC08FlashTask;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashXMLParser;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashProgrammerActionEditor;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.tests.ttf.BoardSession;
import com.elnerix.tests.ttf.Robot;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * The HC08 erase / blank check dialog: in the HC08 flash task editor it offers
 * mass erase and names the sectors of the chosen device SA0, SA1 ...; an erase action of two
 * sectors made there erases just those sectors of the board's flash when the task runs.
 */
public class HC08EraseBlankCheckTest {
	/**
	 * Left null until a board session is started, so the cleanup disposes it only if it exists.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		new TargetTasksViewTest().clear();
		if (session != null)
			session.dispose();
	}

	@Test
	public void sectorsChosenInTheDialogAreErased() throws Throwable {
		// Each run creates its own board session, which the cleanup disposes.
		session = new BoardSession("hc08");
		FlashTask task = (FlashTask) TargetTaskFrameworkManager.getInstance()
				.getTaskProviderByName("Flash Programmer for HCS08/RS08/ColdFire V1").createTask();
		task.setName("HC08 erase");
		ArrangementProxy.getInstance().getRootGroup().addElement(task);
		task.setGroup(ArrangementProxy.getInstance().getRootGroup());
		task.setRunConfiguration(session.runConfiguration());
		File file = File.createTempFile("hc08", ".ttf");
		file.deleteOnExit();
		task.setFile(file);
		task.getProvider().editTask(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task);
		Robot.flush();
		HC08FlashProgrammerActionEditor editor = Robot.editor(HC08FlashProgrammerActionEditor.class);
		FlashPage page = (FlashPage) editor.getActivePageInstance();

		Robot.onShell("Add Flash Device", dialog -> {
			// The search text must narrow the device table to exactly one row.
			Robot.find(dialog, Text.class).setText("HCS08_60K");
			Table devices = Robot.find(dialog, Table.class);
			assertEquals(1, devices.getItemCount());
			devices.setSelection(0);
			Robot.push(dialog, "Add Device");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Add Device...");
		Robot.rethrow();

		Robot.onShell("Erase / Blank Check", dialog -> {
			// Looks up the mass erase button by its text to check that the dialog offers it.
			Robot.button(dialog, "Mass erase (whole device)");
			// The dialog has at least two tables, and the second one holds the sectors.
			Table sectors = Robot.all(dialog, Table.class, new java.util.ArrayList<Table>()).get(1);
			// The device is expected to list 120 sectors. Column 1 holds the SA names, so row 1 is
			// SA1.
			assertEquals(120, sectors.getItemCount());
			assertEquals("SA1", sectors.getItem(1).getText(1));
			// Rows 1 and 2 are SA1 and SA2, and together they make up the single erase action.
			sectors.setSelection(new int[] { 1, 2 });
			Robot.push(dialog, "Add Erase Action");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Erase / Blank Check...");
		Robot.rethrow();
		assertEquals(1, page.getActionsTableViewer().getTable().getItemCount());
		// Saving stores the erase action before the task runs.
		editor.doSave(null);

		// flash written before: the sectors SA1 and SA2 (0x1200-0x15ff) are erased, their neighbours kept
		FlashTaskRunTest.command("mem 0x11fe = 1 1 1 1");
		// Writes 01 bytes across each edge of the erased range: 0x11fe to 0x1201 and 0x15fe to
		// 0x1601.
		FlashTaskRunTest.command("mem 0x15fe = 1 1 1 1");
		IStatus status = task.execute(new NullProgressMonitor());
		assertTrue(status.toString(), status.isOK());
		// The command is sent twice: once to give the failure message and once for the check.
		// After the run, 0x11fe and 0x11ff keep their 01 bytes, while 0x1200 and 0x1201 read ff.
		assertTrue(FlashTaskRunTest.command("mem 0x11fe 4"), FlashTaskRunTest.command("mem 0x11fe 4").contains("000011fe: 01 01 ff ff"));
		// At the other end, 0x15fe and 0x15ff are erased to ff, while 0x1600 and 0x1601 outside
		// the range keep 01.
		assertTrue(FlashTaskRunTest.command("mem 0x15fe 4"), FlashTaskRunTest.command("mem 0x15fe 4").contains("000015fe: ff ff 01 01"));
	}

	@Test
	public void anUnknownOrganizationBeforeAKnownOneIsInvalid() {
		HC08FlashTask task = (HC08FlashTask) TargetTaskFrameworkManager.getInstance()
				.getTaskProviderByName("Flash Programmer for HCS08/RS08/ColdFire V1").createTask();
		// the first device the task checks has a wrong organization, the last one a right one
		List<FlashDevice> devices = new ArrayList<FlashDevice>();
		// Collects the devices of all the task's platforms in order, so index 0 and the last index
		// are the first and last devices checked.
		for (String platform : task.getPlatforms())
			devices.addAll(new HC08FlashXMLParser().getFlashNamesAndOrganizations(platform));
		FlashDevice last = devices.get(devices.size() - 1);
		// The two entries must name different devices, so each one is checked on its own.
		assertFalse(devices.get(0).getName().equals(last.getName()));
		Properties properties = new Properties();
		// The count of 2 means both indexed entries, 0 and 1, are read.
		properties.setProperty("Flash_Devices_Count", "2");
		properties.setProperty("Flash_Device_Name_0", devices.get(0).getName());
		properties.setProperty("Flash_Device_Organization_0", "no such organization");
		properties.setProperty("Flash_Device_Name_1", last.getName());
		properties.setProperty("Flash_Device_Organization_1", last.getOrganizationList().get(0).getName());
		// A valid second entry must not hide the invalid first one, so the whole set is rejected.
		assertFalse(task.validateProperties(properties).isOK());
	}
}
