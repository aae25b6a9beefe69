package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Provides menu items (actions) that allow the the user to select time formats (Hex, Dec, 
 * Absolute, Delta) for all supported time fields such as TimeStamp, TraceTime, etc.
 *
 */
public class TimeFormatGroup extends ActionGroup
{
	// List of time format radix actions to add to the context menu
	private List<TraceAction> 					m_timeFormatRadixActions;
	// List of time format value actions to add to the context menu
	private List<TraceAction> 					m_timeFormatValueActions;
	
	/**
	 * One group per decoded trace config path. This class only adds to the map, so every display
	 * opened on the same path shares one set of actions and their parents.
	 */
	private static HashMap<String, TimeFormatGroup> m_groups
		= new HashMap<String, TimeFormatGroup>();

	private String 								m_decodedTraceConfigPath;
	
	/** Submenu id in context menu */
	private static final String 				SUBMENU_ID = "com.elnerix.sa.ui.editor.trace.actions.menu"; //$NON-NLS-1$
	
	/////////////////////////////////////////////////////////////////////////////////////////
	private TimeFormatGroup(String decodedTraceConfigFilePath)
	{
		m_decodedTraceConfigPath = decodedTraceConfigFilePath;
		m_timeFormatRadixActions = new ArrayList<TraceAction>()
		{
			private static final long serialVersionUID = 698855721710160724L;
			{
				add(new HexAction());
				add(new DecAction());
			}
		};
		
		m_timeFormatValueActions = new ArrayList<TraceAction>()
		{
			private static final long serialVersionUID = 698855721710160724L;
			{
				add(new AbsAction());
				add(new DeltaAction());
			}
		};
	}
	
	/**
	 * Returns the group for this path, creating it on the first call. The path string is the key,
	 * so two spellings of the same file give two separate groups.
	 */
	public static TimeFormatGroup getGroupForConfig(String decodedTraceConfigFilePath)
	{
		if (m_groups.containsKey(decodedTraceConfigFilePath))
		{
			return m_groups.get(decodedTraceConfigFilePath);
		}
		
		TimeFormatGroup newGroup = new TimeFormatGroup(decodedTraceConfigFilePath);
		m_groups.put(decodedTraceConfigFilePath, newGroup);
		return newGroup;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Add a {@link IConfigurableDisplay} to the list of parents (navigator, editor, etc) that will
	 * be updated when a time format selection is made.
	 * @param configurableParent {@link IConfigurableDisplay} to add
	 */
	public void addParent(IConfigurableDisplay configurableParent)
	{
		for (TraceAction timeFormatRadixAction : m_timeFormatRadixActions)
		{
			timeFormatRadixAction.addParent(configurableParent);
		}
		for (TraceAction timeFormatValueAction : m_timeFormatValueActions)
		{
			timeFormatValueAction.addParent(configurableParent);
		}
	}
	
	/**
	 * Remove a parent from the list of {@link IConfigurableDisplay}
	 * @param deadParent {@link IConfigurableDisplay} to remove
	 */
	public void removeParent(IConfigurableDisplay deadParent)
	{
		for (TraceAction timeFormatRadixAction : m_timeFormatRadixActions)
		{
			timeFormatRadixAction.removeParent(deadParent);
		}
		for (TraceAction timeFormatValueAction : m_timeFormatValueActions)
		{
			timeFormatValueAction.removeParent(deadParent);
		}
	}
	
	/**
	 * Add an {@link IRefreshableDisplay} to the list of parents (navigator, editor, etc.) that will
	 * be updated when a time format selection is made.
	 * @param refreshableParent {@link IRefreshableDisplay} to add
	 */
	public void addParent(IRefreshableDisplay refreshableParent)
	{
		for (TraceAction timeFormatRadixAction : m_timeFormatRadixActions)
		{
			timeFormatRadixAction.addParent(refreshableParent);
		}
		for (TraceAction timeFormatValueAction : m_timeFormatValueActions)
		{
			timeFormatValueAction.addParent(refreshableParent);
		}
	}
	
	/**
	 * Remove a parent from the list of {@link IRefreshableDisplay}
	 * @param deadParent {@link IRefreshableDisplay} to remove
	 */
	public void removeParent(IRefreshableDisplay deadParent)
	{
		for (TraceAction timeFormatRadixAction : m_timeFormatRadixActions)
		{
			timeFormatRadixAction.removeParent(deadParent);
		}
		for (TraceAction timeFormatValueAction : m_timeFormatValueActions)
		{
			timeFormatValueAction.removeParent(deadParent);
		}
	}
	
	/**
	 * Dispose of resources
	 */
	@Override
	public void dispose()
	{
		// After dispose the action lists are null. The add, remove and fill methods all walk these
		// lists, so the group must not be used after this call.
		m_timeFormatRadixActions = null;
		m_timeFormatValueActions = null;
		super.dispose();
	}
	
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		super.fillContextMenu(menu);
		
		IMenuManager subMenu = new MenuManager(UIMessages.TraceTableSection_9, SUBMENU_ID);
		IMenuManager subMenuRadix = new MenuManager(UIMessages.TraceTableSection_10, SUBMENU_ID);
		IMenuManager subMenuValue = new MenuManager(UIMessages.TraceTableSection_11, SUBMENU_ID);
		
		boolean enableRadixFormat = true;
		
		String timeUnitSelection = null;
		// The unit is only read when the config file exists. A missing file leaves the selection
		// null, so radix stays enabled.
		if(new Path(m_decodedTraceConfigPath).toFile().exists())
		{
			timeUnitSelection = TimeUnitUtils.loadTimeUnit(m_decodedTraceConfigPath);
		}
		// Hex and Dec only make sense when the saved unit is "Cycles" or when no unit could be
		// read. Any other saved unit disables both radio items but leaves their checked state as
		// it is.
		if(timeUnitSelection != null && !timeUnitSelection.equals("Cycles")) //$NON-NLS-1$
		{
			enableRadixFormat = false;
		}
				
		// The enabled state is reset every time the menu is filled, so it follows unit changes
		// made between menu openings.
		for (TraceAction action : m_timeFormatRadixActions)
		{
			action.setEnabled(enableRadixFormat);
			subMenuRadix.add(action);
		}
		
		for (TraceAction action : m_timeFormatValueActions)
		{
			subMenuValue.add(action);
		}
		
		subMenu.add(subMenuRadix);
		subMenu.add(subMenuValue);
		menu.add(subMenu);
		menu.add(new Separator());
	}
	
