package com.elnerix.core.debugger.cacheviewer.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.HexUtilities;

import java.util.Arrays;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;

/**
 * A Word object represents a value in an entry in an entire memory addressable by the processor.
 * A word may be accessed as either a value (collection of bytes) or a disassembled instruction 
 * (if this is supported by the part)
 * All Words belong to a CacheLine at any given time 
 */
public class Word implements IElement {
	/**
	 * Only seen before the constructor runs, because setPosition rejects negatives.
	 */
	int m_Position = -1; // unknown position
	
	private String m_Name;
	
	private byte[] m_WordData;
	// This needs to be saved as it can be time consuming to generate, and we don't want to generate
	// a new one every time getValue() is called for 
	private String m_Disassembly = null;
	
	private boolean m_ReadOnly = true;
	// index of this word within its line
	private long m_WordNumber;
	// false if the cached value may be out of date
	private boolean m_Valid = true;
	private boolean m_Dirty = false;
	private CacheLine m_Line;
	// Control element highlighting
	private boolean m_Highlighted = false;
	private boolean m_Changed = false;	
	private int m_BytesPerWord;
	
	/**
	 * Create new words
	 * @param name name of this word in memory (not actually displayed but used to identify it parent table view
	 * @param line the line this words belongs to
	 * @param wordNumber which number it is within the line
	 * @param position the position in the table this element occupies counting horizontally then vertically.
	 * @param wordData byte array of the data for this word - this should correspond to the line mode of the parent line
	 * @param bytesPerWord number of bytes in this word
	 * @throws CacheException 
	 */
	public Word(String name, CacheLine line, long wordNumber, byte[] wordData, int position, int bytesPerWord) throws CacheException {
		m_WordData = wordData;
		m_Name = name;
		// Word number and position are checked here and throw IllegalArgumentException if
		// negative.
		setWordNumber(wordNumber);
		m_Line = line;
		setPosition(position);
		m_BytesPerWord = bytesPerWord;
	}
	
	/**
	 * Get name of this element
	 * Not actually displayed but used to identify it in its parent model
	 */
	@Override
	public String getName() {
		return m_Name;
	}

	/**
	 * Get string value of this element, this is localized and is equivalent to calling toString
	 */
	@Override
	public String getValue(){
		// No data available
		if (m_WordData == null){
			// With no data, instruction mode shows one unknown-instruction text, while other modes
			// show one unknown-byte marker per byte of the word.
			if (m_Line.getMode() == Mode.INSTRUCTION){
				return CWMessages.Word_UnknownInstructionValue;
			}
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < m_BytesPerWord; i++){
				buffer.append(CWMessages.Word_UnknownByteValue);
			}
			return buffer.toString();
		}
		
