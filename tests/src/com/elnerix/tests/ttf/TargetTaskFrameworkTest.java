/*
 * Checks the framework's model without the view. It covers the contributed providers, saving a
 * group to a memento and restoring it, "Copy of" names on repeated restores, and skipping a task
 * whose stored file is gone. It also checks listener removal, working copies that write back only
 * on save and only when changed, Sequence keeping deleted slots until packed, and history entries
 * following renames and group deletion. Groups are made under the root group, and the tasks are
 * cleared after each test.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.XMLMemento;
import org.junit.After;
import org.junit.Test;

import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskProviderListener;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.model.TaskConfiguration;
import com.elnerix.targettaskframework.model.TaskConfigurationWorkingCopy;

/**
 * The target task framework's API for the task providers and the rules its model
 * rests on: the contributed providers, the saved model read back, names made unique on import,
 * working copies, the order sequences keep, and the history of executed tasks.
 */
public class TargetTaskFrameworkTest {

	/**
	 * Clears the tasks and groups each test added to the shared model.
	 */
	@After
	public void clear() {
		new TargetTasksViewTest().clear();
	}

	/**
	 * Uses each element's toString, which for groups and tasks is compared against their names.
	 */
	private static List<String> names(Object[] elements) {
		List<String> names = new ArrayList<String>();
		for (Object element : elements)
			names.add(element.toString());
		return names;
	}

	@Test
	public void theContributedProvidersMakeTasksThatTheSavedModelRestores() throws Exception {
		List<String> providers = new ArrayList<String>();
		for (Object provider : TargetTaskFrameworkManager.getInstance().getTargetTaskProviders())
			providers.add(((com.elnerix.targettaskframework.model.ITaskProvider) provider).getName());
		// containsAll passes even when more providers are installed; the message lists them all.
		assertTrue(providers.toString(), providers.containsAll(Arrays.asList("Hardware Diagnostics", "Import/Export/Fill Memory",
				"Flash Programmer for ARM", "Flash Programmer for ColdFire V234", "Flash Programmer for DSC",
				"Flash Programmer for Power Architecture", "Flash Programmer for HCS08/RS08/ColdFire V1", "Flash Programmer for S12Z")));

		TaskGroup root = (TaskGroup) ArrangementProxy.getInstance().getRootGroup();
		TaskGroup group = new TaskGroup("Board", root);
		TargetTaskFileTest.newFillTask("Fill RAM", group);
		XMLMemento memento = XMLMemento.createWriteRoot("TargetTaskFramework");
		// Saves the Board group, its task and the task's settings into the memento.
		group.saveState(memento);

		TaskGroup restored = new TaskGroup("Restored", root);
		// Restores the saved Board group as a child of Restored.
		TaskGroup.restoreState(restored, memento);
		TaskGroup board = restored.lookupGroup("Board");
		assertEquals(Arrays.asList("Fill RAM"), names(board.getElements()));
		ITargetTask task = board.getTasks()[0];
		assertEquals("Root\\Restored\\Board\\Fill RAM", task.getFullPath());
		assertEquals("Import/Export/Fill Memory", task.getProvider().getName());
		assertEquals("Active Debug Context", task.getRunConfiguration().getName());
		ITaskConfiguration config = ((IAdaptable) task).getAdapter(ITaskConfiguration.class);
		assertEquals("0x20001000", config.getProperty("Expression"));
		// The path lookup succeeds with an all-lowercase path, so it ignores case.
		assertEquals(task, TargetTaskFrameworkManager.getInstance().getTargetTaskFromPath("root\\restored\\board\\fill ram"));

		// imported again beside themselves, a group and a task get "Copy of" names made unique
		TaskGroup.restoreState(restored, memento);
		// Board already exists, so the second restore makes "Copy of Board" and the third, whose
		// name is then taken too, makes "Copy of Board1".
		TaskGroup.restoreState(restored, memento);
		assertEquals(Arrays.asList("Board", "Copy of Board", "Copy of Board1"), names(restored.getElements()));
		XMLMemento taskMemento = XMLMemento.createWriteRoot("TargetTaskFramework");
		task.saveState(taskMemento);
		TaskGroup.restoreState(board, taskMemento);
		// The same rule holds for tasks restored into one group: "Fill RAM", then "Copy of Fill
		// RAM", then "Copy of Fill RAM1".
		TaskGroup.restoreState(board, taskMemento);
		assertEquals(Arrays.asList("Fill RAM", "Copy of Fill RAM", "Copy of Fill RAM1"), names(board.getElements()));
	}

	/** A task whose stored file is gone is skipped; the tasks after it are restored. */
	@Test
	public void aTaskWhoseFileIsGoneIsSkippedOnRestore() throws Exception {
		TaskGroup root = (TaskGroup) ArrangementProxy.getInstance().getRootGroup();
		TaskGroup group = new TaskGroup("Board", root);
		ITargetTask stored = TargetTaskFileTest.newFillTask("Fill ROM", group);
		File file = File.createTempFile("fill", ".ttf");
		file.deleteOnExit();
		stored.setFile(file);
		TargetTaskFileTest.newFillTask("Fill RAM", group);
		XMLMemento memento = XMLMemento.createWriteRoot("TargetTaskFramework");
		group.saveState(memento);
		// The memento was written while the file existed; deleting it now means restore meets a
		// task whose file is missing.
		assertTrue(file.delete());

		TaskGroup restored = new TaskGroup("Restored", root);
		TaskGroup.restoreState(restored, memento);
		// Fill ROM, whose file is gone, is skipped, and Fill RAM, saved after it, is still
		// restored.
		assertEquals(Arrays.asList("Fill RAM"), names(restored.lookupGroup("Board").getElements()));
	}

