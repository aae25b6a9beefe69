/*
 * Runs flash tasks against one simulated board session that is shared by all the tests in the
 * class. flashTask builds a ColdFire task holding a single S29GL128N device, and the action helper
 * turns a program action into a verify or checksum action. The tests add actions through
 * FlashTaskManagement and call execute. console() and command() are then used to check the
 * results: the console reads back the flash console's text, and command() sends a line to the
 * engine's command line and returns its answer, which the other test classes in this package
 * reuse.
 */
package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elnerix.flashprogrammer.CommandLineCommunication;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskManagement;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashOrganization;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.tests.ttf.BoardSession;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * A flash task run in a debug session: its actions erase, blank check,
 * program, verify and checksum the flash device of the simulated board through the engine's
 * command line; what was programmed reads back from the board, and a verify against another
 * file fails the task.
 */
public class FlashTaskRunTest {
	/**
	 * Started once before all tests and disposed once after them, so every test runs on the same
	 * board.
	 */
	private static BoardSession session;

	/**
	 * Eight bytes. They add up to 222+173+190+239+1+2+3+4 = 834 = 0x342, the value the checksum
	 * test expects.
	 */
	private static final byte[] DATA = { (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef, 1, 2, 3, 4 };

	@BeforeClass
	public static void start() throws Exception {
		session = new BoardSession("flash");
	}

	@AfterClass
	public static void end() throws Exception {
		new TargetTasksViewTest().clear();
		session.dispose();
	}

	/** A ColdFire flash task on the board with the S29GL128N device, added as Add Device adds it. */
	static FlashTask flashTask(String name, BoardSession session) {
		// Registers the task in the root group and binds it to the session's run configuration
		// before setting up its flash configuration.
		ITargetTask task = TargetTaskFrameworkManager.getInstance()
				.getTaskProviderByName("Flash Programmer for ColdFire V234").createTask();
		task.setName(name);
		ArrangementProxy.getInstance().getRootGroup().addElement(task);
		task.setGroup(ArrangementProxy.getInstance().getRootGroup());
		task.setRunConfiguration(session.runConfiguration());
		FlashTask flash = (FlashTask) task;
		FlashTaskConfigurationWorkingCopy config = flash.getWorkingCopyConfiguration();
		FlashXMLParser parser = new FlashXMLParser();
		// Only a device named S29GL128N is added. If the parser lists none, the task ends up with
		// no device.
		for (FlashDevice each : parser.getFlashNamesAndOrganizations("FP_COLDFIRE")) {
			if (!each.getName().equals("S29GL128N"))
				continue;
			// Works on a clone with its own empty sector list and the first organization, so the
			// parser's own objects stay unchanged.
			FlashDevice device = (FlashDevice) each.clone();
			device.setSectors(new ArrayList<FlashSector>());
			device.setOrganization((FlashOrganization) each.getOrganizationList().get(0).clone());
			// Fills the clone's sector list for the chosen organization.
			parser.getSectors("FP_COLDFIRE", device, config);
			// The device's base address is set to the start of its organization.
			device.setBaseAddress(device.getOrganization().getStart());
			config.getFlashTableProvider().addDevice(device);
		}
		// The configuration is stored and then loaded back. setLoadedConfiguration(true) then
		// marks the task as already loaded.
		config.storeTaskConfiguration();
		config.loadTaskConfiguration();
		flash.setLoadedConfiguration(true);
		return flash;
	}

	/**
	 * Builds a program action for the file at 0x1000 and takes the first element of the returned
	 * array. Only its operation is then changed, so a verify or checksum action uses the same
	 * file, type and address.
	 */
	static ActionItem action(FlashTask task, int operation, File file) {
		ActionItem action = new FlashTaskManagement(task).createProgramActions(file.getPath(),
				ActionItem.FILE_TYPE_BINARY, BigInteger.valueOf(0x1000), false)[0];
		action.setOperation(operation);
		return action;
	}

	static String console() {
		for (IConsole console : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (console.getName().equals("Flash Programmer"))
				return ((MessageConsole) console).getDocument().get();
		// Returns an empty string if no console named Flash Programmer exists yet.
		return "";
	}

	/** The answer of the engine's command line to the command (mem ADDRESS COUNT shows the board's memory). */
	static String command(String line) throws Exception {
		ArrayList<String> results = new ArrayList<String>();
		CommandLineCommunication command = new CommandLineCommunication("command", line, results);
		// join() blocks until the scheduled job finishes, so results is complete when it is joined
		// with no separator.
		command.schedule();
		command.join();
		return String.join("", results);
	}

	@Test
	public void aFlashTaskProgramsTheBoardsFlash() throws Exception {
		File file = File.createTempFile("image", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), DATA);
		FlashTask task = flashTask("Program board", session);
		FlashTaskManagement actions = new FlashTaskManagement(task);
		assertTrue(actions.addChipEraseAction());
		assertTrue(actions.addBlankCheckAction());
		assertTrue(actions.addProgramAction(file.getPath(), ActionItem.FILE_TYPE_BINARY, BigInteger.valueOf(0x1000), false));
		assertTrue(actions.addAction(action(task, ActionItem.OPERATION_VERIFY, file)));
		assertTrue(actions.addAction(action(task, ActionItem.OPERATION_CHECKSUM, file)));

		assertTrue(task.canExecute());
		IStatus status = task.execute(new NullProgressMonitor());
		assertTrue(status + "\n" + console(), status.isOK());
		// Waits for the checksum line, because console text can come in after execute returns.
		BoardSession.waitFor(console(), () -> console().contains("checksum 0x00000342"));
		String console = console();
		assertTrue(console, console.contains("blank check passed"));
		assertTrue(console, console.contains("8 bytes programmed"));
		assertTrue(console, console.contains("8 bytes verified"));
		assertTrue(console, console.contains("checksum 0x00000342"));
		String flash = command("mem 0xffe 12");
		// Reads 12 bytes from 0xffe: two erased bytes, the eight bytes of DATA programmed at
		// 0x1000, then two more erased bytes.
		assertTrue(flash, flash.contains("00000ffe: ff ff de ad be ef 01 02 03 04 ff ff"));
	}

	@Test
	public void aVerifyAgainstAnotherFileFailsTheTask() throws Exception {
		File file = File.createTempFile("image", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), DATA);
		FlashTask task = flashTask("Program and verify", session);
		FlashTaskManagement actions = new FlashTaskManagement(task);
		assertTrue(actions.addProgramAction(file.getPath(), ActionItem.FILE_TYPE_BINARY, BigInteger.valueOf(0x1000), true));
		File other = File.createTempFile("other", ".bin");
		other.deleteOnExit();
		// Only the first two bytes match DATA. The third byte differs (00 against be), at offset
		// 2, which is 0x1000 + 2 = 0x1002.
		Files.write(other.toPath(), new byte[] { (byte) 0xde, (byte) 0xad, 0, 0 });
		assertTrue(actions.addAction(action(task, ActionItem.OPERATION_VERIFY, other)));

		IStatus status = task.execute(new NullProgressMonitor());
		assertFalse(status.isOK());
		assertNotNull(status.getMessage());
		assertTrue(status.getMessage() + "\n" + console(), status.getMessage().contains("verify failed at 0x1002"));
	}

	/** A device made from a name and a start address alone copies as Add Device copies it. */
	@Test
	public void aDeviceWithoutListsCopies() {
		FlashDevice device = new FlashDevice("S29GL128N", BigInteger.valueOf(0x1000));
		FlashDevice copy = (FlashDevice) device.clone();
		copy.setBaseAddress(BigInteger.valueOf(0x2000));
		assertEquals(BigInteger.valueOf(0x1000), device.getBaseAddress());
		// The clone gets its own base address, leaving the original at 0x1000, and receives an id
		// one higher than the original's.
		assertEquals(device.getId() + 1, copy.getId());
	}
}
