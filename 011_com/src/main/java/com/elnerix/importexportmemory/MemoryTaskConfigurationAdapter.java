/*
 * Wraps a task configuration working copy so editors and the task can read and write memory-task
 * settings as named string properties. Setters and getters store values under the TAG_ keys in the
 * one shared working copy, and nothing is persisted until apply saves it. getDataEndpoint combines
 * the stored task type, access size, expression, file path and formatter into a file endpoint.
 * getDataFormatter resolves the formatter by stored ID, then by name. getPropertyNames and
 * getDisplayName pick and label the keys relevant to the current task type.
 */
package com.elnerix.importexportmemory;

import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.formatters.DataFormatterProxy;
import com.elnerix.importexportmemory.formatters.FileEndpoint;
import com.elnerix.importexportmemory.model.IDataEndPoint;
import com.elnerix.importexportmemory.model.IDataFormatter;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

public class MemoryTaskConfigurationAdapter {
	
	/**
	 * Label order matches the IMPORT, EXPORT and FILL indices 0, 1 and 2; the stored task type
	 * itself is the text "ImportMemory", "ExportMemory" or "FillMemory", not an index.
	 */
	public static final String[] actionLabels = {
		TaskMessages.ImportExportFillMemoryTask_ImportMemory, 
		TaskMessages.ImportExportFillMemoryTask_ExportMemory, 
		TaskMessages.ImportExportFillMemoryTask_FillMemory};
	
	/**
	 * accessSizeLabels, accessSizeValues and accessSizeDigits are parallel arrays read with the
	 * same index.
	 */
	public static final String[] accessSizeLabels = {
		TaskMessages.ImportExportFillMemoryTask_One_Byte, 
		TaskMessages.ImportExportFillMemoryTask_Two_Bytes, 
		TaskMessages.ImportExportFillMemoryTask_Four_Bytes};
	
	public static final int[] accessSizeValues = {1, 2, 4};
	/**
	 * Each digit count is twice the matching byte count: index 2 gives 4 bytes and 8 digits.
	 */
	public static final int[] accessSizeDigits = {2, 4, 8};

	public static final int IMPORT = 0;
	public static final int EXPORT = 1;
	public static final int FILL   = 2;

	/**
	 * Keys under which values live in the working copy; the same keys index displayNames.
	 */
	public static final String TAG_TASKTYPE     = "TaskType";
	public static final String TAG_USESMEMSPACE = "UsesMemorySpace";
	public static final String TAG_MEMSPACE     = "MemorySpace";
	public static final String TAG_ADDRESS      = "Address";
	public static final String TAG_EXPRESSION   = "Expression";
	public static final String TAG_NMEMB        = "Nmemb";
	public static final String TAG_ACCESSSIZE   = "AccessSize";
	public static final String TAG_FILEPATH     = "DataFilePath";
	public static final String TAG_PATTERN      = "DataPattern";
	public static final String TAG_VERIFY       = "VerifyWrites";
	public static final String TAG_FORMATTER    = "FormatterName";
	public static final String TAG_FORMATTER_ID = "FormatterId";

	/**
	 * Fixed English labels, not taken from TaskMessages. TAG_USESMEMSPACE has no label here, so
	 * getDisplayName returns "UsesMemorySpace" unchanged.
	 */
	private static final String DISPTAG_TASKTYPE     = "Task Type";
	private static final String DISPTAG_MEMSPACE     = "Memory Space";
	private static final String DISPTAG_ADDRESS      = "Address";
	private static final String DISPTAG_EXPRESSION   = "Expression";
	private static final String DISPTAG_NMEMB        = "Number of Elements";
	private static final String DISPTAG_ACCESSSIZE   = "Access Size";
	private static final String DISPTAG_FILEPATH     = "File";
	private static final String DISPTAG_PATTERN      = "Fill Pattern";
	private static final String DISPTAG_VERIFY       = "Verify Memory Writes";
	private static final String DISPTAG_FORMATTER    = "Data Format";
	private static final String DISPTAG_FORMATTER_ID = "Data Format Identifier";

	/**
	 * Every accessor dereferences this, so it must be non-null before any getter or setter is
	 * used; setConfiguration can swap it at any time.
	 */
	private ITaskConfigurationWorkingCopy fCopy;
	
	private Map<String, String> displayNames = new HashMap<String, String>();
	
