package org.mozilla.interfaces;

/**
 * Each target application may support multiple processors.  This interface
 * describes the properties of one of the processors.
 */
public interface IcwProcessor extends nsISupports {

	/**
	 * Processor-level memory spaces and properties are separate from each core's. getCoreByName
	 * and getMemorySpaceById return null on a miss, so check before use. Each core in getCores
	 * links back here through IcwProcessorCore.getProcessor.
	 */
	public static final String ICWPROCESSOR_IID =
		"{96189458-9692-42ba-ae42-061f882ece46}";

	/**
	 * The name of the processor, as specified in the processor 
	 * definition file.  The processor name has a limited number 
	 * of characters.
	 * 
	 * @return The name of this processor
	 */
	public String getName();
	/**
	 * The display name of the processor, as specified in the
	 * processor definition file.
	 * 
	 * @return The display name of this processor
	 */
	public String getDisplayName();
	/**
	 * Returns the internal cores for the target.
	 * 
	 * @return An array of cores on the target (empty if none).  The array
	 *      elements are of type IcwProcessorCore.
	 */
	public nsIArray getCores();
	/**
	 * Returns the core represented by the selected name.  If no such core
	 * exists, null is returned.
	 */
	public IcwProcessorCore getCoreByName(String coreName);
	/**
	 * Returns the RegisterManager provided by the owning target.
	 * 
	 * @return The register manager for this target.
	 */
	public IcwRegisterManager getRegisterManager();
	/**
	 * Returns a list other memory spaces, other than the
	 * default address space for cores on the target.  These
	 * memory spaces are not associated with a particular 
	 * core.
	 * 
	 * @return An array of memory spaces.  The elements of this
	 *      array are of type IcwMemorySpace.
	 */
	public nsIArray getMemorySpaces();
	/**
	 * Returns the memory space represented by the selected memory space
	 * ID.  If no such memory space exists, null is returned.
	 */
	public IcwMemorySpace getMemorySpaceById(String memorySpaceId);
	/**
	 * Returns target-specific data for this processor.
	 * 
	 * @return A property map containing PropertyBag values.  The
	 *         values are TargetProperty objects, which can also be
	 *         retrieved by name.  If no properties exist, the property
	 *         map is empty.  These properties are associated with the
	 *         processor, NOT with individual cores.
	 */
	public nsIPropertyBag2 getProperties();

}
