/*
 * Decides which sectors of an HC08, RS08 or ColdFire V1 flash device become protected when the
 * user picks one sector, following the scheme named by the inherited fProtectType.
 * markProtectedSectors dispatches to one selectProtect method per scheme. Each of these rounds the
 * picked index to a range the scheme can express, then marks sectors through
 * selectSectorsFromIndex, selectSectorsInRange or selectSectorsToIndex, which end in
 * selectSectorAtIndex and clearSectorAtIndex. Protection state is kept only in each sector's name,
 * set to the protected or unprotected message text. For devices with a hardware MMU,
 * computeSectorAdresses also remaps sector addresses after the base class has computed them.
 */
package com.elnerix.flashprogrammer.hc08.config;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashSector;

import java.math.BigInteger;

/**
 * Specialized FlashDevice for HC08 flashes.
 */
public class HC08FlashDevice extends FlashDevice {
	
    // Sector types
    public static final String SECTOR_TYPE_EEPROM = "eeprom";

    // Protection modes
    protected static final String PROTECT_MODE_DEFAULT = "default";
    /**
     * markProtectedSectors matches these strings against fProtectType ignoring case;
     * PROTECT_MODE_DEFAULT, PROTECT_MODE_7BITS_MMU and an empty type all lead to
     * selectProtectDefault.
     */
    protected static final String PROTECT_MODE_5BITSEEPROM = "eeprom5bits";
    protected static final String PROTECT_MODE_4BITSEEPROM = "eeprom4bits";
    protected static final String PROTECT_MODE_4BITSEEPROM_MMU = "eeprom4bits_mmu";
    protected static final String PROTECT_MODE_DEFAULT_MMU = "default_mmu";
    protected static final String PROTECT_MODE_3BITS = "3bits";
    protected static final String PROTECT_MODE_5BITS = "5bits";
    protected static final String PROTECT_MODE_7BITS_MMU = "7bits_mmu";
    protected static final String PROTECT_MODE_CFV1_BASE = "cfv1_base";
    
    // eeprom5bits addresses on the chip
    protected static final BigInteger PEEPROM_5BITS_BASE = new BigInteger("17C0", 16);
    protected static final BigInteger PEEPROM_5BITS_TOP = new BigInteger("17FF", 16); // inclusive
    // eeprom5bits selection rules
    protected static final BigInteger PEEPROM_5BITS_MINIMUM_PROTECT = new BigInteger("10", 16);
    /**
     * Largest EEPROM block selectProtect5bitsEEprom accepts; a rounded size above 0x40 clears
     * every sector instead of protecting any.
     */
    protected static final BigInteger PEEPROM_5BITS_MAXIMUM_PROTECT = new BigInteger("40", 16);
    /**
     * In selectProtect5bitsEEprom, a non-EEPROM pick whose sector ends below this address widens
     * protection to all flash sectors.
     */
    protected static final BigInteger PEEPROM_5BITS_FINAL_BLOCK_OFFSET = new BigInteger("1c00", 16);

    // mmu protect_default rules
    protected static final BigInteger MMU_DEFAULT_START_EXTRA_SECTORS = new BigInteger("ffff", 16);
    
    // protect_flash_3bits rules
    protected static final BigInteger P3BITS_SMALLEST_BLOCK = new BigInteger("200", 16); // smallest block
    // protect_flash_5bits rules
    protected static final BigInteger P5BITS_FINAL_BLOCK_OFFSET = new BigInteger("1c00", 16); // offset of final block from 0
    
    // cfv1_base rules
    protected static final BigInteger PROTECT_MODE_CFV1_BASE_SIZE = new BigInteger("800", 16);
    
