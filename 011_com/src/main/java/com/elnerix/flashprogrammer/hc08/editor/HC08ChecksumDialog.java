package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.editor.ChecksumDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;

import org.eclipse.swt.widgets.Shell;

public class HC08ChecksumDialog extends ChecksumDialog {

    /**
     * Checksum Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param style
     *            Shell Style
     * @param flashPage
     *            Flash Page
     */
    public HC08ChecksumDialog(Shell parent, int style, FlashPage flashPage) {
        super(parent, style, flashPage);
    }

    /**
     * Checksum Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param sStyle
     *            Shell Style
     */
    public HC08ChecksumDialog(Shell parent, int sStyle) {
        super(parent, sStyle);
    }

    /**
     * Checksum Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     */
    public HC08ChecksumDialog(Shell parent) {
        super(parent);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.ChecksumDialog#createFileOptionsControls
     * (org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void createFileOptionsControls(Shell shell) {
        super.createFileOptionsControls(shell);
        // Replaces the base file type list with the HC08 list shared with the program/verify
        // dialog; the position of each entry there decides its index here.
        fComboFileType.setItems(HC08ProgramVerifyDialog.supportedFileTypes);
        // Index 0 is the automatic type in that list, so a new dialog starts on auto.
        fComboFileType.select(0);
    }
}
