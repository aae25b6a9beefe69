/*
 * Handles an intro action by reading its parameters, expanding the path value through the variable
 * registry, and, only when the browser flag is set, opening that file as a URL in the workbench's
 * external browser.
 */
package com.elnerix.core.ide;

import com.elnerix.core.ide.cdt.toolchain.VariableRegistry;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.Path;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Intro action that opens the file given by the <b>path</b> parameter in the
 * external browser when <b>useBrowser</b> is <code>true</code>.
 * 
 * @see <b>plug-in</b> <i>org.eclipse.ui.intro</i>
 */
public class LaunchExternalFile implements IIntroAction {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.intro.config.IIntroAction#run(org.eclipse.ui.intro.IIntroSite,
     *      java.util.Properties)
     */
    public void run(IIntroSite site, Properties params) {
        // Defaults to false, so a missing useBrowser parameter leaves the action doing nothing
        // visible.
        boolean useBrowser = false;
        String param = params.getProperty("useBrowser"); //$NON-NLS-1$
        if (param != null)
            useBrowser = param.equals("true"); //$NON-NLS-1$
        // The path is resolved before the flag is checked, so this runs even when no browser
        // opens.
        String absFilePath = VariableRegistry.getDefault().resolveValue(params.getProperty("path")); //$NON-NLS-1$
        if (useBrowser) {
            Path path = new Path("file://" + absFilePath); //$NON-NLS-1$
            IWorkbenchBrowserSupport ws = PlatformUI.getWorkbench()
                    .getBrowserSupport();
            try {
                IWebBrowser webBrowser = ws.getExternalBrowser();
                webBrowser.openURL(new URL(path.toOSString()));
            } catch (PartInitException e) {
                // Failures only go to standard error, and the action returns normally.
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
}
