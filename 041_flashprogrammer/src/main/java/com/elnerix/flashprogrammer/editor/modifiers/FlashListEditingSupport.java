package com.elnerix.flashprogrammer.editor.modifiers;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashOrganization;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

/**
 * EditingSupport class that control modified of cell in devices table Organization column. This column contains a combo box printing organizations list.
 * 
 */
public class FlashListEditingSupport extends EditingSupport 
{
	private CellEditor fDropDownEditor = null; //cell editor

	private int fColumnIndex; //index of column to modify
	private TableViewer fTableViewer; //associated table viewer to edit

	/**
	 * Constructor 
	 * @param viewer the table viewer
	 * @param cIndex column to edit
	 */
	public FlashListEditingSupport(TableViewer viewer, int cIndex) 
	{
		super(viewer);
		this.fColumnIndex = cIndex;
		fTableViewer = viewer;
	}

	/**
	 * Checks if a table cell can be modified. In case there is no modification available
	 * returns false.
	 * @param element  row in the table of the cell requested to be edited
	 * @return true if cell can be edited, false otherwise
	 */
	protected boolean canEdit(Object element) 
	{		
		// The column is fixed at construction, and only column 2 is ever editable.
		if(this.fColumnIndex == 2) //Flash Organization
			return true;
		return false;
	}
	
	/**
	 * Creates the cell editor for a particular cell: a combo box with the organizations of the device.
	 * @param element  row in the table of the cell requested to be edited
	 * @return the cell editor, or null if the column cannot be edited
	 */
	protected CellEditor getCellEditor(Object element) 
	{		
		if(this.fColumnIndex == 2) //Flash organization
		{
			// A new combo box is built on each call because every device has its own organization
			// list.
			if (fDropDownEditor != null)
				fDropDownEditor = null;
			List<FlashOrganization> orgList = ((FlashDevice)element).getOrganizationList();
			String[] organizations = new String[orgList.size()];
			// Items keep the list order, so a combo index is also an index into
			// getOrganizationList. getValue and setValue rely on this.
			for(int i=0; i < organizations.length; i++)
				organizations[i] = orgList.get(i).getName();
			fDropDownEditor = new ComboBoxCellEditor(this.fTableViewer.getTable(), organizations, SWT.DROP_DOWN | SWT.READ_ONLY);
			return fDropDownEditor;
		}
		return null;
	}
	
	/**
	 * Gets the value for a particular cell. The result will be shown in the cell editor.
	 * @param element  row in the table of the cell requested for a value
	 * @return value to be modified
	 */
	protected Object getValue(Object element) 
	{		
		if(this.fColumnIndex == 2)
		{
			FlashDevice flash = (FlashDevice)element;
			List<FlashOrganization> orgList = flash.getOrganizationList();
			String currentName = flash.getOrganization().getName();
			// index of the current organization in the combo box, -1 if not found
			int selected = -1;
			for(int i=0; i < orgList.size(); i++)
			{
				// A null current name matches nothing and leaves the selection at -1.
				if(currentName != null && currentName.equals(orgList.get(i).getName()))
				{
					selected = i; break;
				}
			}
			// The combo box editor exchanges its selection as an Integer index.
			return new Integer(selected);
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Modifies the values saved after a cell was edited.
	 * @param element  row in the table of the cell requested to be edited
	 * @param value value to set
	 */
	protected void setValue(Object element, Object value) 
	{	
		if(this.fColumnIndex == 2)
		{
			FlashDevice flash = (FlashDevice)element;
			// A negative index, meaning no item was chosen, falls back to the first organization.
			if(((Integer)value).intValue() >= 0)
				flash.setOrganization(flash.getOrganizationList().get((Integer)value));
			else
				flash.setOrganization(flash.getOrganizationList().get(0));
			// Refresh redraws the row so it shows the newly chosen organization.
			fTableViewer.refresh();
		}
	}
}
