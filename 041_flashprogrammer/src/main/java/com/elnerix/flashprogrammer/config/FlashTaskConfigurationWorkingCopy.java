/*
 * Holds an editable copy of a flash programming task configuration: the buffer address and size,
 * the verify flag, the flash device list and the list of programming actions. The constructor
 * takes its own cloned providers from the original, and dumpToReadOnly pushes them back.
 * storeTaskConfiguration flattens everything into string properties keyed by index and then calls
 * doSave. loadTaskConfiguration parses those same keys back into devices and actions, then pushes
 * the result into the original. getCurrentTaskConfiguration builds the same key set into a
 * separate Properties object without touching the stored properties.
 */
package com.elnerix.flashprogrammer.config;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.providers.ActionsTableElementProvider;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.TaskConfiguration;
import com.elnerix.targettaskframework.model.TaskConfigurationWorkingCopy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * This class is responsible for handling configuration loading, saving and copying.
 */
public class FlashTaskConfigurationWorkingCopy extends TaskConfigurationWorkingCopy {

	
	/**
	 * Owns the action list that loadTaskConfiguration clears and refills in place, so anything
	 * holding this provider sees the reloaded actions.
	 */
	private ActionsTableElementProvider fActionsTableProvider;

	/**
	 * Owns the flash device list; actions refer to these devices by name in the stored properties,
	 * so devices must be loaded before actions.
	 */
	private FlashDeviceProvider fFlashTableProvider;

	/**
	 * Written out as a decimal string with String.valueOf and read back with new BigInteger, so a
	 * null value is stored as the text "null", which cannot be parsed on load.
	 */
	private BigInteger fBufferAddress;
	
	private BigInteger fBufferSize;
	
	private boolean fVerifyMemoryWrites = false;
	
	/* property separator */
	private static final String PROPERTY_SEPARATOR = "_";


	/* Index of the default platform in the add device dialog */
	private int fSelectedPlatformIndex = 0; 
	
	/** 
	 * do the work of pushing changes back to the read-only configuration.
	 */
	protected void dumpToReadOnly() {
		// fOriginal is cast to FlashTaskConfiguration, so the original must be of that type; the
		// providers are passed through clone() so the original and this copy each keep their own
		// provider instance, while the BigInteger values are shared because they are immutable.
		FlashTaskConfiguration rc = (FlashTaskConfiguration)fOriginal;
		rc.setActionsTableProvider((ActionsTableElementProvider)fActionsTableProvider.clone());
		rc.setFlashTableProvider((FlashDeviceProvider)fFlashTableProvider.clone());
		rc.setBufferAddress(fBufferAddress);
		rc.setBufferSize(fBufferSize);
		rc.setVerifyMemoryWrites(fVerifyMemoryWrites);
	}

	@Override
	public ITaskConfiguration doSave() {
        // Pushes the edits to the original only when the superclass reports this copy dirty;
        // fOriginal is returned in both cases.
        if (this.isDirty())
        {
        	dumpToReadOnly();
        	super.doSave();
        }
        return fOriginal;
	}

	/**
	 * @return the actionsTableProvider
	 */
	public ActionsTableElementProvider getActionsTableProvider() {
		return fActionsTableProvider;
	}

	/**
	 * @return the flashTableProvider
	 */
	public FlashDeviceProvider getFlashTableProvider() {
		return fFlashTableProvider;
	}

	/**
	 * @return the bufferAddress
	 */
	public BigInteger getBufferAddress() {
		return fBufferAddress;
	}

	/**
	 * @param bufferAddress the bufferAddress to set
	 */
	public void setBufferAddress(BigInteger bufferAddress) {
		// The new value reaches the original only when dumpToReadOnly runs, through doSave or
		// loadTaskConfiguration.
		this.fBufferAddress = bufferAddress;
	}

	/**
	 * @return the bufferSize
	 */
	public BigInteger getBufferSize() {
		return fBufferSize;
	}

