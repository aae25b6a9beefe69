/*
 * Links a launch configuration to a trace probe target configuration and lets callers read and
 * write that configuration's attributes. Loading picks a target type name from the launch
 * configuration's processor platform, gets a data producer for it from ArmConfigurationUtils, and
 * takes the configuration from the producer's trace target plugin into mTraceTargetConfig. A load
 * must happen first, because the enum, register and general-flag methods all use that field
 * without a null check. Registers are config blocks whose child blocks are fields with Position,
 * Value and sometimes Size attributes: the read methods pack those fields into an int and the
 * write methods unpack an int back into them. The enable flags are cached in fields and reach the
 * configuration only through writeConfigurationAttributes or setTraceEnabled, while saving writes
 * the producer to an archive file in the project directory.
 */
package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.util.AttrNotFoundException;

import java.io.File;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Shell;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockVector;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaEnumVector;
import org.mozilla.interfaces.IsaPlugin;

public class McuTargetSettingsManager {
	public static final String HCS08_TARGET_TYPE_NAME = "Hcs08 Trace Probe"; //$NON-NLS-1$
	public static final String HCS08V3_TARGET_TYPE_NAME = "Hcs08v3 Trace Probe"; //$NON-NLS-1$
	public static final String CFV1_TARGET_TYPE_NAME = "CFv1 Trace Probe"; //$NON-NLS-1$
	public static final String Ppc56xx_TARGET_TYPE_NAME = "Ppc56xx Trace Probe"; //$NON-NLS-1$
	public static final String DSC_TARGET_TYPE_NAME = "DSC Trace Probe"; //$NON-NLS-1$
	public static final String CFV2V4_TARGET_TYPE_NAME = "CFv2v4 Trace Probe"; //$NON-NLS-1$
	public static final String S12_TARGET_TYPE_NAME = "S12 Trace Probe"; //$NON-NLS-1$
	public static final String CFV2_TARGET_TYPE_NAME = "CFv2 Trace Probe"; //$NON-NLS-1$
	public static final String CFV3_TARGET_TYPE_NAME = "CFv3 Trace Probe"; //$NON-NLS-1$
	public static final String CFV4_TARGET_TYPE_NAME = "CFv4 Trace Probe"; //$NON-NLS-1$
	
	/**
	 * Name of the block that holds the general flags; it is joined to an attribute name with ':',
	 * as in "General config:EnableTrace".
	 */
	public static final String GENERAL_CONFIG = "General config"; 
	
	public static final String LAUNCH_CONFIG_NAME = "Launch config name";
	
	public static final String ENABLE_TRACE = "EnableTrace";   // $NON-NLS-1
	public static final String ENABLE_LOGGING = "EnableLogging";  // $NON-NLS-1
	public static final String ENABLE_USER_CODE = "EnableUserCodeConfiguration";
	/**
	 * Set only by loadConfigurationFromEngine(IsaDataProducer); isConnected reports whether it is
	 * non-null.
	 */
	protected IsaConfiguration mTraceTargetConfig = null;
	protected IsaDataProducer mTraceDataProducer = null;
	protected CLaunchConfigurationTab mParentTab = null;
	protected ILaunchConfiguration mLaunchConfig = null;
	/**
	 * Chosen once, and only while null, so a later load reuses the first choice; it stays null
	 * when the platform type matches none of the branches.
	 */
	private String mTargetTypeName = null;
	protected String mLaunchConfigName = null; 
	/**
	 * These default to true until readConfigurationAttributes replaces them with the
	 * configuration's values.
	 */
	private boolean mEnableAnalysis = true;
	private boolean mEnableLogging = true;
	protected boolean mUserCodeConfiguration = false;
	
	/**
	 * Constructor.
	 * @param parentTab the parent tab dealing with the probe. Can be null.
	 */
	public McuTargetSettingsManager(CLaunchConfigurationTab parentTab) {
		mParentTab = parentTab;
	}
	
