package com.elnerix.flashprogrammer.config;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Class encapsulating all the data structures 
 * necessary for representing a flash device
 * This also contains almost all the logic used for manipulating the 
 * internal structure
 *
 */
public class FlashDevice implements Cloneable {
	// class fields
	protected String fName;
	/**
	 * Sector list. The two-argument constructor leaves it null, and it leaves fOrganizationList
	 * null too.
	 */
	protected List<FlashSector> fSectors;	
	protected boolean fSelectedForChipErase;
	/**
	 * Shared by all instances. Each constructor takes the current value as its ID and then
	 * advances it.
	 */
	protected static int fNextID = 0;
	protected int fID;
	protected List<FlashOrganization> fOrganizationList;
	protected FlashOrganization fOrganization;
	/**
	 * True while the sector addresses may not match the organization start. Read paths recompute
	 * before they return.
	 */
	protected boolean fSectorsDirty;
	/**
	 * When false, computeSectorAdresses leaves the sectors as given and the dirty flag stays set.
	 */
	protected boolean fCanComputeSectors;
	protected String fProtectType;
	protected boolean fHardwareMMU;
	
	/**
	 * Constructor for FlashDevice
	 */
	public FlashDevice() {
		fID = fNextID;
		fNextID ++;
		
		fOrganizationList = new ArrayList<FlashOrganization>();
		fSectors = new ArrayList<FlashSector>();
		fName = "";
		fSectorsDirty = true;
		fCanComputeSectors = true;
		fOrganization = new FlashOrganization();
		fProtectType = "";
		fHardwareMMU = false;
	}

	/**
	 * Constructor for FlashDevice
	 * @param inName Flash device name
	 */
	public FlashDevice(String inName) {
		this();
		fName = inName;
		
		fSectorsDirty = true;
		fCanComputeSectors = true;
	}
	
	/**
	 * Constructor for FlashDevice
	 * @param inName Device Name 
	 * @param inStart Device start address
	 */
	public FlashDevice(String inName, BigInteger inStart) {		
		// This constructor does not chain to this(). Only the name, organization, ID and flags are
		// set here, so fSectors, fOrganizationList and fProtectType stay null.
		fName = inName;
		fOrganization = new FlashOrganization();
		fOrganization.setStart(inStart);
		fID = fNextID;
		fNextID ++;
		
		fSectorsDirty = true;
		fCanComputeSectors = true;
	}
	
	/**
	 * Getter for name
	 * @return the name
	 */
	public String getName() {
		return fName;
	}

	/**
	 * Setter for name
	 * @param inName the name to set
	 */
	public void setName(String inName) {
		fName = inName;
	}

	/**
	 * Adds a sector to this device
	 * @param inSector the sector to add
	 */
	public void addSector(FlashSector inSector) {
		// The list is created on first add because the two-argument constructor leaves it null.
		if(fSectors == null) 
			fSectors = new ArrayList<FlashSector>();
		fSectors.add(inSector);
		// The new sector is shifted on the next read, not here.
		fSectorsDirty = true;
	}
	
	/**
	 * Getter for a sector
	 * @param inIndex the index of the sector
	 * @return a FlashSector record
	 */
	public FlashSector getSector(int inIndex) {
		if(fSectors == null) return null;
		// An index past the end returns null instead of throwing. The check comes before the
		// recompute, so that case never shifts the sectors.
		if(fSectors.size() - 1 < inIndex) return null;
		
		if(fSectorsDirty) computeSectorAdresses();
		return fSectors.get(inIndex);
	}
	
	/**
	 * Getter for the sector list
	 * @return the sectors
	 */
	public List<FlashSector> getSectors() {
		// Returns the live list, not a copy. Changes made through it do not set the dirty flag.
		if(fSectorsDirty) computeSectorAdresses();
		return fSectors;
	}
	