	/**
	 * @param bufferSize the bufferSize to set
	 */
	public void setBufferSize(BigInteger bufferSize) {
		this.fBufferSize = bufferSize;
	}

	
	/**
	 * Stored under Verify_Memory_Writes and read back with Boolean.parseBoolean, so any stored
	 * text other than "true" (case ignored) loads as false.
	 */
	public boolean hasVerifyMemoryWrites() {
		return fVerifyMemoryWrites;
	}
	
	public void setVerifyMemoryWrites(boolean verify) {
		fVerifyMemoryWrites = verify;
	}

	public FlashTaskConfigurationWorkingCopy(TaskConfiguration flashTaskConfiguration) {
		super(flashTaskConfiguration);
		FlashTaskConfiguration ftarg = (FlashTaskConfiguration)flashTaskConfiguration;
		// Clones the original's providers so that edits made here do not land on the original's
		// provider instances before dumpToReadOnly copies them back.
		fActionsTableProvider = (ActionsTableElementProvider) ftarg.getActionsTableProvider().clone();
		fFlashTableProvider  = (FlashDeviceProvider) ftarg.getFlashTableProvider().clone();
		fBufferAddress = ftarg.getBufferAddress();
		fBufferSize = ftarg.getBufferSize();
		fVerifyMemoryWrites = ftarg.hasVerifyMemoryWrites();
	}
	
