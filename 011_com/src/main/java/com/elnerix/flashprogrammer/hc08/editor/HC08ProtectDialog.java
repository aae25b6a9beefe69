package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.ProtectListeners;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashDevice;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;
import com.elnerix.flashprogrammer.hc08.editor.listeners.HC08ProtectListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Protect dialog for HC08. It shows sector state in the sector name column, starts every sector as
 * unprotected and marks protected sectors through HC08FlashDevice.
 */
public class HC08ProtectDialog extends ProtectDialog {

    /**
     * HC08 Protect Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param style
     *            Shell Style
     * @param flashPage
     *            Flash Page
     */
    public HC08ProtectDialog(Shell parent, int style, FlashPage flashPage) {
        super(parent, style, flashPage);
    }

    /**
     * HC08 Protect Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     * @param sStyle
     *            Shell Style
     */
    public HC08ProtectDialog(Shell parent, int sStyle) {
        super(parent, sStyle);
    }

    /**
     * HC08 Protect Dialog Constructor
     * 
     * @param parent
     *            Parent Shell
     */
    public HC08ProtectDialog(Shell parent) {
        super(parent);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.ProtectDialog#createProtectListeners
     * (com.elnerix.flashprogrammer.editor.ProtectDialog, int)
     */
    protected ProtectListeners createProtectListeners(ProtectDialog dialog, int id ) {
       return new HC08ProtectListeners(dialog, id);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.ProtectDialog#createProtectListeners
     * (com.elnerix.flashprogrammer.editor.ProtectDialog,
     * org.eclipse.jface.viewers.TableViewer,
     * org.eclipse.jface.viewers.TableViewer, int)
     */
    protected ProtectListeners createProtectListeners(ProtectDialog dialog, TableViewer flashTableViewer, TableViewer sectorTableViewer, int id ) {
       return new HC08ProtectListeners(dialog, flashTableViewer, sectorTableViewer, id);
    }


    /**
     * Take the options from the action item, and fill in the dialog
     * 
     * @param action
     *            Action Item to use for creating the dialog
     */
    @Override
    public void populateInterface(ActionItem action) {
        super.populateInterface( action );
        // Unprotect stays disabled for operation 7 and is enabled for every other operation.
        fButtonUnprotect.setEnabled(!(action.getOperation() == 7));
        // For operation 8 the protect-device button is disabled and no sectors are marked.
        if (action.getOperation() == 8){
        	fButtonProtectDevice.setEnabled(false);
        }else if(!fButtonProtectDevice.getSelection()){
            // Otherwise, when protect-device is not selected, the sectors of the first selected
            // device are marked from the selected sector row. SWT returns -1 for that row when
            // nothing is selected. With no device selected, the method returns before the viewer
            // refresh.
            List<FlashDevice> devices = getSelectFlashDevices();
            if ( devices == null || devices.size() == 0 ) return;            
            // The cast depends on the devices being HC08FlashDevice objects, which the HC08 parser
            // and working copy create.
            FlashDevice flashDevice = devices.get(0);
           ((HC08FlashDevice)flashDevice).markProtectedSectors( fSectorTableViewer.getTable().getSelectionIndex() );
        }
        fSectorTableViewer.refresh();
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.ProtectDialog#createSectorTable(
	 * org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void createSectorTable(Shell shell) {
		// The base builds the sector viewer, and the listener and column changes below depend on
		// it.
		super.createSectorTable(shell);
		
		// Create Protect Listener
		ProtectListeners listener = createProtectListeners(this, 3);

		// Add selection listener to the sector table viewer
		listener = createProtectListeners(this, fFlashTableViewer,
				fSectorTableViewer, 1);
		// Sector table selections go to an HC08 listener that holds both viewers, with id 1.
		fSectorTableViewer.getTable().addSelectionListener(listener);
		
		//Set all sectors to unprotected initially when the sector table is created
        setSectorNamesToUnProtected();
        
        //Rename the sector state column
        Table table = fSectorTableViewer.getTable();
		TableColumn column = null;
		if (table.getColumnCount() > 1)
			column = fSectorTableViewer.getTable().getColumn(1);        
        column.setText(HC08FlashProgrammerMessages.FP_Protect_Dialog_Sector_State);
		fSectorTableViewer.refresh();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.ProtectDialog#createButtons(org.eclipse
	 * .swt.widgets.Shell)
	 */
	@Override
	protected void createButtons(Shell shell) {
		super.createButtons(shell);
		// Unprotect starts disabled, and populateInterface later sets its state from the
		// operation.
		fButtonUnprotect.setEnabled(false);
	}
	
		
	/**
	 * Change the sector names of all the sectors to unprotected
	 */
	public void setSectorNamesToUnProtected(){
		// Overwrites the name of every sector on every selected device with the unprotected label,
		// writing it into the FlashSector objects themselves.
		List<FlashDevice> devices = getSelectFlashDevices();
		
		for(FlashDevice device : devices){
			for( FlashSector sector  : device.getSectors() ){
				sector.setSectorName( HC08FlashProgrammerMessages.FP_SectorList_UnProtected  ); 
			}
		}
		
	}

}