	/**
	 * Getter for the number of sectors 
	 * @return the number of sectors
	 */
	public int getNumberOfSectors() {
		// Counts without recomputing, since the count does not depend on addresses.
		if(fSectors == null) return 0;
		return fSectors.size();
	}
	
	/**
	 * Getter for the base Address
	 * @return the baseAddress
	 */
	public BigInteger getBaseAddress() {
		return fOrganization.getStart();
	}

	/**
	 * Setter for the base address
	 * If the base addres changes the sector record updates the start/end addresses 
	 * @param inBaseAddress the baseAddress to set
	 */
	public void setBaseAddress(BigInteger inBaseAddress) {
		fOrganization.setStart(inBaseAddress);
		// Sectors move to the new base lazily, on the next read.
		fSectorsDirty = true;
	}
	
	@Override
	public String toString() {
		// Recomputes first so the printed addresses follow the current base address.
		if(fSectorsDirty) computeSectorAdresses();
		return fSectors.toString();
	}

	/**
	 * Returns if this device should be proceessed for a chip
	 */
	public boolean isSelectedForChipErase() {
		return fSelectedForChipErase;
	}

	/**
	 * Sets if this device should be added to the  for a chip
	 * @param inSelectedForChipErase the selectedForChipErase to set
	 */
	public void setSelectedForChipErase(boolean inSelectedForChipErase) {
		fSelectedForChipErase = inSelectedForChipErase;
	}

	/**
	 * returns the entry ID
	 * @return the id
	 */
	public int getId() {
		return fID;
	}

	/**
	 * sets the entry id
	 * @param inId the id to set
	 */
	public void setId(int inId) {
		fID = inId;
	}

	/**
	 * returns the device's end Address
	 * @return the endAddress
	 */
	public BigInteger getEndAddress() {
		// The end is taken from the last sector after recomputing. A value set through
		// setEndAddress is overwritten whenever the sectors are dirty.
		if(fSectorsDirty) computeSectorAdresses();
		return fOrganization.getEnd();
	}

	/**
	 * Sets the device's end address 
	 * @param inEndAddress the endAddress to set
	 */
	public void setEndAddress(BigInteger inEndAddress) {
		// Does not mark the sectors dirty.
		fOrganization.setEnd(inEndAddress);
	}

	/**
	 * sets a new sector list
	 * @param inSectors new sector list
	 */
	public void setSectors(List<FlashSector> inSectors) {
		this.fSectors = inSectors;
		fSectorsDirty = true;
	}

	/**
	 * @return the organization
	 */
	public FlashOrganization getOrganization() {
		return fOrganization;
	}

	/**
	 * @param inOrganization the organization to set
	 */
	public void setOrganization(FlashOrganization inOrganization) {
		// Does not mark the sectors dirty. The sectors move to the new start only after another
		// change sets the flag.
		fOrganization = inOrganization;
	}

	/**
	 * Getter for the organization list 
	 * @return the organizationList
	 */
	public List<FlashOrganization> getOrganizationList() {
		return fOrganizationList;
	}

	/**
	 * Setter for the organization list
	 * @param inOrganizationList the organizationList to set
	 */
	public void setOrganizationList(List<FlashOrganization> inOrganizationList) {
		this.fOrganizationList = inOrganizationList;
	}

	/**
	 * Adds an organization entry to this device
	 * @param inOrg
	 */
	public void addOrganization(FlashOrganization inOrg) {
		if(fOrganizationList == null)
			fOrganizationList = new ArrayList<FlashOrganization>();
		fOrganizationList.add(inOrg);
	}

