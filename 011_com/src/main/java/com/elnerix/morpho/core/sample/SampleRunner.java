/*
 * Demonstrates two Morpho services, each fetched from the registrar by contract id on every call.
 * execute wraps the stream and runs the logger sample, then the error-chain sample. The logger
 * sample registers three listeners on one category, logs four levels, removes one listener and
 * logs four levels again. The error sample prints the sample component's error state after it
 * builds an error chain and after a thrown error, then wraps a caught XPCOMException.
 */
package com.elnerix.morpho.core.sample;

import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.FSLError;
import com.elnerix.morpho.core.Morpho;

import java.io.OutputStream;
import java.io.PrintStream;

import org.mozilla.interfaces.IcwLogger;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IcwSample;
import org.mozilla.xpcom.XPCOMException;

public class SampleRunner 
{
	protected IcwSample getSample()
	{
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

		// The cast assumes the registrar returns an object implementing IcwSample for this
		// contract.
		IcwSample sample = (IcwSample)registrar.getServiceByContractID( 
				"@coresdk.elnerix.com/fsl.components.core.sample;1", "{189e99da-1bb1-4abd-9555-613f89f52e40}" );

		return sample;
	}

	protected IcwLogger getLogger()
	{
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

		IcwLogger logger = (IcwLogger)registrar.getServiceByContractID(
				"@coresdk.elnerix.com/fsl.components.core.logger;1", "{642c3c62-c862-4eb5-988e-502a1579123a}" );

		return logger;		
	}
		
	public void runSampleLogger( PrintStream pw )
	{
		pw.println();
		pw.println( "Sample      : Logger" );

		IcwLogger logger = getLogger();

		String logCategory = "SampleRunner.java";
		// Minimum level 1 is the lowest of the levels listed below, so no message logged here
		// falls beneath it.
		short minCallbackLevel = 1;

		LogListener debugListener1 = new LogListener( pw, "1" );
		logger.addListener( logCategory, minCallbackLevel, debugListener1 );

		LogListener debugListener2 = new LogListener( pw, "2" );
		logger.addListener( logCategory, minCallbackLevel, debugListener2 );

		LogListener debugListener3 = new LogListener( pw, "3" );
		logger.addListener( logCategory, minCallbackLevel, debugListener3 );

		// Levels: 4 error, 3 warning, 2 info, 1 debug
		logger.logMessage( logCategory, (short) 4, "This is an error message from Java." );
		logger.logMessage( logCategory, (short) 3, "This is a warning message from Java." );
		logger.logMessage( logCategory, (short) 2, "This is an info message from Java." );
		logger.logMessage( logCategory, (short) 1, "This is a debug message from Java." );

		// Removing listener 2 between the two identical rounds of messages lets the output show
		// the effect of removal.
		logger.removeListener( debugListener2 );
		pw.println( "Second listener removed." );

		logger.logMessage( logCategory, (short) 4, "Another error message from Java." );
		logger.logMessage( logCategory, (short) 3, "Another warning message from Java." );
		logger.logMessage( logCategory, (short) 2, "Another info message from Java." );
		logger.logMessage( logCategory, (short) 1, "Another debug message from Java." );

	}

	private void runSampleErrorChain(PrintStream pw) throws Exception {

		pw.println();
		pw.println( "Sample      : Error chain" );

		IcwSample spErrorGenerator = getSample();

		spErrorGenerator.createSampleErrorChain( 4 );

		// printError reads the error state from the same component object that built the chain.
		FSLError.printError( pw, spErrorGenerator );

		pw.println();
		pw.println( "Sample: Thrown Exception (stderr output expected)");
		pw.println();

		// The component is expected to report this error itself, hence the stderr note above; its
		// state is then printed like the chain.
		spErrorGenerator.throwAnException( 4, 0L );
		FSLError.printError( pw, spErrorGenerator );

		try
		{
			// This call is expected to raise XPCOMException; if it returns, the plain Exception
			// escapes runSampleErrorChain and execute.
			spErrorGenerator.throwAnException( 2, 0x80004005L );
			throw new Exception( "I should not have gotten here." );
		}
		catch( XPCOMException ex )
		{
			// The wrapper keeps the component so its error details travel with the exception; the
			// trace goes to System.out, not pw.
			CWException cwe =  new CWException("I'm wrapping the xpcom exception", ex, spErrorGenerator);
			
			cwe.printStackTrace(System.out);
		}

	}

	public void execute( OutputStream out ) throws Exception
	{
		// The PrintStream is not closed, so the caller's stream stays open after execute.
		PrintStream pw = new PrintStream(out);
		runSampleLogger(pw);
		runSampleErrorChain( pw );
	}

}