    // the starting addresses of 4 bit hvpe eeprom blocks
    protected static final BigInteger[] PEEPROM_4BITS_EEPROM_SECTOR_ADDRESSES = {
    	new BigInteger("17f8", 16),
    	new BigInteger("17f0", 16),
    	new BigInteger("17e0", 16) };
    /**
     * An EEPROM pick starting above this address, or below the last entry of the array above,
     * clears every sector; otherwise the protected range ends at the sector whose end equals this
     * address.
     */
    protected static final BigInteger PEEPROM_4BITS_EEPROM_END_ADDRESS = new BigInteger("17ff", 16);
    // the starting addresses of 4 bit hvpe extended eeprom blocks
    protected static final BigInteger[] PEEPROM_4BITS_EEPROM_MMU_SECTOR_ADDRESSES = {
    	new BigInteger("3ff0", 16),
    	new BigInteger("3fe0", 16),
    	new BigInteger("3fc0", 16) };
    /**
     * Plays the same role as PEEPROM_4BITS_EEPROM_END_ADDRESS, for the addresses used by
     * selectProtect4bitsEEpromMMU.
     */
    protected static final BigInteger PEEPROM_4BITS_EEPROM_MMU_END_ADDRESS = new BigInteger("3fff", 16);

    // the first area's sizes
    protected static final BigInteger PEEPROM_4BITS_EEPROM_HIGHEST_SINGLE_SELECTION = new BigInteger("ffff", 16);
    /**
     * A flash pick in selectProtect4bitsEEpromMMU that ends at or below 0xFFFF starts protection
     * at the nearest lower sector whose start is a multiple of this size.
     */
    protected static final BigInteger PEEPROM_4BITS_EEPROM_FIRST_AREA_BLOCK_SIZE = new BigInteger("2000", 16);
    // the second area's sizes
    protected static final BigInteger PEEPROM_4BITS_EEPROM_SECOND_AREA_BIG_BLOCK_SIZE = new BigInteger("1000", 16);
    /**
     * Picks above 0xFFFF align their start to a multiple of 0x1000 at or above this address, and
     * to a multiple of 0x800 below it.
     */
    protected static final BigInteger PEEPROM_4BITS_EEPROM_SECOND_AREA_LAST_BIG_BLOCK_ADDRESS = new BigInteger("18000", 16);
    protected static final BigInteger PEEPROM_4BITS_EEPROM_SECOND_AREA_SMALL_BLOCK_SIZE = new BigInteger("800", 16);

    public HC08FlashDevice() {
        super();
    }
    
    public HC08FlashDevice(String name, BigInteger startAddress) {
        super(name, startAddress);
    }

    public HC08FlashDevice(String name) {
        super(name);
    }

    @Override
    public void computeSectorAdresses() {
        // The MMU remap must follow the base computation, because it rewrites the start and end
        // addresses that computation has just stored in fSectors.
        super.computeSectorAdresses();
        if( fHardwareMMU ) {
            adjustSectorsForMMU();
        }
    }
    
    protected void adjustSectorsForMMU() {
        for( FlashSector sector: fSectors ) {
            sector.setStartAddress(getMMUAddress( sector.getStartAddress()));
            sector.setEndAddress(getMMUAddress( sector.getEndAddress()));
        }
    }
    protected BigInteger getMMUAddress( BigInteger address ) {
        // Keeps the low 14 bits and moves bits 16 and up down two places into bits 14 and up,
        // dropping the original bits 14 and 15; e.g. 0x14123 gives 0x0123 | (0x5048 & 0x3FC000) =
        // 0x4123.
        return address.and(new BigInteger("3fff", 16)).or(address.shiftRight(2).and(new BigInteger("3FC000", 16)));
    }
    
    /**
     * Protects from the picked sector to the end in an even number of sectors, or all flash when
     * the pick starts below 0x1C00; e.g. with 10 sectors, picking index 7 leaves 3 sectors, so
     * index 6 is used and sectors 6..9 are protected.
     */
    protected void selectProtect5bits( int selectedSectorIndex ) {
        if( getSector(selectedSectorIndex).getStartAddress().compareTo(P5BITS_FINAL_BLOCK_OFFSET) < 0 ) {
            selectedSectorIndex = 0;
        } else
        if( (getSectorCount() - selectedSectorIndex) % 2 == 1 ) {
            selectedSectorIndex--;
        }
        selectSectorsFromIndex(selectedSectorIndex, true);
    }

