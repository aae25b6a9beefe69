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

/**
 * Input for a trace file and an ELF file. The constructor reads the start of the trace file to set
 * the architecture id.
 */
public class TraceFileEditorInput implements ITraceEditorInput, ITraceFileEditorInput {

    private static final String EMPTY_PATH = "";
    
    private boolean m_isBinary;
    private Long m_archId;
    private String m_traceFilePath;
    private String m_traceElfPath;
    
    /**
     * Constructs a new File Editor Input.
     */
    public TraceFileEditorInput(String traceFilePath, String elfFilePath) {
    	m_isBinary = true;
    	m_archId = Long.valueOf("00000000", 16);
    	
        // Null paths become empty strings, so the path getters never return null and exists() is
        // always true.
        m_traceFilePath = (traceFilePath != null) ? traceFilePath: EMPTY_PATH;
        m_traceElfPath = (elfFilePath != null) ? elfFilePath : EMPTY_PATH;
        
        // Look at the content of the trace file to identify the architecture Id
        BufferedReader in = null;
        try {
        	// A missing or unreadable file keeps the defaults set above, because all I/O
        	// exceptions are swallowed.
        	in = new BufferedReader(new FileReader(m_traceFilePath));
        	int len = 2048;
			char[] cbuff = new char[len];
        	int offset = 0;

        	// read may fill fewer than 2048 chars. The unfilled tail stays '\0', which is not
        	// printable, so for a short file only hasMetaChar can pass.
        	if(in.read(cbuff, offset, len) != -1) {
                // Check if the first buffer has only printable characters or contains meta characters
        		if (hasPrintableChar(cbuff) || hasMetaChar(cbuff)) {
	            	m_isBinary = true;
		        	
		        	// Reinitialize the file read to read the first 
	            	// line, which holds the Id
		        	in.close();
		        	in = new BufferedReader(new FileReader(m_traceFilePath));
	
		        	// The text after the first "x" on the first line is parsed as hex, e.g.
		        	// "0x1A2B" gives 6699. Text that does not parse keeps the previous id.
		        	String line = in.readLine();
		        	int hexPrefix = line.indexOf("x"); 
		        	if (-1 != hexPrefix) {
		        		line = line.substring(hexPrefix+1);
		        	}
		        	try {
		        		m_archId = Long.valueOf(line, 16);
		        	} catch (NumberFormatException nfe){}

	        	}
        	}
    		// close the stream
    		in.close();

    		// Determine the archId for binary file
    		if (m_isBinary) {
	        	// m_isBinary is true on every path here, so whenever the file opens, this
	        	// overwrites any id parsed above. The first four chars are packed high to low,
	        	// e.g. 0x12,0x34,0x56,0x78 gives 0x12345678.
	        	long l=0;
	        	l |= cbuff[0];
	        	l <<= 8;
	        	l |= cbuff[1];
	        	l <<= 8;
	        	l |= cbuff[2];
	        	l <<= 8;
	        	l |= cbuff[3];
	        	
	        	m_archId = l;
    		}
		} catch (FileNotFoundException e) {
		} catch (IOException ex) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
    }
    
    /** 
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
    	if (m_traceFilePath != null) 
    		return true;
    	return false;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return SAUIPlugin.getImageDescriptor("icons/trace.gif"); //$NON-NLS-1$
    }
    
    /** 
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() {
    	// Only the last path element is used; an empty path gives an empty name.
    	File tempFile = new File(m_traceFilePath);
    	String name = tempFile.getName();
    	tempFile = null;
        return name;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        return null;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        return MessageFormat.format(UIMessages.Editor_FileInput_Tooltip, 
                new Object[] { m_traceFilePath });
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }
    
    /**
     * @see com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput#getFilePath()
     */
    public String getFilePath() {
        return m_traceFilePath;
    }

    /**
     * @see com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput#getElfPath()
     */
    public String getElfPath() {
        return m_traceElfPath;
    }
    
    /** 
     * @see com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput#getArchId()
     */    
    public Long getArchId() {
    	return m_archId;
    }
    
    /** 
     * @see com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput#isBinary()
     */    
    public boolean isBinary() {
    	return m_isBinary;
    }
    
    /** 
     * @see com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput#isText()
     */    
    public boolean isText() {
    	return !m_isBinary;
    }
    
    /** 
     * private helper to determine if a buffer is printable 
     * 
     * @param buff buffer of characters to process
     * @return true if every character in the buffer is printable
     * 
     */    
    private boolean hasPrintableChar(char[] buff) {
    	for (char c : buff) {
    		if(!isPrintableChar(c)) {
    			return false;
    		} 
    	}
    	return true;
    }
    
    private boolean hasMetaChar(char[] buff) {
    	for (char c : buff) {
    		if(isMetaChar(c)) {
    			return true;
    		} 
    	}
    	return false;
    }
    
    private boolean isMetaChar(char c) {
    	char[] meta = new char[] {'\n','\r','t'};
    	for (char m : meta) {
    		if(c == m) {
    			return true;
    		}
    	}
    	return false;
    }
    /** 
     * private helper to determine if a character is printable 
     * 
     * @param c character 
     * 
     */    
    private boolean isPrintableChar(char c) {
        // A char is printable when it is not an ISO control char, lies in a defined Unicode block
        // and is not in SPECIALS. Chars with no block count as not printable.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (!Character.isISOControl(c) && null != block && block != Character.UnicodeBlock.SPECIALS) {
        	return true;
        } else {
        	return false;
        }
    }


}
