/*
 * Collects the string keys the MCU change wizard works with for each toolchain family. These are
 * short type markers searched for inside a project type's base id, selection ids passed to
 * wizardUI.addUISelection to pick language and build options, include-path option ids listed by
 * WizardUtil.getIncludePathIDs, and project type base ids. The code compares them as plain strings
 * with contains or equals, so each value must match the id it stands for exactly.
 */
package com.elnerix.mcu.changewizard;

public interface IMCUWizardConstant
{
	// S08 IDs
	public static final String S08_TYPE = "s08";
	public static final String HCS08_TYPE = "hcs08";
	public static final String RS08_TYPE = "rs08";
	/**
	 * These language ids are added as UI selections when the user picks C++ (language 1), C (0) or
	 * assembly (2). For assembly, when build info is found, the change wizard picks S08_ABS_ASM_ID
	 * only if the template's base id equals one of the two absoluteAssembly project ids, and
	 * S08_REL_ASM_ID otherwise.
	 */
	public static final String S08_CPP_ID = "mcu.projectwizard.8bit.buildoptions.languages.cpp";
	public static final String S08_C_ID = "mcu.projectwizard.8bit.buildoptions.languages.c";
	public static final String S08_REL_ASM_ID = "mcu.projectwizard.8bit.buildoptions.languages.relasm";
	public static final String S08_ABS_ASM_ID = "mcu.projectwizard.8bit.buildoptions.languages.absasm";
	/**
	 * Holds the same string as RS08_Compiler_IncludePaths_ID, so HCS08 and RS08 projects read and
	 * write one shared compiler include option; S08_Asm_IncludePaths_ID likewise serves both
	 * families.
	 */
	public static final String S08_Compiler_IncludePaths_ID = "hc08.toolchain.compiler.base.input.i";
	public static final String RS08_Compiler_IncludePaths_ID = "hc08.toolchain.compiler.base.input.i";
	public static final String S08_Asm_IncludePaths_ID = "hc08.toolchain.assembler.base.include.dirs";
	public static final String HCS08_PROJECT_ID = "toolchain.hcs08.executable";
	public static final String RS08_PROJECT_ID = "toolchain.rs08.executable";
	/**
	 * Compared with equals, not contains, so only these exact base ids select the absolute
	 * assembly language option.
	 */
	public static final String HCS08_ABS_ASM_PROJECT_ID = "toolchain.hcs08.absoluteAssembly";
	public static final String RS08_ABS_ASM_PROJECT_ID = "toolchain.rs08.absoluteAssembly";
	
	// Coldfire IDs
	public static final String CF_TYPE = "coldfire";
	public static final String CF_CPP_ID = "mcu.projectwizard.coldfire.buildOptions.enable_cpp";
	public static final String CF_Compiler_IncludePaths_ID = "com.elnerix.coldfire.toolchain.compiler.base.input.include";
	/**
	 * Recursive include ids are paired with true in WizardUtil, the plain ones with false.
	 */
	public static final String CF_Compiler_IncludePathsRecursive_ID = "com.elnerix.coldfire.toolchain.compiler.base.input.include.recurs";
	public static final String CF_Asm_IncludePaths_ID = "com.elnerix.coldfire.toolchain.assembler.base.input.include";
	public static final String CF_Asm_IncludePathsRecursive_ID = "com.elnerix.coldfire.toolchain.assembler.base.input.include.recurs";
	public static final String CF_V1_V4_EWL_PROJECT_ID = "com.elnerix.coldfire.toolchain.projecttype";
	public static final String CF_V1_PRE_EWL_PROJECT_ID = "com.elnerix.coldfire.toolchain.projecttype.v1";
	public static final String CF_V2_V4_PRE_EWL_PROJECT_ID = "com.elnerix.coldfire.toolchain.projecttype.v2_4";
	/**
	 * "arm" is the last marker WizardUtil tests, so it applies only when no earlier family marker
	 * is found in the base id.
	 */
	public static final String ARM_TYPE = "arm";
	public static final String ARM_C_ID = "mcu.projectwizard.arm.buildoptions.languages.c";
	public static final String ARM_CPP_ID = "mcu.projectwizard.arm.buildoptions.languages.cpp";
	public static final String ARM_ASM_ID = "mcu.projectwizard.arm.buildoptions.languages.asm";
	public static final String ARM_Compiler_IncludePaths_ID = "com.elnerix.arm.cdt.toolchain.armCpp.input.userIncludes";
	public static final String ARM_Compiler_IncludePathsRecursive_ID = "com.elnerix.arm.cdt.toolchain.armCpp.input.userIncludes.recursive";
	public static final String ARM_Asm_IncludePaths_ID = "com.elnerix.arm.cdt.toolchain.armAsm.include";
	public static final String ARM_Asm_IncludePathsRecursive_ID = "com.elnerix.arm.cdt.toolchain.armAsm.include.recursive";
	public static final String ARM_PROJECT_ID = "com.elnerix.arm.cdt.toolchain.project.arm";

