/*
 * Flash programmer editor whose single page is a ColdFireFlashPage kept in the inherited
 * fFlashPage field. A PartInitException while adding it is printed, not rethrown.
 */
package com.elnerix.flashprogrammer.coldfire.editor;

import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

public class ColdFireFlashProgrammerActionEditor extends
		FlashProgrammerActionEditor {

	@Override
	protected void addPages() {
        try {
			fFlashPage = new ColdFireFlashPage(this);
	        addPage(fFlashPage);
		} catch (PartInitException e) {
			e.printStackTrace();
		}

	}

}