		if (m_Line.getMode() == Mode.HEX){
			// no localization
			return HexUtilities.toHex(m_WordData, m_BytesPerWord, false);
		}else if (m_Line.getMode() == Mode.INSTRUCTION){
			if (m_Disassembly == null){
				// The result is kept until setData clears it, so repeated display does not
				// disassemble again.
				m_Disassembly = toInstruction(m_WordData);
			}
			return m_Disassembly;
		}
		// Modes other than HEX and INSTRUCTION yield null.
		return null;
	}

	
	/**
	 * Disassemble the given data into instruction text, falling back to the hex string
	 */
	private String toInstruction(byte[] wordData){
		assert wordData != null;
		IDisassembleCode dis = m_Line.getDisassemble();
		if (dis != null){
			try{
				IAddress lineAddress = m_Line.getAddress();
				// set instruction address by using line address offset by word number 
				long bytesPerAddress = 1;
				// Address is the line address plus bytesPerWord times the word number; for
				// example, 4-byte words at word 3 start 12 addresses past the line.
				IAddress address = lineAddress.add(m_BytesPerWord / bytesPerAddress * m_WordNumber);

				// One word may decode to several instructions, which are joined with the localized
				// separator.
				ICDIInstruction[] instr = dis.getInstructionsForCode(address, wordData);
				// if we have one instruction
				if (instr != null && instr.length > 0){
					// may have more than one instruction here
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < instr.length; i++){
						String strInst = instr[i].getInstruction(); 
						buffer.append(strInst);
						if (i != instr.length - 1){
							buffer.append(CWMessages.Word_InstructionSeparator);
						}
					}
					return buffer.toString();
				}
			}catch(CDIException ex){
				// The error is only logged, and the hex string is returned below instead.
				CWExceptionLogger.log(ex);
			}
		}
		// no localization, if we have an exception, simply show the hex string
		return HexUtilities.toHex(wordData, m_BytesPerWord, false);
	}

	@Override
	public void setValue(String value) throws CacheException {
		// Parsing to the word width and going through setData updates the changed flag and the
		// disassembly cache. Nothing is written to the target until save.
		setData(HexUtilities.hexValue(value, m_BytesPerWord));
	}

	@Override
	public String toString() {
		return getValue();
	}
	
	/**
	 * @param readOnly the readOnly to set
	 */
	public void setReadOnly(boolean readOnly) {
		m_ReadOnly = readOnly;
	}

	/**
	 * This method will return true if the controller is set to read only. It will also return true if
	 * the table in in instruction (disassembly) mode .
	 * If you only need to know if this object is read only, call getReadOnlyValue()
	 * @return true if this should not be editable
	 */
	@Override
	public boolean isReadOnly(){
		// Disassembly text is never editable, whatever the read-only flag holds.
		if (m_Line.getMode() == Mode.INSTRUCTION){
			return true;
		}
		return m_ReadOnly;
	}

	/**
	 * @return the readOnly to set had it not been overwritten by being in Disassemble mode
	 */
	public boolean getReadOnlyValue() {
		return m_ReadOnly;
	}

	/**
	 * @return the wordNumber
	 */
	public long getWordNumber() {
		return m_WordNumber;
	}

	
	/**
	 * @param wordNumber the wordNumber to set
	 */
	public void setWordNumber(long wordNumber) {
		if (wordNumber < 0){
			throw new IllegalArgumentException(CWMessages.Word_NegativeNumber);
		}
		m_WordNumber = wordNumber;
	}

	/**
	 * If this is set to false then the cached value is *not* assumed by the debugger to be up to date because the processor
	 * may have changed it behind the bulk read in. 
	 */
	@Override
	public void setValid(boolean valid) {
		m_Valid = valid;
	}
	/**
	 * @see setValid
	 */
	@Override
	public boolean isValid(){
		return m_Valid;
	}

	// Dirty is kept in the model to capture any changes made to the view so that the changes can be locally entered
	/**
	 * @param dirty the dirty to set
	 */
	@Override
	public void setDirty(boolean dirty) {
		m_Dirty = dirty;
	}
	// Dirty is kept in the model to capture any changes made to the view so that the changes can be locally entered
	/**
	 * @return the dirty
	 */
	@Override
	public boolean isDirty(){
		return m_Dirty;
	}

	/**
	 * @return The line this instance belongs to 
	 */
	public CacheLine getLine(){
		return m_Line;
	}
	
	/**
	 * @param line The line this instance belongs to, this should be the same as the one passed into the constructor
	 * unless it becomes necessary to move the instance to a different owner.
	 */
	public void setLine(CacheLine line){
		m_Line = line;
	}
	
	/**
	 * @return the wordData
	 */
	public byte[] getData() {
		return m_WordData;
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		m_Highlighted = highlighted;
	}

	@Override
	public boolean isHighlighted() {
		return m_Highlighted;
	}

	/**
	 * This indicates whether this word has been changed
	 */
	@Override
	public boolean isChanged() {
		return m_Changed;
	}

	/**
	 * Set whether this word has been changed
	 */
	@Override
	public void setChanged(boolean changed) {
		m_Changed = changed;
	}
	
	/**
	 * Get the position in the table this word occupies
	 */
	@Override
	public int getPosition(){
		return m_Position;
	}
	
	/**
	 * Set the position for this word
	 * @see getPosition()
	 * @param position The position to be set
	 */
	public void setPosition(int position){
		if(position < 0){
			throw new IllegalArgumentException(CWMessages.Word_NegativePoition);
		}
		m_Position = position;
	}
	
	// for internal use

	/**
	 * Write the data of this word back through its line
	 */
	public void save() throws CacheException{
		// Writes the whole owning line, not just this word.
		m_Line.setLineData();
	}
	
	/**
	 * This will check whether the data has changed and if it has, it will set
	 * the changed flag and reset the cached disassembled value. 
	 */
	public void setData(byte[] data){
		// Arrays.equals treats two nulls as equal, so null to null is not a change.
		boolean changed = !Arrays.equals(data, m_WordData); 
		// Only a difference between two non-null arrays counts as changed. Gaining or losing data
		// does not flag the word.
		setChanged(changed && data != null && m_WordData != null);
		
		// Cached text is dropped whenever data is missing on either side or the bytes differ.
		if (data == null || m_WordData == null || changed){
			// reset cached disassembly if appropriate 
			m_Disassembly = null;
		}
		// The array is kept as given, so later edits by the caller show through.
		m_WordData = data;
	}

	public void setUserModified(){
		// Marks the owning line, not this word, as changed.
		m_Line.setIsChanged(true);
	}
	@Override
	public boolean equalsElement(IElement other){
		if (!(other instanceof Word)){
			return false;
		}
		Word word = (Word)other;
		if (word.m_Valid != m_Valid){ return false; } ;
		if (word.m_ReadOnly != m_ReadOnly){ return false; } 
		if (!word.getName().equals(getName())){ return false; }
		// Compares the displayed string, so the same bytes shown in different modes are not equal.
		// Position and word number are ignored.
		if (!word.getValue().equals(getValue())){ return false; }
		return true;
	}
	
	@Override
	public int hashCode() {
		// Built from the same fields that equalsElement compares.
		int hashCode = getName().hashCode() ^ getValue().hashCode();
		if (m_Valid){ hashCode ^= 7; }
		if (m_ReadOnly){ hashCode ^= 11; }
		return hashCode;
	}
}
