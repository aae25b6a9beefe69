/*
 * Builds the banner text for a launched debug session node. An adaptable element is resolved to
 * its debug target and then its launch configuration, and the connection type stored there decides
 * whether the label ends with a serial port name or an IP address. Elements that are not adaptable
 * fall back to their toString text, and no image is ever supplied.
 */
package com.elnerix.debugger.application.debug.linux.systembrowser;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.debugger.application.debug.linux.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * BannerLabelProvider provides a label for the top level Banner node
 * of the system browser sub-tree which represents a launched session of the
 * debugger.
 *
 */
public class BannerLabelProvider extends LabelProvider
{

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object element)
    {
        return null;
    }
    
    

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element)
    {
        String text = null;

        //expected node = that session's IDebugTargetAdapter
        if (element instanceof IAdaptable)
        {
            // The element is expected to adapt to IDebugTarget, whose launch supplies the
            // configuration that holds the connection settings.
            IDebugTarget debugTarget =
                ((IAdaptable) element).getAdapter(IDebugTarget.class);
            ILaunchConfiguration launchConfig =
                debugTarget.getLaunch().getLaunchConfiguration();
            
            try {
                // Defaulting to an empty string means a missing attribute is reported by the
                // assert below instead of arriving as null.
                String connType =
                    launchConfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
                CWExceptionLogger.logAssert( connType.length() > 0,
                                             "Connection type attribute in launch config is missing " +
                                              "or is an empty string." );
                
                // For an unrecognized connection type the label keeps only this prefix and its
                // trailing space.
                text = Messages.LabelProvider_TrkRunningOn + " ";

                //extract connection specific data from the launch configuration
                if( connType.equals( "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial" ) )
                {
                    String com = "COM";
                    int freeForm = 1;
                    // The parentheses force integer addition before concatenation, so a stored
                    // port of 0 gives "COM1"; without them the result would be "COM01".
                    text +=
                        com + (freeForm + launchConfig.getAttribute(CWTRKSerialConnectionData.Port, 0));             
                }
                else if( connType.equals( "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP" ) )
                {
                    // A missing IP attribute appends nothing, leaving just the prefix.
                    text +=  launchConfig.getAttribute(CWTRKTcpIpConnectionData.Ip, "");
                }
                else
                    CWExceptionLogger.logAssert( false, "Unexpected TRK type." );
            }
            catch(CoreException e) 
            {
                CWExceptionLogger.log(e);
                // On a configuration read failure the label becomes null rather than a partial
                // prefix.
                text = null;
            }
        }
        else
        {            
            // A null element leaves the text null.
            if (element != null)
                text = element.toString();
        }
        return text;
    }

}