	/**
	 * Computes sector addresses relative to the base address 
	 */
	public void computeSectorAdresses() {
		// Nothing is done for a null or empty list, or when computing is switched off. In that
		// case the dirty flag keeps its value.
		if(fSectors == null || fSectors.size() == 0 || fCanComputeSectors == false ) return;
		
		// get base address, and find the difference between this and the first sector of the device
		FlashSector firstSector = fSectors.get(0);
		BigInteger addressDif = BigInteger.ZERO;
		boolean baseAddressHigher = true;
		// The difference is kept non-negative and the flag holds the direction. When both starts
		// are equal the difference is zero and nothing moves.
		if(fOrganization.getStart().compareTo(firstSector.getStartAddress()) < 0 ) 
		{
			baseAddressHigher = false;
		}
		if(baseAddressHigher)
			addressDif = fOrganization.getStart().subtract(firstSector.getStartAddress());
		else 
			addressDif = firstSector.getStartAddress().subtract(fOrganization.getStart());
		
		// add a dif to every sector, and compute the sectors
		for(FlashSector sector : fSectors) {
			if(baseAddressHigher) {
				sector.setStartAddress(sector.getStartAddress().add(addressDif));
				sector.setEndAddress(sector.getEndAddress().add(addressDif));
			} else {
				sector.setStartAddress(sector.getStartAddress().subtract(addressDif));
				sector.setEndAddress(sector.getEndAddress().subtract(addressDif));
			}
		}
		
		// get last sector end address
		FlashSector lastSector = fSectors.get(fSectors.size() -1);
		// The device end is the last sector's end, 0x2FFF in the example above. This relies on the
		// list being in address order.
		fOrganization.setEnd(lastSector.getEndAddress());
		// Cleared only after a full pass over the sectors.
		fSectorsDirty = false;
	}
	
	/**
	 * Clears the sector list of this entry
	 */
	public void clearSectorList() {
		// Does not set the dirty flag, so the organization end keeps its last value.
		if(fSectors != null) 
			fSectors.clear();
	}

	@Override
	public Object clone(){
		FlashDevice myclone = null;
		try{
			myclone = (FlashDevice) super.clone();
			myclone.fName = new String(fName);
			// New list holding the same FlashSector objects. Recomputing either device shifts
			// sectors seen by both.
			myclone.fSectors = fSectors == null ? null : new ArrayList<FlashSector>(fSectors);
			myclone.fSelectedForChipErase = fSelectedForChipErase;
			// The clone gets a new value from the shared counter, not the source's ID.
			myclone.fID = fNextID;
			fNextID++;
			// Organizations in the list are shared. Only the current organization is cloned below.
			myclone.fOrganizationList = fOrganizationList == null ? null : new ArrayList<FlashOrganization>(fOrganizationList);
			myclone.fOrganization = (FlashOrganization)fOrganization.clone();
			myclone.fSectorsDirty = fSectorsDirty;		
			myclone.fCanComputeSectors = fCanComputeSectors;
		}catch(Exception ce){
			// Any failure is logged and the copy is returned as far as it got. This includes a
			// NullPointerException from a device whose name is null.
			CWExceptionLogger.log(ce);
		}
		return myclone;
	}
	
	/**
	 * @return the canComputeSectors
	 */
	public boolean isCanComputeSectors() {
		return fCanComputeSectors;
	}

	/**
	 * @param inCanComputeSectors the canComputeSectors to set
	 */
	public void setCanComputeSectors(boolean inCanComputeSectors) {
		this.fCanComputeSectors = inCanComputeSectors;
	}

	/**
	 * @return the fProtectType
	 */
	public String getProtectType() {
		return fProtectType;
	}

	/**
	 * @param protectType the fProtectType to set
	 */
	public void setProtectType(String protectType) {
		this.fProtectType = protectType;
	}

	/**
	 * Get sector count for device 
	 * @return the number of sectors
	 */
	public int getSectorCount() {
		// Same result as getNumberOfSectors.
		if(fSectors == null) return 0;
		return fSectors.size();
	}

	/**
	 * @return the hardwareMMU
	 */
	public boolean isHardwareMMU() {
		return fHardwareMMU;
	}

	/**
	 * @param hardwareMMU the hardwareMMU to set
	 */
	public void setHardwareMMU(boolean hardwareMMU) {
		this.fHardwareMMU = hardwareMMU;
	}
	
}
