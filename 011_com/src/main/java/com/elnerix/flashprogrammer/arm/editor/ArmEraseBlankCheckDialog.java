package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.flashprogrammer.arm.editor.listeners.ArmEraseBlankCheckListeners;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * Erase and blank-check dialog for ARM. Sector rows are renamed SA0, SA1 and so on, and ARM
 * listeners handle its events.
 */
public class ArmEraseBlankCheckDialog 
	extends EraseBlankCheckDialog
{
	
	
	
	/**
	 * Constructor of the class ArmEraseBlankCheckDialog
	 * 
	 * @param parentShell
	 * @param dialogStyle
	 * @param flashPage
	 */
	public ArmEraseBlankCheckDialog(Shell parentShell, int dialogStyle, FlashPage flashPage) 
	{
		super(parentShell, dialogStyle, flashPage);
		
	}

	/**
	 * Constructor of the class ArmEraseBlankCheckDialog
	 * 
	 * @param parentShell
	 * @param dialogStyle
	 */
	public ArmEraseBlankCheckDialog(Shell parentShell, int dialogStyle) {
		super(parentShell, dialogStyle);
		
	}
	/**
	 * Constructor of the class ArmEraseBlankCheckDialog
	 * 
	 * @param parentShell
	 */
	public ArmEraseBlankCheckDialog(Shell parentShell) {
		
		super(parentShell);
	}


	/**
	 * This method is called to create sector table
	 */
	@Override
	protected void createSectorTable(Shell parent){
		// The base call creates the button and the tables, so it must run before they are changed
		// here.
		super.createSectorTable(parent);
		fButtonChipErase.setText(ArmFPMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);
		// Names are reset after the base fills the table, and the refresh then shows the new
		// names.
		setDefaultSectorNames();
		fSectorTableViewer.refresh();
	}


	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog#createEraseBlankCheckListeners(com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog, int)
	 */
	protected EraseBlankCheckListeners createEraseBlankCheckListeners( EraseBlankCheckDialog dialog, int listenerType )
	{ 
		return new ArmEraseBlankCheckListeners( dialog, listenerType );
	}
		


	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog#createEraseBlankCheckListeners(com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog, org.eclipse.jface.viewers.TableViewer, org.eclipse.jface.viewers.TableViewer, int)
	 */
	protected EraseBlankCheckListeners createEraseBlankCheckListeners( 
										EraseBlankCheckDialog dialog,
										TableViewer	flashTableViewer, 
										TableViewer	sectorTableViewer, 
										int			listenerType )
	{ 
		return new ArmEraseBlankCheckListeners( dialog, flashTableViewer, sectorTableViewer, listenerType );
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
		
		//when the whole chip is erased the flash table is not used
		if ( fButtonChipErase.getSelection() == true )
		{
			// The table is only disabled here; this method does not enable it again when chip
			// erase is off.
			fFlashTableViewer.getTable().setEnabled(false);
		}

		// the sector list is persistent, so its names are reset
		// to the ARM specific form each time the dialog is populated
		setDefaultSectorNames();
		fSectorTableViewer.refresh();
	}


	/** This sets all sector names in the sector table to
	 * be in the form "SAn". 
	 */
	public void setDefaultSectorNames ( )
	{
		//nothing to do if there is no existing sector table
		Object	protectedSectorListInput = fSectorTableViewer.getInput();
		// No input means the table has never been filled, so there is nothing to rename.
		if (  protectedSectorListInput == null )
			return;
		
		// The cast is unchecked, so a list holding other types fails only when an element is read.
		List<FlashSector> sectorList = ( List<FlashSector>)protectedSectorListInput;
		for ( int i=0; i<sectorList.size(); i++  )
		{
			// Names follow list position, so the third sector becomes "SA2". This replaces any
			// name set before, including protection text.
			sectorList.get( i ).setSectorName( "SA" + i );
		}
	}
	
	
}