	// PowerPC IDs
	public static final String EPPC_TYPE = "ppc";
	public static final String EPPC_C_ID = "mcu.projectwizard.pa.buildoptions.languages.c";
	public static final String EPPC_CPP_ID = "mcu.projectwizard.pa.buildoptions.languages.cpp";
	public static final String EPPC_VLE_ID = "mcu.projectwizard.pa.buildoptions.vle";
	public static final String EPPC_FP_SW_ID = "mcu.projectwizard.pa.buildoptions.fp.sw";
	public static final String EPPC_Compiler_IncludePaths_ID = "com.elnerix.ppc.toolchain.compiler.base.input.include";
	public static final String EPPC_Compiler_IncludePathsRecursive_ID = "com.elnerix.ppc.toolchain.compiler.base.input.include.recursive";
	public static final String EPPC_Asm_IncludePaths_ID = "com.elnerix.ppc.toolchain.assembler.base.input.include";
	public static final String EPPC_Asm_IncludePathsRecursive_ID = "com.elnerix.ppc.toolchain.assembler.base.input.include.recursive";
	public static final String EPPC_PROJECT_ID = "com.elnerix.ppc.toolchain.projecttype";
	
	// DSC IDs
	public static final String DSC_TYPE = "dsc";
	public static final String DSC_C_ID = "mcu.projectwizard.dsc.buildoptions.languages.c";
	public static final String DSC_ASM_ID = "mcu.projectwizard.dsc.buildoptions.languages.asm";
	public static final String DSC_C_ASM_ID = "mcu.projectwizard.dsc.buildoptions.languages.c.asm";
	public static final String DSC_Compiler_IncludePaths_ID = "com.elnerix.dsc.cdt.toolchain.compiler.input.include";
	public static final String DSC_Compiler_IncludePathsRecursive_ID = "com.elnerix.dsc.cdt.toolchain.compiler.input.includeRecursive";
	public static final String DSC_Asm_IncludePaths_ID = "com.elnerix.dsc.cdt.toolchain.asm.input.include";
	public static final String DSC_Asm_IncludePathsRecursive_ID = "com.elnerix.dsc.cdt.toolchain.asm.input.include.recursive";
	public static final String DSC_PROJECT_ID = "com.elnerix.dsc.cdt.toolchain.project.executable";
	
	// S12Z IDs
	public static final String S12Z_TYPE = "s12z";
	public static final String S12Z_C_ID = "mcu.projectwizard.s12z.buildoptions.languages.c";
	public static final String S12Z_ASM_ID = "mcu.projectwizard.s12z.buildoptions.languages.asm";
	public static final String S12Z_C_ASM_ID = "mcu.projectwizard.s12z.buildoptions.languages.c.asm";
	public static final String S12Z_Compiler_IncludePaths_ID = "com.elnerix.s12z.toolchain.compiler.input.include";
	public static final String S12Z_Compiler_IncludePathsRecursive_ID = "com.elnerix.s12z.toolchain.compiler.input.includeRecursive";
	/**
	 * S12Z has no recursive assembler include id, so WizardUtil lists three S12Z entries instead
	 * of four.
	 */
	public static final String S12Z_Asm_IncludePaths_ID = "com.elnerix.s12z.toolchain.asm.input.searchPaths";
	public static final String S12Z_PROJECT_ID = "com.elnerix.s12z.toolchain.project.executable";

}
