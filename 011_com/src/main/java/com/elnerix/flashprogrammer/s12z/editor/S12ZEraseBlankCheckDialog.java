package com.elnerix.flashprogrammer.s12z.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;
import com.elnerix.flashprogrammer.s12z.config.S12ZFPMessages;
import com.elnerix.flashprogrammer.s12z.editor.listeners.S12ZEraseBlankCheckListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/*
 * This class defines the GUI for the Erase Page for the S12Z project type. The sectors are
 * labelled SA0, SA1, ... on the GUI.
 * 
 */
public class S12ZEraseBlankCheckDialog extends EraseBlankCheckDialog 
{
   /*
	* Constructor for S12ZEraseBlankCheckDialog class
	* @param parent Parent shell
	* @param style Dialog style
	* @param page Flash Page where the Erase Page GUI is displayed.
	*/
	public S12ZEraseBlankCheckDialog(Shell parent, int style, FlashPage page) 
	{
		super(parent, style, page);
	}
	
	/*
	 * Constructor.
	 * @param parent Parent shell
	 * @param style Dialog style
	 */
	public S12ZEraseBlankCheckDialog(Shell parent, int style) 
	{
		super(parent, style);
	}
	
	/*
	 * Constructor
	 * @param parent Parent shell
	 */
	public S12ZEraseBlankCheckDialog(Shell parent) 
	{
		super(parent);
	}

	/*
	 * 
	 * @param shell Shell of the flash Page
	 */
	@Override
	protected void createSectorTable(Shell shell)
	{
		// The base call must come first, since fButtonChipErase and the sector table viewer are
		// used right after it.
		super.createSectorTable(shell);
        this.fButtonChipErase.setText(S12ZFPMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);
		// Names are changed in the sector model objects, so the viewer must be refreshed to show
		// them.
		setDefaultSectorNames();
		fSectorTableViewer.refresh();
	}
	
	/*
	 * @param parentObject Parent object reference to S12ZEraseBlankCheckDialog
	 * @param ctrlID Control ID for the GUI.
	 */
	@Override
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(
			EraseBlankCheckDialog parentObject, int ctrlID) 
	{
		// S12Z listeners handle the erase-all button and the flash selection themselves.
		return new S12ZEraseBlankCheckListeners(parentObject, ctrlID);
	}
	
	/*
	 * @param parentObject Parent object reference to S12ZEraseBlankCheckDialog
	 * @param flashView Flash table viewer object for the Flash list.
	 * @param sectorView Sector table viewer object for the selected flash op that is erase page 
	 * @param ctrlID Control ID for the GUI.
	 */	
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(
			EraseBlankCheckDialog parentObject, TableViewer flashView,
			TableViewer sectorView, int ctrlID) 
	{
		return new S12ZEraseBlankCheckListeners(parentObject, flashView, sectorView, ctrlID);
	}
	
	@Override
	public void populateInterface(ActionItem action)
	{
		super.populateInterface(action);
		
		// A loaded action with chip erase selected disables the flash table, matching what the
		// erase-all listener does on click.
		if(fButtonChipErase.getSelection() == true)
		{
			fFlashTableViewer.getTable().setEnabled(false);
		}
		// Names are applied again because the base call may have set new sector input.
		setDefaultSectorNames();
		fSectorTableViewer.refresh();
	}
	
	public void setDefaultSectorNames()
	{
		Object inputList = fSectorTableViewer.getInput();
		
		// With no input yet there is nothing to rename.
		if( inputList == null)
		{
			return;
		}
		
		// The input must be a List of FlashSector; any other type fails with ClassCastException.
		List<FlashSector> sectorList = (List<FlashSector>)inputList;
		
		for(int i = 0; i < sectorList.size(); i++)
		{
			// Names follow list order, so the first sector becomes SA0 and the third SA2. Any
			// earlier name is replaced.
			sectorList.get(i).setSectorName("SA"+i);
		}
	}
}
