/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.dnd;

import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;

/** A drop target listener for one kind of transfer. */
public interface TransferDropTargetListener extends org.eclipse.jface.util.TransferDropTargetListener {
	Transfer getTransfer();
	boolean isEnabled(DropTargetEvent event);
}
