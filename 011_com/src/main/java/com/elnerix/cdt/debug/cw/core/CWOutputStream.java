/*
 * Collects bytes written one at a time as text and, on flush, hands all of it to the target as
 * console input.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.cdt.debug.core.cdi.CDIException;

class CWOutputStream extends OutputStream
{
	private Target m_target = null;
	private StringBuffer m_text = new StringBuffer();

	public CWOutputStream(Target target)
	{
		m_target = target;
		assert m_target != null;
	}

	public synchronized void flush() throws IOException
	 {
		try
		 {
			m_target.consoleInputReceived(m_text.toString());
			// The buffer is cleared only after the target takes the text, so a failed flush keeps
			// it for the next call.
			m_text.delete(0, m_text.length());
		 }
		catch (CDIException e)
		 {
			 throw new IOException();
		 }
	}

	public synchronized void write(int data) throws IOException
	{
		String text = new String(new byte[] {(byte)data});
		m_text.append(text);
	}
}