	/**
	 * Is the data producer connected to the engine ?
	 * @return true if the target configuration was loaded, false otherwise
	 */
	public boolean isConnected() {
		if (mTraceTargetConfig != null) {
			return true; 
		}
		return false;
	}
	
	
	/**
	 * Call this function to save the current probe configuration to an
	 * archive in the project and save it in engine.
	 */
	public void saveConfigurationToEngine(ILaunchConfigurationWorkingCopy launchConfig) {
		Shell shell = null;
	    // The shell comes only from the parent tab, so a null tab sends a null shell to UiUtils.
	    if (mParentTab != null)
	    	shell = mParentTab.getControl().getShell();
		IProject currentProject = UiUtils.getProjectFromLaunchConfig(launchConfig, shell);
		if (currentProject == null) return;
		// build the archive file path inside the project
		String archiveFileName = launchConfig.getName() + '.' + "traceConfig";  // $NON-NLS-1
		String archiveFilePath = currentProject.getLocation().toPortableString() + File.separator + archiveFileName;
		saveConfigurationToEngine(archiveFilePath);
	}
	
	/**
	 * Writes the current data producer to the archive at archiveFilePath; it does nothing until a
	 * load has set a producer.
	 */
	public void saveConfigurationToEngine(String archiveFilePath) {
		// nothing to save without a data producer
		if(mTraceDataProducer == null)  return;

		// Write mTraceDataProducer to a trace archive 
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		// The registrar builds the archive object from the contract ID and the identifier string
		// passed here, and the result is cast to IsaArchiveConfig.
		IsaArchiveConfig archiveCfg = (IsaArchiveConfig) registrar.createInstanceByContractID ("@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}" );
		archiveCfg.open(archiveFilePath, (short) 2);
		// queryInterface gives null when the producer lacks the archivable interface, so the write
		// is skipped, but close still runs because open already happened.
		IsaArchivable dpArchivable = (IsaArchivable ) mTraceDataProducer.queryInterface("{528d0519-af96-4d18-900e-a8334636e6e6}");
		if (dpArchivable != null)
			archiveCfg.write(dpArchivable);
		archiveCfg.close();  
	}

