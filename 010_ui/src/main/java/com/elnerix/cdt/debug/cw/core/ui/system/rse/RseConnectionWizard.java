package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.messages.ISystemMessageLine;

/**
 * New Connection wizard of the debugger's system types: the connection form asks for the system
 * and the connection type with its settings, which Finish stores in the new host.
 */
public class RseConnectionWizard extends org.eclipse.rse.ui.wizards.newconnection.RSEDefaultNewConnectionWizard
{
	protected SystemConnectionForm createConnectionForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller)
	{
		return new RseConnectionFormBareboard(msgLine, caller, getSystemType());
	}

	public boolean performFinish()
	{
		if (!super.performFinish())
			return false;
		IHost host = getCreatedHost();
		if (host instanceof CWHost)
		{
			((RseConnectionForm) getConnectionForm()).performFinish((CWHost) host);
			host.commit();
		}
		return true;
	}
}
