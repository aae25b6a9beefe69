package com.elnerix.core.ide.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.internal.core.cdtvariables.DefaultVariableContextInfo;
import org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver;
import org.eclipse.cdt.utils.cdtvariables.SupplierBasedCdtVariableSubstitutor;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

/**
 * This class is used to open an external browser.
 *
 */
public class OpenBrowserHandler extends AbstractHandler {
	protected static String OVERVIEW_ID = "com.elnerix.core.ide.util.command.cwdocoverview"; //$NON-NLS-1$
	protected static String VIDEOS_ID = "com.elnerix.core.ide.util.command.cwvideos"; //$NON-NLS-1$

	/**
	 * While url is null, execute does nothing.
	 */
	protected String url = null;

	/**
	 * This method tries to launch an external browser.
	 * It uses BrowserSupport.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (url != null) {
			// resolve url, as there might be special build variables
			SupplierBasedCdtVariableSubstitutor substitutor = new SupplierBasedCdtVariableSubstitutor(
					new DefaultVariableContextInfo(
							5, ResourcesPlugin
									.getWorkspace()), "", " "); //$NON-NLS-1$ //$NON-NLS-2$

			String resolvedUrl = null;
			try {
				resolvedUrl = CdtVariableResolver.resolveToString(url, substitutor);

				// Each pass drops one backslash of a doubled pair, so any run collapses to a
				// single one, e.g. three in a row become one.
				int slashSlashIdx = resolvedUrl.indexOf("\\\\"); //$NON-NLS-1$
				while (slashSlashIdx != -1) {
					resolvedUrl = resolvedUrl.substring(0, slashSlashIdx) + resolvedUrl.substring(slashSlashIdx + 1);
					slashSlashIdx = resolvedUrl.indexOf("\\\\"); //$NON-NLS-1$
				}
			} catch (CdtVariableException e) {
				// resolvedUrl stays null here, urlEncodeForSpaces turns that into an empty string,
				// and new URL then throws MalformedURLException, which is ignored.
				Activator.getDefault().getLog().log(e.getStatus());
			}

			// open external browser
			IWorkbenchBrowserSupport bs = PlatformUI.getWorkbench().getBrowserSupport();
			try {
				IWebBrowser browser = bs.getExternalBrowser();
				browser.openURL(new URL(urlEncodeForSpaces(resolvedUrl)));
			} catch (PartInitException e) {
				Activator.getDefault().getLog().log(e.getStatus());
			} catch (MalformedURLException e) {
				// malformed urls are ignored
			}
		}

		return null;
	}

	/**
	 * @param url
	 *            the url to escape spaces in
	 * @return string with enclosed space % coded
	 */
	private static String urlEncodeForSpaces(String url) {
		// Only spaces are encoded, e.g. "a b c" gives "a%20b%20c"; null gives an empty string.
		StringBuffer buff = new StringBuffer(url != null ? url.length() : 0);
		boolean noSpaces = false;

		while (!noSpaces && url != null) {
			int idx = url.indexOf(" "); //$NON-NLS-1$
			if (idx != -1) {
				buff.append(url.substring(0, idx));
				buff.append("%20"); //$NON-NLS-1$
				url = url.substring(idx + 1);
			} else {
				noSpaces = true;
				buff.append(url);
			}
		}

		return buff.toString();
	}
}
