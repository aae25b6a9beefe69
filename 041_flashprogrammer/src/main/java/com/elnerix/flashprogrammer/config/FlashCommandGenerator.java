package com.elnerix.flashprogrammer.config;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.flashprogrammer.FlashProgrammerPlugin;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Builds command strings and keeps state between calls: device setup and image commands matching
 * what this instance last emitted are left out, so every returned command must be sent, in order,
 * to the same session.
 */
public class FlashCommandGenerator {
	protected static final String FL_TARGET = "fl::target";
	protected static final String CMDWIN_FL_DUMP = "cmdwin::fl::dump";
	protected static final String CMDWIN_FL_VERIFY = "cmdwin::fl::verify";
	protected static final String CMDWIN_FL_CHECKSUM = "cmdwin::fl::checksum";
	protected static final String CMDWIN_FL_DIAGNOSE = "cmdwin::fl::diagnose";
	protected static final String CMDWIN_FL_PROTECT = "cmdwin::fl::protect";
	protected static final String CMDWIN_FL_SECURE = "cmdwin::fl::secure";
	protected static final String CMDWIN_FL_WRITE = "cmdwin::fl::write";
	protected static final String CMDWIN_FL_IMAGE = "cmdwin::fl::image";
	protected static final String CMDWIN_FL_BLANKCHECK = "cmdwin::fl::blankcheck";
	protected static final String CMDWIN_FL_DEVICE = "cmdwin::fl::device";
	protected static final String CMDWIN_FL_ERASE = "cmdwin::fl::erase";
	protected static final String CMDWIN_FL_LOAD = "cmdwin::fl::load";
	protected static final String CMDWIN_FL_DISCONNECT = "cmdwin::fl::disconnect";

	public static final String IMAGE_TYPE_AUTO_DETECT = "Auto Detect";
	public static final String IMAGE_TYPE_SREC = "Motorola S-Record Format";
	public static final String IMAGE_TYPE_ELF = "Elf Format";
	public static final String IMAGE_TYPE_BINARY = "Binary/Raw Format";
	
	protected ILaunchConfiguration fLaunch;
	/**
	 * Ids of the devices set up by the last device commands emitted, base device first.
	 */
	protected List<Integer> fInitializedDevices;
	/**
	 * Text of the last image command emitted; starting empty means the first image command is
	 * never skipped.
	 */
	protected String fSelectedImage;

	protected IStatus fLastCommandStatus;

	/**
	 * Constructor
	 */
	public FlashCommandGenerator(ILaunchConfiguration launch) {
		fLaunch = launch;
		fInitializedDevices = new ArrayList<Integer>();
		fSelectedImage = "";
		// Starts as OK so that getLastCommandStatus reports OK before any action is processed.
		fLastCommandStatus = new Status(IStatus.OK,
				FlashProgrammerPlugin.getPluginId(), IStatus.OK,
				FlashProgrammerMessages.Status_OK, null);
	}

	/**
	 * Generate the necessary commands for a single flash action item
	 * 
	 * @param action
	 *            the ActionItem to be processed
	 * @return generated command array
	 */
	public String[] getFlashActionCommand(ActionItem action) {
		// command array to be returned
		String[] actionCommands = (String[]) null;

		// reset the status to be returned in case we need to exit before
		// operations are completed
		fLastCommandStatus = new Status(IStatus.OK,
				FlashProgrammerPlugin.getPluginId(), IStatus.OK,
				FlashProgrammerMessages.Status_OK, null);

		// generate commands depending on item's operation
		switch (action.getOperation()) {
		case 0: // erase
			actionCommands = getEraseCommands(action);
			break;
		case 1: // blank check
			actionCommands = getBlankCommands(action);
			break;
		case 2: // program
			actionCommands = getProgramCommands(action);
			break;
		case 3: // verify
			actionCommands = getVerifyCommands(action);
			break;
		case 4: // checksum
			actionCommands = getChecksumCommands(action);
			break;
		case 5: // diagnostics
			actionCommands = getDiagnosticsCommands(action);
			break;
		case 6: // dump
			actionCommands = getDumpCommands(action);
			break;
		case 7: // protect
		// Both codes share one generator, which emits "on" only for operation 7.
		case 8: // unprotect
			actionCommands = getProtectUnprotectCommands(action);
			break;
		case 9: // secure
		case 10: // unsecure
			actionCommands = getSecureUnsecureCommands(action);
			break;
		// Any other operation code leaves the result null, so callers must handle a null array.
		default:
			break;
		}

		return actionCommands;
	}

