/*
 * Starts Morpho, fetches the directory service from the registrar and prints the component
 * directory list, then the home, temp and log directories under their own labels. The catch prints
 * the failure and exits with -1.
 */
package com.elnerix.morpho.core.sample;

import com.elnerix.morpho.core.Morpho;

import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.nsIFile;
import org.mozilla.interfaces.nsIProperties;
import org.mozilla.interfaces.nsISimpleEnumerator;
import org.mozilla.interfaces.nsISupports;

public class SimpleClient {
	
	/* Print out the standard directories registered in Morpho. */
	public static void main(String[] args) 
	{
		try
		{
			Morpho.getInstance();
			
			IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
			//Get directory service
			nsIProperties dirServ =
			  (nsIProperties) registrar.getServiceByContractID("@mozilla.org/file/directory_service;1", "{78650582-4e93-4b60-8e85-26ebd3eb14ca}");
			
			// The ComsDL key yields an enumerator of directories rather than a single file.
			nsISimpleEnumerator dirEnum = (nsISimpleEnumerator)
				dirServ.get("ComsDL", "{d1899240-f9d2-11d2-bdd6-000064657374}");
			
			System.out.println("XPCOM Component Dirs:");							
			while(dirEnum.hasMoreElements())
			{
				nsISupports elem = dirEnum.getNext();
				// Each element is queried for nsIFile; elements that answer null are skipped.
				nsIFile dir = (nsIFile)elem.queryInterface( "{c8c0a080-0868-11d3-915f-d9d889d48e3c}" );
				
				if( dir != null )
				{
					String dirPath = dir.getPath();
					System.out.println("  " + dirPath);
				}
			}

			// Each single-directory key is requested as nsIFile and printed under its own label.
			nsIFile dir = (nsIFile)dirServ.get( "Home", "{c8c0a080-0868-11d3-915f-d9d889d48e3c}" );
String path = dir.getPath();
System.out.println("os.home.dir = " + path);      

dir = (nsIFile)dirServ.get("TmpD", "{c8c0a080-0868-11d3-915f-d9d889d48e3c}" );
path = dir.getPath();
System.out.println("os.temp.dir = " + path);

dir = (nsIFile)dirServ.get("FslLogDir", "{c8c0a080-0868-11d3-915f-d9d889d48e3c}");   
path = dir.getPath();
System.out.println("fsl.log.dir = " + path);
		}
		catch( Throwable e )
		{
			e.printStackTrace();
			System.exit(-1);
		}
		finally {
			try
			{
				// Reached only when printing succeeds, since the catch exits before it; errors
				// from shutdown are ignored.
				Morpho.getInstance().shutdown();			
			}
			catch( Throwable e2 )
			{				
			}
		}
	}

}
