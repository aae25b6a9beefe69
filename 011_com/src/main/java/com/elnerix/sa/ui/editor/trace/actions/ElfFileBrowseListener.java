/*
 * Button handler for a trace selection dialog. It opens a native file-open dialog and copies the
 * chosen path into that dialog's ELF text field and its stored ELF path.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.FileDialog;

class ElfFileBrowseListener extends SelectionAdapter {

	final OpenTraceFileAction.TraceSelectionDialog traceSelectionDialog;

	/**
	 * @param traceSelectionDialog
	 */
	ElfFileBrowseListener( OpenTraceFileAction.TraceSelectionDialog traceSelectionDialog) {
		super();
		this.traceSelectionDialog = traceSelectionDialog;
	}

	public void widgetSelected( SelectionEvent e ) {
		FileDialog dialog = new FileDialog(
				SAUIPlugin.getDefault().getWorkbench().getDisplay()
						.getActiveShell(), SWT.OPEN);
		dialog.setText( UIMessages.Editor_OpenFileDialog_Name );
		String path = dialog.open();
		// open returns null when the user cancels, so both the field and the stored path keep
		// their previous values.
		if ( path != null ) {
			traceSelectionDialog.m_elfInput.setText( path );
			traceSelectionDialog.m_elfPath = path;
		}
	}
	
}
