/*
 * Program/verify dialog for HC08. It builds its own flash device table, with every row selected
 * and a selection listener attached, and limits the file-type combo to four types. The
 * supportedFileTypes array is also read by HC08ChecksumDialog, so both dialogs offer the same
 * choices in the same order.
 */
package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashTableConfig;
import com.elnerix.flashprogrammer.editor.ProgramVerifyDialog;
import com.elnerix.flashprogrammer.editor.listeners.ProgramVerifyListeners;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class HC08ProgramVerifyDialog extends ProgramVerifyDialog {

	/* File Types */
    public static final String[] supportedFileTypes = { 
        FlashProgrammerMessages.FP_Common_File_Type_Auto,              
        HC08FlashProgrammerMessages.FP_Common_File_Type_Abs,              
        FlashProgrammerMessages.FP_Common_File_Type_Srec,              
        FlashProgrammerMessages.FP_Common_File_Type_Binary               
    };

    /**
     * Program Verify Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param style
     *            Shell Style
     * @param flashPage
     *            Flash Page
     */
    public HC08ProgramVerifyDialog(Shell parent, int style, FlashPage flashPage) {
        super(parent, style, flashPage);
    }

    /**
     * Program Verify Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param sStyle
     *            Shell Style
     */
    public HC08ProgramVerifyDialog(Shell parent, int sStyle) {
        super(parent, sStyle);
    }

    /**
     * Program Verify Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     */
    public HC08ProgramVerifyDialog(Shell parent) {
        super(parent);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.ProgramVerifyDialog#createFlashListTable
     * (org.eclipse.swt.widgets.Shell)
     */
    protected void createFlashListTable(Shell shell) {              
        // Layout of the flash list table: a group 3 columns wide spanning 1 column and 5 rows of
        // the shell, with the table spanning all 3 columns at a height hint of 100. No form
        // toolkit is used because this dialog is a plain shell.
        FlashTableConfig flashTableConfig = new FlashTableConfig();
        flashTableConfig.setToolkit(null);
        flashTableConfig.setContainer(shell);
        flashTableConfig.setGroupLayoutSize(3);
        flashTableConfig.setGroupHorizontalSpan(1);
        flashTableConfig.setGroupVerticalSpan(5);
        flashTableConfig.setTableHorizontalSpan(3);
        flashTableConfig.setTableVerticalSpan(1);
        flashTableConfig.setTableHeightHint(100);
        // Read-only table: cells cannot be edited and no edit buttons are shown, since the dialog
        // only picks devices.
        flashTableConfig.setEditCells( false );
        flashTableConfig.setShowEditButtons( false );
        flashTableConfig.setAdaptToolkit(false);
        // MULTI lets several devices be chosen at once, and FULL_SELECTION highlights whole rows.
        flashTableConfig.setStyle(SWT.BORDER | SWT.FULL_SELECTION
                | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
                
        fFlashTableViewer = fFlashPage
				.createFlashListTable(flashTableConfig);
        
        // Every row starts selected.
        fFlashTableViewer.getTable().selectAll();
        
        // The listener receives this dialog and the id 5. SWT's selectAll fires no selection
        // event, so the listener only sees selection changes made after this point.
        ProgramVerifyListeners listener = new ProgramVerifyListeners(this, 5);
        fFlashTableViewer.getTable().addSelectionListener(listener);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.ProgramVerifyDialog#createFileOptionsControls
     * (org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void createFileOptionsControls(Shell shell) {
        // The base creates fComboFileType and fills it; its items are then replaced, so the base
        // list never shows.
        super.createFileOptionsControls(shell);
        //Restrict the file types to the ones supported by HC08
        fComboFileType.setItems(supportedFileTypes);
        // Index 0 is the Auto file type, which makes Auto the default choice.
        fComboFileType.select(0);
    }
}
