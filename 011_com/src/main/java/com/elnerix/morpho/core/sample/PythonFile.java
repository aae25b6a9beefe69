/*
 * Runs each Python file named on the command line through Morpho's Python script engine service by
 * sending it an execfile command.
 */
package com.elnerix.morpho.core.sample;

import com.elnerix.morpho.core.Morpho;

import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IcwScriptEngine;

public class PythonFile 
{
	public static void main( String[] args )
	{
		if( args.length == 0 )
		{
			System.err.println( "program <file1> <file2> ..." );
			System.exit(-1);
		}

		try
		{
			Morpho.getInstance();
			IcwRegistrar reg =  Morpho.getInstance().getRegistrar();
			
			IcwScriptEngine scriptEngine;
			// The engine is fetched from the registrar by contract id and interface id, and the
			// run stops with -1 if none is found.
			scriptEngine = (IcwScriptEngine)reg.getServiceByContractID(
					"@coresdk.elnerix.com/fsl.components.core.pythonscriptengine;1", "{a6f421ca-a055-4051-995f-d82fccccc1b6}" );
			
			if( scriptEngine == null )
			{
				System.err.println( "Failed to get reference to python engine." );
				System.exit(-1);
			}	

			int ix = 0;
			for( String file : args )
			{
				// Backslashes are escaped before quotes, so the backslashes added for quotes are
				// not doubled; C:\a"b becomes execfile( "C:\\a\"b" ).
				String cmd = "execfile( \"" + file.replace( "\\", "\\\\" ).replace( "\"", "\\\"" ) + "\" )\n";
				scriptEngine.executeScriptText(0,cmd);
				ix++;
			}
		}
		catch( Throwable e )
		{
			e.printStackTrace();
			System.exit(-1);
		}
		finally {
			try
			{
				// Reached after all files run, since the catch exits first on failure; errors from
				// shutdown are ignored.
				Morpho.getInstance().shutdown();			
			}
			catch( Throwable e2 )
			{				
			}
		}
	}
}
