/*
 * Holds the launch-configuration keys for the ColdFire exception settings and writes their default
 * values. Each key is built by SPN from the "CF Exceptions" category and a short name, and
 * setDefaultAttrs stores a boolean under each key it lists. setDefaults is the ISettingsData entry
 * point and only delegates to that static method, which ColdFireDebugger.getAllDefaultPrefs also
 * calls directly.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class ColdFireExceptionsData implements ISettingsData {

    /**
     * Category passed to SPN for every key below. The keys themselves come from a method call
     * during class initialization, so unlike this name they are not compile-time constants.
     */
    public static final String CWPrefs_Name = "CF Exceptions"; //$NON-NLS-1$  

    /**
     * Hands the category and the short preference name to Utils.formShadowedPrefName. Every key in
     * this class goes through it, so changing the category renames all of them at once.
     */
    private static String SPN( String cwPrefName )
    {
        return Utils.formShadowedPrefName( CWPrefs_Name, cwPrefName );
    }

    // Access Error
    public static final String AccessError_Name = SPN("accessError"); //$NON-NLS-1$
	
	// Address Error 
    public static final String AddressError_Name = SPN("addressError"); //$NON-NLS-1$
	
    // Illegal Instruction 
    public static final String IllegalInstruction_Name = SPN("illegalInstruction"); //$NON-NLS-1$
    
    // Divide by Zero 
    public static final String DivideByZero_Name = SPN("divideByZero"); //$NON-NLS-1$
    
    // Privilege Violation 
    public static final String PrivilegeViolation_Name = SPN("privilegeViolation"); //$NON-NLS-1$
    
    // Trace 
    public static final String Trace_Name = SPN("trace"); //$NON-NLS-1$
    
    // Unimplemented Line-A Opcode 
    public static final String UnimplementedLineAOpcode_Name = SPN("unimplementedLineAOpcode"); //$NON-NLS-1$
    
    // Unimplemented Line-F Opcode 
    public static final String UnimplementedLineFOpcode_Name = SPN("unimplementedLineFOpcode"); //$NON-NLS-1$

    // On PC Breakpoint Debug Interrupt
    public static final String OnPCBreakpointDebugInterrupt_Name = SPN("onPCBreakpointDebugInterrupt"); //$NON-NLS-1$

    // PC Breakpoint Debug Interrupt 
    public static final String PcBreakpointDebugInterrupt_Name = SPN("pcBreakpointDebugInterrupt"); //$NON-NLS-1$
    
    // Format Error 
    public static final String FormatError_Name = SPN("formatError"); //$NON-NLS-1$
    
    // Uninitialized Interrupt
    public static final String UninitializedInterrupt_Name = SPN("uninitializedInterrupt"); //$NON-NLS-1$
    
    // Spurious Interrupt
    public static final String SpuriousInterrupt_Name = SPN("spuriousInterrupt"); //$NON-NLS-1$
    
    // IRQ7 Break Button 
    public static final String Irq7BreakButton_Name = SPN("irq7BreakButton"); //$NON-NLS-1$
    
    // Trap 14 Console IO
    public static final String Trap14ConsoleIO_Name = SPN("trap14ConsoleIO"); //$NON-NLS-1$
    
    // Unsupported Instruction 
    public static final String UnsupportedInstruction_Name = SPN("unsupportedInstruction"); //$NON-NLS-1$

    // User Trap 14 Console IO
    public static final String UserTrap14ConsoleIO_Name = SPN("userAppTrap14ConsoleIO"); //$NON-NLS-1$
    /**
     * Only this key has a named default; the others are written as literals in setDefaultAttrs.
     */
    public static final boolean UserTrap14ConsoleIO_Default = false;

    /**
     * Sets default attribute values.  
     *
     * @param workingCopy - the ILaunchConfigurationWorkingCopy
     */
    public void setDefaults(ILaunchConfigurationWorkingCopy workingCopy) {
        // Delegating keeps the instance path and the static path writing the same values.
        ColdFireExceptionsData.setDefaultAttrs(workingCopy);
    }
    
    /**
     * Turns each listed exception on, except unsupported instruction and user trap 14 console IO,
     * which start off. Each call overwrites any existing values for these keys, so calling it on a
     * configuration the user has edited resets those choices.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy workingCopy) {
        workingCopy.setAttribute(AccessError_Name, true);
        workingCopy.setAttribute(AddressError_Name, true);
        workingCopy.setAttribute(IllegalInstruction_Name, true);
        workingCopy.setAttribute(DivideByZero_Name, true);
        workingCopy.setAttribute(PrivilegeViolation_Name, true);
        workingCopy.setAttribute(Trace_Name, true);
        workingCopy.setAttribute(UnimplementedLineAOpcode_Name, true);
        workingCopy.setAttribute(UnimplementedLineFOpcode_Name, true);
        workingCopy.setAttribute(OnPCBreakpointDebugInterrupt_Name, true);
        workingCopy.setAttribute(PcBreakpointDebugInterrupt_Name, true);
        workingCopy.setAttribute(FormatError_Name, true);
        workingCopy.setAttribute(UninitializedInterrupt_Name, true);
        workingCopy.setAttribute(SpuriousInterrupt_Name, true);
        workingCopy.setAttribute(Irq7BreakButton_Name, true);
        workingCopy.setAttribute(Trap14ConsoleIO_Name, true);
        // Unsupported instruction is the one default here written as a literal false.
        workingCopy.setAttribute(UnsupportedInstruction_Name, false);
        workingCopy.setAttribute(UserTrap14ConsoleIO_Name, UserTrap14ConsoleIO_Default);
    }
}
