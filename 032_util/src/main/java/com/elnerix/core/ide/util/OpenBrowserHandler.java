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
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

/**
 * This class provides a command handler for commands that simply open a browser
 * window with a url. The url specified may contain tokens in the form of
 * ${VARIABLE}, where VARIABLE is any CDT build macro variable that is defined. 
 * The variables are substituted at runtime when the url is opened.
 */
public class OpenBrowserHandler extends AbstractHandler
{
    protected static String OVERVIEW_ID     = "com.elnerix.core.ide.util.command.cwdocoverview";	//$NON-NLS-1$
    protected String url = null;
    
	/**
	 * Does nothing and returns null while url is unset, so subclasses are expected to assign url
	 * before the command runs.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		if (null != url)
		{
			// 5 is the workspace variable context
			SupplierBasedCdtVariableSubstitutor substitutor = new SupplierBasedCdtVariableSubstitutor(
				    new DefaultVariableContextInfo(5, ResourcesPlugin.getWorkspace()), "", " ");	//$NON-NLS-1$ //$NON-NLS-2$
			
			String path = null;
			try 
			{
				// If a variable cannot be resolved, the exception is logged and path stays null.
				path = CdtVariableResolver.resolveToString(url, substitutor);

				//fix up the path.  handle cases like C:\\folder one\\
				int index = path.indexOf("\\\\");
				// Each pass drops one backslash of the first double pair, so any run collapses to
				// one: "C:\\\\a" (four) becomes "C:\a".
				while (-1 != index)
				{
					path = path.substring(0,index) + path.substring(index+1);
					index = path.indexOf("\\\\");
				}
			} catch (CdtVariableException ex) 
			{
				Activator.getDefault().getLog().log(ex.getStatus());
			}

			IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
			
			try
			{
				// A null path is encoded as an empty string, which the URL constructor rejects, so
				// no browser opens and nothing is logged.
				browserSupport.getExternalBrowser().openURL(new URL(urlEncodeForSpaces(path)));
			}
			catch (PartInitException ex)
			{
				Activator.getDefault().getLog().log(ex.getStatus());
			}
			catch (MalformedURLException e) 
			{
			}
		}
		
		return null;
	}

	/**
	 * Encodes the blank spaces in the url as %20.
	 * 
	 * Example: file:///C:/workspace/My%20Project12/Debug
	 * 
	 * @param url the url to encode
	 * @return a url with all the spaces encoded
	 */
	private static String urlEncodeForSpaces(String url) 
	{
		// Only spaces are encoded; "a b c" gives "a%20b%20c", and a null url gives "".
		StringBuffer encoded = new StringBuffer(url == null ? 0 : url.length());
		int index;
		boolean finished = false;
		while (!finished)
		{
			if (null != url)
			{
				index = url.indexOf( " " ); //$NON-NLS-1$
				if( index != -1 ) 
				{
					encoded.append( url.substring( 0, index ) );
					encoded.append( "%20" ); //$NON-NLS-1$
					url = url.substring( index + 1 );
				} 
				else 
				{
					finished = true;
					encoded.append(url);
				}
			}
			else
			{
				finished = true;
			}
		}
		return encoded.toString();
	}	

}
