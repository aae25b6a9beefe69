/*
 * Checks the hardware diagnostics task both when it runs on a simulated board and when it is
 * edited. Each test builds a task in the root group and sets its type and parameters through the
 * task's ITaskConfigurationWorkingCopy adapter, then saves them with doSave. The run test reads
 * the "Hardware Diagnostics" console text through console() and waits for the pass lines it
 * expects. The editor tests open the task with its provider and check the editor's dirty state.
 * The @After method closes editors, clears the tasks and disposes the board session if one was
 * made.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.After;
import org.junit.Test;

import com.elnerix.hwdiag.ConfigSettingsManager;
import com.elnerix.hwdiag.actions.HardwareDiagnosticToolbarAction;
import com.elnerix.hwdiag.editor.HwDiagActionEditor;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

/**
 * The hardware diagnostics task: a memory test task run in a debug session on
 * the simulated board has the engine's hardware diagnostics test the memory range and report
 * its result to the Hardware Diagnostics console; the toolbar button runs the last one again. The
 * task is edited in its editor.
 */
public class HardwareDiagnosticsTaskTest {
	/**
	 * Set only by the test that needs the board; JUnit makes a new instance for each test, so it
	 * is null in the others.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		new TargetTasksViewTest().clear();
		if (session != null)
			session.dispose();
	}

	/**
	 * Returns the document text of the first console named "Hardware Diagnostics", or an empty
	 * string while no such console exists, so the waits below can poll it before the first run.
	 */
	private static String console() {
		for (IConsole console : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (console.getName().equals("Hardware Diagnostics"))
				return ((MessageConsole) console).getDocument().get();
		return "";
	}

	@Test
	public void aMemoryTestOnTheBoardReportsItsResult() throws Exception {
		session = new BoardSession("hardwareDiagnostics");
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Hardware Diagnostics").createTask();
		task.setName("Test RAM");
		root.addElement(task);
		task.setGroup(root);
		// The run configuration comes from the board session, so execute runs against the
		// simulated board rather than the active debug context.
		task.setRunConfiguration(session.runConfiguration());
		ITaskConfigurationWorkingCopy config = ((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class);
		// Memory test settings are stored as strings: start "20000000", end "ff", two passes;
		// doSave commits them before the task runs.
		config.setProperty(ConfigSettingsManager.ACTION_TYPE, String.valueOf(ConfigSettingsManager.MEM_TEST));
		config.setProperty(ConfigSettingsManager.MEMORY_START, "20000000");
		config.setProperty(ConfigSettingsManager.MEMORY_END, "ff");
		config.setProperty(ConfigSettingsManager.NR_OF_PASSES, "2");
		config.doSave();

		assertTrue(task.canExecute());
		IStatus status = task.execute(new NullProgressMonitor());
		assertTrue(status.toString(), status.isOK());
		// Waits for the pass 2 line first, because pass 1 is reported before it; the pass 1 line
		// is then checked directly.
		BoardSession.waitFor(console(), () -> console().contains("Memory test pass 2: passed"));
		assertTrue(console(), console().contains("Memory test pass 1: passed"));

		// run from the view, the task is the one the toolbar button runs again
		ArrangementProxy.getInstance().executeTask(task.getFullPath());
		// Counts runs by splitting on "pass 2: passed": n occurrences give n+1 pieces when text
		// follows the last one, since split drops a trailing empty piece. So 3 means this second
		// run finished, and 4 means the toolbar rerun did.
		BoardSession.waitFor(console(), () -> console().split("pass 2: passed").length == 3);
		// The toolbar action is run with a null argument; it must repeat the task last run from
		// the view.
		new HardwareDiagnosticToolbarAction().run(null);
		BoardSession.waitFor(console(), () -> console().split("pass 2: passed").length == 4);
	}

	@Test
	public void aMemoryTestTaskIsEditedInItsEditor() throws Exception {
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Hardware Diagnostics").createTask();
		task.setName("Test RAM");
		root.addElement(task);
		task.setGroup(root);
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		ITaskConfigurationWorkingCopy config = ((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class);
		config.setProperty(ConfigSettingsManager.ACTION_TYPE, String.valueOf(ConfigSettingsManager.MEM_TEST));
		config.doSave();
		File file = File.createTempFile("hwdiag", ".ttf");
		file.deleteOnExit();
		// A task file is set so that the editor's doSave has somewhere to write; the file is
		// checked to be non-empty after saving.
		task.setFile(file);

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		task.getProvider().editTask(shell, task);
		Robot.flush();
		IEditorPart editor = Robot.editor(HwDiagActionEditor.class);
		assertTrue(String.valueOf(editor), editor instanceof HwDiagActionEditor);
		assertEquals("Test RAM", editor.getTitle());
		assertFalse(editor.isDirty());

		// The current value is read before the toggle; Boolean.parseBoolean yields false for a
		// missing property, and the saved value must be its opposite.
		boolean walkingOnes = Boolean.parseBoolean(config.getProperty("Walking_Ones_Test"));
		Control page = ((HwDiagActionEditor) editor).getActivePageInstance().getPartControl();
		assertTrue(Robot.button(page, "Walking ones").isEnabled());
		// Pushing the enabled "Walking ones" button flips the setting and must mark the editor
		// dirty.
		Robot.push(page, "Walking ones");
		assertTrue(editor.isDirty());
		editor.doSave(null);
		assertFalse(editor.isDirty());
		ITaskConfigurationWorkingCopy saved = ((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class);
		assertEquals(String.valueOf(!walkingOnes), saved.getProperty("Walking_Ones_Test"));
		assertTrue(file.length() > 0);
	}

	@Test
	public void clearingTheAddressOfATwoByteAccessMarksTheEditorDirty() throws Exception {
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Hardware Diagnostics").createTask();
		task.setName("Read RAM");
		root.addElement(task);
		task.setGroup(root);
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		ITaskConfigurationWorkingCopy config = ((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class);
		config.setProperty(ConfigSettingsManager.ACTION_TYPE, String.valueOf(ConfigSettingsManager.MEM_READ_WRITE));
		// Read/write action with WORD access size, the two-byte access named by the test.
		config.setProperty(ConfigSettingsManager.ACCESS_SIZE, String.valueOf(ConfigSettingsManager.WORD));
		config.doSave();
		File file = File.createTempFile("hwdiag", ".ttf");
		file.deleteOnExit();
		task.setFile(file);

		task.getProvider().editTask(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task);
		Robot.flush();
		// Robot.editor looks up the open editor as a HwDiagActionEditor for this test.
		HwDiagActionEditor editor = Robot.editor(HwDiagActionEditor.class);
		Control page = editor.getActivePageInstance().getPartControl();
		// the target address field, emptied on the way to typing another address
		Robot.find(page, Text.class).setText("");
		// Emptying the field is itself an edit, so the editor must turn dirty even before another
		// address is typed.
		assertTrue(editor.isDirty());
	}
}
