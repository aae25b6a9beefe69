package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.model.IProfile;

/**
 * A page that edits a profile.
 */
public interface IPageBase {

	public IProfile getProfile();
}
