package com.elnerix.configuration.model;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import org.eclipse.jface.preference.IPersistentPreferenceStore;

/**
 * The values of a profile, kept in a properties file.
 */
public interface IProfilePreferenceStore extends IPersistentPreferenceStore {

	/**
	 * @return the names of the values the store holds
	 */
	public Set<String> getPropertyNames();

	public void save(OutputStream out, String header) throws IOException;
}
