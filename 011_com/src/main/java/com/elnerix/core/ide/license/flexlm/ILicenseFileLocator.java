package com.elnerix.core.ide.license.flexlm;

import com.elnerix.core.ide.license.Extension;

import java.net.URL;

/**
 * Finds the licence file of an extension; named by its "flexlmFileLocator" setting, in place of
 * the "flexlmFile" setting.
 */
public interface ILicenseFileLocator {

	URL getLicenseFile(Extension extension);
}
