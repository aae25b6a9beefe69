/*
 * A service that looks up contexts by ID and lists a parent's children by ID.
 */
package org.mozilla.interfaces;

public interface IcwContextBasedService extends IcwService {

	public static final String ICWCONTEXTBASEDSERVICE_IID =
		"{514b1094-e912-4d5b-bbce-71d12b24ecbb}";

	public IcwContext getContext(String id);
	public nsIArray getChildren(String parentContextID);

}
