package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Add-device dialog for ARM. It differs from the base only in its XML parser, which builds
 * ArmFlashDevice instances.
 */
public class ArmAddDeviceDialog 
	extends AddDeviceDialog
{

	
	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 * @param flashPage
	 * @param deviceList
	 * @param listOfFilePathSegments
	 */
	public ArmAddDeviceDialog(
		Shell parent,
		int style, 
		FlashPage flashPage,
		List<List<FlashDevice>> deviceList,
		List<String> listOfFilePathSegments)
	{
		super(parent, style, flashPage, deviceList, listOfFilePathSegments);
		
	}
	
	
	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param flashPage
	 * @param deviceList
	 * @param listOfFilePathSegments
	 */
	public ArmAddDeviceDialog(
		Shell parent,
		FlashPage flashPage,
		List<List<FlashDevice>> deviceList,
		List<String> listOfFilePathSegments)
	{
		super(parent, flashPage, deviceList, listOfFilePathSegments);
		
	}

	
	/**
	 * This is to created an instance of the flash XML parser.
	 *   
	 * @see com.elnerix.flashprogrammer.editor.AddDeviceDialog#createFlashXMLParser()
	 */
	@Override
	protected FlashXMLParser createFlashXMLParser() { return new ArmFlashXMLParser(); }

}
