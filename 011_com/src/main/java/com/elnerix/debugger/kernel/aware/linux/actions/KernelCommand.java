package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import org.eclipse.jface.action.Action;

/**
 * A command of the kernel awareness views on the selected kernel module (configure, load,
 * reload or unload its symbolics). The section showing the modules sets the selected module and
 * lets each command update its enablement for the debugged process.
 */
public abstract class KernelCommand extends Action
{
	/** The section the command acts in; null for a command run standalone. */
	protected KernelAwareBaseSection m_parent;

	/** The name of the selected module; null when none is selected. */
	protected String m_currentItem;

	protected KernelCommand( String text )
	{
		super( text );
	}

	/**
	 * The module selected in the section changed: the command updates its enablement for the
	 * process.
	 */
	public void toggleCommandState( String selectedItem, cwdbg.Process debuggedProcess )
	{
		m_currentItem = selectedItem;
		doToggleCommandState( debuggedProcess );
	}

	public String getCurrentItem()
	{
		return m_currentItem;
	}

	/**
	 * Enables or disables the command for the selected module of the process.
	 */
	protected abstract void doToggleCommandState( cwdbg.Process debuggedProcess );
}
