package com.elnerix.flashprogrammer.config;

import com.elnerix.flashprogrammer.FlashUtils;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This class stores a single Action item.
 */
@SuppressWarnings("unused")
public class ActionItem {

	/**
     * The list of file types that are supported for program operations.
     */
    public static final String[] supportedFileTypes = {FlashProgrammerMessages.FP_Common_File_Type_Auto,
                                                        FlashProgrammerMessages.FP_Common_File_Type_Elf,
                                                        FlashProgrammerMessages.FP_Common_File_Type_Srec,
                                                        FlashProgrammerMessages.FP_Common_File_Type_Binary};

    /**
     * The list of file types that are supported for dump operations.
     */
    public static final String[] supportedFileTypesDump = { FlashProgrammerMessages.FP_Common_File_Type_Binary,
                                                            FlashProgrammerMessages.FP_Common_File_Type_Srec};

    /**
     * supported operation types.
     */
    public static final int OPERATION_ERASE = 0;
    @SuppressWarnings("unused")
	public static final int OPERATION_BLANK_CHECK = 1;
    public static final int OPERATION_PROGRAM = 2;
    public static final int OPERATION_VERIFY = 3;
    public static final int OPERATION_CHECKSUM = 4;
    public static final int OPERATION_DIAGNOSTICS = 5;
    public static final int OPERATION_DUMP = 6;
    public static final int OPERATION_PROTECT = 7;
    public static final int OPERATION_UNPROTECT = 8;
    public static final int OPERATION_SECURE = 9;
    public static final int OPERATION_UNSECURE = 10;

    /**
     * supported file types.
     */
    public static final int FILE_TYPE_AUTO = 0;
    @SuppressWarnings("unused")
	public static final int FILE_TYPE_ELF = 1;
    public static final int FILE_TYPE_SREC = 2;
    public static final int FILE_TYPE_BINARY = 3;

    /**
     * supported checksum over types.
     */
    public static final int CHECKSUM_OVER_FILE_ON_TARGET = 0;
    public static final int CHECKSUM_OVER_FILE_ON_HOST = 1;
    public static final int CHECKSUM_OVER_MEMORY_RANGE = 2;
    public static final int CHECKSUM_OVER_ENTIRE_FLASH = 3;



    /**
     * Display text for this action item.
     */
    protected String fActionDescription;
    /**
     * True when this action item is selected.
     */
    protected boolean fActionSelected = true;

    /**
     * One of the OPERATION_ constants above.
     */
    protected int fOperation ;

    /**
     * The list of currently selected flash devices. Can be null.
     */
    protected List<FlashDevice> fFlashDeviceList;

    /**
     * True if the whole chip is erased instead of the selected sectors.
     */
    @SuppressWarnings("unused")
	protected boolean fChipErase;

    /**
     * The list of currently selected sectors. Can be null.
     */
    protected List<Integer> fSectorList;

    /**
     * True if the file for this action item is selected in the Launch configuration.
     * False if the file path stored in this action is used.
     */
    protected boolean fUseFileFromLC;

    /**
     * True if this action item will erase the selected devices before programming them.
     * Only applies when the operation type is program.
     */
    protected boolean fEraseBeforeProgram;

    /**
     * The host path to the file for use with the program, verify, or checksum operations. Can be empty.
     */
    protected String fFilePath;
    /**
     * The type of the file, one of the FILE_TYPE_ constants above.
     */
    protected int fFileType;

    /**
     * True if this action item has an address range specified.
     * When true, the start and end address fields contain the specified range.
     */
    protected boolean fRestrictAddrRange;
    /** The start address of the restricted address range. */
    protected BigInteger fRestrictAddressStart;
    /** The end address of the restricted address range. */
    protected BigInteger fRestrictAddressEnd;
    /** The password used to (un)secure the devices in the device list. Used with secure/unsecure operations. */
    protected String fSecurePassword;
    /** The format of the password used to (un)secure the devices in the device list.
     *  Used with secure/unsecure operations. */
    protected String fSecurePasswordFormat;
    /**
     * True if an offset is applied to the address range or, if range not specified, the
     * the entire file image. Used with program, verify and checksum operations.
     */
    protected boolean fApplyAddressOffset;
    /** The offset value to use when fApplyAddressOffset is true. */
    protected BigInteger fAddressOffset;

    /**
     * For checksum actions, the type of checksum operation. Used with checksum operations.
     * One of the CHECKSUM_OVER_ constants above.
     */
    protected int fChecksumOver;

    /**
     * For diagnostic actions, this attribute specifies full or the partial set of diagnostics.
     * True if this action item is to run all diagnostics for the selected devices. False if only
     * a subset of tests is run.
     */
    protected boolean fFullDiagnostics;


    /** The next available action ID for newly created action items. */
    protected static int fNextActionID = 0;
    /** The ID for this particular action item. */
    protected int fActionID;

    /**
     * For protect actions, this attribute specifies if device itself is protected.
     */
    protected boolean fProtectDevice;

    /**
     * For secure actions, this attribute specifies if device itself is secured.
     */
    protected boolean fSecureDevice;


