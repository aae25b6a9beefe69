package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The program a target debugs, as a java.lang.Process for the platform's IProcess and console:
 * its output is what the engine writes to the target's I/O console (IOConsoleWrite), its input
 * goes to the engine (ConsoleInputReceived). It ends when the target's process dies or fails.
 */
public class CWProcess extends Process
{
	private final CWInputStream m_input = new CWInputStream();
	private final CWInputStream m_error = new CWInputStream();
	private final CWOutputStream m_output;
	private final Target m_target;
	private boolean m_ended;
	private int m_exitValue;

	public CWProcess( Target target )
	{
		m_target = target;
		m_output = new CWOutputStream( target );
	}

	/**
	 * Text the program wrote to its console; the platform's console reads it from the input stream.
	 */
	public void pushOntoInputStream( String text )
	{
		m_input.pushOntoInputStream( text );
	}

	/**
	 * The program ended (died, failed to start or is no longer debugged); readers of its output
	 * see the end of the streams and waitFor returns.
	 */
	public void processDied( int exitValue )
	{
		synchronized ( this )
		{
			if ( m_ended )
				return;
			m_ended = true;
			m_exitValue = exitValue;
			notifyAll();
		}
		m_input.processDied();
		m_error.processDied();
	}

	public synchronized boolean hasEnded()
	{
		return m_ended;
	}

	@Override
	public OutputStream getOutputStream()
	{
		return m_output;
	}

	@Override
	public InputStream getInputStream()
	{
		return m_input;
	}

	@Override
	public InputStream getErrorStream()
	{
		return m_error;
	}

	@Override
	public synchronized int waitFor() throws InterruptedException
	{
		while ( !m_ended )
			wait();
		return m_exitValue;
	}

	@Override
	public synchronized int exitValue()
	{
		if ( !m_ended )
			throw new IllegalThreadStateException( "process has not exited" ); //$NON-NLS-1$
		return m_exitValue;
	}

	/**
	 * Terminates the target's program.
	 */
	@Override
	public void destroy()
	{
		if ( hasEnded() )
			return;
		try
		{
			if ( !m_target.isTerminated() )
				m_target.terminate();
		}
		catch ( Exception e )
		{
			com.elnerix.cdt.debug.cw.CWExceptionLogger.log( e );
		}
	}
}
