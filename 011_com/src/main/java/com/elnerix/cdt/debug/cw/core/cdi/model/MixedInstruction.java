/*
 * Holds one line of source, by file name, line number and text, with the instructions for that
 * line; all are set at construction and returned as stored by the getters that implement the CDI
 * mixed-instruction interface.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMixedInstruction;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public class MixedInstruction extends CObject implements ICDIMixedInstruction 
{
	private String m_file;
	private int m_lineNum;
	private String m_sourceLine;
	private Instruction[] m_instructions;
	
    /**
     * No argument is checked, so a null file, source line or instruction array is stored and later
     * returned as null.
     */
    public MixedInstruction(final ICDITarget target, final String file, final int lineNum, final String sourceLine, final Instruction[] instructions) 
    {
    	super(target);
    	m_file = file;
    	m_lineNum = lineNum;
    	m_sourceLine = sourceLine;
    	// The array is kept as given, not copied, so getInstructions hands back the caller's own
    	// array and changes through either reference show in both.
    	m_instructions = instructions; 
	} // constructor

	@Override
	public int getLineNumber() 
	{
		return m_lineNum;
	} // getLineNumber

	@Override
	public String getFileName() 
	{
		return m_file;
	} // getFileName

	@Override
	public ICDIInstruction[] getInstructions() 
	{
		return m_instructions;
	} // getInstructions

	@Override
	public String getSourceLine() 
	{
		return m_sourceLine;
	} // getSourceLine

} // MixedInstruction
