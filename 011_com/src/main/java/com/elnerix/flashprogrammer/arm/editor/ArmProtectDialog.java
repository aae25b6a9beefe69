package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.flashprogrammer.arm.config.ArmFlashDevice;
import com.elnerix.flashprogrammer.arm.editor.listeners.ArmProtectListeners;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.ProtectListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Protect dialog for ARM. Protection is shown per sector through the sector name and applied in
 * sections sized by the device's protect type.
 */
public class ArmProtectDialog 
	extends ProtectDialog
{
	
	/**
	 * Constructor of ArmProtectDialog
	 * 
	 * @param parentShell the hosting shell
	 * @param dialogStyle  window style
	 * @param flashPage hosting UI Page
	 */
	public ArmProtectDialog(Shell parentShell, int dialogStyle, FlashPage flashPage) 
	{
		super(parentShell, dialogStyle, flashPage);
		
	}

	
	/**
	 * Constructor of ArmProtectDialog
	 * 
	 * @param parentShell the hosting shell
	 * @param dialogStyle  window style
	 */
	public ArmProtectDialog(Shell parentShell, int dialogStyle) 
	{
		super(parentShell, dialogStyle);
		
	}
	
	/**
	 * Constructor of ArmProtectDialog
	 * 
	 * @param parentShell the hosting shell
	 */
	public ArmProtectDialog(Shell parentShell) 
	{
		super(parentShell);
	}
	
	

	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.ProtectDialog#createProtectListeners(com.elnerix.flashprogrammer.editor.ProtectDialog, int)
	 */
	protected ProtectListeners createProtectListeners(ProtectDialog dialog, int listenerType )
	{ 
		return new ArmProtectListeners(dialog, listenerType );
	}
	
	
	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.ProtectDialog#createProtectListeners(com.elnerix.flashprogrammer.editor.ProtectDialog, org.eclipse.jface.viewers.TableViewer, org.eclipse.jface.viewers.TableViewer, int)
	 */
	protected ProtectListeners createProtectListeners(
										ProtectDialog	dialog,
										TableViewer		flashListViewer, 
										TableViewer		sectorListViewer, 
										int				listenerType )
	{ 
		return new ArmProtectListeners(	dialog, flashListViewer, sectorListViewer, listenerType );
	}


	
	/**
	 * This method populates interface according to the settings of ActionItem object.
	 * 
	 * @param actionItem ActionItem object
	 */
	@Override
	public void populateInterface( ActionItem actionItem )
	{
		super.populateInterface( actionItem );
		
		//unprotect is not available for operation 7
		fButtonUnprotect.setEnabled( actionItem.getOperation() != 7 );
		
		//the whole device cannot be chosen for operation 8
		if ( actionItem.getOperation() == 8 )
		{
			fButtonProtectDevice.setEnabled( false );
		}
		else
		{
			//if the the whole device not selected, get sector for the first selected flash
			if (  fButtonProtectDevice.getSelection() == false )
			{
				List<FlashDevice> selectedFlashes = getSelectFlashDevices();
				// With no selected flash there are no sectors to mark, and the final refresh is
				// skipped too.
				if ( ( selectedFlashes == null ) || ( selectedFlashes.size() == 0 ) )
					return;
				// Only the first selected flash is marked, using the rows selected in the sector
				// table. The cast below requires that device to be an ArmFlashDevice.
				FlashDevice device = selectedFlashes.get( 0 );
			
				//mark all the selected sectors
				( (ArmFlashDevice) device ).markProtectedSectors( fSectorTableViewer.getTable().getSelectionIndices() );
			}
		}
		
		// The refresh shows the sector names changed by marking.
		fSectorTableViewer.refresh();
	}
	
	
	
	
	
	/**
	 * This method is called to create sector table.
	 */
	@Override
	protected void createSectorTable( final Shell parent ) {
		super.createSectorTable(parent);
		
		// get ready to interact with sectors
		ProtectListeners sectorListListener = createProtectListeners( this, 3 );
		// Only the listener bound to both tables is registered on the sector table.
		sectorListListener = createProtectListeners( this, fFlashTableViewer, fSectorTableViewer, 1 );
		fSectorTableViewer.getTable().addSelectionListener( sectorListListener );

		//ensure the sector table changes its column title when re-populated for ARM
		setSectorNamesToUnProtected( );
		// Column 1 holds the sector state and gets the ARM title.
		Table table = fSectorTableViewer.getTable();
		TableColumn tableColumn1 = null;  
		if (table.getColumnCount( )> 1)     
			tableColumn1 = table.getColumn( 1 ); 
		tableColumn1.setText( ArmFPMessages.FP_Protect_Dialog_Sector_State );
		fSectorTableViewer.refresh();	
	}
	


	/**
	 * This method is called to create dialog buttons.
	 */
	@Override
    protected void createButtons( final Shell parent ) 
    {
		super.createButtons(parent);
		// Unprotect starts disabled; populateInterface enables it for every operation except 7.
		fButtonUnprotect.setEnabled( false );
    }


	/** This checks though all sectors of all flashes in the selected flash list and
	 * sets the names to UnProtected. This supports the entry in the sector table that
	 * displays the Protect State of the selected sectors change for ARM devices.
	 */
	public void setSectorNamesToUnProtected(  )
	{
		// Only sectors of the selected flashes are reset; sectors of other flashes keep their
		// names.
		List<FlashDevice> selectedFlashes = getSelectFlashDevices();
		for (FlashDevice device : selectedFlashes) 
		{
			//reset all sector names
			for (FlashSector sector : device.getSectors()) 
				sector.setSectorName( ArmFPMessages.FP_SectorList_UnProtected );
		}
	}

	
}
