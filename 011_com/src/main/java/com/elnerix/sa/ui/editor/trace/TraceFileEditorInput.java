/*
 * Wraps a trace file path and an ELF path as editor input and, when built, reads the start of the
 * trace file to set the architecture id that TraceEditor uses to pick its contributor. The
 * constructor reads up to 2048 characters, checks them for printable and line-break characters,
 * may parse the first line as a hexadecimal id, and then packs the first four characters into the
 * id. A missing or unreadable file leaves the defaults in place.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.ibm.icu.text.MessageFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

// Editor input file
public class TraceFileEditorInput implements ITraceEditorInput, ITraceFileEditorInput {

	private static final String EMPTY_PATH = "";
	private boolean m_isBinary = true;
	private Long m_archId = Long.valueOf("00000000", 16); // default value
	private String m_traceFilePath;
	private String m_traceElfPath;
	
	public TraceFileEditorInput(String traceFilePath, String elfFilePath) {
		// Null paths are stored as an empty string, so getFilePath and getElfPath never return
		// null.
		m_traceFilePath = (traceFilePath != null) ? traceFilePath : EMPTY_PATH;
		m_traceElfPath = (elfFilePath != null) ? elfFilePath : EMPTY_PATH; 
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(m_traceFilePath));
			int bufferSize = 2048; // this should be enough to check whether the stream type is binary or text
			char[] buffer = new char [bufferSize];
			int offset = 0;
			// A short read leaves the unused slots of the buffer as '\0', and both checks below
			// scan all 2048 slots.
			if (in.read(buffer, offset, bufferSize) != -1) {
				if (hasPrintableChar(buffer) || hasMetaChar(buffer)) {
					m_isBinary = true;
					// get devId in text file; devId is the first line in the file
						/*
						 *  extract device ID from xx lines like this:
						 *  0xea000000
						 */
					in.close();
					in = new BufferedReader (new FileReader(m_traceFilePath));
					String line = in.readLine();
					if(line != null){
						// Everything up to and including the first 'x' is dropped, so "0xea000000"
						// becomes "ea000000", parsed in base 16; a line that still fails to parse
						// keeps the default id.
						int hexPrefix = line.indexOf("x");
						if(-1 != hexPrefix) {
							line = line.substring(hexPrefix + 1);
						}
						try {
							m_archId = Long.valueOf(line, 16);
						} catch (NumberFormatException e) {
							// archId will be the default value
						}
					}
				}
			}
			in.close();
			if (m_isBinary) {
				// Packs the first four characters into one long, each shifted into its own byte,
				// so characters 0x01, 0x02, 0x03, 0x04 give 0x01020304; this replaces any id
				// parsed from the first line.
				long value = 0;
				value |= buffer[0]; value <<= 8;
				value |= buffer[1]; value <<= 8;
				value |= buffer[2]; value <<= 8;
				value |= buffer[3];
				m_archId = Long.valueOf(value);
			}
		} catch(FileNotFoundException ex) {
		} catch(IOException ex) {
		} finally {
			// Closing again here covers exceptions thrown mid-read; closing an already closed
			// BufferedReader has no effect.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
		
	@Override public boolean exists() {
			if(m_traceFilePath != null)
				return true;
			return false;
	}
		
	@Override
	public ImageDescriptor getImageDescriptor() {
			return SAUIPlugin.getImageDescriptor("icons/trace.gif");
	}
	
	@Override
	public String getName() {
		// Returns only the last element of the path, and an empty string when the path is empty.
		File tempFile =new File(m_traceFilePath);
		String name = tempFile.getName();
		tempFile = null;
		return name;
	}
	
	@Override
	public IPersistableElement getPersistable() {
			return null;
	}
	
	@Override
	public String getToolTipText() {
			return MessageFormat.format(UIMessages.Editor_FileInput_Tooltip, new Object [] { m_traceFilePath });
	}
	
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") final Class adapter) {
			return null;
	}
	
	@Override
	public String getFilePath() {
			return m_traceFilePath;
	}
	@Override
	public String getElfPath() {
		return m_traceElfPath;
	}
	@Override
	public Long getArchId() {
		return m_archId;
	}
	@Override
	public boolean isBinary() {
		return m_isBinary;
	}
	@Override
	public boolean isText() {
		return !m_isBinary;
	}
	
	/**
	 * Returns false at the first non-printable character, so true means every slot passed.
	 */
	private boolean hasPrintableChar(char [] buff) {
		for (char c : buff) {
			if (!isPrintableChar(c))
				return false;
		}
		return true;
	}
	
	private boolean hasMetaChar(char [] buff) {
		for (char c : buff) {
			if (isMetaChar(c)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isMetaChar(char c) {
		char [] metaChars = {'\n', '\r', 't'}; 
		for (char metaChar : metaChars) {
			if (c == metaChar)
				return true;
		}
		return false;		
	}
	
	private boolean isPrintableChar(char c) {
		// A character counts as printable when it is not an ISO control character, belongs to a
		// known Unicode block, and is not in the Specials block.
		Character.UnicodeBlock block = Character.UnicodeBlock.of(c); 
		if (!Character.isISOControl(c) && block != null && block != Character.UnicodeBlock.SPECIALS) 
			return true; 
		else 
			return false; 
	}

};
