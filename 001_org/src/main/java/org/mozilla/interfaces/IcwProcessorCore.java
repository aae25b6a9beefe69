package org.mozilla.interfaces;

/**
 * This interface represents a CPU core.  Processors are composed of one or
 * or more cores.
 */
public interface IcwProcessorCore extends nsISupports {

	/**
	 * getRegisterManager, getMemorySpaceById and getProgramCounter return null when absent, while
	 * getStatusRegisters returns a zero-length array instead. Callers must handle both forms.
	 */
	public static final String ICWPROCESSORCORE_IID =
		"{4316a924-6c43-4e46-be59-e823bf829bbd}";

	/**
	 * @return The name of this core.
	 */
	public String getName();
	/**
	 * @return The core description from the processor definition.
	 */
	public String getDisplayName();
	/**
	 * @return True if the core uses a big endian architecture.
	 */
	public boolean getIsBigEndian();
	/**
	 * @return The processor that this core belongs to.
	 */
	public IcwProcessor getProcessor();
	/**
	 * @return The register manager that can be used to retrieve processor registers
	 *  of the specified core.  If no such manager exists, null is returned.
	 */
	public IcwRegisterManager getRegisterManager();
	/**
	 * @return An array of IcwMemorySpace objects containing the list of
	 * 		memory spaces for the selected core.
	 */
	public nsIArray getMemorySpaces();
	/**
	 * Returns the memory space represented by the selected memory space
	 * ID.  If no such memory space exists, null is returned.
	 */
	public IcwMemorySpace getMemorySpaceById(String memorySpaceId);
	/**
	 * Returns the program counter for a core, if the core has a program counter.
	 * 
	 * @return The program counter register for the core, or null if no such register
	 *      exists.
	 */
	public IcwRegister getProgramCounter();
	/**
	 * Returns an array of registers representing the status registers for the core,
	 * if the processor defines status registers.
	 * 
	 * @return An array of IcwRegister objects representing the status registers
	 *      for the core or a zero-length array if no registers exist.
	 */
	public nsIArray getStatusRegisters();

	/**
	 * Returns target-specific data for this core.
	 * 
	 * @return A property map containing PropertyBag values.  The
	 *         values are TargetProperty objects, which can also be
	 *         retrieved by name.  If no properties exist, the property
	 *         map is empty.
	 */
	public nsIPropertyBag2 getProperties();
}
