/*
 * Supplies the text and colours for each row of the function statistics table, where each row is
 * an InstrCacheUsageRec for one instruction. Column 0 shows the disassembly and column 1 shows the
 * PC as hex. Columns 2 to 14 show the record's counters, using a two-decimal pattern while the
 * owning table reports percentage mode and a whole-number pattern otherwise. Text is always black,
 * with no image and the default background.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec;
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
 * Provides the method to display labels of the function statistics table
 * 
 */
public class FunctionsLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {
	
	/**
	 * Both patterns group digits by thousands: formatNumb turns 1234567 into "1,234,567" and
	 * format turns 1234.5 into "1,234.50". The separators come from the default locale's symbols.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	
	/**
	 * Source of the percentage flag, which is queried on every numeric cell.
	 */
	FunctionStatisticsTable functionsTable = null;
	
	/**
	 * Opens a function statistics label provider object
	 * 
	 * @param functionsTable
	 */
	public FunctionsLabelProvider(FunctionStatisticsTable functionsTable) {
		this.functionsTable = functionsTable;
	}	

	@Override
	public String getColumnText(Object element, int columnIndex) {				
		String result = ""; //$NON-NLS-1$
		final InstrCacheUsageRec instrRec = (InstrCacheUsageRec) element;
			
	    switch (columnIndex){

	    	//instruction
	    	case 0:
	    		result = instrRec.disassembly;
		    	break;   	    		  	
		    
		    //address
	    	case 1:
		    	// The raw PC is wrapped in Address only to get its hexadecimal text.
		    	result = new Address(instrRec.PC).toHexString();
		    	break;
		    
		    //Total count
		    case 2:
		    	// In both modes the same field is formatted; percentage mode changes only the
		    	// pattern, from whole numbers to two decimal places.
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.totalCount);	
		    	}else{
		    		result = formatNumb.format(instrRec.totalCount);
		    	}
		    		    		
		    	break;
		    
		    //Prog Hit count
		    case 3:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.pReadHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.pReadHit);
		    	}
		    	
		    	break;
		    
		    //Prog Miss count
		    case 4:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.pReadMiss);	
		    	}else{
		    		result = formatNumb.format(instrRec.pReadMiss);
		    	}
		    	
		    	break;
		    
		    //Prog PrefetchHit count
		    case 5:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.pReadPrefetchHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.pReadPrefetchHit);
		    	}
		    	
		    	break;
		    
		    //Total Prog access
		    case 6:		    	
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.totalPCacheReadCount);	
		    	}else{
		    		result = formatNumb.format(instrRec.totalPCacheReadCount);
		    	}
		    	
		    	break;
		    	
		    //Data Read Hit count
		    case 7:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dReadHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.dReadHit);
		    	}
		    	
		    	break;
		    
		    //Data Read Miss count
		    case 8:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dReadMiss);	
		    	}else{
		    		result = formatNumb.format(instrRec.dReadMiss);
		    	}
		    	
		    	break;
		    
		    //Data Read PrefetchHit count
		    case 9:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dReadPrefetchHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.dReadPrefetchHit);
		    	}
		    	
		    	break;
		    
		    //Total Data Read access count
		    case 10:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.totalDCacheReadCount);	
		    	}else{
		    		result = formatNumb.format(instrRec.totalDCacheReadCount);
		    	}
		    	
		    	break;
		    	
		    //Data Write Hit count
		    case 11:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dWriteHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.dWriteHit);
		    	}
		    	
		    	break;
		    
		    //Data Write Miss count
		    case 12:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dWriteMiss);	
		    	}else{
		    		result = formatNumb.format(instrRec.dWriteMiss);
		    	}
		    	
		    	break;
		    
		    //Data Write Prefetch Hit count
		    case 13:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.dWritePrefetchHit);	
		    	}else{
		    		result = formatNumb.format(instrRec.dWritePrefetchHit);
		    	}
		    	
		    	break;
		    
		    //Total Data Write access count
		    case 14:
		    	if(this.functionsTable.displayPercentages()){
		    		result = format.format(instrRec.totalDCacheWriteCount);	
		    	}else{
		    		result = formatNumb.format(instrRec.totalDCacheWriteCount);
		    	}
		    	
		    	break;
		    	    
	    }
	    return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {					
		// No column shows an icon.
		return null;
	}
	
	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent() returns the display of the calling thread, so this expects to be
		// called on the UI thread.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}
	
	public Color getBackground(Object element, int columnIndex) {
		// Returning null leaves the table's default background.
		return null;
	}
}
