/*
 * Shows variables in a fixed-point fractional format whose number of fractional bits comes from
 * the action's extension configuration. The constructor gives the superclass a
 * FractionalVariableFormat. setInitializationData parses the bit count into that same format
 * object. selectionChanged reads the count back through fractionalSize and disables the action
 * when a selected variable is smaller than the bytes that count needs, or larger than 8 bytes.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.FractionalVariableFormat;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICVariable;
import org.eclipse.cdt.debug.internal.core.model.CValue;
import org.eclipse.cdt.debug.internal.ui.actions.VariableFormatActionDelegate;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * Fractional variable format action delegate implementation 
 */
public class FractionalVariableFormatActionDelegate extends VariableFormatActionDelegate 
	implements IExecutableExtension 
{
	/**
	 * Key under which the bit count is looked up when the configuration data arrives as a
	 * parameter map.
	 */
	public static final String PARAM_FRACTIONAL_BITS = "fractionalBits"; //$NON-NLS-1$

	public FractionalVariableFormatActionDelegate() {
		// setInitializationData and fractionalSize both cast getFormat() to
		// FractionalVariableFormat, so they depend on the format passed here being that type.
		super( new FractionalVariableFormat( "fractional", 100, 0 ) ); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData( IConfigurationElement config, String propertyName, Object data ) throws CoreException {
		// The action id is used only to say, in the error messages, which action's configuration
		// is bad.
		String actionId = config.getAttribute( "id" );
		String fractionalBits = null;
		// A plain string is taken as the bit count itself. A map must hold it under
		// PARAM_FRACTIONAL_BITS. Any other data, including null, fails with message _0.
		if ( data instanceof String ) 
			fractionalBits = (String)data;
		else if ( data instanceof Map ) {
			Map< String, String > parameterMap = (Map< String, String >)data;
			fractionalBits = parameterMap.get( PARAM_FRACTIONAL_BITS );
			if ( fractionalBits == null ) {
				Status status = new Status( IStatus.ERROR, CWDebugUIPlugin.getPluginId(), 
					DebuggerUIMessages.FractionalVariableFormatActionDelegate_0 + actionId );
				throw new CoreException( status );
			}
		}
		else {
			Status status = new Status( IStatus.ERROR, CWDebugUIPlugin.getPluginId(), 
				DebuggerUIMessages.FractionalVariableFormatActionDelegate_0 + actionId );
			throw new CoreException( status );
			
		}
		// Integer.valueOf accepts "12", but it throws on "abc", " 12" or "" (e.g.). That failure
		// is rethrown as a CoreException with message _1, and the format keeps its previous bit
		// count.
		CVariableFormat format = getFormat();
		try {
			( (FractionalVariableFormat)format ).setFractionalBits( Integer.valueOf( fractionalBits ) );
		}
		catch( NumberFormatException e ) {
			Status status = new Status( IStatus.ERROR, CWDebugUIPlugin.getPluginId(), 
				DebuggerUIMessages.FractionalVariableFormatActionDelegate_1 + actionId );
			throw new CoreException( status );
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.internal.ui.actions.VariableFormatActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged( IAction action, ISelection s ) {
		// The superclass decides enablement first. The loop below can only turn the action off,
		// never back on.
		super.selectionChanged( action, s );
		for( ICVariable var : getVariables() ) {
			try {
				IValue value = var.getValue();
				if ( value instanceof CValue ) {
					ICDIValue cdiValue = ( (CValue)value ).getUnderlyingValue();
					// The cast assumes the underlying CDI value is this plugin's Value. sizeof is
					// compared with the byte counts from fractionalSize.
					int valueSize = ((Value)cdiValue).sizeof();
					// Example: with 12 fractional bits, fractionalSize is 2. A 1-byte value
					// disables the action, a 4-byte value leaves it alone, and a 16-byte value
					// disables it through the 8-byte limit.
					if ( fractionalSize() > valueSize || valueSize > 8 )
						action.setEnabled( false ); 
				}
			}
			catch( DebugException e ) {
				// A variable whose value or size can't be read is logged and skipped, so it has no
				// effect on enablement.
				CWExceptionLogger.log( e );
			} catch (CDIException e) {
				CWExceptionLogger.log( e );
			}
		}
	}

	/**
	 * Maps the bit count to the smallest of 1, 2 or 4 bytes that holds it: 7 gives 1, 8 gives 2,
	 * 16 gives 4. Counts of 32 or more give 0, so only the 8-byte limit in selectionChanged
	 * applies. Negative counts give 1.
	 */
	private int fractionalSize() {
		CVariableFormat format = getFormat();
		int fractionalBits = ( (FractionalVariableFormat)format ).getFractionalBits();
		if ( fractionalBits < 8 )
			return 1;
		if ( fractionalBits < 16 )
			return 2;
		if ( fractionalBits < 32 )
			return 4;
		return 0;
	}

}
