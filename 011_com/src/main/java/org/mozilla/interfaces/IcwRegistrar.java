package org.mozilla.interfaces;

public interface IcwRegistrar extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWREGISTRAR_IID = "{69cb6ca4-c0e2-4ce0-acc2-70ab6376e082}";

	/**
	 * Singleton instance of the XPCOM service.
	 * 
	 * @param theClassId
	 *            The CID of the service.
	 * @param theIID
	 *            The IID of the interface you want to get service for.
	 * @return The singleton instance of the service for the given CID and IID.
	 */
	public nsISupports getService(String theClassId, String theIID);

	/**
	 * Singleton instance of the XPCOM service.
	 * 
	 * @param theContractId
	 *            The Contract ID of the service.
	 * @param theIID
	 *            The IID of the interface you want to get service for.
	 * @return The singleton instance of the service for the given Contract ID and IID.
	 */
	public nsISupports getServiceByContractID(String theContractId, String theIID);

	/**
	 * Check if the Xpcom service object has been instantiated or not.
	 * 
	 * @param theClassId
	 *            The CID of the service you want to check.
	 * @param theIID
	 *            The IID of the interface you want to check.
	 * @return True if the service has been created, false if not.
	 */
	public boolean isServiceInstantiated(String theClassId, String theIID);

	/**
	 * Check if the Xpcom service object has been instantiated or not.
	 * 
	 * @param theContractId
	 *            The Contract ID of the service you want to check.
	 * @param theIID
	 *            The IID of the interface you want to check.
	 * @return True if the service has been created, false if not.
	 */
	public boolean isServiceInstantiatedByContractID(String theContractId, String theIID);

	/**
	 * Returns the class object (factory) for the given CID, queried for theIID.
	 */
	public nsISupports getClassObject(String theClassId, String theIID);

	/**
	 * Same as getClassObject, but the component is looked up by contract ID.
	 */
	public nsISupports getClassObjectByContractID(String theContractId, String theIID);

	/**
	 * Creates an instance of the component with the specified CID.
	 * 
	 * @param theClassId
	 *            The Class ID of the component you want an instance of.
	 * @param theOuter
	 *            Outer for aggregation (nullable)
	 * @param theIID
	 *            IID of the interface the returned object should conform to.
	 * @return a new instance of the given component conforming to given IID.
	 */
	public nsISupports createInstance(String theClassId, nsISupports theOuter, String theIID);

	/**
	 * Creates an instance of the component with the specified contract Id.
	 * 
	 * @param theContractId
	 *            The Contract ID of the component you want an instance of.
	 * @param theOuter
	 *            Outer for aggregation (nullable)
	 * @param theIID
	 *            IID of the interface the returned object should conform to.
	 * @return a new instance of the given component conforming to given IID.
	 */
	public nsISupports createInstanceByContractID(String theContractId, nsISupports theOuter, String theIID);

	/**
	 * Enumerates the components in a category.
	 * 
	 * @param category
	 *            the name of the category to enumerate.
	 * @return an nsISimpleEnumerator of the components in the given category
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public nsISimpleEnumerator enumerateCategoryComponents(String category);

	/**
	 * Search for a component of the specified <tt>category</tt> and
	 * <tt>componentName</tt>.
	 * 
	 * @param category the name of the category to search
	 * @param componentName component name to search
	 * @return the matching category component.
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public IcwCategoryComponent findCategoryComponent(String category, String componentName);

	/**
	 * Get the directory object that corresponds to the specified component dll.
	 * 
	 * @param pszDLLName the plain dll name. Do not include the full path.
	 * @return nsIFile object of the component's directory.
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public nsIFile getComponentDirectory(String pszDLLName);
}
