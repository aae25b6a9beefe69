package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.listeners.ProgramVerifyListeners;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;
import com.elnerix.flashprogrammer.editor.modifiers.TextModifyListener;
import com.elnerix.swt.widgets.CheckboxGroup;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class contains the dialog to create a "Program" or "Verify" action.
 * This dialog uses a modal shell. 
 */
public class ProgramVerifyDialog extends Dialog implements IFlashTaskDialog {
    /** Empty string */
    private static final String EMPTY_TEXT= ""; //$NON-NLS-1$

    //################################################################################
    // DATA MEMBERS SECTION
    //################################################################################
    /** the dialog's shell */
    protected Shell fShell;

    /** the flash page */
    protected FlashPage fFlashPage;

    /** the flash devices table viewer */
    protected TableViewer fFlashTableViewer;

    /** "Use File From LC" button */
    protected Button fButtonUseFileFromLC;

    /** browse the file system for the file to program or verify */
    protected InputFileSelectionBlock fBrowseButtons;

    /** "Erase Flash" button should be selected when erasing the flash modules
     *  is needed */ 
    protected Button fButtonEraseFlash;

    /** start address for address range specific operations */
    protected Text fTextAddressStart;

    /** end address for address range specific operations */ 
    protected Text fTextAddressEnd;

    /** address offset for file content */
    protected Text fTextOffset;

    /** address offset checkbox group */
    protected CheckboxGroup fOffsetAddrGroup;

    /** address range checkbox group */
    protected CheckboxGroup fRestrictAddrGroup;

    /** "Program" button */
    protected Button fButtonProgram;

    /** "Verify" button */
    protected Button fButtonVerify;

    /** "Cancel" button */
    protected Button fButtonCancel;

    /** combo for supported file type */
    protected Combo fComboFileType;

    /** is dialog editing an existing action? */
    protected boolean fIsEditingDialog;

    /** action that is being edited, if dialog is in edit mode */
    protected ActionItem fEditAction;


    //################################################################################
    // PUBLIC METHODS SECTION
    //################################################################################
    public ProgramVerifyDialog(Shell parent, int style, FlashPage page) {
        // Only this constructor sets fFlashPage. createFlashListTable, getParentFlashPage and
        // markDirty all rely on it.
        super(parent, style);
        fFlashPage = page;
        fIsEditingDialog = false;
        fEditAction = null;
    }


    /**
     * fFlashPage stays null here unless a subclass sets the protected field, and open() reaches
     * fFlashPage.createFlashListTable.
     */
    public ProgramVerifyDialog(Shell parent, int style) {
        super(parent, style);
        fIsEditingDialog = false;
        fEditAction = null;
    }


    public ProgramVerifyDialog(Shell parent) {
        this(parent, SWT.NONE);
    }


    /**
     * This function creates the panel which contains controls for setting a
     * range in which the address should be offset by a certain amount.
     */
    protected void createOffsetPanel(Shell shell) {
        //-------------------------------------------------------------
        // FORMAT OFFSET PANEL AND ITS COMPOSITE
        //-------------------------------------------------------------
        fOffsetAddrGroup = new CheckboxGroup(shell, SWT.NONE);
        fOffsetAddrGroup.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Panel_Offset_Title);
        fOffsetAddrGroup.setLayout(new GridLayout(1, false));
        GridData gd= new GridData(SWT.FILL, SWT.FILL, false, false);
        gd.horizontalSpan= 2;
        fOffsetAddrGroup.setLayoutData(gd);
        // The group starts unchecked, so the label and text below start disabled to match it.
        fOffsetAddrGroup.setSelection(false);

        Composite offsetPanelComposite = new Composite(fOffsetAddrGroup.getGroup(), SWT.NONE);
        gd= new GridData(SWT.FILL, SWT.FILL, false, false);
        offsetPanelComposite.setLayoutData(gd);