    /**
     * Creates a copy of this action item with a new action ID.
     */
    public Object clone() {
    	// The constructor already takes an ID from the shared counter. The counter is then
    	// advanced once more below, so the copy's ID is higher than any ID issued so far. Every
    	// String and BigInteger field must be non-null, because each one is copied through a call
    	// on it.
    	ActionItem action = new ActionItem();
    	
    	action.fActionDescription = new String(fActionDescription);
    	action.fActionSelected = fActionSelected;
    	action.fOperation = fOperation;
    	// The lists are new objects, but their FlashDevice elements are shared with this item. A
    	// change to a device therefore shows in both items.
    	action.fFlashDeviceList = fFlashDeviceList == null ? null : new ArrayList<FlashDevice>(fFlashDeviceList);
    	action.fChipErase = fChipErase;
    	action.fSectorList = fSectorList == null ? null : new ArrayList<Integer>(fSectorList);
    	action.fUseFileFromLC = fUseFileFromLC;
    	action.fEraseBeforeProgram = fEraseBeforeProgram;
    	action.fFilePath = new String(fFilePath);
    	action.fFileType = fFileType;
    	action.fRestrictAddrRange = fRestrictAddrRange;
    	// Each BigInteger is rebuilt from its decimal text, which gives the same value.
    	action.fRestrictAddressStart = new BigInteger(fRestrictAddressStart.toString());
    	action.fRestrictAddressEnd = new BigInteger(fRestrictAddressEnd.toString());
    	action.fApplyAddressOffset = fApplyAddressOffset;
    	action.fAddressOffset = new BigInteger(fAddressOffset.toString());
    	action.fChecksumOver = fChecksumOver;
    	action.fFullDiagnostics = fFullDiagnostics;
    	action.fProtectDevice = fProtectDevice;
    	action.fSecureDevice = fSecureDevice;
    	action.fSecurePassword = new String(fSecurePassword);
    	action.fSecurePasswordFormat = new String(fSecurePasswordFormat);
    	fNextActionID++;
    	action.fActionID = fNextActionID;
    	
    	return action;
    }

    /**
     * The default constructor. Initializes various variables and creates a unique action ID.
     */
    public ActionItem() {
        fActionDescription = "";
        fOperation = OPERATION_ERASE;
        fChipErase = true;
        fSectorList = null;
        fUseFileFromLC = false;
        fFilePath = "";
        fFileType = FILE_TYPE_AUTO;
        fRestrictAddrRange = false;
        fRestrictAddressStart = BigInteger.ZERO;
        fRestrictAddressEnd = BigInteger.ZERO;
        fApplyAddressOffset = false;
        fAddressOffset = BigInteger.ZERO;
        fChecksumOver = CHECKSUM_OVER_FILE_ON_TARGET;
        // The ID is the counter value before the increment at the end, so the first item created
        // gets 0.
        fActionID = fNextActionID;
        fFlashDeviceList = null;
        fEraseBeforeProgram = false;

        fFullDiagnostics = false;
        fProtectDevice = false;
        fSecureDevice = false;
        fSecurePassword = "";
        fSecurePasswordFormat = "";

        ++fNextActionID;
    }


    /**
     * Constructor that initializes the action item with the operation type.
     * @param opType One of the OPERATION_ constants above.
     */
    public ActionItem(int opType) {
        // this() runs first, so the new item still gets its own ID and the defaults. opType is not
        // checked against the OPERATION_ values.
        this();
        fOperation = opType;
    }

    /**
     * Returns the selected state of the action.
     * @return True if selected, false if not.
     */
    public boolean isSelected() {
        return fActionSelected;
    }

    /**
     * Assigns the selected state of the action.
     * @param selected
     */
    public void setSelected(boolean selected) {
        fActionSelected = selected;
    }

    /**
     * Returns the description of this action.
     */
    public String toString() {
    	return fActionDescription;
    }

    /**
     * Returns the text displayed when this action is shown in the UI.
     * @return String The method returns string fActionDescription associated with the object.
     */
    public String getActionDescription() {
        return fActionDescription;
    }


    /**
     * Check to see if the generated action description differs from the current one.
     * The current description is kept unchanged.
     * @return True if the description was different, otherwise false.
     */
    public boolean isDescriptionChanged() {
    	// createDescription overwrites fActionDescription, so the old text is saved first and put
    	// back when the two differ. When they are equal, the field already holds the same text.
    	String originalDescription = fActionDescription;
    	
    	createDescription();
    	
    	// Check to see if the description is changed.
    	if (originalDescription.compareTo(fActionDescription) == 0) {
    		return false;
    	}
    	
    	// It changed, restore the original description.
    	fActionDescription = originalDescription;
    	
    	return true;
    }
    

    /**
     * Sets the text displayed on the UI for the action.
     *
     * The method assigns passed string actionDescription to string fActionDescription associated with the object.
     * @param actionDescription The description to display when this action is shown in the UI.
     */
    public void setDescription(String actionDescription) {
        fActionDescription = actionDescription;
    }

    /**
     * Retrieves the operation defined in the action.
     * The method retrieves the operation (fOperation) associated with the object.
     * @return The type of action - one of the OPERATION_ constant values.
     */
    public int getOperation() {
        return fOperation;
    }

    /**
     * Assigns the operation defined in the action and passed in the method as new operation.
     *
     * This method assigns passed integer operation to fOperation associated with the object.
     * @param operation the action operation - one of the OPERATION_ constant values.
     */
    public void setOperation(int operation) {
        fOperation = operation;
    }

