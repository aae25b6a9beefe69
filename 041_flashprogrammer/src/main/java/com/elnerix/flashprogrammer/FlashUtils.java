package com.elnerix.flashprogrammer;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashSector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Contains utility functions used by Flash Programmer
 *
 */

public class FlashUtils
{
    public static final int TEXT_GAP = 12;
    
    /**
     * Calculate the maximum end address for any sector
     * for any device in the list
     * @param deviceList List of flash devices in the project
     * @return Maximum address
     */
    public static BigInteger getMaxAddressForDevices(List<FlashDevice> deviceList)
    {
        // Starts at zero, so an empty device list, or devices without sectors, gives ZERO.
        BigInteger maxAddress = BigInteger.ZERO;

        for(FlashDevice device : deviceList)
        {
            List<FlashSector> deviceSectors = device.getSectors();
            for(FlashSector sector : deviceSectors)
            {
                if(sector.getEndAddress().compareTo(maxAddress) > 0)
                    maxAddress = sector.getEndAddress(); 
            }
        }

        return maxAddress;
    }
    
    /**
     * Build a list of the sectors for all devices in the list
     * @param deviceList List of flash devices in the project
     * @return List of sectors
     */
    public static List<FlashSector> getSectorsForDevices(List<FlashDevice> deviceList)
    {
        List<FlashSector> sectorList = new ArrayList<FlashSector>();

        for(FlashDevice device : deviceList)
        {
            List<FlashSector> deviceSectors = device.getSectors();
            for(FlashSector sector : deviceSectors)
            {
                // The list holds the objects returned by clone(), and the renaming below is
                // applied to those.
                sectorList.add((FlashSector)sector.clone());
            }
        }
        
        // With a single device, the sectors keep that device's order and names. Sorting, merging
        // and renaming happen only across several devices.
        if(deviceList.size() > 1)
        {
            Collections.sort(sectorList, new Comparator<FlashSector>() {
                public int compare(FlashSector sector1, FlashSector sector2)
                {
                    return sector1.getStartAddress().compareTo(sector2.getStartAddress());
                }
            });
            
            // remove all the duplicates
            for(int i = 0; i < sectorList.size(); i++)
            {
                FlashSector sector = sectorList.get(i);
                int removeCount = 0;
                // After sorting, sectors with the same start address are adjacent. The first one
                // is kept and the rest are removed, without comparing end addresses.
                for(int j = i + 1; j < sectorList.size(); j++)
                {
                    if(sector.getStartAddress().compareTo(sectorList.get(j).getStartAddress()) == 0)
                        removeCount++;
                    else
                        break;
                }
                
                for(int j = 0; j < removeCount; j++)
                    sectorList.remove(i+1);
            }

            // Rename the sectors based on their order in the list (i.e. SA0, SA1, etc. )
            int sectorNumber = 0;
            for(FlashSector sector : sectorList)
            {
                // For example, sorted starts 0x0, 0x0 and 0x100 reduce to two sectors named SA0
                // and SA1.
                sector.setSectorName("SA" + sectorNumber);
                sectorNumber++;
            }
        }
        
        return sectorList;
    }
}
