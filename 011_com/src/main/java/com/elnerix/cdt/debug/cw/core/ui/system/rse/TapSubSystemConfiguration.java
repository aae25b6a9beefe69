/*
 * RSE subsystem configuration whose createSubSystemInternal returns null for every host; all other
 * behaviour comes from SubSystemConfiguration.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.core.subsystems.ISubSystemConfiguration;
import org.eclipse.rse.core.subsystems.SubSystemConfiguration;

public class TapSubSystemConfiguration extends SubSystemConfiguration implements ISubSystemConfiguration
{

    public ISubSystem createSubSystemInternal(IHost host)
    {
        return null;
    }
}