    /**
     * Retrieves the chip erase flag associated with the action.
     * @return True if the whole chip is erased.
     */
    public boolean isChipErase() {
        return fChipErase;
    }

    /**
     * Assigns the chip erase flag associated with the action.
     * @param chipErase True if the chip-wide erase option was selected. false if not.
     */
    public void setChipErase(boolean chipErase) {
        fChipErase = chipErase;
    }

    /**
     * Return true if using the file selected from the Launch Configuration dialog.
     * @return If file from the Launch Configuration dialog, return true.
     */
    public boolean isUseFileFromLC() {
        return fUseFileFromLC;
    }

    /**
     * Assign whether to use the file selected from the Launch Configuration dialog.
     * If this is set to false, then the file path stored in this action is used.
     * @param useFileFromLC True if using the file selected from the Launch Configuration dialog.
     */
    public void setUseFileFromLC(boolean useFileFromLC) {
        fUseFileFromLC = useFileFromLC;
    }

    /**
     * Retrieves the path associated with file name used in the program, verify, and checksum actions.
     *
     * This method retrieves the host path of the file associated with the action at the time of creation or
     * modification.
     * @return The file path name associated with the action item. Can be empty String.
     */
    public String getFilePath() {
        return fFilePath;
    }

    /**
     * Assigns the path associated with the file name used in the program, verify and checksum operations.
     *
     * This method assigns the path associated with the file name used in the program, verify and checksum operations.
     * @param filePath The path in string format associated with the file name.
     */
    public void setFilePath(String filePath) {
        fFilePath = filePath;
    }

    /**
     * Retrieves the type of file associated with program, verify, and checksum actions.
     *
     * See the FILE_TYPE_ constants above.
     * @return Integer constant value to identify file type.
     */
    public int getFileType() {
        return fFileType;
    }

    /**
     * Assigns the type of file associated with the program and verify operations.
     *
     * This method assigns the constant integer value associated with the supported file types.
     * @param fileType The file type integer value to be set.
     */
    public void setFileType(int fileType) {
        fFileType = fileType;
    }

    /**
     * Check to see if the flash action has an address range associated with it.
     * @return True if the operation has an address range associated with it.
     */
    public boolean isRestrictAddrRange() {
        return fRestrictAddrRange;
    }

    /**
     * Assign whether or not the operation is restricting the address range.
     * @param restrictAddrRange True if restricting the address range, false if not.
     */
    public void setRestrictAddressRange(boolean restrictAddrRange) {
        fRestrictAddrRange = restrictAddrRange;
    }

    /**
     * Retrieves whether or not an offset is applied in the operation.
     *
     * @return True if offset exists.
     */
    public boolean isApplyAddressOffset() {
        return fApplyAddressOffset;
    }

    /**
     * Assigns whether an address offset is applied for this operation.
     *
     * @param applyAddressOffset Offset value Boolean to be set either true or false.
     */
    public void setApplyAddressOffset(boolean applyAddressOffset) {
        fApplyAddressOffset = applyAddressOffset;
    }

    /**
     * Retrieves the offset value associated with an offset field.
     *
     * @return  The BigInteger containing the address offset.
     */
    public BigInteger getAddressOffset() {
        return fAddressOffset;
    }

    /**
     * Assigns the big integer value to the address offset field associated with this operation.
     *
     * This method assigns the big integer value to an address offset field.
     * @param addressOffset The offset value of the BigInteger type to be set.
     */
    public void setAddressOffset(BigInteger addressOffset) {
        fAddressOffset = addressOffset;
    }

    /**
     * Returns the checksum field specification from the action item.
     *
     * This method retrieves a checksum value associated with the checksum over field.
     * @return One of the CHECKSUM_OVER_ constants above.
     */
    @SuppressWarnings("unused")
	public int getChecksumOver() {
        return fChecksumOver;
    }

    /**
     * Assigns the type of checksum over value for this action.
     *
     * This method assigns the Integer value to a checksum over field.
     * @param checksumOver  One of the CHECKSUM_OVER_ constants above.
     */
    public void setChecksumOver(int checksumOver) {
        fChecksumOver = checksumOver;
    }

    /**
     * Retrieves the List containing the list of sectors in the selected device.
     *
     * This method retrieves the List<Integer> type of object fSectorList.
     * @return List<Integer> Element with the list of sectors. Can be null.
     */
    public List<Integer> getSectorList() {
        return fSectorList;
    }

    /**
     * Assigns the list containing the list of sectors in the selected device.
     * This method assigns the List data to the sector field.
     *
     * @param list List associated with sectors in the selected device.
     */
    public void setSectorList(List<Integer> list) {
        // The reference is stored, not a copy, so later changes to the list by either holder are
        // seen by both.
        fSectorList = list;
    }

    /**
     * This method adds a new sector element in to fSectorList element.
     * @param sector Sector which needs to be added to fSectorList.
     * @postconditions The Sector is added to the list if the list exists.
     *                 Otherwise, A new list is created and the sector is added to the list.
     */
    public void addSector(Integer sector) {
    	// The list is created on first use. Duplicates are not checked, so a sector added twice
    	// appears twice.
    	if (fSectorList == null) {
    		fSectorList = new ArrayList<Integer>();
    	}
    	
        fSectorList.add(sector);
    }

