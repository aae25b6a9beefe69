package com.elnerix.importexportmemory;

import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.formatters.FileEndpoint;
import com.elnerix.importexportmemory.model.IDataEndPoint;
import com.elnerix.importexportmemory.model.IDataFormatter;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Adapter class which composes an ITaskConfigurationWorkingCopy instance (a property map)
 * and provides a more-convenient interface to get/set properties specific to ImportExport/FillMemory tasks
 *
 */
public class MemoryTaskConfigurationAdapter {

	public static final String[] actionLabels = {
		TaskMessages.ImportExportFillMemoryTask_ImportMemory, 
		TaskMessages.ImportExportFillMemoryTask_ExportMemory, 
		TaskMessages.ImportExportFillMemoryTask_FillMemory};
	
	public static final String[] accessSizeLabels = {
		TaskMessages.ImportExportFillMemoryTask_One_Byte, 
		TaskMessages.ImportExportFillMemoryTask_Two_Bytes, 
		TaskMessages.ImportExportFillMemoryTask_Four_Bytes};
	
	public static final int[] accessSizeValues = {1, 2, 4};

	/**
	 * Task Type tag
	 */
	public static final String TAG_TASKTYPE 	= "TaskType";                     //$NON-NLS-1$
	
	/**
	 * This tag has no display name and is never listed by getPropertyNames. It only decides
	 * whether the memory space property is listed.
	 */
	private static final String TAG_USESMEMSPACE 	= "UsesMemorySpace";
	/**
	 * Memory space tag
	 */
	private static final String TAG_MEMSPACE 	= "MemorySpace";                       //$NON-NLS-1$
	/**
	 * Memory Expression tag
	 */
	private static final String TAG_EXPRESSION      = "Expression";                   //$NON-NLS-1$	
	/**
	 * Number Of elements tag
	 */
	private static final String TAG_NMEMB 		= "Nmemb";                            //$NON-NLS-1$
	/**
	 * Offset tag
	 */
	private static final String TAG_OFFSET 		= "Offset";                            //$NON-NLS-1$
	/**
	 * Access Size tag
	 */
	private static final String TAG_ACCESSSIZE = "AccessSize";
	/**
	 * File Path tag
	 */
	private static final String TAG_FILEPATH    = "DataFilePath";             //$NON-NLS-1$
	/**
	 * Data Pattern TAG
	 */
	private static final String TAG_PATTERN 	= "DataPattern"; 	      //$NON-NLS-1$

	/**
	 * Verify writes tag
	 */
	private static final String TAG_VERIFY      = "VerifyWrites";              //$NON-NLS-1$

	/**
	 * Data Formatter Tag
	 */
	private static final String TAG_FORMATTER = "FormatterName";

	/**
	 * Endpoint Tag
	 */
	private static final String TAG_DATAENDPOINT = "EndpointName";
	
	/**
	 * Task Type label seen in UI
	 */
	private static final String DISPTAG_TASKTYPE 	  = "Task Type"; 
	private static final String DISPTAG_MEMSPACE      = "Memory Space"; 
	private static final String DISPTAG_EXPRESSION    = "Expression";
	private static final String DISPTAG_NMEMB 		  = "Number of Elements"; 
	private static final String DISPTAG_OFFSET 		  = "Address Offset"; 
	private static final String DISPTAG_ACCESSSIZE    = "Access Size";
	private static final String DISPTAG_FILEPATH      = "File";
	private static final String DISPTAG_PATTERN 	  = "Fill Pattern"; 
	private static final String DISPTAG_VERIFY        = "Verify Memory Writes";
	private static final String DISPTAG_FORMATTER     = "Data Format";
	private static final String DISPTAG_DATAENDPOINT  = "Data Endpoint";
	
	/**
	 * Property map
	 */
	private ITaskConfigurationWorkingCopy fCopy;
	/**
	 * Maps property tags to their UI labels. Tags missing from this map are shown under the raw
	 * tag name.
	 */
	private Map<String, String> displayNames = new HashMap<String, String>();

	/**
	 * Default constructor
	 * 
	 * @param editable the runtime property strategy
	 */
	public MemoryTaskConfigurationAdapter(ITaskConfigurationWorkingCopy editable) {
		// All setters and getters go straight through to this working copy. setConfiguration swaps
		// it but leaves displayNames as they are.
		fCopy = editable;
		displayNames.put(TAG_TASKTYPE, DISPTAG_TASKTYPE);	
		displayNames.put(TAG_MEMSPACE, DISPTAG_MEMSPACE);
		displayNames.put(TAG_EXPRESSION, DISPTAG_EXPRESSION);
		displayNames.put(TAG_NMEMB, DISPTAG_NMEMB);
		displayNames.put(TAG_OFFSET, DISPTAG_OFFSET);
		displayNames.put(TAG_ACCESSSIZE, DISPTAG_ACCESSSIZE);
		displayNames.put(TAG_FILEPATH, DISPTAG_FILEPATH);
		displayNames.put(TAG_PATTERN, DISPTAG_PATTERN);
		displayNames.put(TAG_VERIFY, DISPTAG_VERIFY);
		displayNames.put(TAG_FORMATTER, DISPTAG_FORMATTER);
		displayNames.put(TAG_DATAENDPOINT, DISPTAG_DATAENDPOINT);
	}

