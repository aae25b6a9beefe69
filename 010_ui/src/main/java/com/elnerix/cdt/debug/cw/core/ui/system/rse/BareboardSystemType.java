/*
 * Declares the RSE system type for bare-board hardware targets, registered with an id, a name and
 * a description under the debug UI plugin's bundle. Each host created for this type is a CWHost,
 * and the TAP subsystem configuration is the only one it offers.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;

public class BareboardSystemType extends AbstractRSESystemType implements IRSESystemType {

    public BareboardSystemType() {
        super("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.hardware", RseResources.BAREBOARD_SYSTEM_TYPE_NAME, RseResources.BAREBOARD_SYSTEM_TYPE_NAME, RseResources.BAREBOARD_SYSTEM_TYPE_DESCRIPTION, CWDebugUIPlugin.getDefault().getBundle());
    }

    @Override
    public String[] getSubsystemConfigurationIds() {
        return new String[] { RseResources.TAP_SUBSYSTEM_ID };
    }

    @Override
    public IHost createNewHostInstance(ISystemProfile profile) {
        return new CWHost(profile);
    }

}
