package com.elnerix.flashprogrammer.editor.modifiers;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashPage;

import java.math.BigInteger;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * CellModifier class that control modified of cell in devices table. There are two table 
 * columns that can be modified: Flash Organization and Base Address.
 * 
 */
public class DevicesTableCellModifier implements ICellModifier
{
	protected TableViewer fTableViewer; //viewer with devices table
	protected String fOldValue; //previous value of modified cell
	protected FlashPage fFlashPage; //current FlashPage (main parent of associated devices table)

	/**
	 * Constructor 
	 * @param viewer the table viewer
	 * @param page current flash page (parent for the viewer)
	 */
	public DevicesTableCellModifier(TableViewer viewer, FlashPage page)
	{
		fTableViewer = viewer;
		fOldValue = ""; //$NON-NLS-1$
		fFlashPage = page;
	}

	/**
	 * Checks if a table cell can be modified. In case there is no modification available
	 * returns false.
	 * @param element  row in the table of the cell requested to be edited
	 * @param property column of the cell requested to be edited
	 * @return true if cell can be edited, false otherwise
	 */
	public boolean canModify(Object element, String property) 
	{
		int index = indexOf(property);
		switch(index)
		{
			case 0 : //icon
				return false;
			case 1 : //Name
				return false;
			case 2 : //Organization
				return true;
		}
		// Every column from index 2 on is editable. Unmatched properties map to 0 and are refused
		// above.
		return true;
	}

	/**
	 * Gets the value for a particular cell. The result will be shown in the cell editor.
	 * @param element  row in the table of the cell requested for a value
	 * @param property column of the cell requested for a value
	 * @return value to be modified
	 */
	public Object getValue(Object element, String property) 
	{
		if(!(element instanceof FlashDevice))
			return null;
		FlashDevice flash = (FlashDevice)element;
		int index = indexOf(property);
		switch(index)
		{
			case 1 : //Name
				fOldValue = flash.getName();
				return fOldValue;
			case 2 : //Address
				// Hex digits with no prefix and no leading zeros, e.g. base address 0x8000 gives
				// "8000".
				fOldValue = flash.getBaseAddress().toString(16);
				return fOldValue;
		}
		// Other columns keep no old value, so any non-empty edit on them counts as a change.
		fOldValue = ""; //$NON-NLS-1$
		return fOldValue;
	}

	/**
	 * Modifies the values saved after a cell was edited.
	 * @param element  row in the table of the cell requested to be edited
	 * @param property column of the cell requested to be edited
	 * @param value value to set
	 */
	public void modify(Object element, String property, Object value) 
	{
		TableItem item = (TableItem) element;
		Object data = item.getData();

		if (data instanceof FlashDevice)
		{
			// Null or empty input is dropped before the cast, so a cleared cell keeps its old
			// value.
			if(value == null || ((String)value).equals("")) //$NON-NLS-1$
				return;
			// This is a plain text comparison, so typing "08000" over "8000" counts as a change
			// and marks the editor dirty.
			if(fOldValue.compareTo((String)value ) == 0) 
				//if old value doesn't change, do nothing
				return;
			FlashDevice flash = (FlashDevice)data;
			int index = indexOf(property);
			switch(index)
			{
				case 1 : //Name
					flash.setName((String)value);
					break;
				case 2 : //Address
					// Parsed as base 16 with no prefix, so "8000" gives 32768. Text with non-hex
					// characters makes the constructor throw NumberFormatException.
					flash.setBaseAddress(new BigInteger((String)value,16));
					break;
			}
			fFlashPage.getFlashEditorPart().markDirty();
			fTableViewer.refresh();
		}
	}

	/**
	 * Gets the column index of a property
	 * @param property the property to retrieve index for
	 * @return the column index, or 0 if the property is not found
	 */
	private int indexOf(String property)
	{
		int col = 0, length = FlashPage.flashTableColumnNames.length;
		// Starts at 1, so column 0 is never matched and 0 also means not found.
		for(int i=1; i<length; i++)
		{
			if(FlashPage.flashTableColumnNames[i].compareTo(property)==0)
			{	
				col = i; break;
			}
		}
		return col;
	}

}
