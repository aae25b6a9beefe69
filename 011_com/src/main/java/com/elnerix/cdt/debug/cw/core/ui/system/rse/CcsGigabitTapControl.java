package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class CcsGigabitTapControl extends CcsEthernetTapControl {

	public static final RsePropertyDefinition<String> HOSTNAME =
		new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL,
				  		  RseResources.CCS_HOSTNAME_TIP,
				  		  "cw.dbg.ct.gtap",
				  		  "hostname",
				  		  "",
				  		  false); // local value and template value are not required to match

	public static final RsePropertyDefinition<String> DEBUG_CONNECTION =
		new RsePropertyDefinition<String>(RseResources.CCS_GTAP_DEBUG_CONNECTION_LABEL,
				  		  RseResources.CCS_GTAP_DEBUG_CONNECTION_TIP,
				  		  "cw.dbg.ct.gtap",
				  		  "debugConnection",
				  		  ""); // the value has no default

	public CcsGigabitTapControl(String labelText, String toolTip, ConnectionTypeCcs ct) {
		super(labelText, toolTip, ct, HOSTNAME,
			  CCSGigabitTapConnectionData.Hostname,
			  "127.0.0.1");
	}

    @Override
    public void performApply(IPropertySetContainer fPsc,
                             ILaunchConfigurationWorkingCopy lc)
    throws CoreException {
    	super.performApply(fPsc, lc);
		ConnectionTypeCcs.ApplyContext c = getConnectionType().getPerformApplyContext(fPsc);
		// For other contexts, only the inherited hostname write takes place.
		if(c instanceof ConnectionTypeGigabitTap.GigabitTapContext) {
			ConnectionTypeGigabitTap.GigabitTapContext gc = (ConnectionTypeGigabitTap.GigabitTapContext) c;
        	lc.setAttribute(CCSGigabitTapConnectionData.DebugInterface,
        					gc.getDebugInterface());

			// special things for gtap's here
        	lc.setAttribute(CCSGigabitTapConnectionData.HasAurora,
        					gc.hasAuroraCard());
		}

    }

    @Override
    public void reverseApply(ILaunchConfiguration lc,
                             IPropertySetContainer fPsc)
    throws CoreException {
    	super.reverseApply(lc, fPsc);

		// The context comes from the launch configuration here, not from the host as in
		// performApply.
		ConnectionTypeCcs.ApplyContext c = getConnectionType().getReverseApplyContext(lc);
		if(c instanceof ConnectionTypeGigabitTap.GigabitTapContext) {
			ConnectionTypeGigabitTap.GigabitTapContext gc = (ConnectionTypeGigabitTap.GigabitTapContext) c;
        	RsePropertyDefinition.setPropertyValue(fPsc, DEBUG_CONNECTION,
        										   gc.getDebugSelection());
		}
    }

	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			 				       IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		// Copied from the template for any connection type, unlike the context-gated apply steps.
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, DEBUG_CONNECTION, templatePsc);
	}
}
