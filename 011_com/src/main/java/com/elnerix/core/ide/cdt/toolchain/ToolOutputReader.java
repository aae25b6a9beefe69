package com.elnerix.core.ide.cdt.toolchain;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.ui.console.MessageConsoleStream;

/**
 * Thread class for reading, collecting and parsing tool output
 */
public class ToolOutputReader extends Thread {
	private OutputStream mDataOutputStream;
	
	/**
	 * Input stream to read tool output from
	 */
	private InputStream	mInputStream;
	
	/**
	 * Output stream for parsing
	 */
	private OutputStream	mErrorParser;
	
	/**
	 * Output console stream
	 */
	private MessageConsoleStream mConsoleOut;
	
	/**
	 * indicate that tool has output
	 */
	private AtomicBoolean  mbHasOutput;

	/**
	 * Output containing this text is held back from the console
	 */
	private String mConsoleFilter;
	
	StringBuffer	mPendingConsoleOutput = new StringBuffer();
	
	/**
	 * Only the first byte of the platform line separator is kept. With "\r\n", each collected line
	 * ends in '\r' alone.
	 */
	public static final byte LINE_SEPARATOR;
	static {
		String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
		if (lineSeparator == null) {
			LINE_SEPARATOR = "\n".getBytes()[0]; //$NON-NLS-1$
		} else {
			LINE_SEPARATOR = lineSeparator.getBytes()[0];
		}
	}

	private static final int BUFFER_SIZE = 64;
	private static final int AGGREGATED_BUFFER_SIZE = 512;

	public ToolOutputReader(InputStream stream, MessageConsoleStream console, OutputStream error) {
		this(stream, console, error, null);
	}
	
	public ToolOutputReader(InputStream stream, MessageConsoleStream console,  OutputStream error, String filter) {
		mInputStream = stream;
		mErrorParser = error;
		mConsoleOut = console;
		mConsoleFilter = filter;
		mDataOutputStream = new ByteArrayOutputStream();
		mbHasOutput = new AtomicBoolean(false);
	}

	public void setDataOuputStream(OutputStream value) {
		mDataOutputStream = value;
	}

	public boolean hasOutput() {
		return mbHasOutput.get();
	}

	/**
	 * Gets the collected tool output as a string or null if the output stream
	 * is not a {@link ByteArrayOutputStream}.
	 * 
	 * @see #setDataOuputStream(OutputStream)		
	 * @return collected tool output as a string
	 */
	public String getString() {
		if (mDataOutputStream instanceof ByteArrayOutputStream) {
			// Decoded with the platform default charset.
			return ((ByteArrayOutputStream)mDataOutputStream).toString();
		} else {
			return null;
		}
	}
	
