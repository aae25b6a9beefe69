package com.elnerix.flashprogrammer.hc08;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashOrganization;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashTaskConfiguration;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashXMLParser;
import com.elnerix.targettaskframework.model.ITaskProvider;

import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Represents the task for HC08 devices.
 */
public class HC08FlashTask extends FlashTask {
	
	// Hard-coded platform IDs
	private static final String PLATFORM_DDD_HC08 = "FP_HC08";
	/**
	 * These platform IDs are the ones validateProperties searches. For each one it loads the flash
	 * descriptions for that platform.
	 */
	private static final String PLATFORM_DDD_RS08 = "FP_RS08";
	private static final String PLATFORM_DDD_CFV1 = "FP_COLDFIRE_V1";

	public HC08FlashTask(String name, ITaskProvider provider) {
		super(name, provider);
	}

	/**
	 * Adds the list of valid platform IDs
	 */
	protected void setPlatforms() {
		// These IDs are added in the same order as the names in setPlatformNames.
		addPlatform(PLATFORM_DDD_HC08);
		addPlatform(PLATFORM_DDD_RS08);
		addPlatform(PLATFORM_DDD_CFV1);
	}

	/**
	 * Adds the list of valid platform names.
	 */
	protected void setPlatformNames() {
		addPlatformName(HC08FlashProgrammerMessages.FP_Add_Device_Dialog_Platform_HC08);
		addPlatformName(HC08FlashProgrammerMessages.FP_Add_Device_Dialog_Platform_RS08);
		addPlatformName(HC08FlashProgrammerMessages.FP_Add_Device_Dialog_Platform_CFV1);
	}

	/**
	 * Creates a flash task configuration working copy from a given flash task configuration.
	 */
	public FlashTaskConfigurationWorkingCopy createFlashTaskConfigurationWorkingCopy
		(FlashTaskConfiguration taskConfiguration) {
		return new HC08FlashTaskConfigurationWorkingCopy(taskConfiguration);
	}

	/**
	 * @see com.elnerix.flashprogrammer.FlashTask#createFlashTaskConfiguration()
	 */
	@Override
	public FlashTaskConfiguration createFlashTaskConfiguration() {
		return new HC08FlashTaskConfiguration();
	}
	
	/**
	 * @return a status object with the result of the validation and an error code if invalid.
	 */
	public IStatus getValidStatus() {
		// This checks the stored read-only configuration, not a working copy being edited.
		return validateProperties(getReadOnlyConfiguration().getProperties());
	}

	/**
	 * Validates that all the selected flash organizations are valid, i.e. they are
	 * present in the flash description loaded for the platforms this task
	 * is responsible for.
	 * 
	 * @return a status object with the result of the validation and an error code if invalid.
	 */
	public IStatus validateProperties(Properties taskConfigProperties) {
		boolean isOrganizationValid = true;
		String errorMessage = null;
		
		// Get flash device count
		String deviceCountKey = "Flash_Devices_Count";
		String deviceCount = taskConfigProperties.getProperty(deviceCountKey);
		// If the count property is missing or not a number, Integer.valueOf throws
		// NumberFormatException. No error status is returned in that case.
		int flashDevicesCount = Integer.valueOf(deviceCount);
		Map<String, String> flashDevices = new HashMap<String, String>();
		
		// Read all flash devices from the configuration properties
		for (int devCount = 0 ; devCount < flashDevicesCount ; devCount++) {
			// Entries are indexed from 0 to count-1. If a device name repeats, the map keeps only
			// the organization from the highest index.
			String flashDeviceName = taskConfigProperties.getProperty("Flash_Device_Name_" + String.valueOf(devCount));
			String flashOrganization = taskConfigProperties.getProperty("Flash_Device_Organization_" + String.valueOf(devCount));
			
			flashDevices.put(flashDeviceName, flashOrganization);		
		}

		// For all platforms that this task supports, attempt to find the
		// flash number and organization from the loaded hc08 flash file.
		// If found, do nothing; if not found, create an error message and update the error code
		for (String platformID : getPlatforms()) {
			// A new parser is created for each platform, and each platform's device list is
			// searched on its own.
			HC08FlashXMLParser hc08Parser = new HC08FlashXMLParser();
			List<FlashDevice> flashes = hc08Parser.getFlashNamesAndOrganizations(platformID);
			for (int i = 0 ; i < flashes.size() ; i++) {
				FlashDevice currentFlash = flashes.get(i);
				String currentFlashName = currentFlash.getName();
				// A configured device whose name is in no platform's list is never checked against
				// any organization.
				if (flashDevices.containsKey(currentFlashName)) {
					// In order for this to be considered valid, the flash organization must exist.
					// Assume it's invalid by default and try to prove otherwise
					boolean isDeviceValid = false;
					
					// Get the list of organizations
					List<FlashOrganization> organizations = currentFlash.getOrganizationList();
					for (int o = 0 ; o < organizations.size() ; o++) {
						// If a match is found, the organization exists, so it's valid
						if (organizations.get(o).getName().equals(flashDevices.get(currentFlashName))) {
							isDeviceValid = true;
							break;
						}		
					}
					if (!isDeviceValid) {
						isOrganizationValid = false;
					}
				}
			}
		}
		
		IStatus status = Status.OK_STATUS;
		
		// If not found, that's an error
		if (!isOrganizationValid) {
			Formatter errorMsg = new Formatter();
			// The message template is filled in with this task's name.
			errorMsg.format(HC08FlashProgrammerMessages.FP_hc08_err_invalid_organization, getName());
			errorMessage = errorMsg.toString();
			// The error status carries this plug-in's ID.
			status = new Status(IStatus.ERROR, HC08FlashProgrammerPlugin.PLUGIN_ID , errorMessage);
		}
		
		
		return status;
	}
	
}