    /**
     * Protects a power-of-two block of at least 0x200 bytes ending at the last sector's end
     * address, doubling the block until it reaches the picked start; e.g. last end 0xFFFF and pick
     * start 0xFA00 give a span of 0x600 and a block of 0x800, so protection starts at the sector
     * beginning at 0xF800.
     */
    protected void selectProtect3bits( int sectorIndex ) {
        int lastIndex = getSectorCount()-1;
        int selectedSectorIndex = sectorIndex;
        BigInteger selectedSectorStart = getSector(selectedSectorIndex).getStartAddress();
        BigInteger smallestProtectedSector = getSector(lastIndex).getEndAddress();
        BigInteger powerOf2 = P3BITS_SMALLEST_BLOCK; // smallest block 
        while( smallestProtectedSector.subtract(selectedSectorStart).add(BigInteger.ONE).compareTo(powerOf2) > 0 ) {
            powerOf2 = powerOf2.multiply(new BigInteger("2"));
        }
        // A block larger than the device span protects every flash sector; if no sector starts
        // exactly at the block start, the picked index is kept unchanged.
        if( powerOf2.compareTo(smallestProtectedSector.subtract(getSector(0).getStartAddress())) > 0 ) {
            // block too big, must select all
            selectedSectorIndex = 0;
        } else {
            for( int i = 0; i < getSectorCount(); i++ ) {
                if( smallestProtectedSector.subtract(powerOf2).add(BigInteger.ONE).compareTo(getSector(i).getStartAddress()) == 0 ) {
                    selectedSectorIndex = i;
                    break;
                }
            }
        }
        
        selectSectorsFromIndex(selectedSectorIndex, true);
    }

    protected void selectProtectMMUDefault( int selectedSectorIndex ) {
        // ffffSectorIndex becomes the last sector starting at or below 0xFFFF, or the last sector
        // when none lies above; if even the first sector starts above 0xFFFF it would be -1, so it
        // is clamped to 0.
        int ffffSectorIndex = getSectorCount()-1;
        for( int i = 0; i < getSectorCount(); i++ ) {
            if( getSector(i).getStartAddress().compareTo(MMU_DEFAULT_START_EXTRA_SECTORS) > 0 ) {
                ffffSectorIndex = i-1;
                break;
            }
        }
        assert( ffffSectorIndex > 0 );
        if( ffffSectorIndex < 0 ) {
            ffffSectorIndex = 0;
        }
        
        // select after ffff
        if( getSector(selectedSectorIndex).getStartAddress().compareTo(MMU_DEFAULT_START_EXTRA_SECTORS) >= 0 ) {
            // A pick at or above 0xFFFF protects everything up to ffffSectorIndex and clears the
            // rest, then adds an even-count run from the pick to the end without clearing, which
            // can leave unprotected sectors between the two ranges.
            selectSectorsToIndex(ffffSectorIndex, true);
            if( (getSectorCount() - selectedSectorIndex) % 2 == 1 ) {
                selectedSectorIndex--;
            }
            selectSectorsInRange(selectedSectorIndex, getSectorCount()-1, false); // no need to unselect
        } else {
            // A pick below 0xFFFF rounds down to an even index and protects only through
            // ffffSectorIndex; e.g. index 5 becomes 4.
            if( selectedSectorIndex % 2 == 1 ) {
                selectedSectorIndex--;
            }
            selectSectorsInRange(selectedSectorIndex, ffffSectorIndex, true);
        }
    }