	/** A listener removed from the providers hears no more of their tasks. */
	@Test
	public void aRemovedProviderListenerHearsNoMore() {
		final List<ITargetTask> created = new ArrayList<ITargetTask>();
		// Records only created tasks; the other notifications are ignored.
		ITaskProviderListener listener = new ITaskProviderListener() {
			public void taskCreated(ITargetTask newTask) {
				created.add(newTask);
			}

			public void taskDeleted(ITargetTask deletedTask) {
			}

			public void taskChanged(ITargetTask changedTask) {
			}
		};
		ITaskProvider provider = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory");
		TaskProviderManager.getInstance().addListener(listener);
		ITargetTask first = provider.createTask();
		TaskProviderManager.getInstance().removeListener(listener);
		// Created after the listener was removed, so it must not be recorded.
		ITargetTask second = provider.createTask();
		provider.deleteTask(first);
		// Deletes both tasks so the shared provider keeps none of them.
		provider.deleteTask(second);
		assertEquals(Arrays.asList(first), created);
	}

	@Test
	public void aWorkingCopyWritesBackOnlyWhatChanged() {
		TaskConfiguration original = new TaskConfiguration();
		TaskConfigurationWorkingCopy copy = (TaskConfigurationWorkingCopy) original.getWorkingCopy();
		assertFalse(copy.isDirty());
		copy.setProperty("Expression", "0x100");
		assertTrue(copy.isDirty());
		// The original stays unchanged until the working copy is saved.
		assertNull(original.getProperty("Expression"));
		copy.doSave();
		assertEquals("0x100", original.getProperty("Expression"));
		assertFalse(copy.isDirty());
		// Setting the value the copy already holds does not make it dirty.
		copy.setProperty("Expression", "0x100");
		assertFalse(copy.isDirty());
		copy.getProperties().setProperty("Expression", "0x200");
		// Changing the copy's properties directly still leaves the original at 0x100.
		assertEquals("0x100", original.getProperty("Expression"));
	}

	@Test
	public void aSequenceKeepsThePlacesOfDeletedElementsUntilPacked() {
		Sequence<String> sequence = new Sequence<String>();
		// Adding at index 2 of an empty sequence works; the later adds fill places 0 and 1, giving
		// a, b, c.
		sequence.add(2, "c");
		sequence.add(0, "a");
		sequence.add(1, "b");
		assertEquals(Arrays.asList("a", "b", "c"), sequence);
		assertTrue(sequence.delete("b"));
		assertFalse(sequence.delete("x"));
		// The deleted element leaves a null in its place, so c keeps index 2.
		assertEquals(Arrays.asList("a", null, "c"), sequence);
		assertEquals(2, sequence.indexOf("c"));
		sequence.swap(0, 2);
		sequence.pack();
		// Swapping 0 and 2 gives c, null, a, and packing removes the null, leaving c, a.
		assertArrayEquals(new String[] { "c", "a" }, sequence.toArray());
	}

	@Test
	public void theHistoryFollowsRenamedAndDeletedTasks() {
		TaskGroup root = (TaskGroup) ArrangementProxy.getInstance().getRootGroup();
		TaskGroup group = new TaskGroup("Board", root);
		ITargetTask task = TargetTaskFileTest.newFillTask("Fill RAM", group);
		TargetTaskHistoryManager history = TargetTaskHistoryManager.getInstance();
		history.addExecutedTaskHistoryElement(task);
		ITargetTaskHistoryElement last = history.getLastExecutedTask("Import/Export/Fill Memory");
		// The history entry records the path of the task's group, not the task's own path.
		assertEquals("Root\\Board", last.getTaskGroupPath());
		assertEquals(task, ArrangementProxy.getInstance().getTargetTaskFromHistoryElement(last));

		// The history is told of each rename before the task or group itself is renamed, and the
		// entry then resolves to the same task under its new name and path.
		history.renameTask(task, "Fill Stack");
		task.setName("Fill Stack");
		history.renameGroup(group, "Target");
		group.setName("Target");
		last = history.getLastExecutedTask("Import/Export/Fill Memory");
		assertEquals("Root\\Target", last.getTaskGroupPath());
		assertEquals("Fill Stack", last.getTaskName());
		assertEquals(task, ArrangementProxy.getInstance().getTargetTaskFromHistoryElement(last));

		// Removing the entries of the deleted group leaves this provider with no last executed
		// task.
		history.removeExecutedTasksFromDeletedGroup(group);
		assertNull(history.getLastExecutedTask("Import/Export/Fill Memory"));
	}
}
