package com.elnerix.flashprogrammer.editor.modifiers;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.editor.FlashPage;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * CellModifier class that control modified of cell in actions table. There are two table 
 * columns that can be modified: Enable and Description.
 * 
 */
public class ActionsTableCellModifier implements ICellModifier
{
	protected FlashPage fFlashPage;
	protected TableViewer fTableViewer;
	/**
	 * String form of the value last given to a cell editor by getValue. modify compares the edited
	 * value with it to skip edits that change nothing, so getValue must run first for the same
	 * cell.
	 */
	protected String fOldValue;

	/**
	 * Constructor 
	 * @param flashPage  current flash page (parent for the viewer)
	 * @param viewer  the table viewer
	 */
	public ActionsTableCellModifier(FlashPage flashPage, TableViewer viewer)
	{
		fFlashPage = flashPage;
		fTableViewer = viewer;
		fOldValue = ""; //$NON-NLS-1$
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
		// Unknown properties and column 0 both map to index 0, so they are never editable.
		int index = indexOf(property);
		switch(index)
		{
			case 1 : //Enable
				return true;
			case 3 : //Description
				return true;
		}
		return false;
	}

	/**
	 * Gets the value for a particular cell. The result will be shown in the cell editor.
	 * @param element  row in the table of the cell requested for a value
	 * @param property column of the cell requested for a value
	 * @return value to be modified
	 */
	public Object getValue(Object element, String property) 
	{
		if(!(element instanceof ActionItem))
			return null;
		ActionItem item = (ActionItem)element;
		int index = indexOf(property);
		switch(index)
		{
			case 1 : //Enable	
				fFlashPage.getFlashEditorPart().markDirty();
				// Kept as "true" or "false" so that modify can compare it with String.valueOf of
				// the returned Boolean.
				fOldValue = String.valueOf(item.isSelected());
				return item.isSelected();
			case 2 : //Operation
				fOldValue = String.valueOf(item.getOperation());
				return fOldValue;
			case 3 : //Description
				fOldValue = item.getActionDescription();
				return fOldValue;
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Modifies the values saved after a cell was edited.
	 * @param element  row in the table of the cell requested to be edited
	 * @param property column of the cell requested to be edited
	 * @param value value to set
	 */
	public void modify(Object element, String property, Object value) 
	{
		// Here the element is the row's table item, not the ActionItem itself, so the model is
		// read from its data.
		TableItem item = (TableItem) element;
		Object data = item.getData();

		if (data instanceof ActionItem)
		{
			ActionItem actionItem = (ActionItem)data;
			int index = indexOf(property);
			switch(index)
			{
				case 1 : //Enable
					if(fOldValue.compareTo(String.valueOf(value)) == 0) 
						return;
					actionItem.setSelected((Boolean)value);
					break;
				case 2 : //Operation
					// Operation is read-only, so leave without marking the editor dirty or
					// refreshing.
					return;
				case 3 : //Description
					if(fOldValue.compareTo((String)value) == 0)
						return;
					actionItem.setDescription((String)value);
					break;
			}
			// Reached after a changed Enable or Description, and also for any index without a case
			// above.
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
		int col = 0, length = FlashPage.actionsTableColumnNames.length;
		// Starts at 1, so column 0 is never matched and 0 also means not found.
		for(int i=1; i<length; i++)
		{
			if(FlashPage.actionsTableColumnNames[i].compareTo(property)==0)
			{	
				col = i; break;
			}
		}
		return col;
	}
}