    /**
     * An EEPROM pick protects a power-of-two EEPROM block of 0x10 to 0x40 bytes ending at the end
     * of the contiguous EEPROM run; a flash pick protects flash to the end and unprotects all
     * non-flash sectors.
     */
    protected void selectProtect5bitsEEprom( int selectedSectorIndex ) {

        FlashSector selectedSector = getSector(selectedSectorIndex);
        
        if( selectedSector.getSectorType().compareToIgnoreCase(SECTOR_TYPE_EEPROM) == 0 ) {
            // select in range from the first eeprom sector              
            int firstEeprom = 0;
            // neighborEeprom ends up as the last index of the unbroken EEPROM run that starts at
            // the pick.
            int neighborEeprom = selectedSectorIndex;
            for( int i = selectedSectorIndex; i < getSectorCount(); i++ ) {
                if( getSector(i).getSectorType().compareToIgnoreCase(SECTOR_TYPE_EEPROM) == 0 ) {
                    neighborEeprom = i;
                } else {
                    break;
                }
            }
            BigInteger matrixOptionSize;
            // Doubles the size from 0x10 until it covers the pick start through the run end; e.g.
            // with 16-byte sectors spanning 0x17C0..0x17FF, a pick at 0x17D0 gives a span of 0x30
            // and a size of 0x40.
            for( matrixOptionSize = PEEPROM_5BITS_MINIMUM_PROTECT; 
                getSector(neighborEeprom).getEndAddress().subtract(selectedSector.getStartAddress()).add(BigInteger.ONE).compareTo(matrixOptionSize) > 0 ; 
                matrixOptionSize = matrixOptionSize.multiply(new BigInteger("2"))) {}
            if( matrixOptionSize.compareTo(PEEPROM_5BITS_MAXIMUM_PROTECT) > 0 ) { // eeprom protection too big
                clearAllSectors();
                return;
            }
            // Looks for a sector starting exactly size bytes before the run end, 0x17C0 in the
            // example; without a match firstEeprom stays 0, which the check below rejects unless
            // sector 0 is EEPROM.
            for( int i = neighborEeprom; i >= 0; i-- ) {
                if( getSector(neighborEeprom).getEndAddress().subtract(getSector(i).getStartAddress()).add(BigInteger.ONE).compareTo(matrixOptionSize) == 0 ) {
                    firstEeprom = i;
                }
            }

            if( !getSector(firstEeprom).getSectorType().equalsIgnoreCase(SECTOR_TYPE_EEPROM) ) {
                clearAllSectors();
                return;
            }
            
            selectSectorsInRange(firstEeprom, neighborEeprom, true);
            
            return;
        }
        

        // For a flash pick, the count from the pick to the end is made even, an index of -1 from a
        // pick at 0 is clamped back to 0, and a sector ending below 0x1C00 protects all flash.
        if( (getSectorCount() - selectedSectorIndex) % 2 == 1 ) {
            selectedSectorIndex--;
        }
        
        if( selectedSectorIndex < 0 )
            selectedSectorIndex = 0;
        
        if( getSector(selectedSectorIndex).getEndAddress().compareTo(PEEPROM_5BITS_FINAL_BLOCK_OFFSET) < 0 ) {
            selectedSectorIndex = 0;
        }
        
        selectSectorsFromIndex(selectedSectorIndex, true, "flash");
    }

