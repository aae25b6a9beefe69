package com.elnerix.configuration.model;

/**
 * Told about the profiles a provider creates, changes and deletes.
 */
public interface IProfileListener {

	public void profileCreated(IProfile profile);

	public void profileChanged(IProfile profile);

	public void profileDeleted(IProfile profile);
}
