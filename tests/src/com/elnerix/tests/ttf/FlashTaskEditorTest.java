/*
 * Checks the flash programmer task through its providers, its editor and its task file, with each
 * test working on shared workbench state: the Target Tasks root group and the active page's
 * editors. newFlashTask builds a task in the root group, and the tests open it in its editor. They
 * then drive that editor's dialogs with Robot and check the task's configuration properties and
 * tables. The @After method closes every editor and clears the tasks, so that each test starts
 * with no task and no open editor.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;

/**
 * The flash programmer task: each target family offers flash tasks; a task
 * opens in its family's flash editor, where devices of the debug database are added and erase
 * actions made on them; saving writes the task file, from which the task comes back with its
 * devices (and their sectors) and actions.
 */
public class FlashTaskEditorTest {
	/**
	 * Provider name for the ColdFire family; the editor tests use it because the device they
	 * filter for is listed under this platform.
	 */
	static final String COLDFIRE = "Flash Programmer for ColdFire V234";

	/**
	 * Runs after each test; closeAllEditors(false) closes without saving, so dirty editors left by
	 * a test neither prompt nor write their files.
	 */
	@After
	public void close() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.closeAllEditors(false);
		new TargetTasksViewTest().clear();
	}

	/**
	 * The task is added to the root group and also told its group, so both sides of the link are
	 * set. It gets the "Active Debug Context" run configuration. The cast assumes the provider
	 * creates a FlashTask, which everyTargetFamilyOffersFlashTasks asserts for the names it lists.
	 */
	static FlashTask newFlashTask(String provider, String name) {
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName(provider).createTask();
		task.setName(name);
		root.addElement(task);
		task.setGroup(root);
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		return (FlashTask) task;
	}

	@Test
	public void everyTargetFamilyOffersFlashTasks() {
		// Six provider names, one per target family; each must resolve and must create a
		// FlashTask.
		for (String family : new String[] { COLDFIRE, "Flash Programmer for ARM",
				"Flash Programmer for Power Architecture", "Flash Programmer for HCS08/RS08/ColdFire V1",
				"Flash Programmer for DSC", "Flash Programmer for S12Z" }) {
			ITaskProvider provider = TargetTaskFrameworkManager.getInstance().getTaskProviderByName(family);
			// The family name is the assertion message, so a failure names the provider that did
			// not resolve.
			assertNotNull(family, provider);
			assertTrue(family, provider.createTask() instanceof FlashTask);
		}
	}

	@Test
	public void aFlashTaskEditedInItsEditorIsSavedToItsFile() throws Throwable {
		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		FlashTask task = newFlashTask(COLDFIRE, "Flash CF");
		// A temporary file gives the later doSave a destination, which is then read back and
		// imported.
		File file = File.createTempFile("flash", ".ttf");
		file.deleteOnExit();
		task.setFile(file);
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		task.getProvider().editTask(shell, task);
		// Flushed before the active editor is read, because the editor opened by editTask is
		// looked up right after.
		Robot.flush();

		IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// String.valueOf(part) puts whatever editor was active, or "null", into the failure
		// message.
		assertTrue(String.valueOf(part), part instanceof FlashProgrammerActionEditor);
		FlashProgrammerActionEditor editor = (FlashProgrammerActionEditor) part;
		FlashPage page = (FlashPage) editor.getActivePageInstance();
		assertNotNull(page);
		// A freshly opened editor starts clean, so the later isDirty checks show the effect of
		// each edit.
		assertFalse(editor.isDirty());

		// Add Device: the devices of the ColdFire platform; the one filtered for is added
		Robot.onShell("Add Flash Device", dialog -> {
			// Filtering for S29GL128N leaves two rows, one per organization; row 0, column 1 shows
			// "8192Kx16x1", and that row is selected and added.
			Robot.find(dialog, Text.class).setText("S29GL128N");
			Table devices = Robot.find(dialog, Table.class);
			assertEquals(2, devices.getItemCount()); // its two organizations
			assertEquals("8192Kx16x1", devices.getItem(0).getText(1));
			devices.setSelection(0);
			Robot.push(dialog, "Add Device");
			Robot.push(dialog, "Done");
		});
		// The dialog handler is registered before this push, because the push is what opens the
		// dialog.
		Robot.push(page.getPartControl(), "Add Device...");
		Robot.rethrow();
		assertEquals(1, page.getFlashDevicesTableViewer().getTable().getItemCount());
		FlashDevice device = page.getWorkingCopyConfiguration().getFlashTableProvider().getDevice(0);
		assertEquals("S29GL128N", device.getName());
		// The added device carries its sector list, 128 sectors for this organization, which the
		// reopened editor must show again.
		assertEquals(128, device.getSectors().size());
		assertTrue(editor.isDirty());

		// Erase / Blank Check: nothing chosen to erase is refused, the whole device is accepted
		Robot.onShell("Erase / Blank Check", dialog -> {
			// Pushing Add Erase Action before any choice raises a "Flash Programmer" message; this
			// nested handler closes it, and the refused push adds no action.
			Robot.onShell("Flash Programmer", message -> message.close());
			Robot.push(dialog, "Add Erase Action");
			assertEquals(0, page.getActionsTableViewer().getTable().getItemCount());
			Robot.push(dialog, "All sectors (whole device)");
			Robot.push(dialog, "Add Erase Action");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Erase / Blank Check...");
		Robot.rethrow();
		assertEquals(1, page.getActionsTableViewer().getTable().getItemCount());

		// Saving with a null progress monitor must clear the dirty flag and write the device name
		// into the file.
		editor.doSave(null);
		assertFalse(editor.isDirty());
		String saved = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(saved, saved.contains("S29GL128N"));

		// the file brings the task back
		String name = TargetTaskFrameworkManager.getInstance().importTargetTask(file.getPath(), "Root\\Imported");
		assertNotNull(name);
		FlashTask restored = null;
		// The imported task may share its name with the original, so the original is skipped by
		// identity; if several match, the last one found is kept.
		for (ITargetTask each : TargetTaskFrameworkManager.getInstance().getAllTasks())
			if (each != task && each instanceof FlashTask && each.getName().equals(name))
				restored = (FlashTask) each;
		assertNotNull(restored);
		assertEquals("Root\\Imported", restored.getGroup().getFullPath());
		ITaskConfiguration config = ((IAdaptable) restored).getAdapter(ITaskConfiguration.class);
		// Saved properties are indexed from 0; "Action_Chip_Erase_0" is "true" because the erase
		// action was made with "All sectors (whole device)".
		assertEquals("S29GL128N", config.getProperty("Flash_Device_Name_0"));
		assertEquals("1", config.getProperty("Actions_Count"));
		assertEquals(String.valueOf(ActionItem.OPERATION_ERASE), config.getProperty("Action_Type_0"));
		assertEquals("true", config.getProperty("Action_Chip_Erase_0"));
		// and opens in an editor of its own with its device, its sectors and its action
		restored.getProvider().editTask(shell, restored);
		Robot.flush();
		FlashProgrammerActionEditor second = (FlashProgrammerActionEditor) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// Compared by identity: the imported task must open a new editor, not bring back the first
		// one.
		assertTrue(second != editor);
		FlashPage secondPage = (FlashPage) second.getActivePageInstance();
		assertEquals(1, secondPage.getFlashDevicesTableViewer().getTable().getItemCount());
		assertEquals(1, secondPage.getActionsTableViewer().getTable().getItemCount());
		FlashDevice back = secondPage.getWorkingCopyConfiguration().getFlashTableProvider().getDevice(0);
		assertEquals(128, back.getSectors().size());
		// An editor loaded from the file starts clean, like the first one.
		assertFalse(second.isDirty());
	}

	@Test
	public void moveDownWithNoActionSelectedLeavesTheActions() throws Throwable {
		FlashTask task = newFlashTask(COLDFIRE, "Flash order");
		task.getProvider().editTask(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task);
		Robot.flush();
		FlashPage page = (FlashPage) Robot.editor(FlashProgrammerActionEditor.class).getActivePageInstance();
		Robot.onShell("Add Flash Device", dialog -> {
			Robot.find(dialog, Text.class).setText("S29GL128N");
			Robot.find(dialog, Table.class).setSelection(0);
			Robot.push(dialog, "Add Device");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Add Device...");
		Robot.rethrow();
		Robot.onShell("Erase / Blank Check", dialog -> {
			Robot.push(dialog, "All sectors (whole device)");
			Robot.push(dialog, "Add Erase Action");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Erase / Blank Check...");
		Robot.rethrow();

		Table actions = page.getActionsTableViewer().getTable();
		// No action is selected, so Move Down has nothing to move.
		actions.deselectAll();
		List<String> logged = new ArrayList<String>();
		// Collects every status logged while Move Down runs; the finally block removes the
		// listener so later tests are not recorded.
		ILogListener log = (status, plugin) -> logged.add(status.getMessage() + " " + status.getException());
		Platform.addLogListener(log);
		try {
			Robot.push(page.getPartControl(), "Move Down");
		} finally {
			Platform.removeLogListener(log);
		}
		// Comparing with an empty list shows any logged messages in the failure output; the action
		// count must stay at 1.
		assertEquals(Collections.emptyList(), logged);
		assertEquals(1, actions.getItemCount());
	}
}
