/*
 * Mutable int holder that RegisterConfig reads on open and overwrites on Ok.
 */
package com.elnerix.analysis.launch;

public class RegisterValue
{
	private int regValue;
	
	RegisterValue(int value)
	{
		regValue = value;
	}
	
	public int getVal()
	{
		return regValue;
	}
	
	public void setVal(int value)
	{
		regValue = value;
	}
	
}
