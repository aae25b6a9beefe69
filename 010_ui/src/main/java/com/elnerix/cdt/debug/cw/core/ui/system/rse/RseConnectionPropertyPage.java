/*
 * Property page for a debugger host: it adapts the page's element to a CWHost, shows a bare-board
 * connection form filled from that host, and on OK verifies the form, lets it write into the host,
 * then commits and fires a registry event. The page also serves as the form's message line, so
 * form errors mark the page invalid.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Property page of a target connection (an RSE host of the debugger): the connection form in
 * update mode; OK stores its settings in the host.
 */
public class RseConnectionPropertyPage extends PropertyPage implements ISystemMessageLine, ISystemConnectionFormCaller
{
	private RseConnectionForm form;

	private CWHost getHost()
	{
		return (CWHost) getElement().getAdapter(IHost.class);
	}

	protected Control createContents(Composite parent)
	{
		CWHost host = getHost();
		form = new RseConnectionFormBareboard(this, this, host.getSystemType());
		form.initializeInputFields(host);
		return form.createContents(parent, true, null);
	}

	public boolean performOk()
	{
		// A failed verify keeps the page open with nothing written to the host.
		if (!form.verify(true))
			return false;
		CWHost host = getHost();
		// Commit and the change event happen only when performFinish returns true; OK succeeds in
		// either case.
		if (form.performFinish(host))
		{
			host.commit();
			RSECorePlugin.getTheSystemRegistry().fireModelChangeEvent(4, 2, host, null);
		}
		return true;
	}

	public void setErrorMessage(SystemMessage message)
	{
		setErrorMessage(message.getLevelOneText());
		setValid(false);
	}

	public void clearErrorMessage()
	{
		// The cast picks the String overload, since a bare null would match both setErrorMessage
		// methods.
		setErrorMessage((String) null);
		setValid(true);
	}

	public void systemTypeSelected(IRSESystemType systemType, boolean duringInitialization)
	{
	}
}
