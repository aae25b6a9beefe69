package com.elnerix.cdt.debug.cw.core.ddd;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Wraps the debug database for easier synchronization and releasing of resources.
 */
public class DebugDatabase {
	
	/**
	 * Base name passed to System.mapLibraryName, which adds the platform prefix and suffix. For
	 * example, "DebugDatabase" becomes "DebugDatabase.dll" on Windows, and
	 * "DebugDatabase_LinuxX86" becomes "libDebugDatabase_LinuxX86.so" on Linux.
	 */
	private static final String CWDEBUGDATABASE_DLL_NAME = "DebugDatabase"; //$NON-NLS-1$

	/** Singleton instance. */
	private static DebugDatabase theDB = null;
	
	/**
	 * Set after the first initialization attempt, whether it succeeded or not. It is never
	 * cleared, so initialization runs at most once and is never retried after a failure or after
	 * Shutdown.
	 */
	private static	boolean dbInitDone = false;
	
	private DebugDatabase() {}
	
	/**
	 * Loads the native library, then initializes the native database. The order is required
	 * because the native methods of this class are bound only once the library is loaded. Calling
	 * nInitialize first would throw UnsatisfiedLinkError.
	 */
	private void init() throws Exception {
        // The native library and the product data are both located under the plugin folder.
        String dePluginPath = CWPlugin.getDefault().getCWPluginFolderPath() + File.separatorChar;
        // Load the right native library
        if ("linux".equals(Platform.getOS())) { //$NON-NLS-1$        	
        	// On Linux, a runtime workbench loads the ".debug" variant of the library. Other
        	// systems use the plain base name.
        	if(CWPlugin.getDefault().inRuntimeWorkbench()){
        		System.load(dePluginPath + "COM"+ File.separatorChar + System.mapLibraryName(CWDEBUGDATABASE_DLL_NAME+"_LinuxX86.debug")); //$NON-NLS-1$ //$NON-NLS-2$       		
        	} else {
        		System.load(dePluginPath + "COM"+ File.separatorChar + System.mapLibraryName(CWDEBUGDATABASE_DLL_NAME+"_LinuxX86")); //$NON-NLS-1$ //$NON-NLS-2$
        	}        	
        } else {
            System.load(dePluginPath + "COM"+ File.separatorChar + System.mapLibraryName(CWDEBUGDATABASE_DLL_NAME)); //$NON-NLS-1$
        }
		
		// Resulting path is <plugin folder>/Support/Products/ProductData, built with the platform
		// separator.
		String databasePath = dePluginPath + "Support" + File.separator + "Products" + File.separator + "ProductData"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		nInitialize( databasePath );
	}
	
	/**
	 * Retrieves the default Debug Database instance, making it available for use.	 
	 * @throws DDDException
	 */
	synchronized
	public static DebugDatabase getDefault() throws DDDException {
		// Synchronized so that concurrent first callers run init only once. Every call after a
		// failed initialization or after Shutdown throws DDDException.
		if (!dbInitDone) {
	        try {
	        	theDB = new DebugDatabase();
	        	theDB.init();
	        } catch (Throwable e) {
	            // Throwable is caught so that an UnsatisfiedLinkError from System.load is also
	            // turned into a DDDException.
	            CWExceptionLogger.log(e);
	            theDB = null;
	            
	            // The library search settings are logged to help find why the native library could
	            // not be loaded.
	            if (e instanceof UnsatisfiedLinkError) {
	                CWExceptionLogger.logMessage(MessageFormat.format("PATH={0}", System.getenv("PATH"))); //$NON-NLS-1$ //$NON-NLS-2$
	                CWExceptionLogger.logMessage(MessageFormat.format("LD_LIBRARY_PATH={0}", System.getenv("LD_LIBRARY_PATH"))); //$NON-NLS-1$ //$NON-NLS-2$
	                CWExceptionLogger.logMessage(MessageFormat.format("java.library.path={0}", System.getProperty("java.library.path"))); //$NON-NLS-1$ //$NON-NLS-2$
	            }
	            throw new DDDException( CWMessages.ErrErrCouldNotLoadDebugDatabase, e );
	        } finally {
	        	// Marked done even on failure, so later calls skip init and go straight to the
	        	// null check below.
	        	dbInitDone = true;
	        }
		}
		// theDB is null here after a failed init or after Shutdown.
		if (theDB == null) {
			throw new DDDException( CWMessages.ErrErrCouldNotLoadDebugDatabase );
		}
		return theDB;
	}

	/**
	 * True once an initialization attempt has finished, whether or not it succeeded.
	 */
	public static boolean isDbInitDone() {
		return dbInitDone;
	}

