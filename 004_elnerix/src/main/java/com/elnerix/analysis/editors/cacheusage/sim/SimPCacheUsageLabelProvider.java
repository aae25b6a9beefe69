package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS;
import com.elnerix.analysis.utils.Address;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * This class controls the SimPCacheUsage Label Provider
 */
public class SimPCacheUsageLabelProvider
	extends LabelProvider
	implements ITableLabelProvider, ITableColorProvider{
	
	/**
	 * Groups thousands and drops decimals, e.g. 1234567 prints as "1,234,567". The field is
	 * static, so every instance of this class shares one formatter.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0"); //$NON-NLS-1$
	/**
	 * Keeps two decimals for percentage mode, e.g. 12.3456 prints as "12.35".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.00"); //$NON-NLS-1$
	
	MemoryMapTable parentViewer;

	public SimPCacheUsageLabelProvider(MemoryMapTable tableViewer) {
		super();
		parentViewer = tableViewer;
	}
	
	/**
	 * Columns 0 and 1 show addresses in hex. Columns 2 to 5 show counts, with two decimals when
	 * the parent table displays percentages and as whole numbers otherwise. Any other index gives
	 * an empty string. The element must be a SimCacheUsageRec, or the cast throws
	 * ClassCastException.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = ""; //$NON-NLS-1$
		
		//Cast the element to the Implementation Class
		SimCacheUsageRec cacheUsageRec = 
			(SimCacheUsageRec) element;
		
		//Get the underlying P-version structure
		SimPCacheUsageRecS pCacheUsageRec = cacheUsageRec.pCacheUsageRec();

		switch (columnIndex) {
			//If the column index is the Physical Address Column 
			case 0:
				Address physAddr = new Address(pCacheUsageRec.physicalAddress);
				result = physAddr.toHexString();	
				break;
			//If the column index is the Virtual Address
			case 1:
				Address virtAddr = new Address(pCacheUsageRec.virtualAddress);
				result = virtAddr.toHexString();
				break;
			//If the column index is the Read Hit Column
			case 2:
				// The mode is read again for every cell, so a toggle shows on the next refresh
				// without recreating this provider.
				if(parentViewer.displayPercentages()){
				  result = format.format(pCacheUsageRec.readHit);
				} else{	
				  result = formatNumb.format(pCacheUsageRec.readHit);
				}
				break;
			//If the column index is the Read Miss Column
			case 3:
				if(parentViewer.displayPercentages()){
				  result = format.format(pCacheUsageRec.readMiss);
				} else{	
				  result = formatNumb.format(pCacheUsageRec.readMiss);
				}
				break;
			//If the column index is the Read Prefetch Hit Column
			case 4:
				if(parentViewer.displayPercentages()){
				  result = format.format(pCacheUsageRec.readPrefetchHit);
				} else{	
				  result = formatNumb.format(pCacheUsageRec.readPrefetchHit);
				}
				
				break;
			//If the column index is the Total Cache Count Column
			case 5:
				if(parentViewer.displayPercentages()){
				  result = format.format(pCacheUsageRec.totalCacheCount);
				} else{	
				  result = formatNumb.format(pCacheUsageRec.totalCacheCount);
				}
				break;
			default:
				break;
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Cells carry no image.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent() is non-null only on the SWT UI thread, so this must be called from
		// there.
		Color color = Display.getCurrent().getSystemColor(
				SWT.COLOR_BLACK);
		return color;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	public Color getBackground(Object element, int columnIndex) {
		// Null keeps the table's default background.
		return null;
	}

}