	/**
	 * Stores the launch configuration and its name, resolves the project, picks the target type,
	 * then fetches the producer and loads from it. If no project is found it returns before any
	 * producer work, leaving the earlier producer and configuration in place, and any exception is
	 * printed rather than thrown.
	 */
	public void loadConfigurationFromEngine(ILaunchConfiguration launchConfig) {
		mLaunchConfig = launchConfig;
		mLaunchConfigName = mLaunchConfig.getName();
		// get the project the launch configuration belongs to
		IProject currentProject = null;
		try {
			Shell shell = null;
		    if (mParentTab != null)
		    	shell = mParentTab.getControl().getShell();
			currentProject = UiUtils.getProjectFromLaunchConfig(launchConfig, shell);
			if (currentProject == null) return;
			
			if (mTargetTypeName == null) {
				String procName = PlatformType.getProcessorName(launchConfig);
				PlatformType type = PlatformType.getPlatformType(procName);
				if (type == PlatformType.TYPE_CFv1) {
					mTargetTypeName = CFV1_TARGET_TYPE_NAME;
				} else if (type == PlatformType.TYPE_HCS08) {
					// HCS08 targets are split by DBG version: version 3 gets the v3 name and every
					// other version gets the plain HCS08 name.
					if (Hcs08TargetSettingsManager.getDBGVersion(procName) == 3)
						mTargetTypeName = HCS08V3_TARGET_TYPE_NAME;
					else
						mTargetTypeName = HCS08_TARGET_TYPE_NAME;
				} else if (type == PlatformType.TYPE_DSC) {
					mTargetTypeName = DSC_TARGET_TYPE_NAME;
				} else if (type == PlatformType.TYPE_CFv2 || type == PlatformType.TYPE_CFv3 || type == PlatformType.TYPE_CFv4 || type == PlatformType.TYPE_CFv4e) {
					mTargetTypeName = CFV2V4_TARGET_TYPE_NAME;
				} else if (type == PlatformType.TYPE_S12Z) {
					mTargetTypeName = S12_TARGET_TYPE_NAME;
				}
			}
			
			// The producer is looked up by shell, project, launch configuration name and target
			// type name, and the null target type name from an unmatched platform is passed on as
			// is.
			mTraceDataProducer = ArmConfigurationUtils.getDataProducer (shell, currentProject, mLaunchConfigName, mTargetTypeName, "Target Config");
			loadConfigurationFromEngine(mTraceDataProducer);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}	
	
	/**
	 * Stores the producer before the null check, so a null argument clears it and makes
	 * saveConfigurationToEngine do nothing, but mTraceTargetConfig keeps its earlier value.
	 */
	public void loadConfigurationFromEngine(IsaDataProducer traceDataProducer) {		
        mTraceDataProducer = traceDataProducer;
        IsaPlugin ttPlugin;
		try {
			if(mTraceDataProducer == null)  return;
			// Get the Trace target plugin
			ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(mTraceDataProducer);
			mTraceTargetConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
			if (mTraceTargetConfig == null)  return;
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns the position of the attribute's first current value among its available values, or
	 * -1 if it is not there; with available values [Off, On] and value "On" the result is 1.
	 */
	public int getEnumIndex(String uniqueName) {
		IsaConfigAttribute attr = mTraceTargetConfig.getAttribute(uniqueName);
		IsaEnumAttribute enumAttr = (IsaEnumAttribute)attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		String value = enumAttr.getValues().get(0);
		IsaEnumVector availableValues = enumAttr.getAvailableValues();
		
		for(int i=0; i<availableValues.size(); i++) {
			if(availableValues.get(i).equals(value)) {
				return i;
			}
		}
		return -1;
	}
	

	/**
	 * index must lie within the attribute's available values, because the value is taken from that
	 * list by position.
	 */
	public void setEnumIndex(int index, String uniqueName) {
		IsaConfigAttribute attr = mTraceTargetConfig.getAttribute(uniqueName);
		IsaEnumAttribute enumAttr = (IsaEnumAttribute)attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		IsaEnumVector availableValues = enumAttr.getAvailableValues();
		enumAttr.setValuesFromStr(availableValues.get(index));
	}
	

	/**
	 * Treats each child block as a single bit: every child whose Value is true adds 1<<Position.
	 * If the bits at positions 0 and 3 are true, the result is 9. A missing Position counts as 0
	 * and a missing Value counts as false, after the stack trace is printed.
	 */
	public int readSimpleRegister(IsaConfigBlock regBlock) {
		int value=0;
		IsaConfigBlockVector blocks = regBlock.getConfigBlocks();
		for(int i=0; i<blocks.size(); i++) {
			IsaConfigBlock block = blocks.get(i);
			String path = block.getUniqueName();			
			// Drops everything up to and including the first '.', so "X.Reg.Bit" becomes
			// "Reg.Bit"; a name with no '.' stays whole because indexOf returns -1.
			path = path.substring(path.indexOf('.')+1,path.length());			
			int pos = 0;
			try {
				pos = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Position");
			} catch (AttrNotFoundException e1) {
				e1.printStackTrace();
			}

			boolean val = false;
			try {
				val = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, path + "." +  "Value");
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
			if (val == true) {
				value += 1<<pos;
			}
		}		
		return value;
	}
	
	/**
	 * Inverse of readSimpleRegister: each child bit's Value becomes true exactly when bit Position
	 * of value is set.
	 */
	public void writeSimpleRegister(int value, IsaConfigBlock regBlock) {
		IsaConfigBlockVector blocks = regBlock.getConfigBlocks();
		for(int i=0; i<blocks.size(); i++) {
			IsaConfigBlock block = blocks.get(i);
			String path = block.getUniqueName();			
			path = path.substring(path.indexOf('.')+1,path.length());			
			
			int pos = 0;
			try {
				pos = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Position");
			} catch (AttrNotFoundException e1) {
				e1.printStackTrace();
			}
			
			try {					
				if((value & (1<<pos)) != 0) {
					ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, path + "." + "Value", true);						
				} else {
					ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, path + "." + "Value", false);								
				}				
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A block with no children is read as one 32-bit address attribute and its lower part is
	 * returned. Otherwise the first character of each child's name sets how the field is read: 'b'
	 * is a bit, 'u' is an integer and 'e' is an enum whose index is used. Each field is shifted to
	 * its Position and added, and children with any other first character add nothing.
	 */
	public  int readRegister (IsaConfigBlock regBlock) {			
		  int value=0;
		  IsaConfigBlockVector blocks = regBlock.getConfigBlocks();		 
		  if (blocks.size() == 0) {
			  String path = regBlock.getUniqueName();			
			  path = path.substring(path.indexOf('.')+1,path.length());
			  return ArmConfigurationUtils.getAddr32AttrValue(mTraceTargetConfig,  path + "." +  "Value").getLower();
		  }
		  
		  for(int i=0; i<blocks.size(); i++) {
			  IsaConfigBlock block = blocks.get(i);
			  String path = block.getUniqueName();			
			  path = path.substring(path.indexOf('.')+1,path.length());
			  int pos = 0;
			  try {
				  pos = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Position");  
			  } catch (AttrNotFoundException e1) {
				  e1.printStackTrace();
			  }
			  
			  if(block.getName().charAt(0) == 'b') {
				  boolean val = false;
				  try {
					  val = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, path + "." +  "Value");  
				  } catch (AttrNotFoundException e) {
					  e.printStackTrace();
				  }
				  if(val == true) {
					  value += 1<<pos;
				  }
			 } else if(block.getName().charAt(0)=='u') {
				 int val = 0;
				 try {
					 val = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Value");  
				 } catch (AttrNotFoundException e) {
					 e.printStackTrace();
				 }
				 // An integer field holding 5 at position 4 adds 5<<4, which is 80.
				 value += val<<pos;
				 
			 }
			 else if(block.getName().charAt(0)=='e') {
				 IsaConfigAttribute attr = mTraceTargetConfig.getAttribute(path + "." +  "Value");
				 IsaEnumAttribute enumAttr = (IsaEnumAttribute)attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
				 String enumValue = enumAttr.getValues().get(0);
				 IsaEnumVector enumVals = enumAttr.getAvailableValues();
				 // The enum field adds the index of its current value, shifted to Position; it
				 // adds nothing if the value is not among the available ones.
				 for(int j=0; j<enumVals.size(); j++) {
					 if(enumValue.equals(enumVals.get(j))) {
						 value += j<<pos;
						 break;
					}
			     }
			   }
		    }					
		  return value;			
	}
	
	/**
	 * Inverse of readRegister: a block with no children gets the whole int through
	 * setAddr32AttrValue, and the loop below then runs zero times. Integer and enum fields also
	 * read Size so they take only their own bits.
	 */
	public void writeRegister(int value, IsaConfigBlock regBlock) {		
		IsaConfigBlockVector blocks = regBlock.getConfigBlocks(); 
		if (blocks.size() == 0) {
			String path = regBlock.getUniqueName();			
			path = path.substring(path.indexOf('.')+1,path.length());
			try {
				ArmConfigurationUtils.setAddr32AttrValue(mTraceTargetConfig, path + "." + "Value", 0, value);
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
		}
		
	  for(int i=0; i<blocks.size(); i++) {
		  IsaConfigBlock block = blocks.get(i);
		  String path = block.getUniqueName();			
		  path = path.substring(path.indexOf('.')+1,path.length());
		  int pos = 0;
		   try {
			   pos = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Position");
		   } catch (AttrNotFoundException e1) {
			   e1.printStackTrace();
		  }	
		  int size = 0;
		  try {
			  size = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, path + "." +  "Size");
		  } catch (AttrNotFoundException e1) {
			  e1.printStackTrace();
		  }	
		  if(block.getName().charAt(0) == 'b') {
			  try {					
				  if((value & (1<<pos)) != 0) {
					  ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, path + "." +  "Value", true);						
			      } else {
			    	  ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, path + "." +  "Value", false);								
			      }				
			  } catch (AttrNotFoundException e) {
				  e.printStackTrace();
			  }
		    } else if(block.getName().charAt(0)=='u') {
		    	// Subtraction binds tighter than a shift, so this is ((1<<size)-1)<<pos. With size
		    	// 3 and pos 4 the mask is 0x70, and for value 0x5A the next line gives (0x5A &
		    	// 0x70) >> 4, which is 5.
		    	int mask = (1<<size)-1 << pos;
		    	int val = (value & mask) >> pos;
		    	try {
		    		ArmConfigurationUtils.setIntAttrValue(mTraceTargetConfig, path + "." +  "Value", val);
		    	} catch (AttrNotFoundException e) {
		    		e.printStackTrace();
		    	}
		    } else if(block.getName().charAt(0)=='e') {
		    	IsaConfigAttribute attr = mTraceTargetConfig.getAttribute(path + "." +  "Value");
		    	IsaEnumAttribute enumAttr = (IsaEnumAttribute)attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		    	int mask = (1<<size)-1 << pos;
		    	int index = (value & mask) >> pos;
		    	// The extracted index must lie within the enum's available values.
		    	enumAttr.setValuesFromStr(enumAttr.getAvailableValues().get(index));
		    	}
		   }
		} 		
	
	/**
	 * Splits at the first ':', looks up the top-level block by the first part, then walks the rest
	 * through the block overload. "A:B:C" takes block "A" and then walks "B:C". The name must
	 * contain ':', and "A:" returns null rather than block A, because the rest is empty.
	 */
	IsaConfigBlock getConfigBlock(IsaConfiguration config, String uniqueName) {
		if(uniqueName.equals(""))  return null;
		IsaConfigBlock block = null;
		
		String firstName = uniqueName.substring(0, uniqueName.indexOf(':'));
		String remName = uniqueName.substring(uniqueName.indexOf(':')+1, uniqueName.length());
		block = config.getConfigBlock(firstName);
		return getConfigBlock(block, remName);
	}
	
	/**
	 * Walks child blocks one ':' segment at a time, matching each segment against getName; for
	 * "B:C" it finds child B of config and then child C of B.
	 */
	IsaConfigBlock getConfigBlock(IsaConfigBlock config, String uniqueName) {
		if(uniqueName.equals(""))  return null;		
		IsaConfigBlock block = null;
		// A segment with no matching child sets block to null, so the walk stops and null is
		// returned.
		String[] elements = uniqueName.split(":");
		block = config;
		for(int i=0; i<elements.length; i++) {
			if(block != null) {
				IsaConfigBlockVector blockVector = block.getConfigBlocks();
				block = null;
				for(int j=0; j<blockVector.size(); j++) {
					if(elements[i].equals(blockVector.get(j).getName())) {
						block = blockVector.get(j);
						break;
					}
				}
			}
		}
		
		return block;
	}
	
	/**
	 * Refreshes the cached flags from the configuration, and a flag whose attribute is missing
	 * becomes false.
	 */
	public void readConfigurationAttributes() {
		try {
			mEnableAnalysis = ArmConfigurationUtils.getBoolAttrValue (mTraceTargetConfig, GENERAL_CONFIG + ":" + ENABLE_TRACE);
		} catch (AttrNotFoundException e) {
			mEnableAnalysis = false;
			e.printStackTrace();
		}
		try {
			mEnableLogging = ArmConfigurationUtils.getBoolAttrValue (mTraceTargetConfig, GENERAL_CONFIG + ":" + ENABLE_LOGGING);
		} catch (AttrNotFoundException e) {
			mEnableLogging = false;
			e.printStackTrace();
		}		
	}
	
	/**
	 * All three writes share one try, so a missing attribute skips the writes after it.
	 */
	public void writeConfigurationAttributes() {
		try {
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, GENERAL_CONFIG + ":" + ENABLE_TRACE, mEnableAnalysis);
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, GENERAL_CONFIG + ":" + ENABLE_LOGGING, mEnableLogging);
			ArmConfigurationUtils.setStringAttrValue(mTraceTargetConfig, GENERAL_CONFIG + ":" + LAUNCH_CONFIG_NAME, mLaunchConfigName);
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Set the value of the EnableTrace attribute.
	 * @param enableTrace if true we enable the trace
	 */
	public void setTraceEnabled(boolean enableTrace) {
		// Unlike setProfilerEnabled, this updates the configuration at once as well as the cached
		// flag.
		mEnableAnalysis = enableTrace;
		try {
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, GENERAL_CONFIG + ":" + ENABLE_TRACE, enableTrace);
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Returns the same cached flag that setTraceEnabled and the EnableTrace attribute use.
	 */
	public boolean getProfilerEnabled() {
		return this.mEnableAnalysis;
	}
	
	public void setProfilerEnabled(boolean enableAnalysis) {
		mEnableAnalysis = enableAnalysis;
	}

	public boolean getUserConfig() {
		return mUserCodeConfiguration;
	}

	public void setUserConfig(boolean userCodeConfiguration) {
		mUserCodeConfiguration = userCodeConfiguration;
	}
	
	public boolean getLoggingEnabled() {
		return this.mEnableLogging;
	}
	
	public void setLoggingEnabled(boolean enableLogging) {
		mEnableLogging = enableLogging;
	}
	
	public String getLaunchConfigName() {
		return mLaunchConfigName;
	}
	
	/**
	 * The name reaches the configuration only through writeConfigurationAttributes, and
	 * loadConfigurationFromEngine(ILaunchConfiguration) overwrites it with the launch
	 * configuration's name.
	 */
	public void setLaunchConfigName(String launchConfigName) {
		mLaunchConfigName = launchConfigName;
	}	
}
