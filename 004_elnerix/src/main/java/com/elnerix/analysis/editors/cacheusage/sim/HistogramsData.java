/*
 * Turns cache usage records into counts for a histogram of 20 equal-width address ranges. It holds
 * hit, miss and prefetch hit counts for one cache type and one memory access type. Callers set the
 * record array, can load the engine's minimum and maximum addresses with loadOxLimits, and then
 * call refreshData with a chosen range and address kind. Afterwards they read the per-range counts
 * through the getters. Program cache records contribute their read counters. Data cache records
 * contribute read counters when the access type is READ, and write counters otherwise.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS;
import com.elnerix.analysis.utils.Address;

/**
 * HistogramsData is used by both the program and data cache histogram viewers.
 * It computes and stores data for 20 histogram categories
 */

class HistogramsData {

	/**
	 * The three count arrays are created with length 20. clearAllData, categoryIdxOK and the range
	 * width all use this constant, so the arrays and the constant must stay equal.
	 */
	private static final int NUM_CATEGORIES = 20;
	
//	CACHE AND MEMORY ACCESS TYPE CURRENTLY DISPLAYED IN THE PARENT VIEWER
	private CacheType cacheType;
	private MemAccessType memAccessType;
	
//	CachceUsageDataObj reference 
	private SimCacheUsage_DataObjDef cacheUsageObj = null;;	
	
//	SimCacheUsageRec array from the parent viewer
	SimCacheUsageRec[] cacheUsageRecs = null;
	
//	HIT, MISS AND PREFETCH HIT COUNTS PER HISTOGRAM CATEGORY
	private long[] cacheHits = new long[20];
	/**
	 * Index i holds the totals for range i of the last refreshData call. Every refresh resets the
	 * arrays to zero first.
	 */
	private long[] cacheMisses = new long[20];
	private long[] cachePfHits = new long[20];
	
//	OX AXIS LIMITS FOR VIRTUAL, PHYSICAL AND PC ADDRESSES
	private long minOxVirtAddr;
	/**
	 * These limits start at zero. For the program cache, the PC limits are never loaded and stay
	 * zero.
	 */
	private long minOxPhysAddr;
	private long minOxPcAddr;
	private long maxOxVirtAddr;
	private long maxOxPhysAddr;
	private long maxOxPcAddr;

	
	public HistogramsData(SimCacheUsage_DataObjDef cacheUsageObj,
			              CacheType cacheType, MemAccessType memAccessType){
		this.cacheUsageObj = cacheUsageObj;
		this.cacheType = cacheType;
		this.memAccessType = memAccessType;			
	}

	/**
	 * This must be called before refreshData, because both refresh loops read
	 * cacheUsageRecs.length.
	 */
	protected void setCacheUsageRecs(SimCacheUsageRec[] cacheUsageRecs){
		this.cacheUsageRecs = cacheUsageRecs;
	}
	
/**
 * loadOxLimits is used for getting Ox range limits for displaying histograms	
 */
	protected void loadOxLimits() {
		// Each limit is read as an encoded address and converted to a long through its hex string.
		// If an exception occurs partway through, limits already set keep their new values and the
		// rest keep their old ones.
		Address minAddressEncoded = null;
		Address maxAddressEncoded = null;
		
		try {
			
//			VIRTUAL ADDRESSES
			minAddressEncoded = new Address(cacheUsageObj
					.getMinAddress(cacheType, AddressType.VIRTUAL, memAccessType));
			maxAddressEncoded = new Address(cacheUsageObj
					.getMaxAddress(cacheType, AddressType.VIRTUAL, memAccessType));
			minOxVirtAddr = convertHexString2Long(minAddressEncoded.toHexString());
			maxOxVirtAddr = convertHexString2Long(maxAddressEncoded.toHexString());
			
//			PHYSICAL ADDRESSES
			minAddressEncoded = new Address(cacheUsageObj
					.getMinAddress(cacheType, AddressType.PHYSICAL, memAccessType));
			maxAddressEncoded = new Address(cacheUsageObj
					.getMaxAddress(cacheType, AddressType.PHYSICAL, memAccessType));
			minOxPhysAddr = convertHexString2Long(minAddressEncoded.toHexString());
			maxOxPhysAddr = convertHexString2Long(maxAddressEncoded.toHexString());	
		
			// Only data caches have PC-based limits, which matches refreshData rejecting PC for
			// the program cache.
			if(cacheType != CacheType.PROGR){
//				PC ADDRESSES 
				minAddressEncoded = new Address(cacheUsageObj
						.getMinAddress(cacheType, AddressType.PC, memAccessType));
				maxAddressEncoded = new Address(cacheUsageObj
						.getMaxAddress(cacheType, AddressType.PC, memAccessType));
				minOxPcAddr = convertHexString2Long(minAddressEncoded.toHexString());
				maxOxPcAddr = convertHexString2Long(maxAddressEncoded.toHexString());				
			}
						
		} catch (Exception e) {
			// A failure is only logged, so callers then read whatever limits are currently stored.
			PluginLog.outputError("Error loading Ox limits from the engine: "
					+ e.getMessage() + "\n");
			PluginLog.printStackTrace(e);
		}
	}	

/**
 * GETTERS
 */	

