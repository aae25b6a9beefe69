/*
 * Provides the subpanel for the TCP/IP wire, with a single hostname field. The field loads from
 * and saves to the CCSEthernetTapConnectionData.Hostname attribute, and every edit notifies the
 * settings listener through its modify listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CCSEthernetTapConnection extends Composite implements ISettingsPersistence {
    private Text m_hostname;
  
    public CCSEthernetTapConnection(ISettingsListener listener, Composite parent, int style) {
        super(parent, style);
        
        setLayoutData(new GridData());
        setLayout(new GridLayout());

        Composite composite = new Composite(this, SWT.NONE);
        // The inner two-column composite keeps the label and the field on one row, with the field
        // stretching across the width.
        composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        composite.setLayout(new GridLayout(2, false));
        
        Label label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData());
        label.setText(DebuggerUIMessages.ENetTapConnection_hostname);
        m_hostname = new Text(composite, SWT.BORDER);
        m_hostname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        m_hostname.addModifyListener(listener.getModifyListener());
        // The label's text is attached to the field as its widget data.
        m_hostname.setData(label.getText());
        m_hostname.setToolTipText(DebuggerUIMessages.ENetTapConnection_hostname_tooltip);
    }

    @Override
    public void loadSettings(ILaunchConfiguration configuration) {
        try {
            // A missing attribute shows an empty field. On CoreException the error is logged and
            // the field keeps its previous text.
            m_hostname.setText(configuration.getAttribute(CCSEthernetTapConnectionData.Hostname, ""));
        } catch (CoreException e) {
            CWExceptionLogger.log(e);
        }
    }

    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
        // Writes the current text as it stands, including an empty string.
        configuration.setAttribute(CCSEthernetTapConnectionData.Hostname, m_hostname.getText());
    }

    @Override
    public String getPanelId() {
        // The panel id comes from the TCP/IP connection type info, not from a literal.
        return CCSEthernetTapConnectionData.conTypeInfo.getCwPanelName();
    }
}