    /**
     * Follows the same shape as selectProtect5bitsEEprom, but an EEPROM range must start at
     * 0x17E0, 0x17F0 or 0x17F8 and end at 0x17FF, and a flash pick rounds down to an even index
     * rather than to an even remaining count.
     */
    public void selectProtect4bitsEEprom( int selectedSectorIndex ) {

        FlashSector selectedSector = getSector(selectedSectorIndex);
        
        if( selectedSector.getSectorType().compareToIgnoreCase(SECTOR_TYPE_EEPROM) == 0 ) {
            // select in range from the first eeprom sector
            if( selectedSector.getStartAddress().compareTo(PEEPROM_4BITS_EEPROM_SECTOR_ADDRESSES[PEEPROM_4BITS_EEPROM_SECTOR_ADDRESSES.length-1]) < 0 ||
                    selectedSector.getStartAddress().compareTo(PEEPROM_4BITS_EEPROM_END_ADDRESS) > 0) {
                // A pick outside 0x17E0..0x17FF cannot be expressed, so protection is removed from
                // every sector.
                clearAllSectors();
                return;
            }
            // search for end address
            int indexEnd = 0;
            // indexEnd is the first sector from the pick onward whose end is 0x17FF; if there is
            // none it stays 0.
            for( int i = selectedSectorIndex; i < getSectorCount(); i++ ) {
                if( getSector(i).getEndAddress().compareTo(PEEPROM_4BITS_EEPROM_END_ADDRESS) == 0 ) {
                    indexEnd = i;
                    break;
                }
            }
            // search for start address
            int indexStart = 0;
            // Walks down from the pick to the nearest sector that starts at an allowed address;
            // e.g. a pick at 0x17F4 reaches the 0x17F0 sector. A match at index 0 gives the same
            // indexStart as no match, so the walk just runs out.
            for( int i = selectedSectorIndex; i >= 0; i-- ) {
                BigInteger sectorAddress = getSector(i).getStartAddress();
                for( int j = PEEPROM_4BITS_EEPROM_SECTOR_ADDRESSES.length - 1; j >= 0; j-- ) {
                    if( sectorAddress.compareTo(PEEPROM_4BITS_EEPROM_SECTOR_ADDRESSES[j]) == 0 ) {
                        indexStart = i;
                        break;
                    }
                }
                if( indexStart != 0 ) break;
            }
            selectSectorsInRange(indexStart, indexEnd, true);
            return;
        }
        
        if( selectedSectorIndex%2 == 1 ) {
            selectedSectorIndex--;
        }        
        selectSectorsFromIndex(selectedSectorIndex, true, "flash");
    }