	protected long getMinOxVirtAddr(){
		return minOxVirtAddr;
	}
	
	protected long getMaxOxVirtAddr(){
		return maxOxVirtAddr;
	}
	
	protected long getMinOxPhysAddr(){
		return minOxPhysAddr;
	}	
	
	protected long getMaxOxPhysAddr(){
		return maxOxPhysAddr;
	}
	
	protected long getMinOxPcAddr(){
		return minOxPcAddr;
	}	
	
	protected long getMaxOxPcAddr(){
		return maxOxPcAddr;
	}	
	
	/**
	 * idx must lie in 0 to 19, or the array access throws.
	 */
	protected long getCacheHits(int idx){
		return cacheHits[idx];
	}
	
	protected long getCacheMisses(int idx){
		return cacheMisses[idx];
	}
	
	protected long getCachePfHits(int idx){
		return cachePfHits[idx];
	}
		
/**
 * HISTOGRAM DATA COMPUTATION FROM THE CACHE USAGE RECORDS
 * Ox categories are treated according to the address type (i.e. virt., phys. or PC)
 */	
		
	protected void refreshData(long minOxAddr, long maxOxAddr, AddressType addrType){
		// Both checks run before clearAllData, so a rejected request leaves the previous counts
		// unchanged.
		if (addrType != AddressType.PHYSICAL && addrType != AddressType.VIRTUAL
				&& addrType != AddressType.PC) {
			PluginLog.outputError("Error refreshing histograms data: could not determine Ox axis metric\n");
			return;
		}
		if (this.cacheType == CacheType.PROGR && addrType != AddressType.PHYSICAL
				&& addrType != AddressType.VIRTUAL) {
			PluginLog.outputError("Error refreshing histograms data: could not determine Ox axis metric for program cache\n");
			return;
		}		
		clearAllData();
		if (this.cacheType == CacheType.PROGR)
			refreshPCacheData(addrType, minOxAddr, maxOxAddr);
		else
			refreshDCacheData(addrType, minOxAddr, maxOxAddr);	
	}
	
	private void refreshPCacheData(AddressType addrType,
			                        long minOxAddr, long maxOxAddr) {
		SimPCacheUsageRecS pCacheUsageRec = null;
		int recIdx;
		int categIdx;
		long recAddr;

		// The +1 keeps the maximum inside the last range. With min 0 and max 999 the width is
		// 1000/20 = 50, and address 999 maps to 19.98, which truncates to 19. Without the +1 the
		// width would be 999/20 = 49.95, and 999 would map to exactly 20, outside the arrays.
		double categorySize = 0.0;

//		Basic, uniform histogram bar ranges
		categorySize = (maxOxAddr - minOxAddr + 1) / (double) HistogramsData.NUM_CATEGORIES;

		// Records whose chosen address lies outside the range are skipped. Any address other than
		// VIRTUAL uses the physical address.
		for (recIdx = 0; recIdx < cacheUsageRecs.length; recIdx++) {

			pCacheUsageRec = (cacheUsageRecs[recIdx]).pCacheUsageRec();

			if (addrType == AddressType.VIRTUAL)
				recAddr = convertHexString2Long((new Address(
						pCacheUsageRec.virtualAddress)).toHexString());
			else
				recAddr = convertHexString2Long((new Address(
						pCacheUsageRec.physicalAddress)).toHexString());

			if (recAddr >= minOxAddr && recAddr <= maxOxAddr) {
				// For example, with min 0 and width 50, address 120 gives 2.4, which truncates to
				// range 2.
				categIdx = (int) ((double) (recAddr - minOxAddr) / categorySize);

				// A bad index ends the whole refresh, so records after it are not counted.
				if (!categoryIdxOK(categIdx))
					return;

				// Program cache records add their read counters for every access type.
				cacheHits[categIdx] += pCacheUsageRec.readHit;
				cacheMisses[categIdx] += pCacheUsageRec.readMiss;
				cachePfHits[categIdx] += pCacheUsageRec.readPrefetchHit;
			}
		}
	}
	