	// Inner Actions Classes -----------------------------------------------------------
	private static class HexAction extends TimeRadixAction
	{
		public HexAction()
		{
			super(UIMessages.TraceTableSection_12, IAction.AS_RADIO_BUTTON, "Hex"); //$NON-NLS-1$
		}
	}
	
	private static class DecAction extends TimeRadixAction
	{
		public DecAction()
		{
			super(UIMessages.TraceTableSection_13, IAction.AS_RADIO_BUTTON, "Decimal"); //$NON-NLS-1$
		}
	}
	
	private static class AbsAction extends TimeValueAction
	{
		public AbsAction()
		{
			super(UIMessages.TraceTableSection_14, IAction.AS_RADIO_BUTTON, "Absolute"); //$NON-NLS-1$
		}
	}
	
	private static class DeltaAction extends TimeValueAction
	{
		public DeltaAction()
		{
			super(UIMessages.TraceTableSection_15, IAction.AS_RADIO_BUTTON, "Delta"); //$NON-NLS-1$
		}
	}
	
	// Default these to: Decimal and Absolute
	private static class TimeRadixAction extends TraceAction
	{
		/**
		 * Static, so the last radix picked is shared by every group. An action built later, for
		 * example for a new config path, starts checked on that value.
		 */
		private static String m_lastRadixSelection = "Decimal"; //$NON-NLS-1$
		
		String m_timeRadix;
		
		protected TimeRadixAction(String name, int style, String timeRadix)
		{
			super(name, style);
			m_timeRadix = timeRadix;
			setChecked(m_lastRadixSelection.equals(timeRadix));
		}
		
		@Override
		public void run()
		{
			// Radio items also fire run when they are being deselected. Only the newly checked
			// item configures the parents, so each selection sends one configure call per parent.
			if (isChecked())
			{
				for (IConfigurableDisplay configurableParent : m_configurableParents)
				{
					configurableParent.configure(IConfigurableDisplay.CONFIG_ELEMENT.TIME_FORMAT_RADIX_ELM, m_timeRadix);
				}
				
				// Stored after the parents are configured, so actions built later open checked on
				// this choice.
				m_lastRadixSelection = m_timeRadix;
				
				// now update the ui
				super.run();
			}		
		}
	}
	
	// Default these to: Decimal and Absolute
	private static class TimeValueAction extends TraceAction
	{
		/**
		 * Static like the radix default, so the value format is shared by all groups.
		 */
		private static String m_lastValueSelection = "Absolute"; //$NON-NLS-1$

		String m_timeValue;

		protected TimeValueAction(String name, int style, String timeValue)
		{
			super(name, style);
			m_timeValue = timeValue;
			setChecked(m_lastValueSelection.equals(timeValue));
		}
		
		@Override
		public void run()
		{
			if (isChecked())
			{
				for (IConfigurableDisplay configurableParent : m_configurableParents)
				{
					configurableParent.configure(IConfigurableDisplay.CONFIG_ELEMENT.TIME_FORMAT_VALUE_ELM, m_timeValue);
				}
				
				m_lastValueSelection = m_timeValue;

				// now update the ui
				super.run();
			}		
		}
	}
	
	/**
	 * Only changes the default for actions built after this call. Existing actions keep their
	 * checked state, and no parent is reconfigured.
	 */
	public void resetTimeRadix()
	{
		TimeRadixAction.m_lastRadixSelection = "Decimal"; //$NON-NLS-1$
	}
	
	/**
	 * Same rule as resetTimeRadix, applied to the Absolute/Delta choice.
	 */
	public void resetTimeValue()
	{
		TimeValueAction.m_lastValueSelection = "Absolute"; //$NON-NLS-1$
	}
}