	/**
	 * Save the task configuration.
	 */
	public void storeTaskConfiguration() {
		// Clearing first drops keys left over from a longer earlier list; for example,
		// Action_Type_4 would otherwise survive after the list shrinks to three actions.
		clearProperties();
		setProperty("Buffer_Address", String.valueOf(fBufferAddress));
		setProperty("Buffer_Size", String.valueOf(fBufferSize));
		setProperty("Verify_Memory_Writes", String.valueOf(fVerifyMemoryWrites));
		
		List<FlashDevice> flashList = fFlashTableProvider.getDeviceList();
		// The loader reads this count to know how many indexed device entries follow, so it must
		// match the number of entries written below.
		setProperty("Flash_Devices_Count", String.valueOf(fFlashTableProvider.getDeviceCount()));
		for (int i = 0; i < flashList.size(); ++i) {
			// Device i is written under keys ending in _i, for example Flash_Device_Name_0 and
			// Flash_Base_Address_0 for the first device.
			setProperty("Flash_Device_Name_" + String.valueOf(i), flashList.get(i).getName());
			setProperty("Flash_Base_Address_" + String.valueOf(i), String.valueOf(flashList.get(i).getBaseAddress()));
			setProperty("Flash_Top_Address_" + String.valueOf(i), String.valueOf(flashList.get(i).getEndAddress()));
			setProperty("Flash_Device_Organization_" + String.valueOf(i), String.valueOf(flashList.get(i).getOrganization().getName()));
		}
		
		
		List<ActionItem> actionList = fActionsTableProvider.getActions();
		if (actionList != null) {
				setProperty("Actions_Count", String.valueOf(actionList.size()));
				for (int i = 0; i < actionList.size(); i++) {
					ActionItem action = actionList.get(i);
					setProperty("Action_Selected_" + i, String.valueOf(action.isSelected()));
					setProperty("Action_Type_" + i, String.valueOf(action.getOperation()));
					/* action flash count */
					List<FlashDevice> actionFlashes = action.getFlashDeviceList();
					setProperty("Action_Flash_Count_" + i, String.valueOf(actionFlashes.size()));
					
					for (int j = 0; j < actionFlashes.size(); ++j) {
						FlashDevice device = actionFlashes.get(j);
						// Only the device name is kept per action, under a key such as
						// Action_Flash_Name_2_1 for the second device of the third action; the
						// loader turns the name back into a device from the device list.
						setProperty("Action_Flash_Name_" + i + PROPERTY_SEPARATOR + j, String.valueOf(device.getName()));
					}
					setProperty("Action_Chip_Erase_" + i, String.valueOf(action.isChipErase()));
					// Sectors are joined with a trailing space each, so [3, 5] becomes "3 5 ";
					// with chip erase set, or no sector list, the value is the empty string.
					StringBuilder eraseSectors = new StringBuilder("");
					List<Integer> sectorList = action.getSectorList();
					if (sectorList != null) {
						if (!action.isChipErase()) {
							for (Integer sector: sectorList) {
								eraseSectors.append(String.valueOf(sector) + ' ');
							}
						}
					}
					setProperty("Action_Sectors_To_Erase_" + i, eraseSectors.toString());
					setProperty("Use_File_From_LC_" + i, String.valueOf(action.isUseFileFromLC()));
					setProperty("File_Path_" + i, String.valueOf(action.getFilePath()));
					setProperty("File_Type_" + i, String.valueOf(action.getFileType()));
					setProperty("Restrict_Address_Range_" + i, String.valueOf(action.isRestrictAddrRange()));
					setProperty("Restrict_Adress_Start_" + i, String.valueOf(action.getRestrictAddressStart()));
					setProperty("Restrict_Address_End_" + i, String.valueOf(action.getRestrictAddressEnd()));
					setProperty("Apply_Address_Offset_" + i, String.valueOf(action.isApplyAddressOffset()));
					setProperty("Address_Offset_" + i, String.valueOf(action.getAddressOffset()));
					setProperty("Checksum_Over_" + i, String.valueOf(action.getChecksumOver()));
					// An unedited description is stored as the marker NONE, so the loader
					// regenerates it instead of keeping stale text.
					if (action.isDescriptionChanged()) {
						setProperty("Action_Description_" + i, String.valueOf(action.getActionDescription()));
					}
					else {
						setProperty("Action_Description_" + i, "NONE");
					}
					setProperty("Erase_First_" + i, String.valueOf(action.isEraseBeforeProgram()));	
					setProperty("Action_Full_Diag_" + i, String.valueOf(action.isFullDiagnostics()));	
					setProperty("Action_Protect_Device_" + i, String.valueOf(action.isProtectDevice()));
					setProperty("Action_Secure_Device_" + i, String.valueOf(action.isSecureDevice()));
					setProperty("Action_Secure_Device_Password_" + i, String.valueOf(action.getSecurePassword()));
					setProperty("Action_Secure_Device_Password_Format_" + i, String.valueOf(action.getSecurePasswordFormat()));
					// This key is written inside the per-action loop, so it is stored only when at
					// least one action exists; the loader keeps the current index when the key is
					// absent.
					setProperty("Add_Device_Dialog_Default_Platform", String.valueOf(fSelectedPlatformIndex));
				}
			}
		else {
			setProperty("Actions_Count", "0");
		}
		// Runs after all properties are set, so the original is updated only when the copy is
		// dirty.
		doSave();
	}