        GridLayout layout= new GridLayout(2, false);
        layout.marginTop= 3;
        offsetPanelComposite.setLayout(layout);


        //-------------------------------------------------------------
        // FORMAT OFFSET ADDRESS CONTROLS AND LABELS
        //-------------------------------------------------------------
        Label labelAddress= new Label(offsetPanelComposite, SWT.NONE);
        labelAddress.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Panel_Offset_Address);
        labelAddress.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        labelAddress.setEnabled(false);

        fTextOffset = new Text(offsetPanelComposite, SWT.BORDER);
        gd= new GridData(SWT.LEFT, SWT.TOP, true, false);
        gd.widthHint= 100;
        fTextOffset.setLayoutData(gd);
        // Input is limited by VerifyHexListener because the value is later parsed as base 16.
        fTextOffset.addVerifyListener(new VerifyHexListener(16, false));
        fTextOffset.addModifyListener(new TextModifyListener(EMPTY_TEXT, false));
        fTextOffset.setEnabled(false);
    }


    /**
     * This function creates the panel which contains controls for setting a
     * range of addresses to be operated on.
     */
    protected void createRestrictPanel(Shell shell) {
        //-------------------------------------------------------------
        // FORMAT RESTRICT PANEL AND ITS COMPOSITE
        //-------------------------------------------------------------
        fRestrictAddrGroup = new CheckboxGroup(shell, SWT.NONE);
        fRestrictAddrGroup.setText(FlashProgrammerMessages.FP_Common_Restrict_Title);
        fRestrictAddrGroup.setLayout(new GridLayout(1, false));
        GridData gd= new GridData(SWT.FILL, SWT.FILL, false, false);
        gd.horizontalSpan= 2;
        fRestrictAddrGroup.setLayoutData(gd);
        // The group starts unchecked, so the start and end controls below start disabled to match
        // it.
        fRestrictAddrGroup.setSelection(false);

        Composite restrictPanelComposite= new Composite(fRestrictAddrGroup.getGroup(), SWT.NONE);
        gd= new GridData(SWT.FILL, SWT.FILL, false, false);
        restrictPanelComposite.setLayoutData(gd);

        GridLayout layout= new GridLayout(2, false);
        layout.marginTop= 3;
        restrictPanelComposite.setLayout(layout);

        //-------------------------------------------------------------
        // FORMAT START AND END ADDRESSES CONTROLS AND LABELS
        //-------------------------------------------------------------
        // start address
        Label labelAddressStart= new Label(restrictPanelComposite, SWT.NONE);
        labelAddressStart.setText(FlashProgrammerMessages.FP_Common_Restrict_Address_Start);
        labelAddressStart.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        labelAddressStart.setEnabled(false);

        fTextAddressStart= new Text(restrictPanelComposite, SWT.BORDER);
        gd= new GridData(SWT.LEFT, SWT.TOP, true, false);
        gd.widthHint= 100;
        fTextAddressStart.setLayoutData(gd);
        fTextAddressStart.addVerifyListener(new VerifyHexListener(16, false));
        fTextAddressStart.addModifyListener(new TextModifyListener(EMPTY_TEXT, false));
        fTextAddressStart.setEnabled(false);

        // end address
        Label labelAddressEnd= new Label(restrictPanelComposite, SWT.NONE);
        labelAddressEnd.setText(FlashProgrammerMessages.FP_Common_Restrict_Address_End);
        labelAddressEnd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        labelAddressEnd.setEnabled(false);

        fTextAddressEnd= new Text(restrictPanelComposite, SWT.BORDER);
        gd= new GridData(SWT.LEFT, SWT.TOP, true, false);
        gd.widthHint= 100;
        fTextAddressEnd.setLayoutData(gd);
        fTextAddressEnd.addVerifyListener(new VerifyHexListener(16, false));
        fTextAddressEnd.addModifyListener(new TextModifyListener(EMPTY_TEXT, false));
        fTextAddressEnd.setEnabled(false);
    }

    /**
     * This function creates the table which shows the flashes available on the
     * current target.
     */
    protected void createFlashListTable(Shell shell) {
        // prepare table config and create flash table
        FlashTableConfig tableConfig= new FlashTableConfig();
        tableConfig.setToolkit(null);
        tableConfig.setContainer(shell);
        tableConfig.setGroupLayoutSize(3);
        tableConfig.setGroupHorizontalSpan(1);
        tableConfig.setGroupVerticalSpan(5);
        tableConfig.setTableHorizontalSpan(3);
        tableConfig.setTableVerticalSpan(1);
        tableConfig.setTableHeightHint(100);
        tableConfig.setEditCells(false);
        tableConfig.setShowEditButtons(false);
        tableConfig.setAdaptToolkit(false);

        fFlashTableViewer= fFlashPage.createFlashListTable(tableConfig);

        // set initial selection in viewer
        int selectedFlash= fFlashPage.getSelectedFlashIndex();

        // A page index of -1 means no remembered selection, so the first row is selected. An empty
        // table gets no selection at all.
        if (fFlashTableViewer.getTable().getItemCount() > 0) {
            if (selectedFlash > -1) {
                fFlashTableViewer.getTable().setSelection(selectedFlash);
            } else {
                fFlashTableViewer.getTable().setSelection(0);
            }
        }
        
        // add listeners to table viewer
        ProgramVerifyListeners listener = createProgramVerifyListeners(this, 5);
        fFlashTableViewer.getTable().addSelectionListener(listener);
    }


    /**
     * This function creates the controls which enable the user to select a
     * file which will be used to program or verify the selected flashes. In
     * addition to the controls for file selection, controls are also created
     * to enable a "Erase Flash" operation before programming. 
     */
    protected void createFileOptionsControls(Shell shell) {
        // "Use input file from Launch configuration" checkbox field 
        fButtonUseFileFromLC= new Button(shell, SWT.CHECK);
        fButtonUseFileFromLC.setText(FlashProgrammerMessages.FP_Common_Checkbox_Use_File_From_LC);
        GridData gd= new GridData();
        gd.horizontalSpan= 4;
        fButtonUseFileFromLC.setLayoutData(gd);

        ProgramVerifyListeners listener = createProgramVerifyListeners(this, 3);
        fButtonUseFileFromLC.addSelectionListener(listener);


        // File path selection controls
        Composite compBrowse= new Composite(shell, SWT.NONE);
        GridLayout layout= new GridLayout(1, false);
        layout.marginHeight= 0;
        compBrowse.setLayout(layout);

        gd= new GridData(SWT.LEFT, SWT.CENTER, false, false);
        gd.horizontalSpan= 4;
        compBrowse.setLayoutData(gd);

        // This composite is not a child of the dialog shell. It is handed to
        // FPInputFileSelectionBlock below, together with the file type label and combo it holds.
        Composite extraControlsComp= new Composite(new Shell(), SWT.NONE);
        gd= new GridData(SWT.LEFT, SWT.CENTER, true, true);
        gd.horizontalSpan= 1;
        layout= new GridLayout(2, false);
        layout.marginWidth= 0;
        layout.marginHeight= 0;
        extraControlsComp.setLayout(layout);
        extraControlsComp.setLayoutData(gd);

        // File type combobox
        Label labelFileType= new Label(extraControlsComp, SWT.NONE);
        labelFileType.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_File_Type_Name);

        gd= new GridData(SWT.LEFT);
        fComboFileType= new Combo(extraControlsComp, SWT.DROP_DOWN | SWT.READ_ONLY);
        fComboFileType.setLayoutData(gd);	
        // The combo index is what getDialogAction stores as the file type and what
        // populateInterface selects again, so the order of supportedFileTypes is the stored
        // encoding.
        fComboFileType.setItems(ActionItem.supportedFileTypes);
        fComboFileType.select(0);

        fBrowseButtons= new FPInputFileSelectionBlock(FlashProgrammerMessages.FP_Common_File_To_Use_Name, EMPTY_TEXT,
                                                      false, extraControlsComp, null, null);
        fBrowseButtons.createControl(compBrowse);


        // "Erase Flash" checkbox field
        Composite eraseButtonComp= new Composite(shell, SWT.NONE);
        gd= new GridData();
        gd.horizontalSpan= 4;
        eraseButtonComp.setLayoutData(gd);

        layout= new GridLayout(1, false);
        layout.marginBottom= 3;
        eraseButtonComp.setLayout(layout);

        fButtonEraseFlash= new Button(eraseButtonComp, SWT.CHECK);  
        fButtonEraseFlash.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Button_Erase);
    }


    /**
     * this function creates the "Program/Verify", "Verify" and "Cancel"
     * buttons used to trigger an operation action.
     */
    protected void createButtons(Shell shell) {
        //-------------------------------------------------------------
        // "Program/Verify" button --------------------------------------
        // "Verify" button ----------------------------------------------
        // "Cancel" button ----------------------------------------------
        //-------------------------------------------------------------
        GridData gd= new GridData(GridData.HORIZONTAL_ALIGN_END);
        gd.horizontalSpan= 4;

        Composite actionButtons= new Composite(shell, SWT.BOTTOM);
        actionButtons.setLayout(new GridLayout(3, false));
        actionButtons.setLayoutData(gd);
        ProgramVerifyListeners listener;

        // "Program/Verify" button
        fButtonProgram= new Button(actionButtons, SWT.PUSH);
        fButtonProgram.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Button_Action_Program);
        listener = createProgramVerifyListeners(this, 0);
        fButtonProgram.addSelectionListener(listener);

        // "Verify" button
        fButtonVerify= new Button(actionButtons, SWT.PUSH);
        fButtonVerify.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Button_Action_Verify);
        listener = createProgramVerifyListeners(this, 1);
        fButtonVerify.addSelectionListener(listener);

        // "Cancel" button
        fButtonCancel= new Button(actionButtons, SWT.PUSH);
        // In create mode this button reads Done; populateInterface relabels it Cancel when
        // editing.
        fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
        listener = createProgramVerifyListeners(this, 2);
        fButtonCancel.addSelectionListener(listener);
    }


    //################################################################################
    //  IFlashTaskDialog METHODS SECTION
    //################################################################################
    protected void createContent(Shell shell) {
        //-------------------------------------------------------------
        // FORMAT SHELL AND LAYOUT
        //-------------------------------------------------------------
        shell.setLayout(new GridLayout(5, false));

        // GridLayout places children in creation order, so reordering these calls moves the panels
        // on screen.
        createFlashListTable(shell);
        createFileOptionsControls(shell);
        createRestrictPanel(shell);
        createOffsetPanel(shell);
        createButtons(shell);
    }


    /**
     * This function creates and opens the dialog created by this class.
     * Populates the interface if the dialog has being opened in order to edit
     * an existing editable action instance.
     */
    @Override
    public void open() {    
        //-------------------------------------------------------------
        // SHELL FORMATTING
        //-------------------------------------------------------------
        Shell parent= getParent();
        // APPLICATION_MODAL blocks input to every other window of the application while the dialog
        // is open.
        fShell= new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
        fShell.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Title);
        GridLayout gl= new GridLayout(2, false);
        fShell.setLayout(gl);

        //-------------------------------------------------------------
        // SHELL SIZE
        //-------------------------------------------------------------
        fShell.setSize(800, 600); // note: default size for dialog, not minimal

        //-------------------------------------------------------------
        // CONTENT CREATION
        //-------------------------------------------------------------
        createContent(fShell);      

        //-------------------------------------------------------------
        // DIALOG INTERFACE POPULATION (for editing an action)
        //-------------------------------------------------------------
        if (fIsEditingDialog) {
            populateInterface(fEditAction);
        } else {
            fillRestrictAndOffsetPanels();          
        }

        // pack() resizes the shell to its computed preferred size, replacing the 800x600 set
        // above.
        fShell.pack();
        fShell.open();

        //-------------------------------------------------------------
        // EVENT DISPATCH LOOP
        //-------------------------------------------------------------
        // waits for events to happen on the dialog
        // in order to process them and handle interaction
        Display display= parent.getDisplay();
        while (!fShell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }


    /**
     * Closes the dialog by disposing of its UI elements.
     */
    public void closeDialog() {
        // Disposing the shell ends the event loop in open(), which then returns.
        fShell.dispose();
    }


    @Override
    public boolean isEditingDialog() {
        return fIsEditingDialog;
    }


    @Override
    public void setEditingDialog(boolean isEditingDialog) {
        fIsEditingDialog= isEditingDialog;
    }


    /**
     * Retrieves the relevant dialog data depending on the current configured
     * action. This action is used to hold information of this specific action.
     */ 
    @Override
    public ActionItem getDialogAction() {
        // Goes through createActionItem so that a subclass can return its own ActionItem type.
        ActionItem action= createActionItem();

        // get selected flash
        FlashDeviceProvider provider= (FlashDeviceProvider) fFlashTableViewer.getInput();
        List<FlashDevice> deviceList= provider.getDeviceList();

        action.clearFlashDeviceList();
        // Selection indices are used as positions in the provider's device list, so the table rows
        // must be in getDeviceList order. An empty selection leaves the action with no devices.
        int[] selectedItems= fFlashTableViewer.getTable().getSelectionIndices();
        for (int i=0; i < selectedItems.length; i++) {
            action.addFlashDevice(deviceList.get(selectedItems[i]));
        }

        // "Use File From LC" button check box
        action.setUseFileFromLC(fButtonUseFileFromLC.getSelection());

        // file path
        action.setFilePath(fBrowseButtons.getFilePath());

        // file type combo
        action.setFileType(fComboFileType.getSelectionIndex());

        // erase flash
        action.setEraseBeforeProgram(fButtonEraseFlash.getSelection());

        // address range
        action.setRestrictAddressRange(fRestrictAddrGroup.getSelection());
        if (!EMPTY_TEXT.equals(fTextAddressStart.getText())) {
            // The text is parsed as base 16; any non-hex character makes BigInteger throw
            // NumberFormatException.
            action.setRestrictAddressStart(new BigInteger(fTextAddressStart.getText(), 16));
        }
        if (!EMPTY_TEXT.equals(fTextAddressEnd.getText())) {
            action.setRestrictAddressEnd(new BigInteger(fTextAddressEnd.getText(), 16));
        }

        // address offset
        action.setApplyAddressOffset(fOffsetAddrGroup.getSelection());
        if (!EMPTY_TEXT.equals(fTextOffset.getText())) {
            action.setAddressOffset(new BigInteger(fTextOffset.getText(), 16));
        }

        return action;
    }


    @Override
    public FlashPage getParentFlashPage() {
        return fFlashPage;
    }


    @Override
    public ActionItem getEditAction() {
        return fEditAction;
    }


    @Override
    public void setEditAction(ActionItem editAction) {
        fEditAction= editAction;
    }


    /**
     * This function populates the dialog with controls for the interface
     * depending on the action instance. 
     */ 
    @Override
    public void populateInterface(ActionItem action) {
        FlashDeviceProvider flashProvider= (FlashDeviceProvider) fFlashTableViewer.getInput();
        // This check runs only when assertions are enabled; otherwise a null input fails on the
        // next line.
        assert(flashProvider != null);
        List<FlashDevice> flashDeviceList= flashProvider.getDeviceList();
        List<FlashDevice> selectedDevices= action.getFlashDeviceList();

        // A device is matched with contains(), so FlashDevice equality decides which rows get
        // selected again, and every equal entry is selected.
        fFlashTableViewer.getTable().deselectAll();
        for (int i=0; i < flashDeviceList.size(); i++) {
            if (selectedDevices.contains(flashDeviceList.get(i))) {
                fFlashTableViewer.getTable().select(i);
            }
        }
        fFlashTableViewer.refresh();

        // "Use File From Launch Configuration" check box and input file selection controls
        fButtonUseFileFromLC.setSelection(action.isUseFileFromLC());
        fBrowseButtons.setFilePath(action.getFilePath());
        // This only disables the controls; it does not enable them when the flag is false.
        if (action.isUseFileFromLC()) {
            fBrowseButtons.setEnabled(false);
        }

        fButtonEraseFlash.setSelection(action.isEraseBeforeProgram());

        // SWT ignores an out-of-range index here, so an unknown stored file type leaves the
        // default first entry selected.
        fComboFileType.select(action.getFileType());

        // All three fields share one width: 8 hex digits unless any of the three values needs more
        // than 32 bits. For example, 0x100000000 has bitLength 33 and switches all three to 16
        // digits. None of the three getters may return null here.
        int digits = 8;
        if (action.getRestrictAddressStart().bitLength() > 32 || 
            action.getRestrictAddressEnd().bitLength() > 32 ||
            action.getAddressOffset().bitLength() > 32) {
          digits = 16;
        }
        // "Restrict range" check box and start and end address controls
        fRestrictAddrGroup.setSelection(action.isRestrictAddrRange());
        String hexAddress = ActionItem.formatAddressShortRepresentation(action.getRestrictAddressStart(), digits);
        fTextAddressStart.setText(hexAddress);

        hexAddress = ActionItem.formatAddressShortRepresentation(action.getRestrictAddressEnd(), digits);
        fTextAddressEnd.setText(hexAddress);

        // "Add offset" check box and offset value control
        fOffsetAddrGroup.setSelection(action.isApplyAddressOffset());
        String hexOffset = ActionItem.formatAddressShortRepresentation(action.getAddressOffset(), digits);
        fTextOffset.setText(hexOffset);

        // Dialog action buttons
        fButtonProgram.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Button_Action_Update_Program);
        fButtonVerify.setText(FlashProgrammerMessages.FP_Prog_Verify_Page_Button_Action_Update_Verify);
        fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Cancel);

        // disable program / verify button depending on action type
        switch (action.getOperation()) {
            case 2: {
                fButtonVerify.setEnabled(false);
                break;
            }

            case 3: {
                fButtonProgram.setEnabled(false);
                break;
            }

            default: { /*do nothing*/ }
        }
    }


    /**
     * Enables the input file controls. This is usually done when the "Use File
     * From Launch Configuration" button is not selected.
     */
    public void enableFilePathControls() {
        fBrowseButtons.setEnabled(true);
    }


    /**
     * Disables the input file controls. This is usually done when the "Use
     * File From Launch Configuration" button is selected.
     */
    public void disableFilePathControls() {
        fBrowseButtons.setEnabled(false);
    }


    /**
     * Sets the content of the file path control.
     * 
     * @param path the file path
     */
    public void setFilePath(String path) {
        fBrowseButtons.setFilePath(path);
    }


    /**
     * Returns the content of the file path control.
     * 
     * @return the file path 
     */
    public String getFilePath() {
        return fBrowseButtons.getFilePath();
    }


    @Override
    public Shell getShell() {
        return fShell;
    }


    @Override
    public void markDirty() {
        // This needs fFlashPage and forwards to the editor part, which owns the dirty state.
        fFlashPage.getFlashEditorPart().markDirty();
    }


    /*
     * This functions fills in the interface fields for range restricted 
     * operations and address offset. These fields are filled with the range of
     * addresses depending on the currently selected flashes.  
     */
    public void fillRestrictAndOffsetPanels() {
        // With an empty table the address and offset fields are left as they are.
        if (fFlashTableViewer.getTable().getItemCount() > 0) {
            FlashDeviceProvider flashProvider= (FlashDeviceProvider) fFlashTableViewer.getInput();
            assert(flashProvider != null);

            // calculate start and end addresses from flashes selected
            // start address is initialized to the highest possible value, end
            // to the lowest
            BigInteger startAddress = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);
            BigInteger endAddress = new BigInteger("-1"); //$NON-NLS-1$

            List<FlashDevice> flashList= flashProvider.getDeviceList();
            FlashDevice device;

            // loop through selected flash devices
            for (int deviceIndex : fFlashTableViewer.getTable().getSelectionIndices()) {
                device = flashList.get(deviceIndex);

                // search for the lowest flash device start address
                if (startAddress.compareTo(device.getBaseAddress()) > 0) {
                    startAddress= device.getBaseAddress();
                }

                // search for the highest flash device end address
                if (endAddress.compareTo(device.getEndAddress()) < 0) {
                    endAddress= device.getEndAddress();
                }
            }

            // fill address fields using a number of hexadecimal digits
            // according to the range availability. In some cases, most
            // significant digits are zeros and are omitted for simplicity
            int digits = 8;
            if (startAddress.bitLength() > 32 || 
              endAddress.bitLength() > 32) {
              digits = 16;
            }
            String hexAddress = ActionItem.formatAddressShortRepresentation(startAddress, digits);
            fTextAddressStart.setText(hexAddress);
            // The offset starts equal to the lowest selected base address.
            fTextOffset.setText(hexAddress); // set initial offset with start address

            hexAddress = ActionItem.formatAddressShortRepresentation(endAddress, digits);
            fTextAddressEnd.setText(hexAddress);
        }
    }

    public boolean isFlashSelected() {
        if (fFlashTableViewer.getTable().getSelectionCount() > 0) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isUseFileFromLC() {
        return fButtonUseFileFromLC.getSelection();
    }


    public boolean isFileSelected() {
        // An empty path counts as no file selected.
        if (fBrowseButtons.getFilePath().compareTo(EMPTY_TEXT) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public BigInteger getRestrictAddressStart() {
        if (!EMPTY_TEXT.equals(fTextAddressStart.getText())) {
            return new BigInteger(fTextAddressStart.getText(), 16);
        } else {
            // -1 marks an empty field, so callers must test for a negative value before using it
            // as an address.
            return new BigInteger("-1"); //$NON-NLS-1$
        }
    }


    public BigInteger getRestrictAddressEnd() {
        if (!EMPTY_TEXT.equals(fTextAddressEnd.getText())) {
            return new BigInteger(fTextAddressEnd.getText(), 16);
        } else {
            return new BigInteger("-1"); //$NON-NLS-1$
        }
    }


    public boolean isRestrictAddress() {
        return fRestrictAddrGroup.getSelection();
    }


    public boolean isAddressOffset() {
        return fOffsetAddrGroup.getSelection();
    }


    public BigInteger getAddressOffset() {
        if (!EMPTY_TEXT.equals(fTextOffset.getText())) {
            return new BigInteger(fTextOffset.getText(), 16);
        } else {
            return new BigInteger("-1"); //$NON-NLS-1$
        }
    }


    /**
     * Factory hook that subclasses override to supply their own ActionItem.
     */
    protected ActionItem createActionItem() {
        return new ActionItem();
    }

    /**
     * Factory hook that subclasses override to supply listeners that handle the same ids.
     */
    protected ProgramVerifyListeners createProgramVerifyListeners(ProgramVerifyDialog programVerify, int id) 
    {
        return new ProgramVerifyListeners(programVerify, id);
    }
}
