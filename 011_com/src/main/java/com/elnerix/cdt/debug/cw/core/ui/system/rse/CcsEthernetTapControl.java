package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * Edits one hostname property. The caller supplies the definition, the launch configuration key
 * and the default used when that key is missing.
 */
public class CcsEthernetTapControl extends	CcsTapControl {
    private PropertyControl hostname;

    private RsePropertyDefinition<String> hostnameDef;
    private String hostnameLaunchConfigKey;
    private String hostnameLaunchConfigDefault;

    public CcsEthernetTapControl(String labelText,
    		                     String toolTip,
    		                     ConnectionTypeCcs ct,
    		                     RsePropertyDefinition<String> hostnameDef,
    		                     String hostnameLaunchConfigKey,
    		                     String hostnameLaunchConfigDefault) {
        super(labelText, toolTip, ct);
        this.hostnameDef = hostnameDef;
        this.hostnameLaunchConfigKey = hostnameLaunchConfigKey;
        this.hostnameLaunchConfigDefault = hostnameLaunchConfigDefault;
    }

    /**
     * super.init() is not called, so the only control added is the hostname.
     */
    @Override
    public void init() {
        initHostname();
    }

    /**
     * Kept separate so subclasses can add the hostname first and then their own controls.
     */
    protected void initHostname() {
        hostname = new PropertyControl(hostnameDef, getParentForm());

        hostname.enableTextControl(hostnameDef);

        add(hostname);
    }

    public boolean compareTcpIpSettings(IPropertySetContainer lhs, IPropertySetContainer rhs) {
    	return hostnameEquals(CWHost.getProperty(lhs, hostnameDef), CWHost.getProperty(rhs, hostnameDef));
    }

    /**
     * Two names match if the strings are equal or both resolve to equal addresses. For example, a
     * name and its dotted IP resolve to the same address. Resolution may block on a name lookup. A
     * null lhs throws NullPointerException.
     */
    public static boolean hostnameEquals(String lhs, String rhs) {
    	if(lhs.equals(rhs)) {
    	    return true;
    	}

    	// there are a few special cases to consider here:
    	// 1) one of the 2 hostnames may specify a hostname
    	//    whereas the other is a dotted ip
    	// 2) at least one hostname may be localhost whereas the other may be the hostname / ip of the target
    	// and we cannot handle all of these cases here since we only have the 2 names to work with

    	// if there is no address for the first name, try to obtain one and check for a hostname change
    	InetAddress lhsInet = null;
    	try {
    		lhsInet = InetAddress.getByName(lhs);
    	} catch(UnknownHostException e) {
        	// if the host name is bogus, I guess we could check that this equals the other name
    	}

    	// do the same for the other name
    	InetAddress rhsInet = null;
    	try {
    		rhsInet = InetAddress.getByName(rhs);
    	} catch(UnknownHostException e) {
        	// if the host name is bogus, I guess we could check that this equals the other name
    	}

    	// If either name fails to resolve, the result is false unless the strings were identical.
    	if(lhsInet != null && rhsInet != null) {
        	// we have an address for both, if they are the same, there is no need to reconnect
        	if(lhsInet.equals(rhsInet)) {
        		return true;
        	}
    	}

    	return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
    	hostname.setEnabled(enabled);
    }

    @Override
    public void performApply(IPropertySetContainer fPsc,
                             ILaunchConfigurationWorkingCopy lc)
    throws CoreException {
    	super.performApply(fPsc, lc);
        // The hostname is stored as a plain string under the key given to the constructor.
        lc.setAttribute(hostnameLaunchConfigKey, (String) RsePropertyDefinition.getPropertyValue(fPsc, hostnameDef));
    }

    @Override
    public void reverseApply(ILaunchConfiguration lc,
                             IPropertySetContainer fPsc)
    throws CoreException {
    	super.reverseApply(lc, fPsc);
        RsePropertyDefinition.setPropertyValue(fPsc, hostnameDef, getHostname(lc));
    }

	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			 				       IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, hostnameDef, templatePsc);
	}

	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			 						  RsePropertyDefinition<T> propertyDefinition,
			 						  ISystemTypeComponent node)
	throws CoreException {
		if(propertyDefinition == hostnameDef) {
			return (T) getHostname(lc);
		} else {
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
		}
	}

    private String getHostname(ILaunchConfiguration lc)
    throws CoreException {
    	// If the key is missing, the constructor's default is returned.
    	return lc.getAttribute(hostnameLaunchConfigKey, hostnameLaunchConfigDefault);
    }
}
