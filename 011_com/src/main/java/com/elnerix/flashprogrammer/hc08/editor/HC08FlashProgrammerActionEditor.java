/*
 * Form editor for the flash programmer action that holds a single HC08 flash page. The page is
 * stored in fFlashPage and then added in addPages.
 */
package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

public class HC08FlashProgrammerActionEditor extends
        FlashProgrammerActionEditor {
	
	public static String EDITOR_ID;
	
	static {
		// The editor ID is assigned once, in a static block, when the class loads.
		EDITOR_ID = "com.elnerix.flashprogrammer.hc08.HC08FlashProgrammerActionEditor";
	}

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor#addPages
     * ()
     */
    protected void addPages() {
        try {
            /* Create the HC08 Flash programmer page */
            fFlashPage = new HC08FlashPage(this);           
            addPage(fFlashPage);
        } catch (PartInitException e) {
            // A failure to add the page is printed and not rethrown; fFlashPage is already
            // assigned by this point.
            e.printStackTrace();
        }

    }


}