    /**
     * EEPROM picks work as in selectProtect4bitsEEprom, using the 0x3FC0..0x3FFF addresses; flash
     * is split into a first area ending at 0xFFFF and a second area above it.
     */
    public void selectProtect4bitsEEpromMMU( int selectedSectorIndex ) {

        FlashSector selectedSector = getSector(selectedSectorIndex);
        
        if( selectedSector.getSectorType().compareToIgnoreCase(SECTOR_TYPE_EEPROM) == 0 ) {
            // select in range from the first eeprom sector
            if( selectedSector.getStartAddress().compareTo(PEEPROM_4BITS_EEPROM_MMU_SECTOR_ADDRESSES[PEEPROM_4BITS_EEPROM_MMU_SECTOR_ADDRESSES.length-1]) < 0 ||
                    selectedSector.getStartAddress().compareTo(PEEPROM_4BITS_EEPROM_MMU_END_ADDRESS) > 0) {
                clearAllSectors();
                return;
            }
            // search for end address
            int indexEnd = 0;
            for( int i = selectedSectorIndex; i < getSectorCount(); i++ ) {
                if( getSector(i).getEndAddress().compareTo(PEEPROM_4BITS_EEPROM_MMU_END_ADDRESS) == 0 ) {
                    indexEnd = i;
                    break;
                }
            }
            // search for start address
            int indexStart = 0;
            for( int i = selectedSectorIndex; i >= 0; i-- ) {
                BigInteger sectorAddress = getSector(i).getStartAddress();
                for( int j = PEEPROM_4BITS_EEPROM_MMU_SECTOR_ADDRESSES.length - 1; j >= 0; j-- ) {
                    if( sectorAddress.compareTo(PEEPROM_4BITS_EEPROM_MMU_SECTOR_ADDRESSES[j]) == 0 ) {
                        indexStart = i;
                        break;
                    }
                }
                if( indexStart != 0 ) break;
            }
            selectSectorsInRange(indexStart, indexEnd, true);
            return;
        }
        
        // first_area_high is the first sector ending at 0xFFFF and first_area_low the first sector
        // starting at 0; each stays 0 if no sector matches.
        int first_area_high = 0;
        for(int i = 0; i < getSectorCount(); i++) {
            if( getSector(i).getEndAddress().compareTo(PEEPROM_4BITS_EEPROM_HIGHEST_SINGLE_SELECTION) == 0 ) {
                first_area_high = i;
                break;
            }
        }
        int first_area_low = 0;
        for(int i = 0; i < getSectorCount(); i++) {
            if( getSector(i).getStartAddress().compareTo(BigInteger.ZERO) == 0 ) {
                first_area_low = i;
                break;
            }
        }
        
        // A pick in the first area protects from the nearest lower 0x2000-aligned sector through
        // first_area_high and clears everything else; e.g. a pick at 0xA400 starts protection at
        // 0xA000.
        if( getSector(selectedSectorIndex).getEndAddress().compareTo(PEEPROM_4BITS_EEPROM_HIGHEST_SINGLE_SELECTION) <= 0 ) {
            int first_area_select_low = 0;
            for(int i = selectedSectorIndex; i >= 0; i--) {
                if( (getSector(i).getStartAddress().divideAndRemainder(PEEPROM_4BITS_EEPROM_FIRST_AREA_BLOCK_SIZE)[1].compareTo(BigInteger.ZERO) == 0) ) {
                    first_area_select_low = i;
                    break;
                }
            }
            selectSectorsInRange(first_area_select_low, first_area_high, true);
            return;
        }

        // A pick above 0xFFFF protects the whole first area and clears every other sector, then
        // adds a run from an aligned start to the last sector without clearing.
        selectSectorsInRange(first_area_low, first_area_high, true);
        
        int second_area_start = 0;
        // E.g. if sectors start there, a pick at 0x18400 walks down to 0x18000, a multiple of
        // 0x1000, while a pick at 0x10A00 stops at 0x10800, a multiple of 0x800.
        for(int i = selectedSectorIndex; i >= 0; i--) {
            BigInteger sectorAddress = getSector(i).getStartAddress();
            if(sectorAddress.compareTo(PEEPROM_4BITS_EEPROM_SECOND_AREA_LAST_BIG_BLOCK_ADDRESS) >= 0) {
                if( sectorAddress.divideAndRemainder(PEEPROM_4BITS_EEPROM_SECOND_AREA_BIG_BLOCK_SIZE)[1].compareTo(BigInteger.ZERO) == 0 ) {
                    second_area_start = i;
                    break;
                }
            } else {
                if( sectorAddress.divideAndRemainder(PEEPROM_4BITS_EEPROM_SECOND_AREA_SMALL_BLOCK_SIZE)[1].compareTo(BigInteger.ZERO) == 0 ) {
                    second_area_start = i;
                    break;
                }
            }
        }
        selectSectorsInRange(second_area_start, getSectorCount()-1, false);
    }

    /**
     * Protects from sector 0 through the sector that ends the 0x800-aligned block holding the
     * pick; e.g. a pick starting at 0x1200 needs a sector ending at 0x17FF, and without such a
     * sector endIndex stays 0, so only sector 0 is protected.
     */
    public void selectProtectCFv1Base( int selectedSectorIndex ) {
        int startIndex = 0;
        BigInteger sectorStartAddress = getSector(selectedSectorIndex).getStartAddress();
        BigInteger protectBlockSize = PROTECT_MODE_CFV1_BASE_SIZE;
        BigInteger sectorEndAddress = sectorStartAddress.or(protectBlockSize.subtract(BigInteger.ONE));
        int endIndex = 0;
        for( int i = 0; i < getSectorCount(); i++ ) {
            if( getSector(i).getEndAddress().equals(sectorEndAddress) ) {
                endIndex = i;
                break;
            }
        }
        selectSectorsInRange(startIndex, endIndex, true);
    }

    /**
     * Marks every sector unprotected; used when a pick cannot be turned into a valid range.
     */
    protected void clearAllSectors() {
        for( int i = 0; i < getSectorCount(); i++ ) {
            clearSectorAtIndex(i);
        }
    }
    
