/*
 * Provides the subpanel for the Generic wire, which shows only a message label. Its load and save
 * methods do nothing, so choosing this connection writes no wire-specific attributes.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.CCSGenericConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

// just a dummy connection panel that has no settings
public class CCSGenericConnection extends Composite implements ISettingsPersistence {
    public CCSGenericConnection(ISettingsListener listener, Composite parent, int style) {
        super(parent, style);
        
        setLayoutData(new GridData());
        setLayout(new GridLayout());

        Label label = new Label(this, SWT.HORIZONTAL);
        // The label grabs space in both directions and is centered, so the message sits in the
        // middle of the stack area.
        label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
        label.setText(DebuggerUIMessages.CCSGenericConnection_no_settings);
    }

    @Override
    public void loadSettings(ILaunchConfiguration configuration) {
    }

    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
    }

    @Override
    public String getPanelId() {
        // The panel id comes from the Generic connection type info.
        return CCSGenericConnectionData.conTypeInfo.getCwPanelName();
    }
}