	/**
	 * Generate initialization command for the current ActionItem's set of
	 * devices. If the ActionItem's set of devices has already been initialized
	 * the additional commands won't be generated. Already initialized and
	 * inactive devices will be removed from devices initialized list.
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @param actionCommands
	 *            command list to append new commands to
	 * @return the list containing, if necessary, the device list initialization
	 *         commands
	 */
	protected List<String> addDeviceInitCommands(ActionItem action,
			List<String> actionCommands) {
		List<FlashDevice> deviceList = action.getFlashDeviceList();
		boolean initDevices = false;
		// initialize device list if the ActionItem's set of devices is
		// different from the initialized devices
		if (deviceList.size() != fInitializedDevices.size()) {
			// A different device count always forces a full rebuild of the device set.
			initDevices = true;
		} else {
			// Order is not compared: the same ids in another order, even with a different first
			// device, count as already set up and emit nothing.
			for (FlashDevice device : deviceList) {
				if (fInitializedDevices.contains(device.getId()) == false) {
					initDevices = true;
					break;
				}
			}
		}

		// if no new initialization commands needed exit method 
		if (!initDevices) {
			return actionCommands;
		}

		// get the base device
		assert (deviceList.size() > 0);
		// An empty list reaches here only if devices were set up before. Unless assertions are
		// enabled, get(0) then throws IndexOutOfBoundsException. Two empty lists in a row return
		// above with no commands.
		FlashDevice firstDevice = deviceList.get(0);

		// reinitialize the initialized devices list
		fInitializedDevices.clear();
		// The first device is sent without -append so it starts a new device set. All later
		// devices are appended to it, so this command must come first.
		fInitializedDevices.add(firstDevice.getId());

		// create a command list to hold new commands
		List<String> commands = new ArrayList<String>();

		// add command to initialize base device
		commands.addAll(Arrays.asList(getDeviceInitCommands(firstDevice, false)));

		// add commands to initialize all the child devices
		for (int i = 1; i < deviceList.size(); i++) {
			FlashDevice device = deviceList.get(i);
			commands.addAll(Arrays.asList(getDeviceInitCommands(device, true)));
			fInitializedDevices.add(device.getId());
		}

		// add the newly generated commands to the provided list
		actionCommands.addAll(commands);
		// The list passed in is extended in place and returned.
		return actionCommands;
	}

	/**
	 * Generate the necessary commands to load a config file <br>
	 * example command generated: <br>
	 * cmdwin::fl::load "file_path"
	 * 
	 * @param filePath
	 *            the path to the config file
	 * @return created commands
	 */
	public String[] getLoadConfigCommands(String filePath) {
		String[] commands = new String[1];

		// Backslashes are doubled inside the quoted argument, e.g. C:\a\b.cfg becomes
		// cmdwin::fl::load "C:\\a\\b.cfg".
		commands[0] = CMDWIN_FL_LOAD + " " + '\"'
				+ filePath.replace("\\", "\\\\") + '\"';

		return commands;
	}

	/**
	 * Generate the necessary commands to disconnect the debugger from the chip <br>
	 * example command generated: <br>
	 * cmdwin::fl::disconnect
	 * 
	 * @return created commands
	 */
	public String[] getDisconnectCommand() {
		String[] commands = new String[1];

		commands[0] = CMDWIN_FL_DISCONNECT;

		return commands;
	}

