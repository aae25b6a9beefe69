/*
 * Supplies ARM-specific objects to the shared flash page listener logic by overriding its factory
 * methods for dialogs and the XML parser. The constructor passes its arguments to the base class
 * unchanged. Each factory method builds a new ARM object on every call, so callers never share a
 * dialog or parser between uses. The base listener decides when these methods are called and what
 * it does with the results.
 */
package com.elnerix.flashprogrammer.arm.editor.listeners;

import com.elnerix.flashprogrammer.arm.editor.ArmAddDeviceDialog;
import com.elnerix.flashprogrammer.arm.editor.ArmEraseBlankCheckDialog;
import com.elnerix.flashprogrammer.arm.editor.ArmFlashXMLParser;
import com.elnerix.flashprogrammer.arm.editor.ArmProtectDialog;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * The Class ArmFlashPageListeners.
 */
public class ArmFlashPageListeners extends FlashPageListeners {

	/**
	 * Instantiates a new flash page listeners.
	 * 
	 * @param flashpage
	 *            the flashpage
	 * @param sh
	 *            the sh
	 * @param flashtableviewer
	 *            the flashtableviewer
	 * @param canvas_id
	 *            the canvas_id
	 */
	public ArmFlashPageListeners(FlashPage flashpage, Shell sh,
			TableViewer flashtableviewer, int canvas_id) {
		// All state set up here belongs to the base listener; this class adds no fields of its
		// own.
		super(flashpage, sh, flashtableviewer, canvas_id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createEraseBlankCheckDialog
	 * (org.eclipse.swt.widgets.Shell, int,
	 * com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected EraseBlankCheckDialog createEraseBlankCheckDialog(Shell parent,
			int bitFlags, FlashPage flashPage) {
		// Hands the caller's flag bits and page straight to the ARM erase and blank-check dialog.
		return new ArmEraseBlankCheckDialog(parent, bitFlags, flashPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createAddDeviceDialog
	 * (org.eclipse.swt.widgets.Shell, int,
	 * com.elnerix.flashprogrammer.editor.FlashPage, java.util.List, java.util.List)
	 */
	protected AddDeviceDialog createAddDeviceDialog(Shell parent, int bitFlag,
			FlashPage parentFlashPage,
			List<List<FlashDevice>> deviceList, List<String> devicenames) {
		// Used when the caller supplies flag bits; the device groups and the device names are
		// passed on as given, in the same order.
		return new ArmAddDeviceDialog(parent, bitFlag, parentFlashPage,
				deviceList, devicenames);
	}

	/**
	 * Overload without flag bits, for callers that build the add-device dialog from just the page,
	 * the device groups and the names.
	 */
	protected AddDeviceDialog createAddDeviceDialog(Shell parent, 
			FlashPage parentFlashPage, List<List<FlashDevice>> deviceList, List<String> devicenames) {
		return new ArmAddDeviceDialog(parent, parentFlashPage, deviceList, devicenames);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createProtectDialog
	 * (org.eclipse.swt.widgets.Shell, int,
	 * com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected ProtectDialog createProtectDialog(Shell parent, int bitFlags,
			FlashPage parentFlashPage) {
		// Returns a new ARM protect dialog configured by the same flag bits and parent page.
		return new ArmProtectDialog(parent, bitFlags, parentFlashPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createFlashXMLParser
	 * ()
	 */
	protected FlashXMLParser createFlashXMLParser() {
		// A fresh ARM parser is made on each call, so no parse state carries over between calls.
		return new ArmFlashXMLParser();
	}

}