	/**
	 * Reset the internal property map
	 * 
	 * @param editable runtime strategy
	 */
	public void setConfiguration(ITaskConfigurationWorkingCopy editable) {
		fCopy = editable;
	}

	public ITaskConfigurationWorkingCopy getEditableConfiguration()
	{
		return fCopy;
	}
	
	public void setExpression(String expression)
	{
		fCopy.setProperty(TAG_EXPRESSION, expression);
	}
	
	public void setAccessSize(String accessSize)
	{
		fCopy.setProperty(TAG_ACCESSSIZE, accessSize);
	}
	/**
	 * Set the value for a the "mem space" property
	 * 
	 * @param memspace new value
	 */
	public void setMemSpace(String memspace) {
		fCopy.setProperty(TAG_MEMSPACE, memspace);
	}

	/**
	 * Set the value for a the "nmemb" property.
	 * Note that we push it into property set as a string so it can
	 * be properly resolved at runtime.
	 * 
	 * @param nmemb nmemb property value
	 */
	public void setNumElems(String nmemb) {
		fCopy.setProperty(TAG_NMEMB, nmemb);
	}

	/**
	 * Sets the address offset property
	 * 
	 * @param offset value
	 */
	public void setOffset(String offset) {
		fCopy.setProperty(TAG_OFFSET, offset);
	}

	/**
	 * Set the file path
	 * 
	 * @param path file path (used for task import/export tasks)
	 */
	public void setFilePath(String path) {
		fCopy.setProperty(TAG_FILEPATH, path);
	}
	
	public void setVerifyMemWrite(boolean verify) {
		// Stored as the text "true" or "false", which getVerify compares against.
		fCopy.setProperty(TAG_VERIFY, Boolean.toString(verify));
	}
	/**
	 * Sets the fill pattern property
	 * 
	 * @param pattern value
	 */
	public void setFillPattern(String pattern) {
		fCopy.setProperty(TAG_PATTERN, pattern);
	}

	/**
	 * Set the task type property
	 * 
	 * @param type task type
	 */
	public void setType(String type) {
		fCopy.setProperty(TAG_TASKTYPE, type);
	}


	public void setUsesMemSpace(boolean usesMemSpace)
	{
		fCopy.setProperty(TAG_USESMEMSPACE, Boolean.toString(usesMemSpace));
	}
	
