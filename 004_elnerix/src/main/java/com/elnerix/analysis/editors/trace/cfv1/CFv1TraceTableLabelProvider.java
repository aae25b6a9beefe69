package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.AnalysisPlugin;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * ColdFire V1 Trace Record Label provider.
 */
public class CFv1TraceTableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider
{
	// Two static decimal formatters: whole numbers and fractional numbers.
	protected static DecimalFormat formatNumb = new DecimalFormat( ",##0" );
	/**
	 * Both use default-locale symbols. formatNumb: 1234567 gives "1,234,567". This one keeps one
	 * to six fraction digits: 1234.5 gives "1,234.5", 0.1234567 rounds to "0.123457".
	 */
	protected static DecimalFormat format = new DecimalFormat( ",##0.0#####" );

	private CFv1TraceTableViewer traceViewer;
	@SuppressWarnings ( "unused")
	private double clockRate; // unused
	/**
	 * Defaults are cycles, nanoseconds and hex until a context-menu action changes them.
	 */
	private boolean bCycles = true;
	/**
	 * Read from the resource bundle when the provider is built, so it matches the label the
	 * context-menu actions use as ids.
	 */
	private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label");
	private boolean bHexValue = true;
	/**
	 * Index equals digit value: 10 maps to "A", 15 to "F".
	 */
	final String[] hexCharacters =
			{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

	/**
	 * Constructor 
	 * 
	 * @param traceViewer - Trace Table Management (contains the table instance)
	 * @param clockRate - the clock rate
	 */
	public CFv1TraceTableLabelProvider( CFv1TraceTableViewer traceViewer, double clockRate )
	{	
		this.traceViewer = traceViewer;
		this.clockRate = clockRate;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String result="";
		if( element == null )
			return result;

		return result;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}
	
	
	/*
	 * Method to return bCycles 
	 * return true if Cycles 
	 */
	public boolean isCycles()
	{
		return bCycles;
	}
	/*
	 *Method is used to set boolean bCycles
	 *@param cycles (boolean value) 
	 */
	public void setCycles( boolean cycles )
	{
		bCycles = cycles;
	}
	/*
	 *Method to indicates whether value consists of Hexa Decimal Value or not
	 */
	public boolean isHexValue()
	{
		return bHexValue;
	}
	/*
	 *Method to indicates whether value consists of Hexa Decimal Value or not
	 *@param (hexValue) hex Value or Decimal Value  
	 */	
	public void setHexValue( boolean hexValue )
	{
		bHexValue = hexValue;
	}

	/*
	 * @return Time unit
	 */
	public String getTimeUnit()
	{
		return strTimeUnit;
	}


	/**
	 * Expects one of the context-menu time-unit labels, because the actions pass their id straight
	 * through.
	 */
	public void setTimeUnit( String strTimeUnit )
	{
		this.strTimeUnit = strTimeUnit;
	}

	
	@Override
	public Color getForeground( Object element, int columnIndex )
	{
		// Display.getCurrent() is only non-null on the UI thread, so this must run there.
		return Display.getCurrent().getSystemColor( SWT.COLOR_BLACK );
	}

	
	@Override
	public Color getBackground( Object element, int columnIndex )
	{
		if( !traceViewer.getPrgTraceHighlight() && !traceViewer.getDataTraceHighlight() )
		{
			return null;
		}

		return null;
	}
}
