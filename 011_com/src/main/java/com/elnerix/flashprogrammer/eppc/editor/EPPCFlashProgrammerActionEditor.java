package com.elnerix.flashprogrammer.eppc.editor;

import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

/** This is the form editor for the flash programmer E200 editor
 * 
 *
 */
public class EPPCFlashProgrammerActionEditor extends FlashProgrammerActionEditor {

	/** Constructor for the flash programmer editor for E200
	 * 
	 */
	public EPPCFlashProgrammerActionEditor() {
		super();
	}

	protected void addPages() {
		try {
			// If addPage throws, fFlashPage still refers to the new page although no page was
			// added; the error is only printed.
			fFlashPage = new EPPCFlashPage(this);
			addPage(fFlashPage);
		}
		catch (PartInitException e) {
			e.printStackTrace();
		}		
	}
}