	public MemoryTaskConfigurationAdapter(ITaskConfigurationWorkingCopy editable) {
		fCopy = editable;
		
		displayNames.put(TAG_TASKTYPE,     DISPTAG_TASKTYPE);
		displayNames.put(TAG_MEMSPACE,     DISPTAG_MEMSPACE);
		displayNames.put(TAG_ADDRESS,      DISPTAG_ADDRESS); 
		displayNames.put(TAG_EXPRESSION ,  DISPTAG_EXPRESSION);
		displayNames.put(TAG_NMEMB,        DISPTAG_NMEMB);
		displayNames.put(TAG_ACCESSSIZE,   DISPTAG_ACCESSSIZE);
		displayNames.put(TAG_FILEPATH,     DISPTAG_FILEPATH);
		displayNames.put(TAG_PATTERN,      DISPTAG_PATTERN);
		displayNames.put(TAG_VERIFY,       DISPTAG_VERIFY);
		displayNames.put(TAG_FORMATTER,    DISPTAG_FORMATTER);
		displayNames.put(TAG_FORMATTER_ID, DISPTAG_FORMATTER_ID);
	}
	
	public void setConfiguration(ITaskConfigurationWorkingCopy editable) {
		fCopy = editable;
	}
	
	public ITaskConfigurationWorkingCopy getEditableConfiguration() {
		return fCopy;
	}
	
	public void setExpression(String expression) {
		fCopy.setProperty(TAG_EXPRESSION, expression);
	}
	
	public void setAccessSize(String accessSize) {
		fCopy.setProperty(TAG_ACCESSSIZE, accessSize);
	}

	public void setMemSpace(String memspace) {
		fCopy.setProperty(TAG_MEMSPACE, memspace);
	}

	public void setAddress(String address) {
		fCopy.setProperty(TAG_ADDRESS, address);
	}
	
	public void setNumElems(String numElems) {
		fCopy.setProperty(TAG_NMEMB, numElems);
	}
	
	public void setFilePath(String filePath) {
		fCopy.setProperty(TAG_FILEPATH, filePath);
	}

	/**
	 * Stored as the text "true" or "false", which getVerify compares against.
	 */
	public void setVerifyMemWrite(boolean verify) {
		fCopy.setProperty(TAG_VERIFY, Boolean.toString(verify));
	}
	
	public void setFillPattern(String pattern) {
		fCopy.setProperty(TAG_PATTERN, pattern);
	}
	
	public void setType(String type) {
		fCopy.setProperty(TAG_TASKTYPE, type);
	}

	public void setUsesMemSpace(boolean usesMemSpace) {
		fCopy.setProperty(TAG_USESMEMSPACE, Boolean.toString(usesMemSpace));
	}
	
	/**
	 * The stored text must equal "true" exactly; any other string, "TRUE" included, reads as
	 * false.
	 */
	public boolean getUsesMemSpace() {
		if (fCopy.getProperty(TAG_USESMEMSPACE).compareTo(Boolean.TRUE.toString()) == 0)
			return true;
		else
			return false;
	}
	
	public String getExpression() {
		return fCopy.getProperty(TAG_EXPRESSION);
	}
	
	public String getAccessSize() {
		return fCopy.getProperty(TAG_ACCESSSIZE);
	}	

	public String getMemSpace() {
		return fCopy.getProperty(TAG_MEMSPACE);
	}

	public String getAddress() {
		return fCopy.getProperty(TAG_ADDRESS);
	}

	public String getNumElems() {
		return fCopy.getProperty(TAG_NMEMB);
	}

	public String getFilePath() {
		return fCopy.getProperty(TAG_FILEPATH);
	}

	public String getType() {
		return fCopy.getProperty(TAG_TASKTYPE);
	}
	
	public String getFillPattern() {
		return fCopy.getProperty(TAG_PATTERN);
	}
	