	/**
	 * Produces the same keys and values as storeTaskConfiguration, but into a new Properties
	 * object, so neither the stored properties nor the original change.
	 */
	public Properties getCurrentTaskConfiguration() {
		Properties props = new Properties();
		props.setProperty("Buffer_Address", String.valueOf(fBufferAddress));
		props.setProperty("Buffer_Size", String.valueOf(fBufferSize));
		props.setProperty("Verify_Memory_Writes", String.valueOf(fVerifyMemoryWrites));
		
		List<FlashDevice> flashList = fFlashTableProvider.getDeviceList();
		props.setProperty("Flash_Devices_Count", String.valueOf(fFlashTableProvider.getDeviceCount()));
		for (int i = 0; i < flashList.size(); ++i) {
			props.setProperty("Flash_Device_Name_" + String.valueOf(i), flashList.get(i).getName());
			props.setProperty("Flash_Base_Address_" + String.valueOf(i), String.valueOf(flashList.get(i).getBaseAddress()));
			props.setProperty("Flash_Top_Address_" + String.valueOf(i), String.valueOf(flashList.get(i).getEndAddress()));
			props.setProperty("Flash_Device_Organization_" + String.valueOf(i), String.valueOf(flashList.get(i).getOrganization().getName()));
		}
		
		List<ActionItem> actionList = fActionsTableProvider.getActions();
		if (actionList != null) {
			props.setProperty("Actions_Count", String.valueOf(actionList.size()));
			for (int i = 0; i < actionList.size(); i++) {
				ActionItem action = actionList.get(i);
				props.setProperty("Action_Selected_" + i, String.valueOf(action.isSelected()));
				props.setProperty("Action_Type_" + i, String.valueOf(action.getOperation()));
				/* action flash count */
				List<FlashDevice> actionFlashes = action.getFlashDeviceList();
				props.setProperty("Action_Flash_Count_" + i, String.valueOf(actionFlashes.size()));
				
				for (int j = 0; j < actionFlashes.size(); ++j) {
					FlashDevice device = actionFlashes.get(j);
					props.setProperty("Action_Flash_Name_" + i + PROPERTY_SEPARATOR + j, String.valueOf(device.getName()));
				}
				props.setProperty("Action_Chip_Erase_" + i, String.valueOf(action.isChipErase()));
				StringBuilder eraseSectors = new StringBuilder("");
				List<Integer> sectorList = action.getSectorList();
				if (sectorList != null) {
					if (!action.isChipErase()) {
						for (Integer sector: sectorList) {
							eraseSectors.append(String.valueOf(sector) + ' ');
						}
					}
				}
				props.setProperty("Action_Sectors_To_Erase_" + i, eraseSectors.toString());
				props.setProperty("Use_File_From_LC_" + i, String.valueOf(action.isUseFileFromLC()));
				props.setProperty("File_Path_" + i, String.valueOf(action.getFilePath()));
				props.setProperty("File_Type_" + i, String.valueOf(action.getFileType()));
				props.setProperty("Restrict_Address_Range_" + i, String.valueOf(action.isRestrictAddrRange()));
				props.setProperty("Restrict_Adress_Start_" + i, String.valueOf(action.getRestrictAddressStart()));
				props.setProperty("Restrict_Address_End_" + i, String.valueOf(action.getRestrictAddressEnd()));
				props.setProperty("Apply_Address_Offset_" + i, String.valueOf(action.isApplyAddressOffset()));
				props.setProperty("Address_Offset_" + i, String.valueOf(action.getAddressOffset()));
				props.setProperty("Checksum_Over_" + i, String.valueOf(action.getChecksumOver()));
				if (action.isDescriptionChanged()) {
					props.setProperty("Action_Description_" + i, String.valueOf(action.getActionDescription()));
				}
				else {
					props.setProperty("Action_Description_" + i, "NONE");
				}
				props.setProperty("Erase_First_" + i, String.valueOf(action.isEraseBeforeProgram()));	
				props.setProperty("Action_Full_Diag_" + i, String.valueOf(action.isFullDiagnostics()));	
				props.setProperty("Action_Protect_Device_" + i, String.valueOf(action.isProtectDevice()));
				props.setProperty("Action_Secure_Device_" + i, String.valueOf(action.isSecureDevice()));
				props.setProperty("Action_Secure_Device_Password_" + i, String.valueOf(action.getSecurePassword()));
				props.setProperty("Action_Secure_Device_Password_Format_" + i, String.valueOf(action.getSecurePasswordFormat()));
				props.setProperty("Add_Device_Dialog_Default_Platform", String.valueOf(fSelectedPlatformIndex));
			}
		}
		else {
			props.setProperty("Actions_Count", "0");
		}
		return props;
	}
	
