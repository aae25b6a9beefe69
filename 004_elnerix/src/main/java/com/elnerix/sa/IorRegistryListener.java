/*
 * Forwards the IOR of the interface named by SaConstants.SCS_INTERFACE_NAME to a manager service
 * fetched from the Morpho registrar; IORs of any other interface are only logged at debug level.
 */
package com.elnerix.sa;

import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;
import com.elnerix.morpho.core.Morpho;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDeapiManager;

public class IorRegistryListener implements IIorRegistryListener {

    private static Logger LOGGER = Logger.getLogger(IorRegistryListener.class);
    
    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener#iorAdded(java.lang.String, java.lang.String)
     */
    public void iorAdded(String interfaceName, String ior) {
        LOGGER.debug("[iorAdded]: " + interfaceName + " " + ior);
        // compareTo gives 0 only for an exact, case-sensitive match; a null interfaceName throws
        // NullPointerException here, after the debug line has already logged it.
        if(interfaceName.compareTo(SaConstants.SCS_INTERFACE_NAME) == 0) {
            // got the engine SCS IOR: forward it to the DeAPI manager
            LOGGER.debug("Send IOR to DeapiManager");
            IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
            // The service is looked up again on every matching call rather than cached in this
            // listener.
            IsaDeapiManager deapiMan = (IsaDeapiManager)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.deapi.manager;1",
                                                                                            "{b066f509-2a19-486d-bce2-5ac94c37aaf3}");
            deapiMan.setDeIor(ior);
        }
    }
}
