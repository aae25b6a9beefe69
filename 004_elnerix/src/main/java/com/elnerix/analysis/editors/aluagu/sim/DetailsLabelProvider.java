/*
 * Turns each DetailsRec row into the text of the nineteen details-table columns, with black text,
 * the default background and no images.
 */
package com.elnerix.analysis.editors.aluagu.sim;

import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for the details table
 *
 */

public class DetailsLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {

	// Private Members

	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");

	/**
	 * Formats with thousands grouping and two decimals, so 1234.5 becomes "1,234.50".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.00");

	DetailsTableViewer detailsTableViewer;

	/**
	 * Constructs a DetailsLabelProvider
	 */
	public DetailsLabelProvider(DetailsTableViewer tableViewer) {
		this.detailsTableViewer = tableViewer;
	}

	// Public methods

	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		DetailsRec detailsRec = (DetailsRec) element;
		// Column numbers must match the details table's column order; AluAguViewer.updateTables
		// parses columns 1 and 4 to 18 by these positions.
		switch (columnIndex) {
		case 0:
			// Both branches return funcName, so the name-length setting does not change this
			// column's text.
			if (this.detailsTableViewer.usingLongFuncNames())
				result = detailsRec.funcName;
			else
				result = detailsRec.funcName;
			break;
		case 1:
			result = new Long(detailsRec.numVlse).toString();
			break;
		case 2:
			result = format.format(detailsRec.aluParallelism);
			break;
		case 3:
			result = format.format(detailsRec.aguParallelism);
			break;
		// Columns 4 to 18 show the record's combination strings unchanged, and updateTables later
		// parses them back.
		case 4:
			result = detailsRec.alu4agu2;
			break;
		case 5:
			result = detailsRec.alu4agu1;
			break;
		case 6:
			result = detailsRec.alu4agu0;
			break;
		case 7:
			result = detailsRec.alu3agu2;
			break;
		case 8:
			result = detailsRec.alu3agu1;
			break;
		case 9:
			result = detailsRec.alu3agu0;
			break;
		case 10:
			result = detailsRec.alu2agu2;
			break;
		case 11:
			result = detailsRec.alu2agu1;
			break;
		case 12:
			result = detailsRec.alu2agu0;
			break;
		case 13:
			result = detailsRec.alu1agu2;
			break;
		case 14:
			result = detailsRec.alu1agu1;
			break;
		case 15:
			result = detailsRec.alu1agu0;
			break;
		case 16:
			result = detailsRec.alu0agu2;
			break;
		case 17:
			result = detailsRec.alu0agu1;
			break;
		case 18:
			result = detailsRec.alu0agu0;
			break;
		}
		// Any index outside 0 to 18 returns an empty string.
		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		// Uses Display.getCurrent, so it is only usable on the UI thread, where a current display
		// exists.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);

	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

}