    /**
     * This method removes the sector from fSectorList element.
     * @param sector Sector which needs to be removed from fSectorList.
     * @postconditions The Sector is removed from the fSectorList.
     */
    public void removeSector(FlashSector sector) {
    	if (fSectorList == null) return;
    	
        // fSectorList holds indices into the devices' sectors, which getSectorsForDevices hands
        // out as copies, so the sector's index is found by its start address.
        List<FlashSector> sectors = FlashUtils.getSectorsForDevices(fFlashDeviceList);
        for (int i = 0; i < sectors.size(); i++) {
            if (sectors.get(i).getStartAddress().compareTo(sector.getStartAddress()) == 0) {
                fSectorList.remove(Integer.valueOf(i));
                return;
            }
        }
    }

    /**
     * This method clears the fSectorList.
     */
    public void clearSectorList() {
    	// A null list stays null. A list set through setSectorList is the caller's object, so
    	// clearing it also empties it for the caller.
    	if (fSectorList == null) return;
    	
        fSectorList.clear();
    }

    /**
     * This method returns operation name based on action item.
     * @param action Action item for which operation name gets fetched.
     * @return String Returns the Operation name.
     * Otherwise - empty string returned.
     */
    public static String getOperationName(ActionItem action) {
        // Program gets its own name when erase-before-program is set. An operation outside the
        // OPERATION_ values gives an empty string.
        switch (action.getOperation()) {
	        case OPERATION_ERASE:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Erase;
	        case OPERATION_BLANK_CHECK:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Blank_Check;
	        case OPERATION_PROGRAM:
	            if (action.isEraseBeforeProgram()) {
	                return FlashProgrammerMessages.FP_Common_Flash_Operation_Program_With_Erase;
	            }
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Program;
	        case OPERATION_VERIFY:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Verify;
	        case OPERATION_CHECKSUM:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Checksum;
	        case OPERATION_DIAGNOSTICS:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Diagnose;
	        case OPERATION_DUMP:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_DumpFlash;
	        case OPERATION_PROTECT:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Protect;
	        case OPERATION_UNPROTECT:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_UnProtect;
	        case OPERATION_SECURE:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_Secure;
	        case OPERATION_UNSECURE:
	            return FlashProgrammerMessages.FP_Common_Flash_Operation_UnSecure;
        }

        return "";
    }

    /**
     * This method returns file type based on the index passed in the method.
     * @param index Index for which operation file type gets fetched.
     * @return String Returns the file type which is available at the corresponding index pass in the method.
     *         Otherwise - empty string returned.
     */
    public static String getFileTypeNameFromIndex(int index) {
        // Indices match the FILE_TYPE_ constants because supportedFileTypes lists Auto, Elf, Srec
        // and Binary in the same order as values 0 to 3. Keep the two in step.
        // supportedFileTypesDump has a different order and is not read here.
        if (index >= 0 && index < supportedFileTypes.length) {
            return supportedFileTypes[index];
        }

        return "";
    }
    
    /**
     * Regenerates the action description from the current operation and its settings.
     */
    public void createDescription() {
    	 // Erase and blank check share one builder, as do program and verify, protect and
    	 // unprotect, and secure and unsecure. An operation outside the OPERATION_ values clears
    	 // the description.
    	 switch (fOperation) {
         case OPERATION_ERASE:
         case OPERATION_BLANK_CHECK:
             fActionDescription = getDescriptionForEraseBlank(fOperation);
             break;

         case OPERATION_PROGRAM:
         case OPERATION_VERIFY:
             fActionDescription = getDescriptionForProgramVerify(fOperation);
             break;

         case OPERATION_CHECKSUM:
             fActionDescription = getDescriptionForChecksum(fOperation);
             break;
         case OPERATION_DIAGNOSTICS:
             fActionDescription = getDescriptionForDiagnostics(fOperation);
             break;
         case OPERATION_DUMP:
             fActionDescription = getDescriptionForDump(fOperation);
             break;
         case OPERATION_PROTECT:
         case OPERATION_UNPROTECT:
             fActionDescription = getDescriptionForProtectUnprotect(fOperation);
             break;
         case OPERATION_SECURE:
         case OPERATION_UNSECURE:
             fActionDescription = getDescriptionForSecureUnsecure(fOperation);
             break;
         default:
             fActionDescription = "";
             break;
         }
    }

