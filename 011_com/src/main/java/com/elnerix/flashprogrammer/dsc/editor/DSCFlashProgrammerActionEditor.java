/*
 * Multi-page editor for DSC flash actions whose pages are a single DSCFlashPage, kept in the
 * inherited fFlashPage; an init failure is only printed.
 */
package com.elnerix.flashprogrammer.dsc.editor;

import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

/**
 * The editor---a multi-page form.
 */

public class DSCFlashProgrammerActionEditor extends
		FlashProgrammerActionEditor {

	@Override
	protected void addPages() {

		try {

	
			fFlashPage = new DSCFlashPage(this);
			addPage(fFlashPage);

	
		} catch (PartInitException e) {
			e.printStackTrace();
		}

	}
	
}