    protected void selectSectorsFromIndex( int index, boolean unselectPreceding, String sectorType ) {
        for( int i = 0; i < getSectorCount(); i++ ) {
            // Because && binds tighter than ||, a sector is cleared when it lies before index with
            // unselectPreceding set, or when its type differs from sectorType ignoring case, so
            // other sector types are cleared even when the flag is off.
            if( i < index && unselectPreceding || !getSector(i).getSectorType().equalsIgnoreCase(sectorType) ) {
                clearSectorAtIndex(i);
            } else {
                selectSectorAtIndex(i);
            }
        }
    }
    
    protected void selectSectorsFromIndex( int index, boolean unselectPreceding ) {
    	// Fixes the type to flash, so any sector not typed flash, EEPROM included, ends up
    	// unprotected.
    	selectSectorsFromIndex( index, unselectPreceding, "flash");
    }

    /**
     * Selects startIndex..endIndex inclusive. When unselectOutOfRange is false, sectors outside
     * the range keep their earlier state, which is how the MMU paths add a second range on top of
     * a first. An endIndex below startIndex selects nothing.
     */
    protected void selectSectorsInRange( int startIndex, int endIndex, boolean unselectOutOfRange ) {
        for( int i = 0; i < getSectorCount(); i++ ) {
            if( i >= startIndex &&
                i <= endIndex ) {
                selectSectorAtIndex(i);
            } else
            if( unselectOutOfRange ) {
                clearSectorAtIndex(i);
            }
        }
    }
    
    /**
     * Selects sectors 0..index; sectors after index are cleared only when unselectFollowing is
     * set.
     */
    protected void selectSectorsToIndex( int index, boolean unselectFollowing ) {
        for( int i = 0; i < getSectorCount(); i++ ) {
            if( i > index && unselectFollowing ) {
                clearSectorAtIndex(i);
            } else {
                selectSectorAtIndex(i);
            }
        }
    }
    
    protected void selectSectorAtIndex( int index ) {
        FlashSector sector = getSector( index );
        // Protection is recorded by renaming the sector to the protected message text;
        // clearSectorAtIndex sets the unprotected text in the same way.
        sector.setSectorName( HC08FlashProgrammerMessages.FP_SectorList_Protected );
    }

    protected void clearSectorAtIndex( int index ) {
        FlashSector sector = getSector( index );
        sector.setSectorName( HC08FlashProgrammerMessages.FP_SectorList_UnProtected );
    }
    
    /**
     * The default scheme protects flash from the picked sector to the end, clearing earlier
     * sectors and all non-flash sectors.
     */
    protected void selectProtectDefault( int selectedSector ) {
        selectSectorsFromIndex( selectedSector, true );
    }
    
    public void markProtectedSectors(int selectedSector) {       
        // Chooses the scheme from fProtectType ignoring case; a type that matches none of the
        // modes leaves every sector as it was.
        if( fProtectType.compareToIgnoreCase(PROTECT_MODE_DEFAULT) == 0 ||
                fProtectType.compareToIgnoreCase(PROTECT_MODE_7BITS_MMU) == 0 ||
                fProtectType.compareToIgnoreCase("") == 0 ) {
            
            selectProtectDefault( selectedSector );

        } else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_5BITSEEPROM) == 0 ) {

            selectProtect5bitsEEprom( selectedSector );
            
        } else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_DEFAULT_MMU) == 0 ) {
            
            selectProtectMMUDefault( selectedSector );

        } else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_3BITS) == 0 ) {
            
            selectProtect3bits( selectedSector );

        } else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_5BITS) == 0 ) {
            
            selectProtect5bits( selectedSector );

        }  else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_4BITSEEPROM) == 0 ) {

            selectProtect4bitsEEprom( selectedSector );
            
        }  else
        if ( fProtectType.compareToIgnoreCase(PROTECT_MODE_4BITSEEPROM_MMU) == 0 ) {

            selectProtect4bitsEEpromMMU( selectedSector );
            
        } else
        if( fProtectType.compareToIgnoreCase(PROTECT_MODE_CFV1_BASE) == 0 ) {
            
            selectProtectCFv1Base( selectedSector );
            
        }
    }
}
