/*
 * Creates a flash task of each target family in turn, opens it through its provider's editTask,
 * and checks the editor that becomes active. Each pair in the table links a task provider name to
 * the editor class that provider is expected to open. No board session is needed, because the
 * tasks are only opened and never run.
 */
package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.arm.editor.ArmFlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.coldfire.editor.ColdFireFlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.dsc.editor.DSCFlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.eppc.editor.EPPCFlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashProgrammerActionEditor;
import com.elnerix.flashprogrammer.s12z.editor.S12ZFlashProgrammerActionEditor;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.tests.ttf.Robot;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * The flash task types of the target families: a task of each family
 * opens, from the Target Tasks view's edit, in that family's flash editor, showing the task.
 */
public class FlashFamilyEditorsTest {
	@After
	public void close() {
		// Closes every editor this test opened without saving, then clears the created tasks from
		// the Target Tasks view.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		new TargetTasksViewTest().clear();
	}

	@Test
	public void eachFamilysTaskOpensInItsEditor() throws Exception {
		// Each row holds a provider name and the editor class expected for it. Adding a family
		// only needs one more row here.
		Object[][] families = { { "Flash Programmer for ARM", ArmFlashProgrammerActionEditor.class },
				{ "Flash Programmer for ColdFire V234", ColdFireFlashProgrammerActionEditor.class },
				{ "Flash Programmer for DSC", DSCFlashProgrammerActionEditor.class },
				{ "Flash Programmer for Power Architecture", EPPCFlashProgrammerActionEditor.class },
				{ "Flash Programmer for HCS08/RS08/ColdFire V1", HC08FlashProgrammerActionEditor.class },
				{ "Flash Programmer for S12Z", S12ZFlashProgrammerActionEditor.class } };
		for (Object[] family : families) {
			FlashTask task = (FlashTask) TargetTaskFrameworkManager.getInstance()
					.getTaskProviderByName((String) family[0]).createTask();
			task.setName("task of " + family[0]);
			ArrangementProxy.getInstance().getRootGroup().addElement(task);
			task.setGroup(ArrangementProxy.getInstance().getRootGroup());
			// A generic run configuration is enough, since the task is opened but never executed.
			task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
			// Opening the editor requires the task to have a file.
			File file = File.createTempFile("family", ".ttf");
			file.deleteOnExit();
			task.setFile(file);
			task.getProvider().editTask(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task);
			// Lets the editor open before the active editor is read below.
			Robot.flush();
			IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			// The family name is used as the failure message, so a mismatch names the family that
			// broke.
			assertEquals((String) family[0], family[1], editor.getClass());
			// The editor's title must be the task name set above.
			assertEquals("task of " + family[0], editor.getTitle());
			assertTrue(((FlashProgrammerActionEditor) editor).getActivePageInstance() != null);
		}
	}
}