	private void refreshDCacheData(AddressType addrType,
            					   long minOxAddr, long maxOxAddr) {
		SimDCacheUsageRecS dCacheUsageRec = null;
		int recIdx;
		int categIdx;
		long recAddr;

		double categorySize = 0.0;

//		Basic, uniform histogram bar ranges
		categorySize = (maxOxAddr - minOxAddr + 1) / (double) HistogramsData.NUM_CATEGORIES;

		for (recIdx = 0; recIdx < cacheUsageRecs.length; recIdx++) {

			dCacheUsageRec = (cacheUsageRecs[recIdx]).dCacheUsageRec();

			if (addrType == AddressType.VIRTUAL)
				recAddr = convertHexString2Long((new Address(
						dCacheUsageRec.virtualAddress)).toHexString());
			else if (addrType == AddressType.PHYSICAL)
				recAddr = convertHexString2Long((new Address(
						dCacheUsageRec.physicalAddress)).toHexString());
			else
				recAddr = convertHexString2Long((new Address(
						dCacheUsageRec.PC)).toHexString());			

			if (recAddr >= minOxAddr && recAddr <= maxOxAddr) {
				categIdx = (int) ((double) (recAddr - minOxAddr) / categorySize);
				
				// For READ, records with all three read counters zero are skipped, and only
				// contributing records get their index checked.
				if (memAccessType == MemAccessType.READ 
						&& (dCacheUsageRec.readHit != 0 || dCacheUsageRec.readMiss != 0 || dCacheUsageRec.readPrefetchHit != 0)) {
					if (!categoryIdxOK(categIdx))
						return;
					cacheHits[categIdx] += dCacheUsageRec.readHit;
					cacheMisses[categIdx] += dCacheUsageRec.readMiss;
					cachePfHits[categIdx] += dCacheUsageRec.readPrefetchHit;				
				} else if (memAccessType != MemAccessType.READ) {
					// Any access type other than READ uses the write counters. Records with all
					// three write counters zero are skipped.
					if (dCacheUsageRec.writeHit != 0 || dCacheUsageRec.writeMiss != 0 || dCacheUsageRec.writePrefetchHit != 0) {
						if (!categoryIdxOK(categIdx))
							return;
						cacheHits[categIdx] += dCacheUsageRec.writeHit;
						cacheMisses[categIdx] += dCacheUsageRec.writeMiss;
						cachePfHits[categIdx] += dCacheUsageRec.writePrefetchHit;									
					}	
				}				
			}
		}
	}
	
	/**
	 * An index outside 0 to 19 is logged and returns false, and the caller then stops its loop.
	 */
	protected boolean categoryIdxOK(long categIdx){
		
		if(categIdx >= 0 && categIdx < NUM_CATEGORIES)
			return true;
		else{
			PluginLog.outputError("Error displaying histograms: index out of bounds (" +
					 categIdx + ")\n");
			return false;
		}
	}
	
	private void clearAllData(){
		for(int i = 0; i < HistogramsData.NUM_CATEGORIES; i++){
			cacheHits[i] = 0;
			cacheMisses[i] = 0;
			cachePfHits[i] = 0;
		}
	}
	
	/**
	 * The first two characters are skipped and each later character is read as one hex digit. For
	 * example, "0x1A" gives 1 and then (1<<4)|10, which is 26.
	 */
	private long convertHexString2Long(String hexString){
		long result = 0;

		for (int i = 2; i < hexString.length(); i++) {
			// Each shift moves the result left by one hex digit. With more than 16 digits after
			// the prefix, the leading digits fall off the top of the long.
			result = (result << 4) | Character.digit(hexString.charAt(i), 16);
		}

		return result;
	}
}