	/** Closes the debug database */
	synchronized
	public static void Shutdown() {
		// A second Shutdown does nothing. dbInitDone stays true, so getDefault throws after a
		// shutdown instead of reinitializing.
		if (theDB != null) {
			theDB.nShutdown();
			theDB = null;
		}
	}

	/**
	 * Overrides the default cloning mechanism, not allowing to clone 
	 * the debug database.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException 
	{
    		/* Do not allow cloning of the debug database */
    		throw new CloneNotSupportedException();
	}
	
	/**
	 * Creates a DebugContext based on the CPU of the IDebugTarget.
	 * 
	 * @param dbgTarget The IDebugTarget represented by the DebugContext
	 * @return The correct DebugContext retrieved from the database desrcibed 
	 * by this DebugDatabase, or null if a database could not be
	 * correctly retrieved.
	 */
	public DebugContext createDebugContext( IDebugTarget dbgTarget ) {
		// Returns null when the launch configuration cannot be read. The CoreException is only
		// logged.
		DebugContext result = null;
		try {
			ILaunchConfiguration launchConfig = dbgTarget.getLaunch().getLaunchConfiguration();
			String procName = DebuggerCommonData.getProcessorName( launchConfig );
			result = createDebugContext( procName );
		} catch ( CoreException cexc ) {
			CWExceptionLogger.log( cexc );
		}
		return result;
	}
	
	/**
	 * Creates a DebugContext based on specified CPU name.
	 * 
	 * @param theCPU The CPU name
	 * @return The correct DebugContext retrieved from the database desrcibed 
	 * by this DebugDatabase, or null if a database could not be
	 * correctly retrieved.
	 */
	public DebugContext createDebugContext( String theCPU ) {
		long contextHandle = nCreateDebugContext(theCPU);
		// A zero native handle means no context exists for this CPU name.
		if (contextHandle == 0) {
			return null;
		}
		return new DebugContext(contextHandle);
	}
	
	/**
	 * Retrieves the DataObject of given type if available in the debug database.
	 * @param context The debug context from which information will be retrieved
	 * @param name The type of the DataObject
	 * @return The correct DataObject retrieved from the database desrcibed 
	 * by this DebugDatabase, or null if a database could not be
	 * correctly retrieved.
	 */
	public DataObject getDataObject(DebugContext context, String name) {
		// context must not be null. There is no null check here, so a null context throws
		// NullPointerException.
		long contextHandle = context.getNativeHandle();

		long objHandle = nGetDataObject(contextHandle, name);
		if (objHandle == 0) {
			return null;
		}
		
		return new DataObject(objHandle);
	}
	
	/**
	 * Retrieves the DataObject of the corresponding DebugContext with the supplied type and name. 
	 * The DebugContext needs to have been created using the method <code>this.createDebugContext(...)</code> of this class.
	 *
	 * @param context The DebugContext from wich we retrieve the data
	 * @param parentTypePath The type of the DataObject
	 * @param type The name of the DataObject
	 * @return the DataObject instance, or null if the context is null or no object was found
	 */
	public DataObject getNamedDataObject(DebugContext context, String parentTypePath, String type ) {
		if( context == null )
			return null;
		
		long contextHandle = context.getNativeHandle();
		
		long objHandle = nGetNamedDataObject(contextHandle, parentTypePath,type );
		if (objHandle == 0) {
			return null;
		}
		
		return new DataObject(objHandle);
	}
	
	/** 
	 * <p>This method returns a "DataObjectIterator" instance. Using this instance allows to
	 * retrieve the <code>DataObject</code>s of the given type in the database for the supplied context.</p>
	 * @param context The debug context from which information will be retrieved
	 * @param name The type of the data objects
	 * @return an instance of DataObjectIterator, or null if the context is null or nothing was found
	 */
	public DataObjectIterator getDataObjectSet(DebugContext context, String name ) {
        if( context == null )
        	return null;
        
		long contextHandle = context.getNativeHandle();

		long iterHandle = nGetDataObjectSet(contextHandle, name);
		if (iterHandle == 0) {
			return null;
		}
		
		return new DataObjectIterator(iterHandle);
	}
	
	/**
	 * Returns a global data object, which is not related to a debug context.
	 * 
	 * @param dataID The type of the data object
	 * @param dataTypeID The name of the data object
	 * @return the data object, or null if it was not found.
	 */
	public DataObject getGlobalDataObject(String dataID, String dataTypeID){
		long objHandle = nGetGlobalDataObject(dataID, dataTypeID);
		if (objHandle == 0) {
			return null;
		}
		
		return new DataObject(objHandle);
	}
	
	/** 
	 * <p>This method returns a <code>DataObjectIterator</code> instance over the global
	 * data objects of the given type.</p>
	 * 
	 * @param dataPath The type of the data objects
	 * @param prod The product to restrict the search to, or null for none
	 * @return an instance of DataObjectIterator, or null if nothing was found
	 */
	public DataObjectIterator getGlobalDataObjectSet( String dataPath, ProductInformation prod ) {
		// A null product is passed to native code as handle 0, which means the search is not
		// restricted to a product.
		long iterHandle = nGetGlobalDataObjectSet(dataPath, (prod != null) ? prod.getNativeHandle() : 0);
		if (iterHandle == 0) {
			return null;
		}
		
		return new DataObjectIterator(iterHandle);
	}
	
	/** 
	 * Returns the data object located at the specified path within the database tree.
	 */
	public DataObject getExplicitDataObject( String objectPath ) {
		long objHandle = nGetExplicitDataObject(objectPath);
		if (objHandle == 0) {
			return null;
		}
		
		return new DataObject(objHandle);
	}
	
	/**
	 * Queries a boolean attribute contained in the DataObject. The key is the name of the boolean attribute
	 * we are interested in.<br>
	 * @param key
	 * @return Returns a boolean primitive attribute 
	 * @throws DDDException
	 */
	public boolean queryKeyValueBool(DataObject dataObj, String key) throws DDDException {
		// dataObj must not be null, since its handle is read before the native query.
		long objHandle = dataObj.getNativeHandle();
		return nQueryKeyValueBool(objHandle, key);
	}
	
	/**
	 * Queries a integer attribute contained in the DataObject. The key is the name of the integer attribute
	 * we are interested in.<br>
	 * @param key
	 * @return Returns an integer primitive attribute 
	 * @see #queryKeyValueBool for behavior with respect to exceptions.
	 */
	public int queryKeyValueInt(DataObject dataObj, String key) throws DDDException {
		long objHandle = dataObj.getNativeHandle();
		// The native query returns a Java int, so the value is 32 bits despite the Long in its
		// name.
		return nQueryKeyValueLong(objHandle, key);
	}
	
	/**
	 * Queries a float attribute contained in the DataObject. The key is the name of the float attribute
	 * we are interested in.
	 * @param key
	 * @return Returns a float primitive attribute 
	 * @see #queryKeyValueBool for behavior with respect to exceptions.
	 */
	public float queryKeyValueFloat(DataObject dataObj, String key) throws DDDException {
		long objHandle = dataObj.getNativeHandle();
		return nQueryKeyValueFloat(objHandle, key);
	}
	
	/**Queries a string attribute contained in the DataObject. The key is the name of the string attribute
	 * we are interested in.<br>
	*@param key
	* @return Returns the string attribute
	*@see #queryKeyValueBool for behavior with respect to exceptions.
	*/
	public String queryKeyValueString(DataObject dataObj, String key) throws DDDException {
		long objHandle = dataObj.getNativeHandle();
		return nQueryKeyValueString(objHandle, key);
	}
	
	/**
	 * Queries a complex attribute contained in the DataObject. The key is the name of the complex attribute
	 * we are interested in.
	 * @param key
	 * @return Returns a DataElement corresponding to the key if it is found else null.
	 */
	public DataElement queryKeyComplex(DataObject dataObj, String key) {
		long objHandle = dataObj.getNativeHandle();
		
		long newElem = nQueryKeyComplex(objHandle, key);
		if (newElem == 0) {
			return null;
		}
		return new DataElement(newElem);
	}
	
	public boolean queryDataObjectChanged(String name, long version) {
		return nQueryDataObjectChanged(name, version);
	}
	

	/**
	 * These native methods are bound to the library loaded in init. Calling any of them before
	 * that throws UnsatisfiedLinkError.
	 */
	private native void nInitialize(String databasePath);
	
	private native void nShutdown();
	
	private native long nCreateDebugContext(String theCPU);
	
	private native long nGetDataObject(long context, String name);
	
	private native long nGetNamedDataObject(long context, String name, String objName);
	
	private native long nGetDataObjectSet(long context, String name);
		
	private native long nGetGlobalDataObject(String dataID, String dataTypeID);
	
	private native long nGetGlobalDataObjectSet(String dataPath, long prodHandle);
	
	private native long nGetExplicitDataObject(String objectPath);
	
	private native boolean nQueryDataObjectChanged(String name, long version);
		
	private native boolean nQueryKeyValueBool(long obj, String key);
	
	private native int nQueryKeyValueLong(long obj, String key);
	
	private native float nQueryKeyValueFloat(long obj, String key);
	
	private native String nQueryKeyValueString(long obj, String key);
	
	private native long nQueryKeyComplex(long obj, String key);
}
