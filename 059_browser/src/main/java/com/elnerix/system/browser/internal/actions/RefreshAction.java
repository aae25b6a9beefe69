/*
 * A toolbar action whose run forwards straight to refresh on the TabbedSheetPage given at
 * construction. That page is stored without a null check, so a null page fails only when the
 * action runs.
 */
package com.elnerix.system.browser.internal.actions;

import com.elnerix.system.browser.internal.Messages;
import com.elnerix.system.browser.internal.SystemBrowserActivator;
import com.elnerix.system.browser.internal.ui.tabbed.TabbedSheetPage;

import org.eclipse.jface.action.Action;

public class RefreshAction extends Action {
	
	private TabbedSheetPage fPage;
	
	public RefreshAction(TabbedSheetPage page) {
		super(Messages.RefreshAction_Action_Name); 
		
		fPage = page;
		
		setImageDescriptor(SystemBrowserActivator.imageDescriptorFromPlugin(SystemBrowserActivator.getPluginId(),"icons/refresh.gif"));
		setDescription(Messages.RefreshAction_Action_Description);
		
	}

	public void run(){
		fPage.refresh();
	}
}
