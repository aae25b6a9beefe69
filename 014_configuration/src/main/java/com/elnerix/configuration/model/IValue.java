package com.elnerix.configuration.model;

import java.math.BigInteger;

/**
 * Dependent Items must be pull types and doesnot implement getValue() routine
 */
public interface IValue {
	
	public static class PathListVal{
		/**
		 * Separator for the multiple paths joined in delimitedPathString.
		 */
		static public final String delimiter = ";";
		public String editorDisplayLabel;
		public String delimitedPathString;
		public String chooserDisplayLabel;
		public String[] extensionFilters;
		public boolean isDirectory;
		public boolean doValidate;
	}

	public static class FileVal{
		public String fileName;
		public String[] extensionFilters;
		public boolean inputFile;
		public String displayMessage;
		public String displayPrompt;
		public String displayTitle;
		public boolean isDirectory;
	}
	
	public static class BoolVal{	
		public String trueText;
		public String falseText;
		public boolean value;
	}
	
	public static class IntVal{	
		/**
		 * These constants are the allowed values of presentation, choosing hexadecimal (32 or 64
		 * bit), binary, decimal or octal display.
		 */
		static final public int HEX_32 = 0;
		static final public int HEX_64 = 1;
		static final public int BINARY = 2;
		static final public int DECIMAL = 3;
		static final public int OCTAL = 4;
		/**
		 * Both bounds are inclusive and kept as BigInteger, so 64-bit hex limits fit; value itself
		 * is kept as text.
		 */
		public BigInteger minimumInclusive;
		public BigInteger maximumInclusive;
		public String value;
		public int presentation;
	}
	
	public static class FloatVal{	
		/**
		 * Unlike IntVal, the upper bound here is exclusive.
		 */
		public double minimumInclusive;
		public double maximumExclusive;
		public double value;
	}
	
	/**
	 * Describes a stepped series by start, increment and element count; currentIncrement is the
	 * selected step.
	 */
	public static class IntRange{	
		public BigInteger start;
		public BigInteger increment;
		public int numElements;
		public int currentIncrement;
		public int presentation;
	}
	
	public static class FloatRange{	
		public double start;
		public double increment;
		public int numElements;
		public int currentIncrement;
	}

	public boolean isBoolVal();
	public BoolVal getBoolVal();
	
	public boolean isStringVal();
	public String getStringVal();
	
	public boolean isColorVal();
	public String getColor();
	
	/**
	 * Getter functions for Choice
	 */
	public boolean isChoiceVal();
	public String getChoiceName();
	/**
	 * Returns the value for the choice at the given index, alongside the names from
	 * getPossibleChoices.
	 */
	public IValue getChoiceValue(int which);
    public String[] getPossibleChoices();
    public int isDisplayChoiceAsRadio();

    public boolean isIntVal();
	public IntVal getIntVal();
	
	public boolean isFloatVal();
	public IValue.FloatVal getFloatVal();

	public boolean isFileVal();
	public FileVal getFileVal();
	
    public boolean isPathListVal();
    public PathListVal getPathListVal();
    
	/**
	 * Getter functions for Font
	 */
	public boolean isFontVal();
	public String getFontVal();
	/*
	 * Getter functions for int range
	 */
	public boolean isIntRange();
	public IntRange getIntRange();
	public boolean isFloatRange();
	public FloatRange getFloatRange();
	
}
