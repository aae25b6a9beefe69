package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class CFv1TraceTableContextMenuAction extends Action
{
	private CFv1TraceTableViewer traceTableViewer = null;
	private CFv1Trace_DataObjDef traceObj = null;
	private boolean bHexorDecValue = false; // bHexorDecValue is used to decide whether value consists of hex or int
	                                        // value
												// bHexorDecValue= true means value is in hex
												// bHexorDecValue= false means value is in int
	private CFv1TraceTableLabelProvider tracelblProvider;
	private static String strTimeUnitValue;
	
	/**
	 * Constructor for CFv1TraceTableContextMenuAction
	 * 
	 * @param id
	 *            Id containing values either hex/ Int or Value in milli/
	 *            Micro/nano Seconds
	 * @param traceTableView
	 *            Trace Table View Container
	 * @param tracobj
	 *            CFv1 Trace Data Obj
	 */

	public CFv1TraceTableContextMenuAction( String id, CFv1TraceTableViewer traceTableView, CFv1Trace_DataObjDef tracobj )
	{
		// Check-box style: each click flips the checked state. The id doubles as the menu text,
		// and run() dispatches on it.
		super( id, IAction.AS_CHECK_BOX );
		setId( id );
		traceTableViewer = traceTableView;
		traceObj = tracobj;
		// The viewer's label provider must be a CFv1TraceTableLabelProvider or this cast throws.
		// The flags set later change what that shared instance renders.
		tracelblProvider = (CFv1TraceTableLabelProvider) traceTableViewer.getTraceTableViewer().getLabelProvider();
	}

	
	/**
	 * Constructor for CFv1TraceTableContextMenuAction
	 * 
	 * @param timeUnit
	 *            Boolean parameter to know whether time unit in cycles or ns/
	 *            us/ms
	 * @param timeUnitVal
	 *            Time unit
	 * @param traceTableView
	 *            Trace Table View Container
	 * @param tracobj
	 *            CFv1 Trace Data Obj
	 */
	public CFv1TraceTableContextMenuAction( boolean timeUnit, String timeUnitVal,
											CFv1TraceTableViewer traceTableView,
											CFv1Trace_DataObjDef tracobj )
	{
		// Radio style, so only one time-unit entry in the group is checked at a time.
		super( timeUnitVal, IAction.AS_RADIO_BUTTON );
		traceTableViewer = traceTableView;
		traceObj = tracobj;
		tracelblProvider = (CFv1TraceTableLabelProvider) traceTableViewer.getTraceTableViewer().getLabelProvider();
		// The field is static, so all instances share it and it holds the label of the most
		// recently built time-unit action.
		strTimeUnitValue = timeUnitVal;
		// run() picks its branch by comparing this id with resource-bundle labels, so the id must
		// equal one of them.
		setId( timeUnitVal );
		tracelblProvider = (CFv1TraceTableLabelProvider) traceTableViewer.getTraceTableViewer().getLabelProvider();
	}

	/**
	 * This method is called when any one option for Hex or Int or time values in ms/ns/us is selected for CFv1
	 * 
	 * @see Action#run()
	 */
	public void run()
	{
		// Ids are matched case-insensitively against localized labels. Any id that is neither the
		// int/hex label nor the cycles label is treated as a ns/us/ms time unit.
		if( getId().equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.intvalues.label" ) ) )
		{// user selected the option for int or hex values
			// Both branches call convertHex with the current flag and only then flip it. Each
			// click therefore applies the flag as left by the previous click.
			if( bHexorDecValue )
			{
				convertHex();
				bHexorDecValue = false;
			}
			else
			{
				convertHex();
				bHexorDecValue = true;
			}
		}
		else if( getId().equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.timeincycles.label" ) ) )
		{
			changeTimeColumn( getId(), true );
		}
		else
		{
			changeTimeColumn( getId(), false );
		}

	}

	
	/**
	 * Converts Integer values to hexadecimal for CFv1 Trace Record view
	 */
	private void convertHex()
	{

		// Set the flag before relabelling and refreshing, since the refresh re-renders every row
		// through this provider.
		tracelblProvider.setHexValue( bHexorDecValue );
		if( bHexorDecValue ) // for hexadecimal values
		{
			// Columns 1 and 2 are event source and destination. Their headers must agree with the
			// number format the provider uses.
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 1 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventsource.hex.label" ) );
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 2 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdestination.hex.label" ) );
		}
		else if( !bHexorDecValue ) // for integer values
		{
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 1 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventsource.int.label" ) );
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 2 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdestination.int.label" ) );
		}
		// Re-setting the same provider and refreshing forces the table to redraw its rows with the
		// new flags.
		traceTableViewer.getTraceTableViewer().setLabelProvider( tracelblProvider );
		traceTableViewer.getTraceTableViewer().refresh();

	}

	/**
	 * Alters the Column name for change in time unit for CFv1 Trace Record view
	 * 
	 * @param strIdVal
	 *            Id for time unit
	 * @param bCycles
	 *            Boolean parameter, tells whether time unit is cycles or not
	 */
	private void changeTimeColumn( String strIdVal, boolean bCycles )
	{
		// The cycles flag and the unit string go to the provider before the headers change, so the
		// refresh below shows the new unit.
		tracelblProvider.setCycles( bCycles );
		tracelblProvider.setTimeUnit( strIdVal );

		// Column 5 is the delta-time column. An id matching none of these labels leaves its header
		// as it was.
		if( strIdVal.equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.timeincycles.label" ) ) )
		{
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 5 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdeltatime.timeincycles.label" ) );
		}
		else if( strIdVal.equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.timeinns.label" ) ) )
		{
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 5 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdeltatime.timeinns.label" ) );
		}
		else if( strIdVal.equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.timeinmicrosec.label" ) ) )
		{
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 5 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdeltatime.timeinmicrosec.label" ) );
		}
		else if( strIdVal.equalsIgnoreCase( AnalysisPlugin.getUIResourceBundle().getString( "trace.contextmenu.timeinmillisec.label" ) ) )
		{
			traceTableViewer.getTraceTableViewer().getTable().getColumn( 5 ).setText( AnalysisPlugin.getUIResourceBundle().getString( "trace.eventdeltatime.timeinmillisec.label" ) );
		}
		// Column 6 always takes the raw id text, whichever branch ran above.
		traceTableViewer.getTraceTableViewer().getTable().getColumn( 6 ).setText( strIdVal );
		traceTableViewer.getTraceTableViewer().setLabelProvider( tracelblProvider );
		traceTableViewer.getTraceTableViewer().refresh();

	}
}
