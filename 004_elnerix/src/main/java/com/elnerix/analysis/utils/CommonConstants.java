package com.elnerix.analysis.utils;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Contains constants used in the template driven components by different classes
 */
public class CommonConstants{
	
	/** 
	 * 	NEWLINE: line separator of the platform
	**/
	public static String NEWLINE = System.getProperty("line.separator");
	
	/** This constant will be used to display example tooltip for HEX text field in wizard **/
	public static final String HEX_EXAMPLE_TOOL_TIP = "0x12345678";

	/** Maximum lengths of hex address strings **/
	public static final int HEX_MAX_ADDRESS_LENGTH_TEN = 10;	
	public static final int HEX_MAX_ADDRESS_LENGTH_SIX = 6;
    
	/** Analysis Point Type **/
    public enum AnalysisPointType{
        ANALYSIS_POINT_CP,   // Analsysis Point for Components type
        ANALYSIS_POINT_TP;   // Analsysis Point for Tasks type    
    };
	
    /* system color for the given color id */
    public static Color getColor(Display aDisplay, int color){
        // System colors belong to the display and must not be disposed by the caller.
        return aDisplay.getSystemColor(color);
    }
	/* color for error messages */
    public static Color getErrorColor(Display aDisplay){
        // A new Color on each call; unlike getColor, the caller owns it and must dispose it.
        return new Color(aDisplay, 255, 0, 0);
    }
}
