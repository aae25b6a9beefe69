/*
 * JFace preference store over a profile's properties file that also reports its keys as a sorted
 * set.
 */
package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.model.IProfilePreferenceStore;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * The values of a profile, kept in its properties file.
 */
public class ProfilePreferenceStore extends PreferenceStore implements IProfilePreferenceStore {

	public ProfilePreferenceStore() {
	}

	public ProfilePreferenceStore(String fileName) {
		super(fileName);
	}

	public Set<String> getPropertyNames() {
		// Copies the names into a TreeSet, so the result is sorted and changing it does not touch
		// the store.
		return new TreeSet<String>(Arrays.asList(preferenceNames()));
	}
}
