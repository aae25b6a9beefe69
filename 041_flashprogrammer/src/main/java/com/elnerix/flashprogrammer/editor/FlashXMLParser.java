package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataElementIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataObjectIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProductInformation;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashOrganization;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to handle parsing the DDD values relevant to the Flash Plugin
 * 
 */
public class FlashXMLParser {

	private static final String SECTORSIZE_DDD_SIZE = "sectorsize"; //$NON-NLS-1$
	private static final String SECTORSIZE_DDD_SKIP = "skip_bytes"; //$NON-NLS-1$
	private static final String SECTORSIZE_DDD_COUNT = "sectorcount"; //$NON-NLS-1$
	private static final String SECTORSIZE_DDD_TYPE = "sectormem"; //$NON-NLS-1$
	private static final String SECTORS_DDD_TYPE = "sectors"; //$NON-NLS-1$
	
	
	private static final String PROTECTTYPE_DDD_TYPE = "protecttype"; //$NON-NLS-1$
	private static final String BUFFER_SIZE_DDD_TYPE = "buffer_size"; //$NON-NLS-1$
	private static final String BUFFER_START_DDD_TYPE = "buffer_start"; //$NON-NLS-1$
	private static final String END_ADDRESS_DDD_TYPE = "end_address"; //$NON-NLS-1$
	private static final String BEGIN_ADDRESS_DDD_TYPE = "begin_address"; //$NON-NLS-1$
	private static final String NAME_DDD_TYPE = "name"; //$NON-NLS-1$
	private static final String MMU_DDD_TYPE = "hardware_mmu"; //$NON-NLS-1$	
	private static final String ORGANIZATION_DDD_TYPE = "organization"; //$NON-NLS-1$
	private static final String CONTENT_DDD_TYPE = "content"; //$NON-NLS-1$
	private static final String DEVICE_DDD_TYPE = "device"; //$NON-NLS-1$
	
	
	public ArrayList<FlashDevice> getFlashNamesAndOrganizations(String platform) {
		try {
			ArrayList<FlashDevice> deviceList = new ArrayList<FlashDevice>();		
			DebugDatabase database = DebugDatabase.getDefault();
			ProductManager pManager = ProductManager.createInstance();
			ProductInformation productInfo = pManager.getProduct(platform);
			DataObjectIterator deviceIterator = database.getGlobalDataObjectSet(DEVICE_DDD_TYPE,productInfo); //locate all 'device' type elements
			
			if (database != null && pManager != null && productInfo != null && deviceIterator != null) {
				while (deviceIterator.hasNext()) { //For each device:	
					FlashDevice device = createFlashDevice();
					DataObject deviceData = deviceIterator.next();  //get the data object
					device.setName(deviceData.getName()); //get the device name
					DataObject explicitData = database.getExplicitDataObject(deviceData.getPathName()); //create a data object of the device
					// The name and path have already been read, so the object can be released
					// before its content is queried.
					deviceData.release();
					DataElement content = database.queryKeyComplex(explicitData, CONTENT_DDD_TYPE); //locate the 'content' tree
					explicitData.release();
					List<DataElement> orgDataList = getDataElementWithName(content,ORGANIZATION_DDD_TYPE); //find organization data elements					
										
					//for each element that is an 'organization'
					for (DataElement element : orgDataList) {
						DataTree orgTree = element.getTree(); //get the organization tree
						DataElementIterator orgIt = orgTree.getElementIterator(); //for the organization type
						FlashOrganization organization = new FlashOrganization();
						while (orgIt.hasNext()) { //for each element in the organization type
							DataElement orgElement = orgIt.next();
							// Organization fields match by name without regard to case, unlike the
							// case-sensitive matches elsewhere.
							if (orgElement.getName().compareToIgnoreCase(NAME_DDD_TYPE) == 0) {
								organization.setName(orgElement.stringValue());
							}
							else if (orgElement.getName().compareToIgnoreCase(BEGIN_ADDRESS_DDD_TYPE) == 0) {
								String s = orgElement.stringValue();
								// Addresses are hex with an optional 0x or 0X prefix. An empty or
								// non-hex value throws, and the whole call then ends in the catch.
								if (s.startsWith("0x") || s.startsWith("0X")) {
									s = s.substring(2);
								}
								organization.setStart(new BigInteger(s,16));
							}
							else if (orgElement.getName().compareToIgnoreCase(END_ADDRESS_DDD_TYPE) == 0) {
								String s = orgElement.stringValue();
								if (s.startsWith("0x") || s.startsWith("0X")) {
									s = s.substring(2);
								}
								organization.setEnd(new BigInteger(s,16)); //store the end address
							}
							orgElement.release();
						}
						device.addOrganization(organization); //store the organization info with the device
						orgTree.release();
						orgIt.release();
						element.release();
					}
					//make the first organization the default organization (there should always be at least one)
					device.setOrganization(device.getOrganizationList().get(0));
					deviceList.add(device);
					content.release();	
				}
				deviceIterator.release();
			} else { //return an empty list if error or nothing is found
				if (productInfo != null) productInfo.release();
			}
			return deviceList; //return the list of devices
		} catch (Exception e) {
			CWExceptionLogger.log(e);
			// null signals a failure, while an empty list means that no devices were found.
			return null;
		}
	}
	