    /**
     * Method to get the display description for the program and verify actions.
     * @param operation the operation type - one of the OPERATION_ constants above.
     * @return The action description for the program and verify operations.
     */
    @SuppressWarnings("unused")
	public String getDescriptionForProgramVerify(int operation) {
        // When fUseFileFromLC is set, the stored fFilePath is not shown.
        String descriptionHeader = fUseFileFromLC ? FlashProgrammerMessages.FP_Description_Header_FileFromLC :
            MessageFormat.format(FlashProgrammerMessages.FP_Description_Header_FileIn, fFilePath);


        // The range and offset parts stay empty strings when their flags are off, so the final
        // message always gets all four arguments.
        String addressRange = "";


        // Use 16 hex digits when any of the addresses needs more than 32 bits.
        int nHexDigits = 8;
        // The offset counts toward the width even when fApplyAddressOffset is false. For example,
        // an end address of 0x100000000 has bitLength 33, so every address prints with 16 digits
        // and a start of 0 shows as 0x0000000000000000.
        if (fRestrictAddressStart.bitLength() > 32 ||
                	fRestrictAddressEnd.bitLength() > 32 ||
                	fAddressOffset.bitLength() > 32) {
        	nHexDigits = 16;
        }
        
        // Handle the restricted address range if there is one.
        if (fRestrictAddrRange) {
            String hexStart = formatAddress(fRestrictAddressStart, nHexDigits);
            String hexEnd = formatAddress(fRestrictAddressEnd, nHexDigits);
            
    		addressRange = MessageFormat.format(FlashProgrammerMessages.FP_Description_UsingRestrictedRange, hexStart, hexEnd);

		}
        
        // Handle the offset if there is one.
        String offset = "";
        if (fApplyAddressOffset) {
        	String hexOffset = formatAddress(fAddressOffset, nHexDigits);
        		offset = MessageFormat.format(FlashProgrammerMessages.FP_Description_UsingOffset, hexOffset);
        }
        
        return MessageFormat.format(FlashProgrammerMessages.FP_Description_All_ProgramVerify, descriptionHeader.toString(),
        		getDeviceListString(), addressRange, offset);
    }

    /**
     * Method to get the display description for the Erase and Blank checks actions.
     *
     * @param operation the operation type - one of the OPERATION_ constants above.
     * @return The action description for the erase and blank checks operations.
     */
    public String getDescriptionForEraseBlank(int operation) {

        // These checks run only when assertions are enabled, and then a null or empty device list
        // fails here. Without them, a null list fails later in getDeviceListString, and an empty
        // list gives an empty device name text.
        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);

        boolean chipErase = fChipErase;


        // If no sectors are selected, the entire chip is erased or blank checked.
        if (fSectorList == null || fSectorList.size() == 0) {
            // With no sectors selected, the whole chip is described, whatever fChipErase holds.
            chipErase = true;
        }
    	
        // For an operation other than erase or blank check, the chip-erase case falls through to
        // the sector-range form below.
        if (chipErase) {
        
            if (operation == OPERATION_ERASE) {
                return MessageFormat.format(FlashProgrammerMessages.FP_Description_DeviceListUsingChipErase, getDeviceListString());
           
            } else if (operation == OPERATION_BLANK_CHECK) {
                return getDeviceListString();
            } 
        }

