/*
 * Sample entry point: it adds each argument as a component directory before the first
 * Morpho.getInstance call, runs SampleRunner to standard output, then shuts Morpho down; any
 * throwable exits with -1.
 */
package com.elnerix.morpho.core.sample;

import com.elnerix.morpho.core.Morpho;

public class Main {

	public static void main(String[] args) 
	{
		for( String arg : args )
		{
			Morpho.addComponentDir( arg );
		}
		try
		{
			Morpho.getInstance();
			SampleRunner sr = new SampleRunner();
			sr.execute( System.out );
			Morpho.getInstance().shutdown();
		}catch (Throwable e )
		{
			e.printStackTrace();
			System.exit(-1);
		}

	}

}
