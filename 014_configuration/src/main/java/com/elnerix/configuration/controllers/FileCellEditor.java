/*
 * Cell editor whose button opens a title-area dialog built around an InputFileSelectionBlock. The
 * dialog is configured from the FileVal of the edited IValue: its prompt, file name, extension
 * filters, title and message. OK is enabled only while the block reports a valid entry, and the
 * chosen path becomes the cell's new value.
 */
package com.elnerix.configuration.controllers;

import com.elnerix.configuration.model.IValue;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A cell editor for editing file property values.
 */
public class FileCellEditor extends DialogCellEditor {

    class FileDialog extends TitleAreaDialog implements ModifyListener {
        String filePath;
        String text;
        InputFileSelectionBlock block;

        public FileDialog(Shell parentShell, String str) {
            super(parentShell);
            this.text = str;
        }

        public String getFileEntry() {
            return filePath;
        }

        /**
         * Called by the block as its ModifyListener. A modify event can arrive while
         * createDialogArea fills the block, before the button bar and its OK button exist; the
         * check skips it then.
         */
        public void modifyText(ModifyEvent e) {
            Button button = getButton(IDialogConstants.OK_ID);
            if (button == null || button.isDisposed()) {
                return;
            }
            if (!block.isValid()) {
                setErrorMessage(Messages.getString("FileCellEditor.0"));
                button.setEnabled(false);
            } else {
                setErrorMessage(null);
                button.setEnabled(true);
            }

        }

        protected Control createDialogArea(Composite parent) {
            Composite composite = (Composite) super.createDialogArea(parent);

            block = new InputFileSelectionBlock(text, Messages.getString("FileCellEditor.1"), false,
                    this, null);
            block.createControl(composite);

            // fileInput is the enclosing editor's field, so the dialog shows the IValue the editor
            // was built with.
            IValue.FileVal fileVal = fileInput.getFileVal();
            String[] extensionFilter = fileVal.extensionFilters;
            block.initialize(fileVal.fileName, false, extensionFilter,
                    extensionFilter);
            block.setFilePath(fileVal.fileName);
            super.setTitle(fileVal.displayTitle);
            super.setMessage(fileVal.displayMessage);
            return composite;
        }

        protected void okPressed() {
            // The path is read before super.okPressed closes the dialog and disposes the block's
            // controls.
            filePath = block.getFilePath();
            super.okPressed();
        }
    }

    Shell shell;

    FileDialog dialog;

    IValue fileInput;

    protected FileCellEditor(Composite parent, Shell shell, IValue fileInput) {
        super(parent);
        this.shell = shell;
        this.fileInput = fileInput;
    }

    protected Object openDialogBox(Control cellEditorWindow) {
        // A new dialog is built each time, so getFileEntry returns null when the user cancels, and
        // DialogCellEditor keeps the old value when the result is null.
        dialog = new FileDialog(shell, fileInput.getFileVal().displayPrompt);
        dialog.open();
        return dialog.getFileEntry();
    }

}