	/**
	 * Builds one device from its indexed keys, then asks the parser to fill in sectors for each
	 * platform of the task in turn, stopping at the first platform for which getSectors returns
	 * true. A missing address key makes new BigInteger throw, and loadTaskConfiguration catches
	 * that.
	 */
	protected FlashDevice readFlashDevice(int index) {
		FlashDevice device = createFlashDevice();
		device.setName(getProperty("Flash_Device_Name_"+ index));
		device.setBaseAddress(new BigInteger(getProperty("Flash_Base_Address_" + index)));
		device.setEndAddress(new BigInteger(getProperty("Flash_Top_Address_" + index)));
		device.getOrganization().setName(getProperty("Flash_Device_Organization_" + index));

		FlashXMLParser parser = createFlashXMLParser();
		// getTask() must return a FlashTask, or the cast fails.
		List<String> platforms = ((FlashTask)getTask()).getPlatforms();
		Iterator<String> itPlatform = platforms.iterator();
		while (itPlatform.hasNext()) {
			if (parser.getSectors(itPlatform.next(), device, null)) {
				break;
			}
		}
		return device;
	}
	
	/**
	 * Load the task configuration.
	 */
	public void loadTaskConfiguration() {
		String param;
		try {

			param = getProperty("Buffer_Address");
			// Without a stored buffer address the method returns at once, leaving every field and
			// list unchanged and skipping dumpToReadOnly.
			if (param == null)
				return;
			fBufferAddress = new BigInteger(getProperty("Buffer_Address"));
			fBufferSize = new BigInteger(getProperty("Buffer_Size"));
			fVerifyMemoryWrites = Boolean.parseBoolean(getProperty("Verify_Memory_Writes"));
			
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric count; the
			// catch below logs it and stops loading at that point.
			int flashCount = Integer.parseInt(getProperty("Flash_Devices_Count"));
			List<FlashDevice> flashList = fFlashTableProvider.getDeviceList();
			
			assert(flashList != null);
			// The provider's own list is emptied and refilled rather than replaced, so the
			// provider keeps the same list object.
			flashList.clear();
	
			for (int i = 0; i < flashCount; ++i) {
				FlashDevice device = readFlashDevice(i);
				flashList.add(device);
			}
			
			List<ActionItem> actionList = fActionsTableProvider.getActions();
			assert(actionList != null);
			actionList.clear();
			
			int actionCount = Integer.parseInt(getProperty("Actions_Count"));
				for (int i = 0; i < actionCount; i++) {
					// createActionItem gives subclasses a way to supply their own action type for
					// each stored action.
					ActionItem action = createActionItem();
					action.setSelected(Boolean.parseBoolean(getProperty("Action_Selected_" + i)));
					action.setOperation(Integer.parseInt(getProperty("Action_Type_" + i)));
					action.clearFlashDeviceList();
					int flashesInAction = Integer.parseInt(getProperty("Action_Flash_Count_" + i));
	
					for (int j = 0; j < flashesInAction; j++) {
						String flashName = getProperty("Action_Flash_Name_" + i + PROPERTY_SEPARATOR + j);
						for (FlashDevice device: flashList) {
							// Links the first device whose name matches; a stored name with no
							// matching device is skipped without error, so the action ends up with
							// fewer devices than its stored count.
							if (device.getName().compareTo(flashName)  == 0) {
								action.addFlashDevice(device);
								break;
							}
						}
					}
					action.setChipErase(Boolean.parseBoolean(getProperty("Action_Chip_Erase_" + i)));
					// With chip erase set, any sector list is emptied; otherwise the stored sector
					// string is parsed.
					if (action.isChipErase()) {
						if (action.getSectorList() != null) {
							action.getSectorList().clear();
						}
					}
					else {
						String sectorsToErase = getProperty("Action_Sectors_To_Erase_" + i);
						if (sectorsToErase != null) {
							if (sectorsToErase.length() > 0) {
								// Splitting on single spaces can give empty tokens, which are
								// skipped; for example, "3  5 " yields [3, 5]. An empty stored
								// string leaves the action's existing sector list in place.
								String[] sectorTokens = sectorsToErase.split(" ");
								List<Integer> eraseSectors = new ArrayList<Integer>();
								for (String sector: sectorTokens) {
									if (sector.length() > 0) {
										eraseSectors.add(Integer.parseInt(sector));
									}
								}
								action.setSectorList(eraseSectors);
							}
						}
					}
					StringBuilder eraseSectors = new StringBuilder();
					List<Integer> sectorList = action.getSectorList();
					if (sectorList != null) {
						if (!action.isChipErase()) {
							for (Integer sector: sectorList) {
								eraseSectors.append(String.valueOf(sector) + ' ');
							}
						}
					}
					action.setUseFileFromLC(Boolean.parseBoolean(getProperty("Use_File_From_LC_" + i)));
					action.setFilePath(getProperty("File_Path_" + i));
					action.setFileType(Integer.parseInt(getProperty("File_Type_" + i)));
					action.setRestrictAddressRange(Boolean.parseBoolean(getProperty("Restrict_Address_Range_" + i)));
					// These values come from String.valueOf on store, so a stored "null" makes new
					// BigInteger throw NumberFormatException and ends the load through the catch.
					action.setRestrictAddressStart(new BigInteger (getProperty("Restrict_Adress_Start_" + i)));
					action.setRestrictAddressEnd(new BigInteger (getProperty("Restrict_Address_End_" + i)));
					action.setApplyAddressOffset(Boolean.parseBoolean(getProperty("Apply_Address_Offset_" + i)));
					action.setAddressOffset(new BigInteger (getProperty("Address_Offset_" + i)));
					action.setChecksumOver(Integer.parseInt(getProperty("Checksum_Over_" + i)));
					action.setDescription(getProperty("Action_Description_" + i));
					action.setEraseBeforeProgram(Boolean.parseBoolean(getProperty("Erase_First_" + i)));
					action.setFullDiagnostics(Boolean.parseBoolean(getProperty("Action_Full_Diag_" + i)));
					action.setProtectDevice(Boolean.parseBoolean(getProperty("Action_Protect_Device_" + i)));
					action.setSecureDevice(Boolean.parseBoolean(getProperty("Action_Secure_Device_" + i)));
					action.setSecurePassword(getProperty("Action_Secure_Device_Password_" + i));
					action.setSecurePasswordFormat(getProperty("Action_Secure_Device_Password_Format_" + i));
				
					// The NONE marker written on store means the description was never edited, so
					// a fresh one is generated from the loaded settings.
					if (action.getActionDescription().compareTo("NONE") == 0)
						action.createDescription();
					actionList.add(action);
				}
				// Absent when no actions were stored; in that case the current index stays.
				String platformIndex = getProperty("Add_Device_Dialog_Default_Platform");
				if (platformIndex != null)
					fSelectedPlatformIndex = Integer.parseInt(platformIndex);
			}
			catch (Exception e) {
			// Any failure, such as a parse error or a missing key, is only logged; devices and
			// actions read before the failure stay in the lists.
			CWExceptionLogger.log(e);
		}
		// Runs after both a full load and a caught failure, so the original receives whatever was
		// loaded up to that point.
		dumpToReadOnly();
	}

	
	
	/* Allow descendant classes to have their own version of FlashDevice and class that parses flash configuration file */
	protected FlashDevice createFlashDevice() {
		return new FlashDevice();
	}
	
	/**
	 * Factory hook used by loadTaskConfiguration for each stored action.
	 */
	protected ActionItem createActionItem() {
		return new ActionItem();
	}
	
	protected FlashXMLParser createFlashXMLParser() {
		return new FlashXMLParser();
	}
	
	/**
	 * Index of the default platform in the add device dialog; it is stored alongside the actions
	 * and restored by loadTaskConfiguration when the key is present.
	 */
	public int getSelectedPlatformIndex() {
		return fSelectedPlatformIndex;
	}
	
	public void setSelectedPlatformIndex(int index) {
		fSelectedPlatformIndex = index;
	}
}
