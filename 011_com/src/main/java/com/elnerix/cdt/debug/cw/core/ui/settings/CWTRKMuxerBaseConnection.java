/*
 * Base for TRK Muxer connection panels that keeps the connection type string in the
 * Connection_Type attribute of CWTRKMuxerConnectionData. It reads the string through the
 * getConnectionType override and writes it with setConnectionType.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates the base for a TRK Muxer connection panel.
 */
public abstract class CWTRKMuxerBaseConnection extends BaseConnection {

    public CWTRKMuxerBaseConnection(ISettingsListener listener, Composite parent, String protocolPlugin, EConnectionWire[] wires, int swtstyle, AbstractDebuggerOptions.CustomizationFlag[] opts) {
        super(listener, parent, protocolPlugin, wires, swtstyle, opts);
    }

    @Override
    protected String getConnectionType(ILaunchConfiguration configuration) throws CoreException {
        // A configuration without the attribute yields an empty string rather than null.
        return configuration.getAttribute(CWTRKMuxerConnectionData.Connection_Type, ""); //$NON-NLS-1$
    }

    protected void setConnectionType(ILaunchConfigurationWorkingCopy configuration, String connectionType) {
        // This writes only to the working copy, and nothing is persisted until that copy is saved.
        configuration.setAttribute(CWTRKMuxerConnectionData.Connection_Type, connectionType);
    }
}
