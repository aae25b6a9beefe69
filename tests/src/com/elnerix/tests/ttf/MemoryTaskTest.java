/*
 * Checks the Import/Export/Fill Memory task against memory on a simulated board session. Memory is
 * seeded through the session's CDI target and read back through CDI memory blocks. Tasks are
 * either driven through the Target Tasks view's New Task wizard or built directly with memoryTask
 * and configured through MemoryTaskConfigurationAdapter. Export writes a file that an import task
 * loads again, moved by the import's offset. Other tests cover annotated hex with CRLF line ends,
 * an import with an empty formatter and an import range that starts inside a file block. Each test
 * creates its own session; @After clears tasks and disposes it.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.TargetTaskJob;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

/**
 * The memory task: a task made with the Target Tasks view's new-task wizard
 * exports a range of the simulated board's memory to an S-record file and runs from the wizard's
 * Save and Execute, logging nothing; a memory import task loads the file back, moved by its offset.
 */
public class MemoryTaskTest {
	/**
	 * Created by each test; disposed in end() only when set.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		new TargetTasksViewTest().clear();
		if (session != null)
			session.dispose();
	}

	/**
	 * Collects every control of the type under page into a new list and returns the one at index,
	 * so indices follow the order Robot.all visits; too few controls throws
	 * IndexOutOfBoundsException.
	 */
	private static <T extends Control> T nth(Control page, Class<T> type, int index) {
		return Robot.all(page, type, new java.util.ArrayList<T>()).get(index);
	}

