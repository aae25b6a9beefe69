package com.elnerix.core.ide.wizard.ui;

import org.eclipse.cdt.utils.ui.controls.FileListControl;
import org.eclipse.swt.widgets.Composite;

/**
 * The file list of a <code>fileList</code> wizard element: files the user adds to the new
 * project.
 */
public class WizardFileListControl extends FileListControl {

	public WizardFileListControl(Composite parent, String title, int type) {
		super(parent, title, type);
	}
}