	/**
	 * Same exact-match rule as getUsesMemSpace: only "true" yields true.
	 */
	public boolean getVerify() {
		if (fCopy.getProperty(TAG_VERIFY).compareTo(Boolean.TRUE.toString()) == 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Setters change only the working copy; this save is what makes them take effect.
	 */
	public void apply() {
		fCopy.doSave();
	}
	
	public void clean() {
	}

	public ITargetTask getTask() {
		return fCopy.getTask();
	}
	
	/**
	 * The cast throws ClassCastException if the working copy belongs to a task of another type.
	 */
	ImportExportFillMemoryTask getIEMTask() {
		return (ImportExportFillMemoryTask)fCopy.getTask();
	}

	public boolean targetInformationAvailable() {
		// A null task passes the cast, and the null check below then yields false.
		ImportExportFillMemoryTask task = (ImportExportFillMemoryTask)fCopy.getTask();
		if( task != null && task.getDebugTarget() != null )
			return true;
		else
			return false;		
	}
	
	public IDataEndPoint getDataEndpoint() throws FileNotFoundException, CoreException {
	    IDataFormatter dataFormatter = getDataFormatter();
		IDataEndPoint endPoint = null;
		boolean isBinary = false;
		// Only "ImportMemory" makes the file the data source. For example, type "ExportMemory"
		// with access size "4" gives a non-source endpoint with accessSize 4.
		boolean endpointSource = (getType().compareTo("ImportMemory") == 0);
		// Integer.parseInt throws NumberFormatException if the stored access size is not a plain
		// decimal number.
		int accessSize = Integer.parseInt(getAccessSize());
		int addressableSize = getIEMTask().getAddressableSize( getExpression() );
		
		if (dataFormatter != null) {
			// The formatter decides whether the file is opened as binary or text.
			isBinary = dataFormatter.isFormatBinary();
			endPoint = new FileEndpoint(getFilePath(), endpointSource, accessSize, addressableSize, isBinary);
			endPoint.addDataFormatter(dataFormatter);
		} else {
			// With no formatter, the endpoint is always binary.
			endPoint = new FileEndpoint(getFilePath(), endpointSource, accessSize, addressableSize, true);
		}
		
		return endPoint;
	}
	
	public DataFormatterProxy getDataFormatter() {
		DataFormatterProxy result = null;
	
        // The ID is looked up first; the stored name is only a fallback when no formatter matches
        // that ID.
        String id = fCopy.getProperty(TAG_FORMATTER_ID);
        
        result = DataFormatterManager.getInstance().getFormatterById(id);
        
        if (result == null) {
            String name = fCopy.getProperty(TAG_FORMATTER); 
            result = DataFormatterManager.getInstance().getFormatter(name);
        }
        
		return result;
	}
	
    public void setDataFormatter(DataFormatterProxy formatter) {
        // A null formatter stores empty strings under both keys, so both lookups in
        // getDataFormatter then run with "".
        fCopy.setProperty(TAG_FORMATTER_ID, formatter != null ? formatter.getFormatterID() : "");
        fCopy.setProperty(TAG_FORMATTER, formatter != null ? formatter.getName() : "");
    }

	/**
	 * A HashSet, so the names have no order. For example, "ExportMemory" without a memory space
	 * gives 7 names: TaskType, Expression, Nmemb, AccessSize, FormatterName, FormatterId and
	 * DataFilePath. An unrecognized type gives only the 4 or 5 base names.
	 */
	public Collection<String> getPropertyNames() {
		Collection<String> propertyNames = new HashSet<String>();
		
		propertyNames.add(TAG_TASKTYPE);
		if( getUsesMemSpace() )
			propertyNames.add(TAG_MEMSPACE);
		propertyNames.add(TAG_EXPRESSION);
		propertyNames.add(TAG_NMEMB);
		propertyNames.add(TAG_ACCESSSIZE);
		
		if( getType().compareTo("ImportMemory") == 0 ) {
			propertyNames.add(TAG_VERIFY);
			propertyNames.add(TAG_FORMATTER);
			propertyNames.add(TAG_FORMATTER_ID);
			propertyNames.add(TAG_FILEPATH);
		}
		if( getType().compareTo("ExportMemory") == 0 ) {
			propertyNames.add(TAG_FORMATTER);
			propertyNames.add(TAG_FORMATTER_ID);
			propertyNames.add(TAG_FILEPATH);
		}
		if( getType().compareTo("FillMemory") == 0 ) {
			propertyNames.add(TAG_VERIFY);
			propertyNames.add(TAG_PATTERN);
		}
		
		return propertyNames;
	}
	
	public String getDisplayName(String propertyName) {
		// Unknown keys fall back to the key itself, so callers get a non-null label for any
		// non-null name.
		return displayNames.containsKey(propertyName) ? displayNames.get(propertyName) : propertyName;
	}
}
