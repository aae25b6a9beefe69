/*
 * Holds the current data accessors, and lets lifespan listeners attach and detach to hear of
 * accessors being created or deleted.
 */
package org.mozilla.interfaces;

public interface IsaDataAccessorManager extends nsISupports {

	public static final String ISADATAACCESSORMANAGER_IID = "{6b186605-5e2e-43ab-8029-43a564298cb5}";

	public void attach(IsaDataAccessorLifespanListener listener);

	public void detach(IsaDataAccessorLifespanListener listener);

	public IsaDataAccessorVector getDataAccessors();
}