        String result = MessageFormat.format(FlashProgrammerMessages.FP_Description_All_DevicesWithSectorRange,
        		getDeviceListString(), dumpSectorRanges());
        return result;
    }

	/**
	 * Builds the sector part of a description by joining runs of adjacent sectors into address
	 * ranges, each written after a space. Entries in fSectorList are indices into the sector list
	 * of all selected devices, so each must be a valid index there. Only neighbours in list order
	 * are joined, and the list is not sorted here. For example, sectors spanning 0x0000-0x0FFF,
	 * 0x1000-0x1FFF and 0x3000-0x3FFF give two ranges: 0x00000000 to 0x00001FFF, and 0x00003000 to
	 * 0x00003FFF. A null or empty sector list gives an empty builder.
	 */
	private StringBuilder dumpSectorRanges() {
		// Get the list of sectors from the devices selected.
        List<FlashSector> sectors = FlashUtils.getSectorsForDevices(fFlashDeviceList);
        
        // Set up the range for the description, if there is one.
        BigInteger startAddr = new BigInteger("-1");
        BigInteger endAddr = BigInteger.ZERO;
        
        StringBuilder sectorList = new StringBuilder();
        
        if (fSectorList != null) {
	        for (Integer i : fSectorList) {
	        	// If this is the first time through, set the start address.
	        	if (startAddr.compareTo(BigInteger.ZERO) == -1) {
	        		// startAddr stays at -1 until the first sector is seen, and that sector opens
	        		// the range. This works only while sector start addresses are not negative.
	        		startAddr = sectors.get(i).getStartAddress();
	        		endAddr = sectors.get(i).getEndAddress();
	        		continue;
	        	}
	        	
	        	// If this sector is linear to last sector, then grow the range with the end of this sector.
	        	if (sectors.get(i).getStartAddress().compareTo(endAddr.add(BigInteger.ONE)) == 0) {
	        		// The sector starts one past the current end, for example an end of 0x0FFF and
	        		// a start of 0x1000. The range is extended instead of written out.
	        		endAddr = sectors.get(i).getEndAddress();
	        		continue;
	        	}
	        	
	        	// Use 16 hex digits when the range needs more than 32 bits.
	        	int nHexDigits = 8;
	        	// The width is chosen for each range as it is written, so one description can mix
	        	// 8-digit and 16-digit ranges.
	        	if (startAddr.bitLength() > 32 || endAddr.bitLength() > 32) {
	        		nHexDigits = 16;
	        	}

	        	// The sector is disjoint from the last range, so dump the last range we have.
	        	sectorList.append(' ').append(formatRange(startAddr, endAddr, nHexDigits));
	        	
	        	// Set up the next range
	        	startAddr = sectors.get(i).getStartAddress();
	        	endAddr = sectors.get(i).getEndAddress();
	        }
	        
	        // Dump the last range.
	        if (startAddr.compareTo(BigInteger.ZERO) >= 0) {
	        	int nHexDigits = 8;
	        	if (startAddr.bitLength() > 32 || endAddr.bitLength() > 32) {
	        		nHexDigits = 16;
	        	}
	        	sectorList.append(' ').append(formatRange(startAddr, endAddr, nHexDigits));
	        }
        }
		return sectorList;
	}

    /**
     * Each name is followed by a space, so a non-empty result ends in a space and an empty list
     * gives an empty string. The device list must not be null here.
     */
    private String getDeviceListString() {
        StringBuilder deviceList = new StringBuilder();
        for(FlashDevice device : fFlashDeviceList) {
        	deviceList.append(device.getName()).append(' ');
        }

        return deviceList.toString();
    }

    /**
     * Method to get the display description for the diagnostics actions.
     *
     * @param operation the operation type - one of the OPERATION_ constants above.
     * @return The action description for the diagnostics operations.
     */
    public String getDescriptionForDiagnostics(int operation) {
    	
        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);

        if (fFullDiagnostics) {
        	return MessageFormat.format(FlashProgrammerMessages.FP_Description_All_FullDiagnostics, getDeviceListString());   	
        }
        
        return MessageFormat.format(FlashProgrammerMessages.FP_Description_All_Diagnostics, getDeviceListString());
    }

    /**
     * Method to get the display description for the Dump Flash actions.
     *
     * @param operation the operation type - one of the OPERATION_ constants above.
     * @return The action description for the dump operations.
     */
    public String getDescriptionForDump(int operation) {

        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);


        // make the file type string
        String fileType = "";
        // Only binary and S-record get a name. Any other file type leaves the type text empty.
        switch (fFileType) {
            case FILE_TYPE_BINARY:
                fileType = FlashProgrammerMessages.FP_Description_BinaryFile;
                break;

            case FILE_TYPE_SREC:
                fileType = FlashProgrammerMessages.FP_Description_SRecFile;
                break;
        }


        int nHexDigits = 8;
        if (fRestrictAddressStart.bitLength() > 32 || fRestrictAddressEnd.bitLength() > 32) {
        	nHexDigits = 16;
        }

        // The dump description always shows the start and end addresses, whether or not
        // fRestrictAddrRange is set.
        return MessageFormat.format(FlashProgrammerMessages.FP_Description_All_Dump, getDeviceListString(),
        		formatAddress(fRestrictAddressStart, nHexDigits), formatAddress(fRestrictAddressEnd, nHexDigits), fileType);
    }

    /**
     * Method to get the display description for the Protect operations.
     * @param operation the operation type - OPERATION_PROTECT or OPERATION_UNPROTECT.
     * @return The action description for the protect operations.
     */
    public String getDescriptionForProtectUnprotect(int operation) {

        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);

        if (fProtectDevice) {
        	if (fFlashDeviceList.size() > 1) {
        		return MessageFormat.format(FlashProgrammerMessages.FP_Description_ProtectDevice, getDeviceListString());
        	} else {
        		return MessageFormat.format(FlashProgrammerMessages.FP_Description_ProtectDevices, getDeviceListString());
        	}
        }

        return MessageFormat.format(FlashProgrammerMessages.FP_Description_All_DevicesWithSectorRange,
        		getDeviceListString(), dumpSectorRanges());
    }



    /**
     * Method to get the display description for the Secure operations.
     * @param operation the operation type - OPERATION_SECURE or OPERATION_UNSECURE.
     * @return The action description for the secure operations.
     */
    public String getDescriptionForSecureUnsecure(int operation) {

        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);
        
        StringBuffer description = new StringBuffer();

        // Password and format are added only when fSecureDevice is set. Otherwise the description
        // is just the device list.
        if (fSecureDevice) {
            description.append(" Password: ").append(fSecurePassword);
        	description.append(" Format: ").append(getSecurePasswordFormatString());


        	if (fFlashDeviceList.size() > 1) {
        		return MessageFormat.format(FlashProgrammerMessages.FP_Description_SecureDevice, getDeviceListString() + description);
        	}

        	return MessageFormat.format(FlashProgrammerMessages.FP_Description_SecureDevices, getDeviceListString() + description);
        }
        return getDeviceListString();
    }
    
    
    /**
     * Method to get the display description for the checksum actions.
     *
     * @param operation the operation type - one of the OPERATION_ constants above.
     * @return The action description for the checksum operations.
     *
     */
    public String getDescriptionForChecksum(int operation) {

        assert(fFlashDeviceList != null);
        assert(fFlashDeviceList.get(0) != null);


        String result = "";
        // Any fChecksumOver value not listed below leaves the result as an empty string.
        switch (fChecksumOver) {
            // Both of these forms require a file.
            case CHECKSUM_OVER_FILE_ON_TARGET:
            case CHECKSUM_OVER_FILE_ON_HOST:
                String place = "";
                if (fChecksumOver == CHECKSUM_OVER_FILE_ON_HOST) {
                    place = FlashProgrammerMessages.FP_Description_OnHost;
                } else {
                	if (fFlashDeviceList.size() == 1) {
                		place = MessageFormat.format(FlashProgrammerMessages.FP_Description_InFlash, getDeviceListString());
                	} else {
                		place = MessageFormat.format(FlashProgrammerMessages.FP_Description_InFlashes, getDeviceListString());
                	}
                }

                // The restricted range text is built for both file forms, whether or not
                // fRestrictAddrRange is set.
                String restrictedRange, offset;
                
                // Use 16 hex digits when any of the addresses needs more than 32 bits.
                int nHexDigits = 8;
                // Here the offset affects the width only when it is applied. In
                // getDescriptionForProgramVerify it counts even when it is not applied.
                if (fRestrictAddressStart.bitLength() > 32 ||
                			fRestrictAddressEnd.bitLength() > 32 ||
                			(fApplyAddressOffset && (fAddressOffset.bitLength() > 32))) {
                	nHexDigits = 16;
                }
                
                // Handle the restricted address range.
                restrictedRange = MessageFormat.format(FlashProgrammerMessages.FP_Description_UsingRestrictedRange,
                		formatAddress(fRestrictAddressStart, nHexDigits), formatAddress(fRestrictAddressEnd, nHexDigits));

                // Handle the offset if there is one.
                offset = "";
                if (fApplyAddressOffset) {
               		offset = MessageFormat.format(FlashProgrammerMessages.FP_Description_AndOffset, formatAddress(fAddressOffset, nHexDigits));
                }
                
                // Piece together the parts.
                if (fUseFileFromLC)
                    result = MessageFormat.format(FlashProgrammerMessages.FP_Description_AllCheckSumOverFile_FromLC,
                            place, restrictedRange, offset);
                else {
                    result = MessageFormat.format(FlashProgrammerMessages.FP_Description_AllCheckSumOverFile_FromFile,
                            fFilePath, place, restrictedRange, offset);
                }
                break;

            // Checksum over a memory range in the selected devices.
            case CHECKSUM_OVER_MEMORY_RANGE:
                // place and nHexDigits are declared in the first case group. They are still in
                // scope here but are not assigned on this path, so both must be set again before
                // use.
                place = "";

            	if (fFlashDeviceList.size() == 1) {
            		place = MessageFormat.format(FlashProgrammerMessages.FP_Description_InFlash, getDeviceListString());
            	} else {
            		place = MessageFormat.format(FlashProgrammerMessages.FP_Description_InFlashes, getDeviceListString());
            	}
                
            	nHexDigits = 8;
            	if (fRestrictAddressStart.bitLength() > 32 || fRestrictAddressEnd.bitLength() > 32) {
            		nHexDigits = 16;
            	}

                result = MessageFormat.format(FlashProgrammerMessages.FP_Description_InFlashesWithRange, place,  
                		formatAddress(fRestrictAddressStart, nHexDigits), formatAddress(fRestrictAddressEnd, nHexDigits));
                break;

            // No checksum specification needed.
            case CHECKSUM_OVER_ENTIRE_FLASH:
                result = MessageFormat.format(FlashProgrammerMessages.FP_Description_EntireFlash, getDeviceListString());
                break;
        }

        return result;
    }

    /**
     * This method returns the ActionID of the operation.
     * @return the ActionID of the operation.
     */
    public int getActionID() {
        return fActionID;
    }


    /**
     * Retrieves the start address for the range restriction.
     *
     * @return  The BigInteger containing the starting address of the range restriction.
     */
    public BigInteger getRestrictAddressStart() {
        return fRestrictAddressStart;
    }

    /**
     * This method sets the start address associated with range restriction.
     *
     * @param restrictAddressStart  The starting address to be set.
     */
    public void setRestrictAddressStart(BigInteger restrictAddressStart) {
        fRestrictAddressStart = restrictAddressStart;
    }

    /**
     * Returns the end address for the range restriction.
     *
     * @return  The BigInteger containing the end address of the range restriction.
     */
    public BigInteger getRestrictAddressEnd() {
        return fRestrictAddressEnd;
    }

    /**
     * This method sets the end address associated with range restriction.
     *
     * @param restrictAddressEnd  The ending address to be set.
     */
    public void setRestrictAddressEnd(BigInteger restrictAddressEnd) {
        fRestrictAddressEnd = restrictAddressEnd;
    }
    
    /**
     * This method sets the secure password to be used when (un)securing action is performed.
     *
     * @param securePassword  The String variable that contains the password to use.
     */
    public void setSecurePassword(String securePassword) {
        fSecurePassword = securePassword;
    }

    /**
     * This method returns the password to be used when (un)securing action is performed.
     *
     * @return String  The String variable containing the password to use.
     */
    public String getSecurePassword() {
        return fSecurePassword;
    }
    
    /**
     * This method sets the secure password format to be used when (un)securing action is performed.
     *
     * @param  securePasswordFormat  The String variable that contains the password format to use. 
     */
    public void setSecurePasswordFormat(String securePasswordFormat) {
        fSecurePasswordFormat = securePasswordFormat;
    }

    /**
     * This method returns the password format to be used when (un)securing action is performed.
     *
     * @return String  The String variable containing the password format to use.
     */
    public String getSecurePasswordFormat() {
        return fSecurePasswordFormat;
    }
    
    /**
     * Retrieves the flash device identified by the index number.
     *
     * @param index The index number of the flash requested.
     * @return The flash device at the index, or null if there is none.
     */
    public FlashDevice getFlash(int index) {
    	// Returns null when there is no list, when the index is negative, or when it is past the
    	// end, instead of throwing.
    	if (fFlashDeviceList == null) {
    		return null;
    	}
    	
        if (index >= 0 && fFlashDeviceList.size() > index) {
            return fFlashDeviceList.get(index);
        }
        return null;
    }

    /**
     * Retrieves the flash list in the operation.
     *
     * @return The flash devices in a List. Can be null.
     */
    public List<FlashDevice> getFlashDeviceList() {
        return fFlashDeviceList;
    }

    /**
     * This method sets the list of the flashes used for this operation.
     *
     * @param flashList The list containing the flashes.
     */
    public void setFlashDeviceList(List<FlashDevice> flashList) {
        fFlashDeviceList = flashList;
    }

    public void addFlashDevice(FlashDevice device) {
    	// The list is created on first use, and the same device can be added more than once.
    	if (fFlashDeviceList == null) {
    		fFlashDeviceList = new ArrayList<FlashDevice>();
    	}
    	
        fFlashDeviceList.add(device);
    }

    public void clearFlashDeviceList() {
    	// The list object is kept but emptied, and a null list stays null.
    	if (fFlashDeviceList != null) {
    		fFlashDeviceList.clear();
    	}
    }
    
    
    /**
     * Check to see if the devices should be erased before programming them.
     * Only applies when the operation type is program.
     * @return Returns true to erase the selected devices before programming them.
     */
	public boolean isEraseBeforeProgram() {
		return fEraseBeforeProgram;
	}

	/**
	 * Assign whether the devices should be erased before programming them.
     * Only applies when the operation type is program.
	 * @param eraseBeforeProgram When true, the Erase action will be performed before programming the selected devices.
	 */
	public void setEraseBeforeProgram(boolean eraseBeforeProgram) {
		fEraseBeforeProgram = eraseBeforeProgram;
	}

    /**
     * Returns if the diagnostics operation will do full or partial diagnostics.
     * @return Returns true if this action item is for full diagnostics. False if this action
     * is for just short diagnostics.
     */
    public boolean isFullDiagnostics() {
        return fFullDiagnostics;
    }

    /**
     * Assigns whether the diagnostics operation will do full or partial diagnostics.
     * True if this action item is for full diagnostics. False if this action
     * is for just short diagnostics.
     * @param fullDiagnostics
     */
    public void setFullDiagnostics(boolean fullDiagnostics) {
        fFullDiagnostics = fullDiagnostics;
    }


    /**
     * Returns if the device will be protected.
     * @return boolean True if the device will be protected.
     */
    public boolean isProtectDevice() {
        return fProtectDevice;
    }

    /**
     * Assigns whether the device will be protected.
     * @param protectDevice boolean prtoect device flag Value.
     */
    public void setProtectDevice(boolean protectDevice) {
        fProtectDevice = protectDevice;
    }

    
    /**
     * Returns if the device will be secured.
     * @return boolean True if the device will be secured.
     */
    public boolean isSecureDevice() {
        return fSecureDevice;
    }

    /**
     * Assigns whether the device will be secured.
     * @param secureDevice boolean secure device flag Value.
     */
    public void setSecureDevice(boolean secureDevice) {
        fSecureDevice = secureDevice;
    }

    /**
     * Pads with leading zeros to at least totalDigits upper-case hex digits and adds a 0x prefix.
     * Wider values are not cut. For example, 4096 with 8 digits gives 0x00001000.
     */
    public static String formatAddress(BigInteger address, int totalDigits) {

        // %% becomes a literal percent sign, so totalDigits of 8 gives the pattern %08X.
        String format = String.format("%%0%dX", totalDigits);
        
        // %X accepts a BigInteger directly, and a negative value keeps its minus sign.
        return "0x" + String.format(format, address);
    }
    
    /**
     * Same padding as formatAddress but without the 0x prefix, so 4096 with 8 digits gives
     * 00001000.
     */
    public static String formatAddressShortRepresentation(BigInteger address, int totalDigits) {
        String format = String.format("%%0%dX", totalDigits);
        
        return String.format(format, address);
    }
    
    /**
     * Both ends use the same width so the two addresses line up.
     */
    public static String formatRange(BigInteger hexStart, BigInteger hexEnd, int totalDigits) {
    	return MessageFormat.format(FlashProgrammerMessages.FP_Description_RangeFormat,
    			formatAddress(hexStart, totalDigits), formatAddress(hexEnd, totalDigits));
    }
    
    
    
    /**
     * Check to see if the password is in a hex format.
     * @return boolean True if the password is in hex format.
     */
    public boolean isPasswordInHexFormat() {
        // The comparison ignores case, so HEX and Hex also count. A null format throws here.
        return fSecurePasswordFormat.equalsIgnoreCase("hex");
    }
    
    /**
     * Get the string representation for password format.
     *
     * @return String representation for password format.
     */
    public String getSecurePasswordFormatString() {
        // Any spelling of hex is returned as lower-case hex, and every other format gives an empty
        // string.
        if (isPasswordInHexFormat()) {
            return "hex";
        } else {
            return "";
        }
    }

}
