package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Add-device dialog whose parser is the HC08 one, so the devices that parser creates are
 * HC08FlashDevice objects.
 */
public class HC08AddDeviceDialog extends AddDeviceDialog {

	/**
	 * @param parent Parent Shell
	 * @param style Shell Styles
	 * @param flashPage Flash Page
	 * @param deviceList List<List<FlashDevice>> to initialize from
	 * @param platforms Platform names
	 */
	public HC08AddDeviceDialog(Shell parent, int style, FlashPage flashPage,
            List<List<FlashDevice>> deviceList,
			List<String> platforms) {
		super(parent, style, flashPage, deviceList, platforms);
	}

	/**
     * Constructor
     * @param parentShell
     * @param flashPage 
	 * @param deviceList List<List<FlashDevice>> to initialize from
	 * @param platforms Platform names
     */
    public HC08AddDeviceDialog(Shell parentShell, 
    		FlashPage flashPage,
            List<List<FlashDevice>> deviceList,
			List<String> platforms) {
        super(parentShell, flashPage, deviceList, platforms);                
    }
	
    
    /**
     * Overrides the base factory hook and returns a new parser on each call, so no parser state
     * carries over between calls.
     */
    protected FlashXMLParser createFlashXMLParser() {
        return new HC08FlashXMLParser();
    }
}
