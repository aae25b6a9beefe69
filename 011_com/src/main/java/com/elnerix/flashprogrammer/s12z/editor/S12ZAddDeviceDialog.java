package com.elnerix.flashprogrammer.s12z.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * This class extends the AddDeviceDialog class. It creates the dialog box used to add a device.
 * It creates object of S12ZFlashXMLParser class.
 */
public class S12ZAddDeviceDialog extends AddDeviceDialog 
{
	/*
	 * Constructor 
	 */
	public S12ZAddDeviceDialog(Shell parent, int style, FlashPage page,
			List<List<FlashDevice>> pageList, List<String> deviceFamiliesList) 
	{
		// Both constructors pass their arguments straight to AddDeviceDialog. The form without a
		// style relies on whatever the base class uses.
		super(parent, style, page, pageList, deviceFamiliesList);
	}
	
	/*
	 * Constructor 
	 */
	public S12ZAddDeviceDialog(Shell parent, FlashPage page,
			List<List<FlashDevice>> pageList, List<String> deviceFamiliesList) 
	{
		super(parent, page, pageList, deviceFamiliesList);
	}

	/*
	 * Creates S12ZFlashXMLParser object type for reading and parsing the Flashkernel specific XML files. 
	 * 
	 */
	@Override
	protected FlashXMLParser createFlashXMLParser()
	{
		// Devices read from the XML files in this dialog come out as S12ZFlashDevice.
		return new S12ZFlashXMLParser();
	}
	
}
