/*
 * Stand-in for the native core registrar component (@coremorpho.elnerix.com/fsl.components.core.Registrar;1):
 * looks components up in the stand-in runtime by contract ID or CID. Categories and component
 * directories of native libraries are not kept.
 */
package org.mozilla.xpcom.standin;

import org.mozilla.interfaces.IcwCategoryComponent;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.nsIFile;
import org.mozilla.interfaces.nsISimpleEnumerator;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.XPCOMException;

public class Registrar extends Component implements IcwRegistrar {

	private final ComponentManager mManager;

	public Registrar(ComponentManager manager) {
		mManager = manager;
	}

	public nsISupports getService(String theClassId, String theIID) {
		return mManager.getServiceByContractID(theClassId, theIID);
	}

	public nsISupports getServiceByContractID(String theContractId, String theIID) {
		return mManager.getServiceByContractID(theContractId, theIID);
	}

	public boolean isServiceInstantiated(String theClassId, String theIID) {
		return mManager.isServiceInstantiated(theClassId);
	}

	public boolean isServiceInstantiatedByContractID(String theContractId, String theIID) {
		return mManager.isServiceInstantiated(theContractId);
	}

	public nsISupports getClassObject(String theClassId, String theIID) {
		throw notKept();
	}

	public nsISupports getClassObjectByContractID(String theContractId, String theIID) {
		throw notKept();
	}

	public nsISupports createInstance(String theClassId, nsISupports theOuter, String theIID) {
		return mManager.createInstance(theClassId, theOuter, theIID);
	}

	public nsISupports createInstanceByContractID(String theContractId, nsISupports theOuter, String theIID) {
		return mManager.createInstance(theContractId, theOuter, theIID);
	}

	public nsISimpleEnumerator enumerateCategoryComponents(String category) {
		throw notKept();
	}

	public IcwCategoryComponent findCategoryComponent(String category, String componentName) {
		throw notKept();
	}

	public nsIFile getComponentDirectory(String pszDLLName) {
		throw notKept();
	}

	private XPCOMException notKept() {
		return XPCOMErrors.exception(XPCOMException.NS_ERROR_NOT_IMPLEMENTED, "Not kept by the stand-in runtime", this);
	}
}
