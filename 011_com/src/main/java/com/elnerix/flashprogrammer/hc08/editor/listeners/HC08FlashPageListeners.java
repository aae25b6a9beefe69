/*
 * Supplies HC08-specific objects to the shared flash page listener logic: each protected factory
 * method builds the HC08 subtype of a dialog or of the flash XML parser and returns it as the base
 * type, passing its arguments through unchanged. No state is kept in this class, and the
 * constructor hands all of its values, including the integer control constant, to the superclass
 * as given.
 */
package com.elnerix.flashprogrammer.hc08.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.ChecksumDialog;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.editor.ProgramVerifyDialog;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.hc08.editor.HC08AddDeviceDialog;
import com.elnerix.flashprogrammer.hc08.editor.HC08ChecksumDialog;
import com.elnerix.flashprogrammer.hc08.editor.HC08EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashXMLParser;
import com.elnerix.flashprogrammer.hc08.editor.HC08ProgramVerifyDialog;
import com.elnerix.flashprogrammer.hc08.editor.HC08ProtectDialog;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * Differs from its superclass only in the concrete dialog and parser types it creates; no event
 * handling is overridden here.
 */
public class HC08FlashPageListeners extends FlashPageListeners
{
	/**
	 * @param flashEditorpage
	 * @param shell
	 * @param flashViewer
	 * @param fpControlIDConsts
	 */
	public HC08FlashPageListeners(FlashPage flashEditorpage,
			Shell shell, TableViewer flashViewer, int fpControlIDConsts)
	{
		// All four values go to the superclass unchanged, and this class adds no fields of its
		// own.
		super(flashEditorpage, shell, flashViewer, fpControlIDConsts);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createEraseBlankCheckDialog(org.eclipse.swt.widgets.Shell, int, com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected EraseBlankCheckDialog createEraseBlankCheckDialog(Shell shell,
																int flags, 
																FlashPage flashEditorpage)
	{
		// Returned as the base type, so callers work with it as an EraseBlankCheckDialog while the
		// HC08 subclass behaviour still applies.
		return new HC08EraseBlankCheckDialog(shell, flags, flashEditorpage);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createProgramVerifyDialog(org.eclipse.swt.widgets.Shell, int, com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected ProgramVerifyDialog createProgramVerifyDialog(Shell shell,
			int flags, FlashPage flashEditorpage)
	{
		// Takes the same arguments in the same order as the base factory signature, and a new
		// dialog is built on each call.
		return new HC08ProgramVerifyDialog(shell, flags, flashEditorpage);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createChecksumDialog(org.eclipse.swt.widgets.Shell, int, com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected ChecksumDialog createChecksumDialog(Shell shell, int flags,
			FlashPage flashEditorpage)
	{
		// Builds a new HC08ChecksumDialog on every call, with the shell, flags and page passed
		// straight through.
		return new HC08ChecksumDialog(shell, flags, flashEditorpage);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createAddDeviceDialog(org.eclipse.swt.widgets.Shell, int, com.elnerix.flashprogrammer.editor.FlashPage, java.util.List, java.util.List)
	 */
	protected AddDeviceDialog createAddDeviceDialog(Shell shell, int flags,
			FlashPage flashEditorpage, List<List<FlashDevice>> fDevices,
			List<String> flashDevSelFileList)
	{
		// This overload takes style flags; the device list of lists and the selected device file
		// names are handed to the dialog as given, without copying here.
		return new HC08AddDeviceDialog(shell, flags, flashEditorpage, fDevices, flashDevSelFileList);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createAddDeviceDialog(org.eclipse.swt.widgets.Shell, com.elnerix.flashprogrammer.editor.FlashPage, java.util.List, java.util.List)
	 */
	protected AddDeviceDialog createAddDeviceDialog(Shell shell,
			FlashPage flashEditorpage, List<List<FlashDevice>> fDevices,
			List<String> flashDevSelFileList)
	{
		// This overload takes no flags and uses the HC08AddDeviceDialog constructor without a
		// flags argument; otherwise it matches the variant above.
		return new HC08AddDeviceDialog(shell, flashEditorpage, fDevices, flashDevSelFileList);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createProtectDialog(org.eclipse.swt.widgets.Shell, int, com.elnerix.flashprogrammer.editor.FlashPage)
	 */
	protected ProtectDialog createProtectDialog(Shell shell, int flags,
			FlashPage flashEditorPage)
	{
		// HC08ProtectListeners casts its protect dialog to HC08ProtectDialog, so returning this
		// subtype keeps those casts valid for dialogs created here.
		return new HC08ProtectDialog(shell, flags, flashEditorPage);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners#createFlashXMLParser()
	 */
	protected FlashXMLParser createFlashXMLParser()
	{
		// Takes no arguments and creates a new parser on each call, so no parser instance is
		// shared between uses.
		return new HC08FlashXMLParser();
	}
}