	/**
	 * Locates any data elements with the name specified
	 * @param parent the data element to search
	 * @param name the name of the data element to find
	 * @return the list of data elements that match the name
	 */
	public List<DataElement> getDataElementWithName(DataElement parent,
			String name) {
		DataTree dataTree = parent.getTree();  					//Org Data Tree
		DataElementIterator orgTreeIt = dataTree.getElementIterator(); 		//Org Iterator
		List<DataElement> result = new ArrayList<DataElement>();			
		while (orgTreeIt.hasNext()) { //add all organizations found to the return list
			DataElement orgElement = orgTreeIt.next();
			// Matching is exact and case-sensitive. Matching elements are handed to the caller
			// unreleased, and the caller must release them, while the others are released here.
			if (orgElement.getName().compareTo(name) == 0) {
				result.add(orgElement);
			} else {
				orgElement.release();
			}
		}
    	dataTree.release();
    	orgTreeIt.release();		
		return result; //return the list of organizations
	}
	

	/**
	 * @param platform the current project platform
	 * @param device the flash device to set the device SectorList for
	 * @param configManager the configuration manager to set the buffer size info on
	 * @return true if the device is found, false otherwise
	 */
	public boolean getSectors(String platform, FlashDevice device,
			FlashTaskConfigurationWorkingCopy configManager) {
		boolean foundDevice = false;
		try {
			BigInteger sectorMultiplier = BigInteger.ONE;
			// The organization name is split on lowercase "x", and a third part is read as a
			// decimal sector-size multiplier. For example, "1x2x4" gives a multiplier of 4, and
			// any other shape gives 1. A non-numeric third part throws here, so the method returns
			// false.
			String[] org = device.getOrganization().getName().split("x");
			if (org.length == 3) {
				sectorMultiplier = new BigInteger(org[2]);
			}
			else {
				sectorMultiplier = BigInteger.ONE;
			}
			int nextSectorIndex = 0;
			// Sector addresses start at zero rather than at the organization's begin address. Only
			// skip_bytes and earlier sectors move them.
			BigInteger nextStartAddress = BigInteger.ZERO;
			DebugDatabase database = DebugDatabase.getDefault();
			ProductManager pManager = ProductManager.createInstance();
			ProductInformation productInfo = pManager.getProduct(platform);
			DataObjectIterator deviceIterator = database.getGlobalDataObjectSet(DEVICE_DDD_TYPE,productInfo); //locate all 'device' type elements
			
			if (database != null && pManager != null && productInfo != null && deviceIterator != null) {
				while (deviceIterator.hasNext()) { //For each device:
					DataObject deviceData = deviceIterator.next(); //get the data object
					if(deviceData.getName().compareTo(device.getName()) == 0) { //if it matches the specified name							
						foundDevice = true;
						DataObject explicitData = database.getExplicitDataObject(deviceData.getPathName()); //create a data object of the device
						DataElement content = database.queryKeyComplex(explicitData, CONTENT_DDD_TYPE); //locate the 'content' tree
						List<DataElement> mmuList = getDataElementWithName(content,MMU_DDD_TYPE);
						if (mmuList != null) {
							for(DataElement hardwareMMU : mmuList) {
								// Any element equal to "1" turns the hardware MMU on. This code
								// never turns it off.
								if(hardwareMMU.stringValue().compareTo("1") == 0) {
									device.setHardwareMMU(true);
									break;
								}
								hardwareMMU.release();
							}
						}
						explicitData.release();						
						DataTree contentTree = content.getTree();  					//content Data Tree
						DataElementIterator contentIterator = contentTree.getElementIterator(); 		//content Iterator
						while(contentIterator.hasNext()) {							
							DataElement contentElement = contentIterator.next();
							// Buffer settings are read only when a configuration is given, but
							// protecttype is always read.
							if(configManager != null) {
								if (contentElement.getName().compareTo(BUFFER_START_DDD_TYPE) == 0) {
									String s = contentElement.stringValue();
									if (s.startsWith("0x") || s.startsWith("0X")) {
										s = s.substring(2);
									}
									configManager.setBufferAddress(new BigInteger(s,16));
								}
								else if(contentElement.getName().compareTo(BUFFER_SIZE_DDD_TYPE) == 0) {
									String s = contentElement.stringValue();
									if (s.startsWith("0x") || s.startsWith("0X")) {
										s = s.substring(2);
									}
									configManager.setBufferSize(new BigInteger(s,16));
								}
							}
							if(contentElement.getName().compareTo(PROTECTTYPE_DDD_TYPE) == 0) {
								device.setProtectType(contentElement.stringValue());
							}
							contentElement.release();
						}
						contentTree.release();
						contentIterator.release();
						//After the content tree has been searched, find the sectors
						List<DataElement> sectorDataList = getDataElementWithName(content,SECTORS_DDD_TYPE); //find sector data elements
						content.release();
						// Exactly one 'sectors' element is expected. With assertions off, an empty
						// list makes get(0) throw, and the catch then returns true with no
						// sectors.
						assert(sectorDataList.size() == 1);
						DataTree tree = sectorDataList.get(0).getTree();
						DataElementIterator sectorsIt = tree.getElementIterator();
						tree.release();
						int repeats=0;
						BigInteger skipBytes=BigInteger.ZERO;
						BigInteger sectorSize=BigInteger.ZERO;
						String sectorType = "flash";
						while(sectorsIt.hasNext()) {
							DataElement sectElement = sectorsIt.next();
							if (sectElement.getName().compareTo(SECTORSIZE_DDD_COUNT) == 0) {
								repeats = Integer.parseInt(sectElement.stringValue());
							}
							else if(sectElement.getName().compareTo(SECTORSIZE_DDD_SKIP) == 0) {
								String s = sectElement.stringValue();
								if (s.startsWith("0x") || s.startsWith("0X")) {
									s = s.substring(2);
								}
								// skip_bytes leaves a gap before the following sectors. It adds to
								// any earlier skips and sectors and never resets.
								skipBytes = new BigInteger(s,16);
								nextStartAddress = nextStartAddress.add(skipBytes);
							}
							else if(sectElement.getName().compareTo(SECTORSIZE_DDD_TYPE) == 0) {
								sectorType = sectElement.stringValue(); //get the sector type
							}
							else if(sectElement.getName().compareTo(SECTORSIZE_DDD_SIZE) == 0) {
								String s = sectElement.stringValue();
								if (s.startsWith("0x") || s.startsWith("0X")) {
									s = s.substring(2);
								}
								// Sector sizes are hex and are scaled by the multiplier. For
								// example, 0x1000 with multiplier 2 and sectorcount 3 gives SA0
								// 0x0-0x1FFF, SA1 0x2000-0x3FFF and SA2 0x4000-0x5FFF, leaving the
								// next start at 0x6000.
								sectorSize = new BigInteger(s,16);
								sectorSize = sectorSize.multiply(sectorMultiplier);
								BigInteger endAddress;
								// The loop uses the latest sectorcount, so that count must come
								// before its sectorsize. The count carries over to later sizes,
								// and a count of zero adds no sectors.
								for (int i = 0; i < repeats; i++) {
									// End addresses are inclusive, and each sector starts right
									// after the previous one.
									endAddress = nextStartAddress.add(sectorSize).subtract(BigInteger.ONE);									
									device.addSector(new FlashSector("SA" + nextSectorIndex++ , nextStartAddress, endAddress,sectorType));							
									nextStartAddress = endAddress.add(BigInteger.ONE);
								}
								// A sectormem value applies only to the sectorsize that follows
								// it.
								sectorType = "flash"; //default to flash after each sector size
							}
							sectElement.release();
						}
						for (DataElement element : sectorDataList) {
							element.release();
						}
						sectorsIt.release();
						// On a match the method returns early, so the device iterator has to be
						// released here rather than after the loop.
						deviceIterator.release();
						deviceData.release();
						return foundDevice;
					}
					deviceData.release();
				}
				deviceIterator.release();
			} else {
				if (productInfo != null) productInfo.release();
			}
		} catch (Exception e) {
			// If an exception occurs after the device matched, this still returns true, and the
			// device keeps whatever was set before the failure.
			CWExceptionLogger.log(e);
		}
		return foundDevice;
	}
	
	/**
	 * This is a factory hook so that subclasses can supply their own device type.
	 */
	protected FlashDevice createFlashDevice() {
		return new FlashDevice();
	}

	protected FlashSector createSector(String string, BigInteger start,
			BigInteger end, String sectorType) {
		return new FlashSector(string, start, end, sectorType);
	}

}
