/*
 * Orders cache lines for a sortable table: column 0 sorts by set then way, column 1 by way then
 * set, and any other column compares its values and breaks ties by set then way. SWT.DOWN reverses
 * every step, tie-breaks included; any other direction sorts ascending.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.Empty;
import com.elnerix.core.debugger.cacheviewer.model.IElement;

import java.math.BigInteger;
import java.util.Comparator;

import org.eclipse.swt.SWT;

final class CacheLinesComparator implements Comparator<CacheLine> {
	private final int fColumn;
	private final int fDirection;

	public CacheLinesComparator(int column, int direction) {
		fColumn = column;
		fDirection = direction;
	}

	@Override
	public int compare(CacheLine line1, CacheLine line2) {
		boolean dir = true;
		if (fDirection == SWT.DOWN) {
			dir = false;
		}
		if (fColumn == 0) {
			// Set
			return compareSetWay(line1, line2, dir);
		} else if (fColumn == 1) {
			// Way
			return compareWaySet(line1, line2, dir);
		} else {
			// Data
			int comparison = compare(line1, line2, fColumn, dir);
			if (comparison == 0){
				return compareSetWay(line1, line2, dir);
			}
			return comparison;
		}
	}

	/**
	 * Compares the column values as decimal numbers if both are short and start with a digit, then
	 * as hex numbers, then as case-insensitive text.
	 */
	private int compare(CacheLine line1, CacheLine line2, int column, boolean direction){
		assert line1 != null;
		assert line2 != null;
		IElement elem1 = line1.getElement(column); 
		IElement elem2 = line2.getElement(column); 
		
		assert elem1 != null;
		assert elem2 != null;
		assert !elem1.equalsElement(Empty.EMPTY);
		assert !elem2.equalsElement(Empty.EMPTY);
		
		String valueA = elem1.getValue();
		String valueB = elem2.getValue();

		// try to parse as numbers
		if (	valueA.length() > 0 && valueA.length() < 10 && Character.isDigit(valueA.charAt(0)) && 
				valueB.length() > 0 && valueB.length() < 10 && Character.isDigit(valueB.charAt(0))){
			// Both values have at most nine digits, so the difference of the longs always fits the
			// int cast. A value such as "1a" starts with a digit but fails to parse and falls
			// through to the hex test.
			try{
				long longValueA = Long.parseLong(valueA);
				long longValueB = Long.parseLong(valueB);
				if (direction){
					return (int)(longValueA - longValueB);
				}else{
					return (int)(longValueB - longValueA);
				}
			}catch(NumberFormatException ex){
				// well try string
			}			
		}
		// Values of hex digits (decimal ones too) sort by their value, before all other values, so
		// the order stays consistent.
		boolean hexA = valueA.matches("[0-9A-Fa-f]+"); //$NON-NLS-1$
		boolean hexB = valueB.matches("[0-9A-Fa-f]+"); //$NON-NLS-1$
		if (hexA != hexB){
			// A hex value sorts before a non-hex one when ascending, after it when descending; for
			// "1F" against "mov" ascending gives -1.
			return (hexA == direction) ? -1 : 1;
		}
		if (hexA){
			// BigInteger compares by numeric value at any length, so "FF" (255) sorts before "100"
			// (256), where a string compare would put it after.
			int comparison = new BigInteger(valueA, 16).compareTo(new BigInteger(valueB, 16));
			return direction ? comparison : -comparison;
		}
		if (direction){
			return valueA.compareToIgnoreCase(valueB);
		}else{
			return valueB.compareToIgnoreCase(valueA);
		}
		
	}
	private int compareWaySet(CacheLine line1, CacheLine line2, boolean direction){
		int comparison = compareWay(line1, line2, direction);
		if ( comparison == 0 ){
			return compareSet(line1, line2, direction);
		}
		return comparison;
	}
	private int compareSetWay(CacheLine line1, CacheLine line2, boolean direction){
		int comparison = compareSet(line1, line2, direction);
		if ( comparison == 0 ){
			return compareWay(line1, line2, direction);
		}
		return comparison;
	}

	private int compareWay(CacheLine line1, CacheLine line2, boolean direction){
		return compare(line1, line2, 1, direction);
	}
	private int compareSet(CacheLine line1, CacheLine line2, boolean direction){
		return compare(line1, line2, 0, direction);
	}
}
