/*
 * Extends the CCS server form for TAP connection types with a "connect to TAP" checkbox under the
 * manual option. The owning ConnectionTypeTap's connection settings stay enabled only when the
 * local server is chosen or that box is ticked. Both the checkbox listener and the overridden
 * radio handler recompute that condition. reverseApply rebuilds the checkbox from the launch
 * configuration's connection-type attribute, not from a key of its own.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Variation of CcsServerControl for TAP connection types.
 */
public class CcsServerForTapControl extends CcsServerControl {

	public static final RsePropertyDefinition<Boolean> MANUAL_SERVER_CONNECT_TO_TAP = new RsePropertyDefinition<Boolean>( 
			RseResources.CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_LABEL,
			RseResources.CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_TIP,
			"cw.dbg.ct.tap", //$NON-NLS-1$
			"manualServerConnectToTap", //$NON-NLS-1$
			true); 

	private PropertyControl connectToTap;

	public CcsServerForTapControl(ConnectionTypeCcs ct) {
		super(ct);
	}
	
	public void init() {
		super.init();
		
		// Added after all base rows, so it follows the manual port row, and indented like the
		// other manual sub-rows.
		connectToTap = new PropertyControl(MANUAL_SERVER_CONNECT_TO_TAP, getParentForm());
		connectToTap.enableButtonControl(MANUAL_SERVER_CONNECT_TO_TAP);
		connectToTap.setIndent(1);
		add(connectToTap);		
	}

	public Control createControl(Composite parent, int style) {
		Control control = super.createControl(parent, style);
		connectToTap.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do
			}

			public void widgetSelected(SelectionEvent e) {
				// A null event is handled like a click on the checkbox, so calling the listener
				// directly with null also recomputes the TAP settings.
				if (e==null || e.getSource()==connectToTap.getButtonControl()) {
					// Example: manual mode with the box unchecked gives false, and the TAP
					// connection settings are disabled.
					boolean enabled = autoEnabled.getChecked() || connectToTap.getChecked();
					
					((ConnectionTypeTap)getConnectionType()).enableConnectionSettings(enabled);
				}
			}			
		});
		return control;
	}

	/**
	 * {@inheritDoc}
	 * <p>In addition, sets the control enablement of the connectToTap checkbox
	 * and updates the enablement of the connection settings.
	 */
	protected void setEnabledCcsServerRadio(boolean autoEnabled) {
		// Inside this method autoEnabled is the boolean parameter, which hides the field of the
		// same name. The checkbox is enabled only in manual mode. In auto mode the TAP settings
		// stay enabled whatever the box shows.
		super.setEnabledCcsServerRadio(autoEnabled);
		connectToTap.setEnabled(!autoEnabled);
		
		boolean tapEnabled = autoEnabled || connectToTap.getChecked();
		((ConnectionTypeTap)getConnectionType()).enableConnectionSettings(tapEnabled);
	}

	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		// CCSServer settings
		super.reverseApply(lc, host);
		
		// True unless the connection type equals the Generic CCS connection id. A missing
		// attribute reads as "", which also yields true.
		boolean connectToTap = !lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "").equals("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_CONNECT_TO_TAP, connectToTap);
	}
	
	public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MANUAL_SERVER_CONNECT_TO_TAP, templatePsc);
	}
	
}
