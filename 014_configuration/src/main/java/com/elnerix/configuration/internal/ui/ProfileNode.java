package com.elnerix.configuration.internal.ui;

import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceNode;

/**
 * A node of the profile tree: its ID is the name shown, and its page may be replaced (when the
 * profile is renamed or its presentation rebuilt).
 */
public class ProfileNode extends PreferenceNode {

	private String id;

	public ProfileNode(String id, IPreferencePage page) {
		super(id, page);
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getLabelText() {
		return id;
	}

	public void setPage(IPreferencePage page) {
		IPreferencePage old = getPage();
		super.setPage(page);
		if (old != null && old != page)
			old.dispose();
	}
}
