/*
 * Holds the time unit and CPU frequency chosen for the displays of one decoded trace, together
 * with the menu actions that change them. getGroupForConfig caches one instance per configuration
 * path, so every display of that trace shares the same selection and actions. Displays register
 * through addParent; choosing a unit saves it, configures every configurable display and then
 * redraws every refreshable one. The frequency is owned and saved by the FrequencyAction.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * The time unit (cycles, ms, us, ns) and CPU frequency of the displays of one decoded trace, with
 * the context menu items that choose them; both are kept in the trace's configuration.
 */
public class TimeUnitGroup extends ActionGroup {

	/**
	 * Keyed by configuration path.
	 */
	private static final HashMap<String, TimeUnitGroup> m_groups = new HashMap<String, TimeUnitGroup>();

	private final String m_decodedTraceConfigPath;
	private final List<TimeUnitAction> m_timeUnitActions = new ArrayList<TimeUnitAction>();
	private final FrequencyAction m_frequencyAction;
	private String m_timeUnitSelection;

	private TimeUnitGroup(String decodedTraceConfigPath) {
		m_decodedTraceConfigPath = decodedTraceConfigPath;
		// Must be loaded before the actions are built, since each TimeUnitAction constructor
		// checks itself against this value; loading it later would leave every radio item
		// unchecked.
		m_timeUnitSelection = TimeUnitUtils.loadTimeUnit(decodedTraceConfigPath);
		m_timeUnitActions.add(new TimeUnitAction(UIMessages.ConfigTimeUnit_Cycles, IConfigurableDisplay.TIME_UNIT_CYCLES));
		m_timeUnitActions.add(new TimeUnitAction(UIMessages.ConfigTimeUnit_MilliSec, IConfigurableDisplay.TIME_UNIT_MILLISEC));
		m_timeUnitActions.add(new TimeUnitAction(UIMessages.ConfigTimeUnit_MicroSec, IConfigurableDisplay.TIME_UNIT_MICROSEC));
		m_timeUnitActions.add(new TimeUnitAction(UIMessages.ConfigTimeUnit_NanoSec, IConfigurableDisplay.TIME_UNIT_NANOSEC));
		// Loads its own saved frequency from the same configuration path.
		m_frequencyAction = new FrequencyAction(decodedTraceConfigPath);
	}

	/**
	 * @return the group of the decoded trace configuration file, the same for the same path
	 */
	public static synchronized TimeUnitGroup getGroupForConfig(String decodedTraceConfigPath) {
		// Synchronized, so two callers with the same path never build two groups.
		TimeUnitGroup group = m_groups.get(decodedTraceConfigPath);
		if (group == null) {
			group = new TimeUnitGroup(decodedTraceConfigPath);
			m_groups.put(decodedTraceConfigPath, group);
		}
		return group;
	}

	public String getTimeUnitSelection() {
		return m_timeUnitSelection;
	}

	public double getFreqSelection() {
		return m_frequencyAction.getFreqSelection();
	}

	/**
	 * Registers the display on all five actions; TraceAction ignores a display already registered.
	 */
	public void addParent(IConfigurableDisplay parent) {
		for (TimeUnitAction action : m_timeUnitActions) {
			action.addParent(parent);
		}
		m_frequencyAction.addParent(parent);
	}

	public void removeParent(IConfigurableDisplay parent) {
		for (TimeUnitAction action : m_timeUnitActions) {
			action.removeParent(parent);
		}
		m_frequencyAction.removeParent(parent);
	}

	/**
	 * Refreshable displays are kept in a separate list from configurable ones and are only
	 * redrawn, never configured.
	 */
	public void addParent(IRefreshableDisplay parent) {
		for (TimeUnitAction action : m_timeUnitActions) {
			action.addParent(parent);
		}
		m_frequencyAction.addParent(parent);
	}

	public void removeParent(IRefreshableDisplay parent) {
		for (TimeUnitAction action : m_timeUnitActions) {
			action.removeParent(parent);
		}
		m_frequencyAction.removeParent(parent);
	}

	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
		// A new submenu is built on each call, but it holds the same action objects, so their
		// checked state carries over.
		IMenuManager subMenu = new MenuManager(UIMessages.ConfigTimeUnit);
		for (TimeUnitAction action : m_timeUnitActions) {
			subMenu.add(action);
		}
		subMenu.add(m_frequencyAction);
		menu.add(subMenu);
	}

	/**
	 * Radio item for one time unit; it reads and writes the enclosing group's selection.
	 */
	private class TimeUnitAction extends TraceAction {
		private final String m_timeUnit;

		TimeUnitAction(String text, String timeUnit) {
			super(text, IAction.AS_RADIO_BUTTON);
			m_timeUnit = timeUnit;
			setChecked(timeUnit.equals(m_timeUnitSelection));
		}

		public void run() {
			// Radio items also run when they are deselected; only the checked one applies.
			if (isChecked()) {
				// Example: switching from us to ms runs the us item unchecked, which does nothing,
				// then the ms item checked, which saves ms. Displays are configured before
				// super.run, so the redraw already uses the new unit.
				m_timeUnitSelection = m_timeUnit;
				TimeUnitUtils.saveTimeUnit(m_decodedTraceConfigPath, m_timeUnit);
				for (IConfigurableDisplay parent : m_configurableParents) {
					parent.configure(IConfigurableDisplay.CONFIG_ELEMENT.TIME_UNIT_ELM, m_timeUnit);
				}
				super.run();
			}
		}
	}
}
