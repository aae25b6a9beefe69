/*
 * Keeps two lists of displays: those to configure and those to redraw. Adding a display that is
 * already listed changes nothing. run redraws each refreshable display, so subclasses apply their
 * setting first and then call super.run.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * An action of the time settings menu of analysis displays: subclasses configure the displays that
 * use it (m_configurableParents); running it redraws the refreshable ones.
 */
public class TraceAction extends Action {

	protected List<IConfigurableDisplay> m_configurableParents = new ArrayList<IConfigurableDisplay>();
	protected List<IRefreshableDisplay> m_refreshableParents = new ArrayList<IRefreshableDisplay>();

	public TraceAction(String text, int style) {
		super(text, style);
	}

	public void addParent(IConfigurableDisplay parent) {
		// contains uses equals, so an equal display counts as already listed.
		if (!m_configurableParents.contains(parent)) {
			m_configurableParents.add(parent);
		}
	}

	public void removeParent(IConfigurableDisplay parent) {
		m_configurableParents.remove(parent);
	}

	public void addParent(IRefreshableDisplay parent) {
		if (!m_refreshableParents.contains(parent)) {
			m_refreshableParents.add(parent);
		}
	}

	public void removeParent(IRefreshableDisplay parent) {
		m_refreshableParents.remove(parent);
	}

	public void run() {
		// Iterates over a copy, so a display that adds or removes itself while refreshing cannot
		// break the loop.
		for (IRefreshableDisplay parent : new ArrayList<IRefreshableDisplay>(m_refreshableParents)) {
			parent.refreshDisplay();
		}
	}
}
