package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Composite;

/**
 * Base for TRK physical-connection sub-panels. By default the Advanced button stays hidden and
 * clicking it does nothing.
 */
abstract public class CWTRKBaseConnection extends Composite implements ISettingsPersistence
{
	public CWTRKBaseConnection(Composite parent, int style)
	{
		super(parent,style);
	}
	 
	/** 
	 * Called when user clicks on "Advanced" button.
	 * The default implementation does nothing. It can be overridden
	 * by protocol panels in order to display a specific dialog or some 
	 * protocol specific widgets. 
	 */
	public void showAdvance(ILaunchConfiguration config)
	{
	}
	
	/**  
	 * Determine whether the advanced button should be visible 
	 * @return true if the advanced button should be shown; false by default
	 */
	public boolean isAdvanceVisible()
	{		
		return false;
	}
}
