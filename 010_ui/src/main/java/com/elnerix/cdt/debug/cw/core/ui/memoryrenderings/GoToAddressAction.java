package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.math.BigInteger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.jface.action.Action;

/**
 * Opens the go-to-address panel of a rendering, and moves the rendering to the address entered.
 */
public class GoToAddressAction extends Action {

	private final Rendering fRendering;

	public GoToAddressAction(Rendering rendering) {
		super(DebuggerUIMessages.GoToAddressDialog_0);
		fRendering = rendering;
	}

	public void run() {
		fRendering.showGotoAddressComposite();
	}

	/**
	 * @param expression the address in hex digits
	 */
	public void doGoToAddress(String expression) throws DebugException, NumberFormatException {
		BigInteger address = new BigInteger(expression, 16);
		if (!fRendering.fContentProvider.isValidAddress(address))
			throw new DebugException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), DebuggerUIMessages.GoToAddressAction_2));
		fRendering.refreshRendering(address);
	}
}