	/**
	 * select() alone sends no Selection event, so one is fired by hand to let the wizard react as
	 * it would to a user's choice.
	 */
	private static void choose(CCombo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, null);
	}

	/**
	 * Save and Execute runs the task as a job; this polls the job manager until no TargetTaskJob
	 * is left, and find(null) returns jobs of every family.
	 */
	private static void waitForTasks() throws InterruptedException {
		BoardSession.waitFor("the task does not end", () -> {
			for (Job job : Job.getJobManager().find(null))
				if (job instanceof TargetTaskJob)
					return false;
			return true;
		});
	}

	@Test
	public void memoryExportedByAWizardTaskImportsBack() throws Throwable {
		session = new BoardSession("memoryTasks");
		ICDITarget cdi = session.target.getAdapter(ICDITarget.class);
		byte[] bytes = new byte[24];
		// Seeds 24 distinct bytes, for example i=1 gives 0x38, at 0x20000100 so the export has
		// known content.
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (0x31 * i + 7);
		cdi.createMemoryBlock("0x20000100", bytes.length, 1).setValue(0, bytes);
		File file = new File(System.getProperty("java.io.tmpdir"), "memoryTask.s19");
		// The file is deleted first, so the later isFile check proves this run's export wrote it.
		file.delete();
		file.deleteOnExit();

		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(TargetTasksViewTest.VIEW_ID);
		Tree tree = Robot.find(((Viewer) view.getSite().getSelectionProvider()).getControl().getParent(), Tree.class);
		Robot.flush();
		// The view's first tree item is selected before the wizard opens.
		tree.setSelection(tree.getItem(0));
		Robot.onShell("New Target Task", shell -> {
			WizardDialog dialog = (WizardDialog) shell.getData();
			Control page = dialog.getCurrentPage().getControl();
			// First page: Text 0 is the task name, CCombo 1 the task type and CCombo 0 the run
			// configuration, set to the session's.
			nth(page, Text.class, 0).setText("Save RAM");
			choose(nth(page, CCombo.class, 1), "Import/Export/Fill Memory");
			choose(nth(page, CCombo.class, 0), session.config.getName());
			Robot.push(shell, IDialogConstants.NEXT_LABEL);
			// Second page: the import choice is turned off and the export choice pushed, so only
			// export is selected.
			Robot.button(dialog.getCurrentPage().getControl(), "Import memory from a file").setSelection(false);
			Robot.push(dialog.getCurrentPage().getControl(), "Export memory to a file");
			Robot.push(shell, IDialogConstants.NEXT_LABEL);
			page = dialog.getCurrentPage().getControl();
			// Third page: Text 1 the start address, Text 3 the count of 24, Combo 2 the format and
			// Text 4 the file path.
			nth(page, Text.class, 1).setText("0x20000100");
			nth(page, Text.class, 3).setText(String.valueOf(bytes.length));
			Combo format = nth(page, Combo.class, 2);
			format.select(format.indexOf("Motorola S-Record"));
			format.notifyListeners(SWT.Selection, null);
			nth(page, Text.class, 4).setText(file.getPath());
			Robot.push(shell, "Save and Execute");
		});
		List<String> logged = new ArrayList<String>();
		ILogListener log = (status, plugin) -> logged.add(status.getMessage() + " " + status.getException());
		Platform.addLogListener(log);
		try {
			// The wizard handler was registered above; running the action opens the wizard, which
			// the handler fills in and closes with Save and Execute.
			TargetTasksViewTest.action(view, "New Task...").run();
			Robot.rethrow();
			// Waiting for the task jobs stays inside the try, so statuses the running task logs
			// are still collected.
			waitForTasks();
		} finally {
			Platform.removeLogListener(log);
		}
		assertEquals("the task logged", Collections.emptyList(), logged);
		assertTrue("nothing exported", file.isFile());
		// An S-record file begins with its S0 header record; the file text is the failure message.
		assertTrue(new String(Files.readAllBytes(file.toPath())), new String(Files.readAllBytes(file.toPath())).startsWith("S0"));

		// a task that imports the file 0x100 further on
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask load = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory").createTask();
		load.setName("Load RAM");
		root.addElement(load);
		load.setGroup(root);
		load.setRunConfiguration(session.runConfiguration());
		MemoryTaskConfigurationAdapter config = new MemoryTaskConfigurationAdapter(((IAdaptable) load)
				.getAdapter(ITaskConfigurationWorkingCopy.class));
		// The file's block starts at 0x20000100; offset 0x100 moves it to 0x20000200, which is
		// exactly the import's start address.
		config.setType("ImportMemory");
		config.setExpression("0x20000200");
		config.setAccessSize("1");
		config.setNumElems(String.valueOf(bytes.length));
		config.setOffset("0x100");
		config.setFilePath(file.getPath());
		config.setDataFormatter("Motorola S-Record");
		config.apply();
		BoardSession.execute(load);
		ICDIMemoryBlock loaded = cdi.createMemoryBlock("0x20000200", bytes.length, 1);
		loaded.refresh();
		assertArrayEquals(bytes, loaded.getBytes());
	}

	/**
	 * Builds a root-group task of the given type on the session's run configuration, with access
	 * size 1 and the S-Record format; session must be set before it is called.
	 */
	private ITargetTask memoryTask(String name, String type, String address, int count, String offset, File file) {
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory").createTask();
		task.setName(name);
		root.addElement(task);
		task.setGroup(root);
		task.setRunConfiguration(session.runConfiguration());
		MemoryTaskConfigurationAdapter config = new MemoryTaskConfigurationAdapter(((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class));
		config.setType(type);
		config.setExpression(address);
		config.setAccessSize("1");
		config.setNumElems(String.valueOf(count));
		config.setOffset(offset);
		config.setFilePath(file.getPath());
		config.setDataFormatter("Motorola S-Record");
		config.apply();
		return task;
	}

	/**
	 * Changes the format of an existing task; apply writes the change back like the other setters.
	 */
	private static void useFormatter(ITargetTask task, String formatter) {
		MemoryTaskConfigurationAdapter config = new MemoryTaskConfigurationAdapter(((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class));
		config.setDataFormatter(formatter);
		config.apply();
	}

	@Test
	public void anAnnotatedHexFileWithWindowsLineEndsImportsWhole() throws Throwable {
		session = new BoardSession("memoryTasks");
		ICDITarget cdi = session.target.getAdapter(ICDITarget.class);
		// 320 bytes make 20 lines of 16. Each line starts with an 8-digit lowercase address and a
		// tab, for example "20000710:" when i=16, and ends with a dotted character column and
		// CRLF.
		byte[] bytes = new byte[320];
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (0x29 * i + 5);
			if (i % 16 == 0)
				text.append(String.format("%08x:\t", 0x20000700 + i));
			text.append(String.format("%02X ", bytes[i]));
			if (i % 16 == 15)
				text.append("|................\r\n");
		}
		File file = new File(System.getProperty("java.io.tmpdir"), "memoryTask.txt");
		file.deleteOnExit();
		Files.write(file.toPath(), text.toString().getBytes("US-ASCII"));

		// Offset "0" loads each line at the address written in the file.
		ITargetTask load = memoryTask("Load RAM", "ImportMemory", "0x20000700", bytes.length, "0", file);
		useFormatter(load, "Annotated Hex Text");
		BoardSession.execute(load);
		ICDIMemoryBlock loaded = cdi.createMemoryBlock("0x20000700", bytes.length, 1);
		loaded.refresh();
		assertArrayEquals(bytes, loaded.getBytes());
	}

	@Test
	public void anImportWithoutAFormatterLeavesItsFile() throws Throwable {
		session = new BoardSession("memoryTasks");
		byte[] bytes = { 1, 2, 3, 4 };
		File file = new File(System.getProperty("java.io.tmpdir"), "memoryTask.bin");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes);

		ITargetTask load = memoryTask("Load RAM", "ImportMemory", "0x20000800", bytes.length, "0", file);
		// An empty formatter name; after the run, the file must still hold exactly its four bytes.
		useFormatter(load, "");
		BoardSession.execute(load);
		assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void anImportStartingInsideAFileBlockLoadsTheWholeRange() throws Throwable {
		session = new BoardSession("memoryTasks");
		ICDITarget cdi = session.target.getAdapter(ICDITarget.class);
		byte[] bytes = new byte[24];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (0x17 * i + 3);
		cdi.createMemoryBlock("0x20000100", bytes.length, 1).setValue(0, bytes);
		File file = new File(System.getProperty("java.io.tmpdir"), "memoryTaskRange.s19");
		file.delete();
		file.deleteOnExit();
		// Exports 24 bytes from 0x20000100 to give the import a single block to read.
		BoardSession.execute(memoryTask("Save RAM", "ExportMemory", "0x20000100", bytes.length, "0", file));
		assertTrue("nothing exported", file.isFile());

		// the file's block is moved to 0x20000500 and begins 8 bytes before the 16 imported
		BoardSession.execute(memoryTask("Load RAM", "ImportMemory", "0x20000508", 16, "0x400", file));
		ICDIMemoryBlock loaded = cdi.createMemoryBlock("0x20000508", 16, 1);
		loaded.refresh();
		assertArrayEquals(Arrays.copyOfRange(bytes, 8, 24), loaded.getBytes());
	}
}
