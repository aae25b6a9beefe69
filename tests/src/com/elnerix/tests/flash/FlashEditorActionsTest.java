/*
 * Builds a ColdFire flash task on a simulated board and opens it in the flash editor. Robot then
 * drives the editor's Add Device, Program / Verify and Checksum dialogs, each answered by a
 * handler set up before the button that opens it is pushed. The editor is saved, the task is
 * executed, and the board's memory and the flash console are checked for the programmed and
 * verified bytes.
 */
package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.tests.ttf.BoardSession;
import com.elnerix.tests.ttf.Robot;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * The flash task editor's Program / Verify and Checksum dialogs: the actions made
 * there, saved with the task, program the file into the board's flash, verify it and checksum the
 * device when the task runs.
 */
public class FlashEditorActionsTest {
	/**
	 * Left null until the test starts a board session, so the cleanup can tell whether there is
	 * one to dispose.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		// Passing false closes the editors without asking to save, so a failed test leaves no
		// dirty editor open for the next one.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		new TargetTasksViewTest().clear();
		// The session may still be null if the test failed before creating it.
		if (session != null)
			session.dispose();
	}

	@Test
	public void actionsMadeInTheEditorRunOnTheBoard() throws Throwable {
		session = new BoardSession("flashEditor");
		FlashTask task = (FlashTask) TargetTaskFrameworkManager.getInstance()
				.getTaskProviderByName("Flash Programmer for ColdFire V234").createTask();
		task.setName("Program in editor");
		ArrangementProxy.getInstance().getRootGroup().addElement(task);
		task.setGroup(ArrangementProxy.getInstance().getRootGroup());
		task.setRunConfiguration(session.runConfiguration());
		// The task needs a file to be stored in before the editor can open and save it.
		File ttf = File.createTempFile("flashEditor", ".ttf");
		ttf.deleteOnExit();
		task.setFile(ttf);
		File image = File.createTempFile("image", ".bin");
		image.deleteOnExit();
		// Four known bytes, so the read-back below can recognise exactly what was programmed.
		Files.write(image.toPath(), new byte[] { 5, 6, 7, 8 });
		// Opens the task's editor, and Robot.flush lets that finish before the active editor is
		// looked up.
		task.getProvider().editTask(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task);
		Robot.flush();
		FlashProgrammerActionEditor editor = Robot.editor(FlashProgrammerActionEditor.class);
		FlashPage page = (FlashPage) editor.getActivePageInstance();

		// The handler is registered before the button that opens this dialog is pushed.
		Robot.onShell("Add Flash Device", dialog -> {
			Robot.find(dialog, Text.class).setText("S29GL128N");
			Robot.find(dialog, Table.class).setSelection(0);
			Robot.push(dialog, "Add Device");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Add Device...");
		// Called after each dialog push, so a failure raised inside the dialog handler shows up in
		// the test.
		Robot.rethrow();

		Robot.onShell("Program / Verify", dialog -> {
			Robot.find(dialog, Text.class).setText(image.getPath());
			Combo type = Robot.find(dialog, Combo.class);
			type.select(ActionItem.FILE_TYPE_BINARY);
			// In SWT, select() alone does not fire Selection listeners, so the dialog would not
			// see the file type change without this event.
			type.notifyListeners(SWT.Selection, null);
			Robot.push(dialog, "Erase the sectors before programming");
			Robot.push(dialog, "Add Program Action");
			// Pushed a second time before Add Verify, so the verify action is added with the erase
			// option switched back.
			Robot.push(dialog, "Erase the sectors before programming");
			Robot.push(dialog, "Add Verify Action");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Program / Verify...");
		Robot.rethrow();
		Robot.onShell("Checksum", dialog -> {
			Robot.push(dialog, "The file, as programmed in the flash");
			Robot.push(dialog, "The whole flash");
			Robot.push(dialog, "Add Checksum Action");
			Robot.push(dialog, "Done");
		});
		Robot.push(page.getPartControl(), "Checksum...");
		Robot.rethrow();
		// Exactly three actions are expected: program, verify and checksum.
		assertEquals(3, page.getActionsTableViewer().getTable().getItemCount());
		// Saving writes the actions into the task's file before the task is executed.
		editor.doSave(null);

		IStatus status = task.execute(new NullProgressMonitor());
		assertTrue(status + "\n" + FlashTaskRunTest.console(), status.isOK());
		String flash = FlashTaskRunTest.command("mem 0x0 6");
		// No address was entered in the dialog, so the four bytes land at 0x0, followed by erased
		// 0xff bytes.
		assertTrue(flash, flash.contains("00000000: 05 06 07 08 ff ff"));
		// The console output may arrive after execute returns, so the test polls until the text
		// appears.
		BoardSession.waitFor(FlashTaskRunTest.console(), () -> FlashTaskRunTest.console().contains("4 bytes verified"));
	}
}
