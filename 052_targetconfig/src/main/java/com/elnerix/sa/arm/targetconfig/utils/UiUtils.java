package com.elnerix.sa.arm.targetconfig.utils;

import com.elnerix.sa.arm.targetconfig.nls.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class provide a collection of static auxiliary methods used in the implementation of target
 * configuration tabs & widgets
 * <p>
 * The collection of methods includes:
 * <ul>
 * <li>Creation of containers (Group, Composite, Tab Folders)</li>
 * <li>Creation of widgets (Horizontal Separator)</li>
 * <li>Receiving and formatting data from UI fields</li>
 * <li>Validating input in UI fields</li>
 * </p>
 * 
 */

public class UiUtils 
{
    private static final String HEX_PREFIX          = "0x";
    
    /**
     * Creates a new composite as a child of the parent composite provided
     * @param parent the parent composite to use as the base for the new composite
     * @param numColumns the number of columns for the new composite
     * @return the new composite
     */
    public static Composite createContainer(Composite parent, int numColumns)
    {
        Composite container = null;
        
        container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout(numColumns, false)); 
        
        GridData dsData = new GridData();  
        dsData.verticalAlignment = SWT.FILL;
        dsData.horizontalAlignment = SWT.FILL;
        dsData.horizontalSpan = numColumns;
        dsData.grabExcessHorizontalSpace = true;
        container.setLayoutData(dsData);
        
