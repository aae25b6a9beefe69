/*
 * Overrides the factory methods of FlashPageListeners so that the flash page's dialogs and XML
 * parser come out as their S12Z types. Each factory simply builds a new S12Z object from its own
 * arguments and keeps no state of its own.
 */
package com.elnerix.flashprogrammer.s12z.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.s12z.editor.S12ZAddDeviceDialog;
import com.elnerix.flashprogrammer.s12z.editor.S12ZEraseBlankCheckDialog;
import com.elnerix.flashprogrammer.s12z.editor.S12ZFlashXMLParser;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/*
 *  This class defines the button listener and selection listers for the Flash page in the PC GUI. 
 * 
 *
 */

public class S12ZFlashPageListeners extends FlashPageListeners 
{

	public S12ZFlashPageListeners(FlashPage page, Shell sh,
			TableViewer tv, int buttonPressed) 
	{
		super(page, sh, tv, buttonPressed);
	}
	
	/**
	 * The returned dialog renames sectors SA0, SA1, ... in table order, and dialogFood is passed
	 * on unchanged as its SWT style.
	 */
	@Override
	protected EraseBlankCheckDialog createEraseBlankCheckDialog(Shell shell, int dialogFood,
			FlashPage flashPage) 
	{
		return new S12ZEraseBlankCheckDialog(shell, dialogFood, flashPage);
	}

	/**
	 * Keep this overload and the one below in step, so that both paths yield an
	 * S12ZAddDeviceDialog.
	 */
	protected AddDeviceDialog createAddDeviceDialog(Shell parent, int dialogFood, FlashPage page, List<List<FlashDevice>> fpList, List<String> deviceList)
	{
		return new S12ZAddDeviceDialog(parent, dialogFood, page, fpList, deviceList); 
	}	
	
	protected AddDeviceDialog createAddDeviceDialog(Shell parent, FlashPage page, List<List<FlashDevice>> fpList, List<String> deviceList)
	{
		return new S12ZAddDeviceDialog(parent, page, fpList, deviceList); 
	}
	
	/**
	 * The parser's createFlashDevice returns S12ZFlashDevice objects.
	 */
	protected FlashXMLParser createFlashXMLParser()
	{
		return new S12ZFlashXMLParser();
	}
}