	public boolean getUsesMemSpace()
	{
		// Throws NullPointerException if the property was never set. The comparison is
		// case-sensitive, so any value other than exactly "true" reads as false.
		if(fCopy.getProperty(TAG_USESMEMSPACE).compareTo(Boolean.TRUE.toString()) == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Get expression
	 * 
	 * @return expression value
	 */
	public String getExpression() {
		return fCopy.getProperty(TAG_EXPRESSION);
	}
	/**
	 * Get the current value of the access size property
	 * 
	 * @return access size
	 */
	public String getAccessSize()
	{
		return fCopy.getProperty(TAG_ACCESSSIZE);
	}
	/**
	 * Get the current value of the memory space property
	 * 
	 * @return memory space ID
	 */
	public String getMemSpace() {

		return fCopy.getProperty(TAG_MEMSPACE);

	}

	/**
	 * Returns the number of elements
	 * 
	 * @return number of elements
	 */
	public String getNumElems() {
		return fCopy.getProperty(TAG_NMEMB);
	}

	/**
	 * Get the current value of the offset property
	 * 
	 * @return offset as a string
	 */
	public String getOffset() {
		return fCopy.getProperty(TAG_OFFSET);

	}

	/**
	 * Get the file path value
	 * 
	 * @return current file path (Used for import/export tasks)
	 */
	public String getFilePath() {
		return fCopy.getProperty(TAG_FILEPATH);
	}

	/**
	 * Get the current value of the task type property
	 * 
	 * @return task type
	 */
	public String getType() {
		String tmp = fCopy.getProperty(TAG_TASKTYPE);

		return tmp;
	}

	/**
	 * Get the current value of the fill pattern
	 * 
	 * @return fill pattern
	 */
	public String getFillPattern() {
		return fCopy.getProperty(TAG_PATTERN);
	}

	/**
	 * Get the current value of the verify flag
	 * 
	 * @return verify flag
	 */
	public boolean getVerify() {
		// Same rule as getUsesMemSpace: an unset property throws NullPointerException, and only
		// the exact text "true" gives true.
		if(fCopy.getProperty(TAG_VERIFY).compareTo(Boolean.TRUE.toString()) == 0)
		{
			return true;
		}
		return false;
	}

	public void apply() {
		// Setters only change the working copy; this call saves it.
		fCopy.doSave();
	}

	public void clean() {
	}


	public ITargetTask getTask() {
		return fCopy.getTask();
	}


	public boolean targetInformationAvailable()
	{
		// The cast throws ClassCastException if the owning task is not an
		// ImportExportFillMemoryTask.
		ImportExportFillMemoryTask task = (ImportExportFillMemoryTask)fCopy.getTask();
		
		if(task == null || task.getDebugTarget() == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Create a data endpoint from this adapter
	 * 
	 * @return data endpoint
	 * @throws Exception
	 */
	public IDataEndPoint getDataEndpoint() throws Exception
	{
		IDataFormatter formatter = getDataFormatter();
		boolean writeDataFile = false;
		IDataEndPoint endpoint = null;
		// Only an ImportMemory task reads the file; every other type opens it with read set to
		// false.
		boolean readFile = (getType().compareTo("ImportMemory") == 0);
		// Throws NumberFormatException if the access size is unset or is not a decimal integer.
		int accessSize = Integer.valueOf(getAccessSize());
		int maxAddressableSize = ((ImportExportFillMemoryTask)fCopy.getTask()).getAddressableSize(getExpression());
		
		//no formatter, assume binary
		if(formatter != null)
		{
			// The formatter's binary flag becomes the endpoint's write-data-file argument.
			writeDataFile = formatter.isFormatBinary();
			endpoint = new FileEndpoint(getFilePath(), readFile, accessSize, maxAddressableSize, writeDataFile);
			endpoint.addDataFormatter(formatter);
		}
		else
		{
			// Without a formatter, the endpoint is created with readFile and write-data-file true,
			// as for a binary format.
			endpoint = new FileEndpoint(getFilePath(), readFile, accessSize, maxAddressableSize, true);
		}
		
		return endpoint;
	}
	
	public void setDataEndpoint(String endpointName)
	{
		fCopy.setProperty(TAG_DATAENDPOINT, endpointName);
	}

	/**
	 * Retrieve the currently active data formatter
	 * 
	 * @return data formatter
	 */
	public IDataFormatter getDataFormatter()
	{
		String formatterName = fCopy.getProperty(TAG_FORMATTER);

		// getDataEndpoint handles a null result here by falling back to a binary endpoint.
		return DataFormatterManager.getInstance().getFormatter(formatterName);
	}

	/**
	 * Set the name of the data formatter
	 * 
	 * @param formatterName name of formatter
	 */
	public void setDataFormatter(String formatterName)
	{
		fCopy.setProperty(TAG_FORMATTER, formatterName);
	}

	/**
	 * Return the the list of property names from this configuration.  
	 */
	public Collection<String> getPropertyNames()
	{
		Collection<String> propertyNames = new HashSet<String>();

		// Only the three known type names produce entries, so any other type gives an empty set. A
		// null type throws NullPointerException here.
		if(getType().compareTo("ImportMemory") == 0)
		{
			propertyNames.add(TAG_TASKTYPE);
			if(getUsesMemSpace()) {
				propertyNames.add(TAG_MEMSPACE);
			}
			propertyNames.add(TAG_EXPRESSION);
			propertyNames.add(TAG_OFFSET);
			propertyNames.add(TAG_NMEMB);
			propertyNames.add(TAG_ACCESSSIZE);
			// Import lists Offset and Verify, while Export lists neither of them.
			propertyNames.add(TAG_VERIFY);
			propertyNames.add(TAG_FORMATTER);
			propertyNames.add(TAG_FILEPATH);
		}

		if(getType().compareTo("ExportMemory") == 0)
		{
			propertyNames.add(TAG_TASKTYPE);
			if(getUsesMemSpace()) {
				propertyNames.add(TAG_MEMSPACE);
			}
			propertyNames.add(TAG_EXPRESSION);
			propertyNames.add(TAG_NMEMB);
			propertyNames.add(TAG_ACCESSSIZE);
			propertyNames.add(TAG_FORMATTER);
			propertyNames.add(TAG_FILEPATH);
		}

		if(getType().compareTo("FillMemory") == 0)
		{
			if(getUsesMemSpace()) {
				propertyNames.add(TAG_MEMSPACE);
			}
			propertyNames.add(TAG_TASKTYPE);
			propertyNames.add(TAG_EXPRESSION);
			propertyNames.add(TAG_NMEMB);
			propertyNames.add(TAG_ACCESSSIZE);
			propertyNames.add(TAG_VERIFY);
			// Fill lists the pattern in place of the file path and formatter.
			propertyNames.add(TAG_PATTERN);
		}
		
		return propertyNames;
	}
	
	public String getDisplayName(String property)
	{
		// Unknown tags, including UsesMemorySpace, fall back to the tag itself.
		return displayNames.containsKey(property) ?
			 			displayNames.get(property) :
			 			property;
	}
}
