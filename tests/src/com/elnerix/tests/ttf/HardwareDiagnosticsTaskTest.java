package com.elnerix.tests.ttf;

import static org.junit.Assert.assertTrue;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.After;
import org.junit.Test;

import com.elnerix.hwdiag.ConfigSettingsManager;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

/**
 * The hardware diagnostics task (045, 011 job 56): a memory test task run in a debug session on
 * the simulated board has the engine's hardware diagnostics test the memory range and report
 * its result to the Hardware Diagnostics console.
 */
public class HardwareDiagnosticsTaskTest {
	private BoardSession session;

	@After
	public void end() throws Exception {
		new TargetTasksViewTest().clear();
		if (session != null)
			session.dispose();
	}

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
		task.setRunConfiguration(session.runConfiguration());
		ITaskConfigurationWorkingCopy config = (ITaskConfigurationWorkingCopy) ((IAdaptable) task)
				.getAdapter(ITaskConfigurationWorkingCopy.class);
		config.setProperty(ConfigSettingsManager.ACTION_TYPE, String.valueOf(ConfigSettingsManager.MEM_TEST));
		config.setProperty(ConfigSettingsManager.MEMORY_START, "20000000");
		config.setProperty(ConfigSettingsManager.MEMORY_END, "ff");
		config.setProperty(ConfigSettingsManager.NR_OF_PASSES, "2");
		config.doSave();

		assertTrue(task.canExecute());
		IStatus status = task.execute(new NullProgressMonitor());
		assertTrue(status.toString(), status.isOK());
		BoardSession.waitFor(console(), () -> console().contains("Memory test pass 2: passed"));
		assertTrue(console(), console().contains("Memory test pass 1: passed"));
	}
}