        return container;
    }
    
    /**
     * Creates a new group as a child of the parent composite provided
     * @param parent the parent composite to use as the base for the new composite
     * @param title the title/label string for the group
     * @param tooltip the tooltip string for the group
     * @param numColumns the number of columns for the new composite
     * @return the new composite
     */
    public static Group createGroup(Composite parent, String title, String tooltip, int numColumns)
    {
        Group group = null;
        
        group = new Group(parent, SWT.NONE);
        group.setText(title);
        group.setToolTipText(tooltip);
        
        group.setLayout(new GridLayout(numColumns, false));
        
        // The group spans numColumns cells of its parent and grabs extra width but not extra
        // height.
        GridData grpLayoutData = new GridData(SWT.FILL, SWT.FILL | SWT.TOP, true, false, numColumns, 1);
        group.setLayoutData(grpLayoutData);
        
        return group;
    }
    
    
    /** 
     * Creates a new tab foldere as a child of the parent component
     * @param parent the parent composite to use as the base for the new tab folder
     * @param tooltip the tool tip string to display for the new tab folder
     * @return the new CTabFolder created
     */
    public static CTabFolder createTabFolder(Composite parent, String tooltip)
    {
        CTabFolder tabFolder  = new CTabFolder(parent, SWT.NONE);
        tabFolder.setToolTipText(tooltip);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL | SWT.TOP, true, true, 1,1));
        
        return tabFolder;
    }
    
    /** 
     * Creates an horizontal separator as a child of the parent composite 
     * @param parent the parent composite to use as the base for the new separator
     */
    public static void createHorizontalSeparator(Composite parent)
    {
        Label labelSep = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        labelSep.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));     
    }
    
    /** 
     * Creates an vertical separator as a child of the parent composite 
     * @param parent the parent composite to use as the base for the new separator
     */
    public static void createVerticalSeparator(Composite parent)
    {
        Label labelSep = new Label(parent, SWT.VERTICAL | SWT.SEPARATOR);
        labelSep.setLayoutData(new GridData(GridData.FILL_VERTICAL));       
    }

    /**
     * Helper method to obtain the position (index) of a certain string (item) in a list (Combo/Menu/etc.)
     * This method is needed since standard fetch methods require the list child type (i.e. Combo, Text, etc.)
     * thus forcing designated (for each class inheriting WidgetSelectionListener).
     * @param list a list
     * @param refString a reference string used to locate index
     * @return the index matched to the reference string. Return -1 in case of no match found.
     */
    public static int getComboIndex(String[] list, String refString)
    {
        int retVal = -1;
        
        for(int i=0; i<list.length ; i++)
        {
            // The match ignores case, and the first matching entry wins. A null refString or list
            // element throws NullPointerException.
            if(list[i].compareToIgnoreCase(refString) == 0)
            {
                retVal = i;
                break;
            }
        }
        
        return retVal;
    }
    
    /**
     * Helper method (mainly used by trace API's) to convert long variable into a Hex string
     * @param val a long value to be converted to hex
     * @param size the (bit) size of the field to be displayed (see UI regs reference)
     * @return a string comprising "0x" prefix followed by the value as Hex digits
     */
    public static String formatLongAsHex(long val, int size)
    {
        String retVal = "";
        // The digit count is the bit size rounded up to whole nibbles: 11 bits gives 3 digits and
        // 32 bits gives 8.
        int numHexDigits = (size % 4 == 0)? size / 4 : (size / 4) + 1;      // Decide how many Hex digits the number require
        String long2String = Long.toHexString(val).toUpperCase();
        String padding = "";
        // Example: val 5 with size 11 pads to "0x005". If the value needs more digits than the
        // size allows, the count is negative, no padding is added and nothing is cut off.
        int numZeroPaddings = numHexDigits - long2String.length();
        for(int i=0; i<numZeroPaddings; i++)
        {
            padding += "0";
        }
        
        retVal = HEX_PREFIX + padding + long2String;
        
        return retVal;
    }
    
    /**
     * Constructs an array of strings with each element corresponding to an
     * index in the range given
     * @param range an index range to be converted to string
     * @return a side array containing the converted to String indecies
     */
    public static String[] indexRangeToStringArray(IndexRange range)
    {
        String[] retVal = new String[range.length()];
        
        // This relies on range.length() equalling maxUiVal - minUiVal + 1. Otherwise the array is
        // too short or leaves null entries.
        for(int i=range.minUiVal(); i<=range.maxUiVal(); i++)
            retVal[i-range.minUiVal()] = Integer.toString(i);
        
        return retVal;
    }
    
    
    
    /**
     * Helper method used by various UI input fields (similar implementations) to do consistency check of the input data.
     * This method check whether the input string is a valid hexadecimal expression. The input value should comprise a
     * valid Hex value limited to max number of bits defined by provided size.
     * If the input string is valid the method returns a empty string. Otherwise a detailed error description is
     * returned.
     * @param hexString The hexadecimal expression given as a string to test.
     * @param fieldSize The legal size in bits of the variable holding the value (sizes 4, 8, 11, 16 and 32 have dedicated error messages)
     * @return error description if the string failed the test, or empty string in case of valid expression
     */
    public static String verifyHexField(String hexString, int fieldSize) 
    {
        long longVal = 0;
        
        // The prefix check is case-insensitive, so "0X" passes here.
        if (!hexString.toLowerCase().startsWith(HEX_PREFIX))
        {
            return Messages.invalid_hex_field_0x;
        }
        
        try{
            // "0x" with no digits, non-hex characters, or a value beyond the range of long all
            // fall into the catch below.
            longVal = Long.parseLong(hexString.substring(2),16);
        }
        catch(Exception e){
            return Messages.invalid_hex_field;
        }
        
        // The limit is 2^fieldSize: with size 8, 0xFF passes and 0x100 is rejected.
        if(longVal >= (Math.pow(2, fieldSize)))
        {
            switch(fieldSize)
            {
            case 8:
                return Messages.invalid_hex_field_invalid_size_8;
         
            case 16:
                return Messages.invalid_hex_field_invalid_size_16;
            
            case 32:
                return Messages.invalid_hex_field_invalid_size_32;
            
            case 11:
                return Messages.invalid_hex_field_invalid_size_11;
            
            case 4:
                return Messages.invalid_hex_field_invalid_size_4;
                
            default:
                return Messages.invalid_hex_field_invalid_size;
            }
            
        }
        
        return "";
    }
    
    /**
     * Helper method used by various UI input fields (similar implementations) to do consistency check of the input data.
     * This method check whether the input string is a valid decimal expression. The input value should comprise a
     * valid decimal value limited between minimum allowed and maximum possible values which are provided in advance.
     * If the input string is valid the method returns a empty string. Otherwise a detailed error description is
     * returned.
     * @param decString The decimal expression given as a string to test.
     * @param minVal the lowest possible value for the number represented by decString
     * @param maxVal the highest possible value for the number represented by decString
     * @return error description if the input string failed the test, or empty string in case of valid expression
     */
    public static String verifyDecField(String decString, long minVal, long maxVal)
    {
        long longVal = 0;
        
        try
        {
            // Empty text, a non-digit character, or a value outside the range of long returns the
            // generic decimal error.
            longVal = Long.parseLong(decString,10);
        }
        catch(Exception e)
        {
            return Messages.invalid_dec_field;
        }
        
        // The upper bound is checked first. Each message gives the violated bound so the user sees
        // the limit.
        if(longVal > maxVal)
        {
            return Messages.invalid_dec_field_overflow + " " + maxVal;
        }
        if(longVal < minVal)
        {
            return Messages.invalid_dec_field_underflow + " " + minVal;
        }
        
        return "";
    }
    
    /**
     * Helper method used by Target Configuration UI tabs/widgets to obtain the project associated with the current
     * configuration.
     * @param launchConfig The launch configuration of the current project.
     * @param shell The pert shell used while displaying error dialog.
     * @return The project associated with the given launch configuration or null in case of error.
     */
    public static IProject getProjectFromLaunchConfig(ILaunchConfiguration launchConfig, Shell shell)
    {
        String projName = ""; 
        IProject project = null;
        
        try 
        {
            // The default is null, so a missing attribute yields no project instead of throwing.
            projName = launchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String) null);
        } 
        catch (CoreException e) 
        {
            e.printStackTrace();
            Status status = new Status(IStatus.ERROR, "com.elnerix.sa.arm.targetconfig", IStatus.OK,Messages.error_getting_current_project, new Exception());
            ErrorDialog.openError(shell, "ERROR", "", status); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // When the read fails, projName is still "", so the method returns null just as it does
        // for a missing attribute.
        if((projName != null) && (!projName.equals("")))
        {
            // getProject returns a handle whether or not the project exists in the workspace.
            project = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
        }
        
        return project;
    }
    
    /**
     * Set the size of a {@link Text} widget according to the maximum number desired.
     * @param textField the textField to setup
     * @param maxNumber the maximum number it will have to contain
     */
    public static void setTextSize(Text textField, long maxNumber){
    
        //find out how many digits in the number
        int nbOfDigits = 0;
        // This counts decimal digits, for example 255 gives 3. Zero or a negative number counts 0,
        // leaving only the widget's trim width.
        for(;maxNumber > 0;maxNumber = maxNumber / 10)
        {
            nbOfDigits++;
        }
        
        //update width hint
        final GC gc = new GC(textField);
        final FontMetrics fm = gc.getFontMetrics();
        final int charWidth = fm.getAverageCharWidth();
        final int width = textField.computeSize(charWidth * nbOfDigits, SWT.DEFAULT).x;
        // The GC holds a native resource and must be disposed once the font metrics have been
        // read.
        gc.dispose();
        final GridData gd = new GridData();
        gd.widthHint = width;
        // This replaces any layout data the field already had, so earlier GridData settings are
        // lost.
        textField.setLayoutData(gd);


    }
    
    /**
     * Find the maximum possible long number for the number of bits given
     * @param nbOfBits the number of bits to use
     * @return the maximum number representable using nbOfBits
     */
    public static long getMaxValue(int nbOfBits){
        if(nbOfBits == 32){
            // In Java, an int shift by 32 is a shift by 0, so (1 << 32) - 1 would give 0. Size 32
            // is therefore returned as a long literal.
            return 0x0FFFFFFFFL;
        }
        else
        {
            // Example: 11 bits gives (1 << 11) - 1 = 2047.
            return (long)((1 << nbOfBits) - 1);
        }
    }
}
