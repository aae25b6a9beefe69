/*
 * Buffers text pushed by one thread and hands its bytes to a reader that blocks until text arrives
 * or the process is marked dead. pushOntoInputStream appends and wakes a waiter, read drains up to
 * len bytes from the front, and after processDied every read returns -1.
 */
package com.elnerix.cdt.debug.cw.core;

import java.io.IOException;
import java.io.InputStream;

class CWInputStream extends InputStream
{
	private byte [] m_bytes = new byte[0];
	private boolean m_blockRead = true;
	private boolean m_processDied = false;

	public synchronized void pushOntoInputStream (String text)
	{
		if (text.length() > 0)
		{
			// Encodes with the platform default charset, so the byte count can exceed the
			// character count.
			byte [] newbytes = text.getBytes();
			byte [] newblock = new byte[m_bytes.length + newbytes.length];
			System.arraycopy(m_bytes, 0, newblock, 0, m_bytes.length);
			System.arraycopy(newbytes, 0, newblock, m_bytes.length, newbytes.length);
			m_bytes = newblock;
			m_blockRead = false;
			notify();
		}
	}

	public int available() throws IOException
	{
		return m_bytes.length;
	}

	public int read() throws IOException
	{
		assert false;
		byte [] b = new byte[1];
		int result = read(b, 0, 1);
		if (result == -1)
			return result;
		return b[0] & 0xFF;
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		if (b == null)
			throw new NullPointerException();
		else if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
			throw new IndexOutOfBoundsException();
		else if (len == 0)
			return 0;

		// Loops so that a woken reader rechecks the death flag and the buffer under the lock.
		while (true)
		{
			synchronized (this)
			{
				if (m_processDied)
				{
					return -1;
				}
				else if (m_blockRead)
				{
					try
					{
						wait();
					}
					catch (InterruptedException e)
					{

					}
				}
				else
				{
					if (m_bytes.length > 0)
					{
						// Example: with 10 bytes buffered and len 4, it copies 4, keeps the last 6
						// as the new buffer and leaves reads unblocked.
						int count = Math.min(m_bytes.length, len);
						System.arraycopy(m_bytes, 0, b, off, count);
						byte [] newblock = new byte[m_bytes.length - count];
						if (newblock.length > 0)
							System.arraycopy(m_bytes, count, newblock, 0, newblock.length);
						// When every buffered byte is taken, the next read blocks until more
						// text arrives.
						if (len >= m_bytes.length)
							m_blockRead = true;
						m_bytes = newblock;
						return count;
					}
					else
					{
						// When the stream is not blocked but the buffer is empty, the read reports
						// -1 and the next call waits.
						m_blockRead = true;
						return -1;
					}
				}
			}
		}
	}

	public synchronized void processDied ()
	{
		m_processDied = true;
		notifyAll();
	}
}