	/**
	 * Helper method used for reading data from the input stream (stdout) until
	 * the start of next line. The content read is stored in the buffer.
	 * 
	 * @param buffer
	 *            output buffer to which the line is to be read
	 * @return true if a line has been read from the stream, false if stream of
	 *         data ended
	 * @throws IOException
	 */
	private boolean readLine(ReadContext context, Buffer buffer) throws IOException {
		int sum = 0;
		try {
			byte b = context.get();;
			
			while (true) {
				char c = (char) b;
				// CR, LF and CRLF each end a line and are not copied into the buffer.
				if (c == '\r') {
					// check next
					c = (char) context.get();
					if (c != '\n') {
						// For a CR not followed by LF, the byte just read is pushed back so it
						// starts the next line.
						context.revert();
					}
					return true;
				} else if (c == '\n') {
					// found the end of a line
					return true;
				} else {
					buffer.put(b);
					sum++;
				}
				b = context.get();
			}
		} catch (IOException e) {
			// end of stream reached
		}

		// At end of stream a partial line still counts, while an empty one ends the reading.
		if (sum > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean writeToConsole(String lines) {
		if (mConsoleOut != null) {
			mConsoleOut.println(lines);
			return true;
		}
		return false;
	}
	
	/**
	 * Process the buffered output.
	 * 
	 * @param buffer
	 * @throws IOException
	 */
	protected void processLine(Buffer buffer) throws IOException {

		// Set on the first batch, even one holding only a line separator.
		if (!mbHasOutput.get()) {
			mbHasOutput.set(true);
		}

		byte[] bytes = buffer.array();
		int size = buffer.size();
		mDataOutputStream.write(bytes, 0, size);
		
		if (mErrorParser != null) {
			mErrorParser.write(bytes, 0, size);
		}
		
		// Output containing the filter string stays pending and is written
		// to the console together with the next output that doesn't contain it.

		String bytes2str = new String(bytes, 0, size);
		// Without a console the pending text keeps growing and stays available through
		// getPendingText.
		mPendingConsoleOutput.append(bytes2str);	
		if (mConsoleFilter != null && bytes2str.contains(mConsoleFilter)) {
			// keep the output pending
		} else {
			synchronized(mDataOutputStream) {
				if (writeToConsole(mPendingConsoleOutput.toString())) {
					mPendingConsoleOutput = new StringBuffer();
				}
			}
		}
	}

	public String getPendingText() {
		return mPendingConsoleOutput.toString();
	}
	
	/**
	 * Main entry-point for the parser thread.
	 */
	public void run() {
		ReadContext context = new ReadContext(mInputStream);
		Buffer buffer = new Buffer();
		
		// With a filter each line is processed on its own, so the filter is matched per line.
		// Otherwise lines are batched until the buffer holds more than 512 bytes.
		int aggregation;
		if(mConsoleFilter != null)
			aggregation = 0;
		else
			aggregation = AGGREGATED_BUFFER_SIZE;

		try {
			while (readLine(context, buffer)) {
				// Each line gets a separator back, since readLine drops the line ending.
				buffer.put(LINE_SEPARATOR);
				if(buffer.size() > aggregation) {
					processLine(buffer);
					buffer = new Buffer();
				}
			}
		} catch (Throwable t) {
			// do nothing
		}
		
		// Flushes lines still batched when reading stopped, whether by end of stream or by an
		// error.
		if(buffer.size() > 0) {
			try {
				processLine(buffer);
			} catch (IOException e) {
				// do nothing
			}
		}
		
		try {
			mInputStream.close();
		} catch (IOException e) {
			// do nothing
		}
	}
	
	/**
	 * Internal buffer implementation. Provides private buffer which is shared
	 * across the stack frame and a pointer to the end of buffer.
	 */
	public static class Buffer {
		private byte[] buffer;

		private int size = 0;
		
		public Buffer() {
			// Starts at 640 bytes and doubles whenever it fills.
			buffer = new byte[BUFFER_SIZE * 10];
		}

		public byte[] array() {
			return buffer;
		}

		public void put(byte b) {
			buffer[size++] = b;
			
			// Growing as soon as the array fills keeps room for the next single byte.
			if (size == buffer.length) {
				// buffer is full, make room for the next byte
				growBuffer();
			}
		}

		public void put(byte[] bytes) {
			put(bytes, 0, bytes.length);
		}

		public void put(byte[] bytes, int offset, int length) {
			// size is raised first, so the loop doubles the array until the new bytes fit; they
			// are then copied to the old end.
			size += length;
			while (size > buffer.length) {
				// buffer grew but not large enough
				growBuffer();
			}

			// copy to the end of buffer
			System.arraycopy(bytes, offset, buffer, size - length, length);
		}

		private void growBuffer() {
			byte[] expandedBuffer = new byte[buffer.length * 2];
			System.arraycopy(buffer, 0, expandedBuffer, 0, buffer.length);
			buffer = expandedBuffer;
		}

		public int size() {
			return size;
		}
	}
	
	static class ReadContext {
		private InputStream mInputStream;
		
		private byte[] lookAheadBuffer = new byte[BUFFER_SIZE];
		
		private int bufferIndex = 0;
		private int bufferLength = 0;
		
		public ReadContext(InputStream stream) {
			mInputStream = stream;
		}
		
		/**
		 * Only undoes the last successful get, which always leaves bufferIndex at 1 or more.
		 */
		public void revert() {
			bufferIndex--;
		}
		
		public byte get() throws IOException {
			if (bufferIndex == bufferLength) {
				// After end of stream both fields are -1, so later calls throw without reading the
				// stream again.
				if (bufferLength == -1) {
					throw new EOFException();
				}
				bufferLength = mInputStream.read(lookAheadBuffer);
				if (bufferLength == -1) {
					bufferIndex = -1;
					throw new EOFException();
				} else {
					bufferIndex = 0;
				}
			}
				
			return lookAheadBuffer[bufferIndex++];
		}
	} 
}