	/**
	 * Erase the ActionItem's selected set of sectors. If chip erase is set or
	 * no sectors are selected a chip erase command will be generated
	 * 
	 * @param action
	 *            the ActionItem to be processed
	 * @return generated command array
	 */
	protected String[] getEraseCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate chip erase command
		if (action.isChipErase()
				|| action.getSectorList() == null
				|| action.getSectorList().size() == 0) {
			// Either the chip-erase flag or a null or empty sector list erases the whole chip.
			commands.add(CMDWIN_FL_ERASE + " all");
		} else {
			// Deselecting everything first keeps sectors chosen by earlier commands out of "erase
			// list". For sectors [0, 3] the next command is cmdwin::fl::device -se 0 3.
			commands.add(CMDWIN_FL_DEVICE + " -sd all");

			StringBuilder selectSectorsCommand = new StringBuilder(
					CMDWIN_FL_DEVICE + " -se");

			// get action's selected set of sectors
			List<Integer> sectorList = action.getSectorList();
			for (Integer i : sectorList) {
				selectSectorsCommand.append(' ').append(i);
			}
			commands.add(selectSectorsCommand.toString());

			// generate command
			commands.add(CMDWIN_FL_ERASE + " list");
		}

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate commands for blank check operation on ActionItem's selected
	 * sectors. If no sectors are selected, a chip blank check will be
	 * generated.
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getBlankCommands(ActionItem action) {
		// create a new command list
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate chip blank check command
		if (action.isChipErase()
				|| action.getSectorList() == null
				|| action.getSectorList().size() == 0) {
			// The chip-erase flag also turns a blank check into a whole-chip check.
			commands.add(CMDWIN_FL_BLANKCHECK + " all");
		} else {
			commands.add(CMDWIN_FL_DEVICE + " -sd all");

			StringBuilder selectSectorsCommand = new StringBuilder(
					CMDWIN_FL_DEVICE + " -se");

			// get action's selected set of sectors
			List<Integer> sectorList = action.getSectorList();
			for (Integer i : sectorList) {
				selectSectorsCommand.append(' ').append(i);
			}
			commands.add(selectSectorsCommand.toString());

			// generate command
			commands.add(CMDWIN_FL_BLANKCHECK + " list");
		}

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Get image setting global path
	 * 
	 * @param action
	 * @return the path to the image that will be used in the settings image
	 *         command
	 */
	protected String getFilePath(ActionItem action) {
		// set the filePath variable to what we have stored in the action item
		// in case we have just an image selected that doesn't need processing
		String filePath = action.getFilePath();

		try {
			if (action.isUseFileFromLC()) {
				// parse the image path attribute of the launch configuration
				IPath programPath = AbstractCLaunchDelegate.getProgramPath(fLaunch);

				if (programPath == null || programPath.isEmpty()) {
					// An empty path is returned without an error status, so callers still build a
					// command with "" as the file.
					return "";
				}

				// Relative program paths are resolved against the project's location on disk.
				if (programPath.isAbsolute() == false) {
					ICProject cproject = AbstractCLaunchDelegate.getCProject(fLaunch);
					IPath location = cproject == null ? null : cproject.getProject().getLocation();
					if (location == null) {
						return ""; // most likely there is no project choosen in
									// the launch configuration
					}
					programPath = location.append(programPath);
					// try to check if the file is in the project, e.g. if
					// project is linked, it won't be found OS file system
					if (programPath.toFile().exists() == false) {
						// try to find file in the project resources
						IFile projFile = null;
						try {
							// A project resource lookup also finds linked files that are missing
							// at the plain disk path. An invalid path throws
							// IllegalArgumentException here, which is logged, and the disk path is
							// kept.
							projFile = cproject.getProject().getFile(AbstractCLaunchDelegate.getProgramPath(fLaunch));
						} catch (IllegalArgumentException exc) {
							CWExceptionLogger.log(exc);
						}
						// If the resource is not found either, the joined disk path is used even
						// though it does not exist.
						if (projFile != null && projFile.exists()) {
							// file was found inside project and thus it exports
							// the correct path
							programPath = projFile.getLocation();
						}
					}
				}
				filePath = programPath.toOSString();
			}

			// parse the string to replace all the path variables
			IStringVariableManager varMgr = VariablesPlugin.getDefault()
					.getStringVariableManager();
			// Variable substitution applies to both the stored path and the launch configuration
			// path.
			filePath = varMgr.performStringSubstitution(filePath);

		} catch (CoreException e) {
			// The path is still returned, unsubstituted or only partly resolved, and a command is
			// built from it. Only this status, with code 4, reports the failure.
			fLastCommandStatus = new Status(IStatus.ERROR,
					FlashProgrammerPlugin.getPluginId(),
					4,
					FlashProgrammerMessages.FP_Error_ParsingSource, null);
			CWExceptionLogger.log(e);
		}

		return filePath;
	}

	/**
	 * Generate the image settings related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getImageSettingsCommands(ActionItem action) {
		// create the base command array
		StringBuilder cmd = null;

		// set the filePath variable to what we have stored in the action item
		// in case we have just an image selected that doesn't need processing
		String filePath = getFilePath(action);

		// generate image command
		cmd = new StringBuilder(CMDWIN_FL_IMAGE + " -f \"" + filePath.replace("\\", "\\\\") + "\"");

		// add file type
		switch (action.getFileType()) {
		// Type codes 0 to 3; any other value adds no -t option.
		case 0: // auto detect
			cmd.append(" -t \"" + IMAGE_TYPE_AUTO_DETECT + "\"");
			break;
		case 1: // elf
			cmd.append(" -t \"" + IMAGE_TYPE_ELF + "\"");
			break;
		case 2: // s-record
			cmd.append(" -t \"" + IMAGE_TYPE_SREC + "\"");
			break;
		case 3: // binary
			cmd.append(" -t \"" + IMAGE_TYPE_BINARY + "\"");
			break;
		}

		// generate commands for restrict address range
		if (action.isRestrictAddrRange()) {
			cmd.append(" -re on");
			// BigInteger.toString(16) gives lowercase hex without a prefix, e.g. 4096 becomes
			// 0x1000.
			cmd.append(" -r 0x" + action.getRestrictAddressStart().toString(16)
					+ " 0x" + action.getRestrictAddressEnd().toString(16));
		} else {
			cmd.append(" -re off");
		}

		// generate commands for address offset
		if (action.isApplyAddressOffset()) {
			cmd.append(" -oe on");
			cmd.append(" -o 0x"
					+ action.getAddressOffset().toString(16));
		} else {
			cmd.append(" -oe off");
		}

		String[] commands = new String[1];
		// make sure we don't generate duplicate commands if a new image is not
		// selected
		if (fSelectedImage.compareTo(cmd.toString()) != 0) {
			commands[0] = cmd.toString();
			fSelectedImage = commands[0];
		} else {
			// An empty array lets callers add it with addAll without a null check.
			commands = new String[0];
		}

		return commands;
	}

	/**
	 * Generate program related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getProgramCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// get the image settings commands
		String[] imageCommands = getImageSettingsCommands(action);
		// add to the base commands list
		commands.addAll(Arrays.asList(imageCommands));

		// add commands to run erase before program if selected
		if (action.isEraseBeforeProgram()) {
			// The erase must come after the image settings and before the write, since it works on
			// the image just configured.
			commands.add(CMDWIN_FL_ERASE + " image");
		}

		// add write command
		commands.add(CMDWIN_FL_WRITE);

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate verify related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getVerifyCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// get the image settings commands
		String[] imageCommands = getImageSettingsCommands(action);
		// add to the base commands list
		commands.addAll(Arrays.asList(imageCommands));

		// add verify command
		commands.add(CMDWIN_FL_VERIFY);

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate checksum related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getChecksumCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// get the image settings commands
		String[] imageCommands = getImageSettingsCommands(action);
		// add to the base commands list
		commands.addAll(Arrays.asList(imageCommands));

		// add checksum command
		switch (action.getChecksumOver()) {
		case 0: // over image
			commands.add(CMDWIN_FL_CHECKSUM);
			break;
		case 1: // over host memory
			commands.add(CMDWIN_FL_CHECKSUM + " -host");
			break;
		case 2: // over address range
			// The second value is an inclusive length: start 0x1000 and end 0x1fff give -range
			// 0x1000 0x1000.
			commands.add(CMDWIN_FL_CHECKSUM
					+ " -range 0x"
					+ action.getRestrictAddressStart().toString(16)
					+ " 0x"
					+ action.getRestrictAddressEnd()
							.subtract(action.getRestrictAddressStart())
							.add(BigInteger.valueOf(1)).toString(16));
			break;
		case 3: // over device
			commands.add(CMDWIN_FL_CHECKSUM + " -dev");
			break;
		default:
			break;
		}

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate diagnostics related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getDiagnosticsCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate diagnostics command based on if run full diagnostics is
		// selected
		if (action.isFullDiagnostics()) {
			commands.add(CMDWIN_FL_DIAGNOSE + " full");
		} else {
			commands.add(CMDWIN_FL_DIAGNOSE);
		}

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate dump related commands
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getDumpCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate command
		StringBuilder cmd = new StringBuilder(CMDWIN_FL_DUMP);

		// Unlike the checksum range, the second value here is the end address itself, not a
		// length.
		cmd.append( " -range 0x"
				+ action.getRestrictAddressStart().toString(16) + " 0x"
				+ action.getRestrictAddressEnd().toString(16) + " ");

		// Same type codes as the image command. Dumps bypass fSelectedImage, so they never
		// suppress or cause a repeated image command.
		switch (action.fFileType) {
		case 0: // auto detect
			cmd.append("-t \"" + IMAGE_TYPE_AUTO_DETECT + "\" ");
			break;
		case 1: // elf
			cmd.append("-t \"" + IMAGE_TYPE_ELF + "\" ");
			break;
		case 2: // s-record
			cmd.append("-t \"" + IMAGE_TYPE_SREC + "\" ");
			break;
		case 3: // binary
			cmd.append("-t \"" + IMAGE_TYPE_BINARY + "\" ");
			break;
		}

		// set the filePath variable to what we have stored in the action item
		// in case we have just an image selected that doesn't need processing
		String filePath = getFilePath(action);
		// support for paths with spaces and back slashes for windows platform
		filePath = filePath.replace("\\", "\\\\");
		cmd.append("-o \"" + filePath + "\" ");

		// add command to command list
		commands.add(cmd.toString());

		// create a new array and copy the command list
		String[] cmd2 = new String[commands.size()];
		cmd2 = commands.toArray(cmd2);

		// return created command array
		return cmd2;
	}

	/**
	 * Generate protect or unprotect commands depending on ActionItem's
	 * operation settings and selected flash device sector list
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getProtectUnprotectCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate protect command
		if (action.isProtectDevice() || action.getFlashDeviceList().size() > 1
				|| action.getSectorList() == null
				|| action.getSectorList().size() == 0) {
			// The whole device is used when the protect flag is set, more than one device is
			// selected, or no sectors are listed. Per-sector protection happens only with exactly
			// one device.
			if (action.getOperation() == 7) { // protect
				commands.add(CMDWIN_FL_PROTECT + " all on");
			} else {
				commands.add(CMDWIN_FL_PROTECT + " all off");
			}
		} else {
			commands.add(CMDWIN_FL_DEVICE + " -sd all");

			StringBuilder selectSectorsCommand = new StringBuilder(
					CMDWIN_FL_DEVICE + " -se");

			// get the sector list from the current flash device
			List<Integer> sectorList = action.getSectorList();
			for (Integer i : sectorList) {
				selectSectorsCommand.append(" " + i);
			}
			commands.add(selectSectorsCommand.toString());

			// generate command
			if (action.getOperation() == 7) { // protect
				commands.add(CMDWIN_FL_PROTECT + " list on");
			} else {
				commands.add(CMDWIN_FL_PROTECT + " list off");
			}
		}

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate secure or unsecure commands depending on ActionItem's operation
	 * settings and selected flash device
	 * 
	 * @param action
	 *            the ActionItem being processed
	 * @return command array
	 */
	protected String[] getSecureUnsecureCommands(ActionItem action) {
		// create a new command ArrayList
		List<String> commands = new ArrayList<String>();

		// add device initialization commands to the current list
		commands = addDeviceInitCommands(action, commands);

		// generate secure command
		StringBuilder command = new StringBuilder();
		
		// This holds whenever any device is selected, whatever the secure flag says.
		if (action.isSecureDevice() || action.getFlashDeviceList().size() > 0) {
			if (action.getOperation() == 9) { // secure
				command.append(CMDWIN_FL_SECURE + " on");
				
				command.append(" password " + action.getSecurePassword());
				
				command.append(" format " + action.getSecurePasswordFormat());					
			} else {
				command.append(CMDWIN_FL_SECURE + " off");
			}
		}
		
		commands.add(command.toString());

		// create a new command array and copy the command list
		String[] cmd = new String[commands.size()];
		cmd = commands.toArray(cmd);

		return cmd;
	}

	/**
	 * Generate a command to retrieve retrieve all the devices in:<br>
	 * 1. Target packager <br>
	 * 2. Installed Platform Suites
	 * 
	 * @return String[] with fl::device ls command
	 */
	public String[] getDeviceListCommands() {
		String[] deviceList = new String[1];

		deviceList[0] = CMDWIN_FL_DEVICE + " ls";

		return deviceList;
	}

	/**
	 * Generate device command from the FlashDevices form
	 * 
	 * @param device
	 *            the FlashDevice selected for generating commands
	 * @param addDevice
	 *            <code>true</code> if -append argument is selected for the
	 *            command
	 * @return String[] with generate fl::device with -d argument command
	 */
	public String[] getDeviceInitCommands(FlashDevice device, boolean addDevice) {
		String[] commands = new String[1];

			if (addDevice) {
				commands[0] = CMDWIN_FL_DEVICE + " -d -append \"";
			} else {
				commands[0] = CMDWIN_FL_DEVICE + " -d \"";
			}
					
			// Addresses are sent as hex, e.g. base 0 and end 1048575 give -a 0x0 0xfffff.
			commands[0] += device.getName() + "\"" + " -o \""
					+ device.getOrganization().getName() + "\"" + " -a 0x"
					+ device.getBaseAddress().toString(16) + " 0x"
					+ device.getEndAddress().toString(16);
		
		return commands;
	}

	/**
	 * Generate launch configuration command
	 * 
	 * @param launch
	 *            launch configuration
	 * @return launch configuration command
	 */
	public String[] getLaunchConfigCommands(String launch) {
		String[] commands = new String[1];

		commands[0] = FL_TARGET + " -lc \"" + launch + '\"';

		return commands;
	}

	/**
	 * Generate the command for setting the buffers start address and size
	 * 
	 * @param start
	 *            the start address for the memory buffer
	 * @param size
	 *            the size of the memory buffer
	 * @return memory buffer command
	 */
	public String[] getMemoryBufferCommands(BigInteger start, BigInteger size) {
		String[] commands = new String[1];

		// Both values are hex and the second is a size, not an end address, e.g. start 0 and size
		// 4096 give -b 0x0 0x1000.
		commands[0] = FL_TARGET + " -b 0x" + start.toString(16) + " 0x"
				+ size.toString(16);

		return commands;
	}

	
	/**
	 * Generate the fl::target command
	 * 
	 * @param init
	 *            initialization script
	 * @param processor
	 *            the current processor
	 * @param hasVerify
	 *            <code>true</code> to turn on memory write verification
	 * @return generated fl::target command
	 */
	public String[] getTargetCommands(String init, String processor, boolean hasVerify) {
		// Here backslashes become forward slashes, whereas the file paths in other commands have
		// their backslashes doubled.
		init = init.replace('\\', '/');

		String[] commands = new String[1];

		String log = "off";
		String verify = "off";
		// Target task log output follows the debugger's verbose-output preference, not a setting
		// of this action.
		if (CWPlugin
				.getDefault()
				.getPluginPreferences()
				.getBoolean(
						"com.elnerix.cdt.debug.cw.PN_ShowVerboseOutputInTargetTasks")) {
			log = "on";
		}
		
		if (hasVerify) {					
			verify = "on";
		}
		
		// The init script option is always turned on, so an empty init string still gives -i "".
		commands[0] = FL_TARGET + " -v " + verify
				+ " -l " + log + " -ie on -i \"" + init + "\" -p " + processor;

		return commands;
	}
	
	/**
	 * get the last generated command status
	 * 
	 * @return status of the last generate command
	 */
	public IStatus getLastCommandStatus() {
		return fLastCommandStatus;
	}
}
