package com.elnerix.flashprogrammer.arm.config;

import com.elnerix.flashprogrammer.config.FlashDevice;

import java.math.BigInteger;

/**
 * Flash device whose sectors record their protection state in the sector name: selected sectors
 * get the Protected text and cleared ones the UnProtected text.
 */
public class ArmFlashDevice 
	extends FlashDevice
{

	public ArmFlashDevice(){
		super();
	}

	/** 
	 * Constructor 
	 * 
	 * @param name Name of Flash device
	 * @param base base sector address
	 */
	public ArmFlashDevice(String name, BigInteger base)
	{ 
		super(name, base); 
	}



	/**
	 * Constructor
	 * 
	 * @param name Name of Flash device
	 */
	public ArmFlashDevice(String name)
	{
		super(name);	
	}
	
	
	
	/**
	 * selectProtectedSection
	 * 	flash sectors are protected in selectable MCU type specific sized sections
	 * 
	 * @param selectedSectorIndex
	 * @param sectionSize
	 */
	protected void selectProtectedSection( int selectedSectorIndex, int sectionSize )
	{
		// Rounds down to the start of the section. For example, index 5 with a section size of 4
		// gives sectors 4 to 7. A section size of zero makes the modulo throw ArithmeticException.
		int sectorIndex = selectedSectorIndex - (selectedSectorIndex % sectionSize);	//get first sector index in the range		
		int finalSectorIndex = sectorIndex + (sectionSize - 1);							//get last sector index in the range
		// Passing false keeps sectors outside this section, so several sections can be marked one
		// after another.
		selectSectorsInRange( sectorIndex, finalSectorIndex, false );					//mark protected sectors
		
	}
	
	
	/**
	 * This clears all the sectors
	 */
	protected void clearAllSectors() 
	{
		for(int i=0; i<getSectorCount(); i++) 
		{
			clearSectorAtIndex(i);
		}
	}

	/**
	 * This selects all the sectors starting from given index. 
	 * 
	 * @param index The first sector index.
	 * @param unselectOthers If true unselects all the sectors before the starting index. 
	 * @param sectorName	used to identify the type of sector selected 
	 */
	protected void selectSectorsFromIndex(int index, boolean unselectOthers, String sectorName)
	{
		for(int i=0; i<getSectorCount(); i++) 
		{
			// A sector is cleared when it lies before index and unselectOthers is set, or when its
			// type does not match sectorName ignoring case. Sectors of another type are never
			// selected.
			if ( ((i<index) && unselectOthers) 
				|| ( getSector(i).getSectorType().equalsIgnoreCase( sectorName ) == false))
			{
				clearSectorAtIndex(i);
			} 
			else 
		    {
				selectSectorAtIndex(i);
			}
		}
	}	
	
	
	/**
	 * This selects all the flash sectors starting from given index. 
	 * 
	 * @param index The first sector index.
	 * @param unselectOthers If true unselects all the sectors before the starting index. 
	 */	
	protected void selectSectorsFromIndex(
						int index, 
						boolean unselectOthers)
	{
		selectSectorsFromIndex( index, unselectOthers, "flash" );
	}
	
	
	/**
	 *  This selects all the sectors between the start and end  index. 
	 * 
	 * @param startIndex The start sector index.
	 * @param endIndex The end sector index.
	 * @param unselectOthers If true unselects all the sectors outside the range. 
	 */
	protected void selectSectorsInRange(
						int startIndex, 
						int endIndex, 
						boolean unselectOthers)
	{
		// Only existing indices are visited, so a range that runs past the last sector marks only
		// up to the last sector.
		for ( int i=0; i < getSectorCount(); i++ )
		{
			//select sectors in range or disgard others per selection instruction
			if ( ( i >=startIndex )
				&& ( i <= endIndex ) )
			{
				selectSectorAtIndex(i);
			}
			else if ( unselectOthers )
				clearSectorAtIndex(i);
		} 
	}
	

	/**
	 * This selects the sectors from the beginning till the given index. 
	 * 
	 * @param index The start sector index.
	 * @param unselectOthers If true unselects all the sectors after the given index. 
	 */
	protected void selectSectorsToIndex(
						int index, 
						boolean unselectOthers)
	{
		for(int i=0; i<getSectorCount(); i++) {
			// The sector at index itself is included in the selection.
			if(i>index && unselectOthers) {
				clearSectorAtIndex(i);
			} else {
				selectSectorAtIndex(i);
			}
		}
	}	


	/**
	 * This selects the sector at the given index.
	 * 
	 * @param index The sector index. 
	 */
	protected void selectSectorAtIndex(int index) 
	{
		getSector(index).setSectorName(ArmFPMessages.FP_SectorList_Protected);
	}

	
	/**
	 * This clears the sector at the given index.
	 * 
	 * @param index The sector index. 
	 */
	protected void clearSectorAtIndex(int index) 
	{
		getSector(index).setSectorName(ArmFPMessages.FP_SectorList_UnProtected);
	}

	
	/**
	 * Marks the sections containing the selected sectors as protected
	 * and all other sectors as unprotected. The section size is taken
	 * from the protect type, which must start with "ARM-".
	 * 
	 * @param selectedSectors indices of the selected sectors
	 */
	public void markProtectedSectors( int[] selectedSectors )
	{
		//strip out the leading text (the "ARM-" part) in order to get the sector size
		if ( fProtectType.substring( 0, 4 ).compareTo( "ARM-" ) != 0 )
			return;
		
		// For example, "ARM-8" gives a section size of 8. A non-numeric suffix makes parseInt
		// throw NumberFormatException.
		String protectSize = fProtectType.substring( 4 );
		int		size = Integer.parseInt( protectSize );
		
		//unprotect all
		clearAllSectors();
		// Clearing first means only sections that hold a selected index stay protected. An empty
		// array leaves every sector unprotected.
		for ( int i=0; i<selectedSectors.length; i++ )
			selectProtectedSection( selectedSectors[i], size );
	}


	
}
