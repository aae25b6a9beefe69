package com.elnerix.system.browser.internal.ui.builtintab.tasks;

import com.elnerix.system.browser.internal.Messages;
import com.elnerix.system.browser.internal.ui.TabDescriptor;
import com.elnerix.system.browser.ui.ISection;

/**
 * The system browser's own tab: the tasks (processes and threads) of the target machine.
 */
public class TasksTabDescriptor implements TabDescriptor {

	public String getLabel() {
		return Messages.SystemBrowserView_TasksTab;
	}

	public ISection[] createSections() {
		return new ISection[] { new TasksSection() };
	}
}
