/*
 * Wraps a native debug-data library behind a lazily created singleton. getDefault loads the shared
 * library, initializes the native database from a product data folder under the plugin folder, and
 * caches the instance. The first attempt is recorded whether it succeeds or fails, so later calls
 * return the cached instance or throw without retrying until shutdown clears the state. The lookup
 * methods forward to native calls that return long handles. A zero handle or a logged DDDException
 * becomes null, and a nonzero handle is wrapped in a DebugContext, DataObject, DataObjectIterator
 * or DataElement.
 */
package com.elnerix.cdt.debug.cw.core.ddd;

import com.elnerix.cdt.debug.ddd.DDDPlugin;
import com.elnerix.cdt.debug.ddd.Messages;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

public class DebugDatabase
{
    /**
     * Base library name. On Linux a suffix is appended first, and System.loadLibrary maps the
     * result to the platform's file name.
     */
    private static final String CWDEBUGDATABASE_DLL_NAME = "DebugDatabase"; //$NON-NLS-1$

    /**
     * Cached instance, visible within the package. It is null before the first getDefault, after a
     * failed initialization and after shutdown.
     */
    static DebugDatabase theDB;
    /**
     * Set when any initialization attempt finishes, so a failure is not retried on every call.
     * Only shutdown resets it, and only while an instance exists.
     */
    private static boolean dbInitDone = false;

    DebugDatabase()
    {
    }
	
    /**
     * Returns the cached instance without initializing it, so the result may be null.
     */
    static DebugDatabase getDatabase()
    {
        return theDB;
    }

    /**
     * On Linux the name depends on whether DDDPlugin reports a runtime workbench, which it decides
     * by the runtime directory being absent; other systems load the base name. A missing library
     * throws UnsatisfiedLinkError, and inRuntimeWorkbench may throw CoreException; getDefault
     * catches both.
     */
    void loadLibrary(String dePluginPath) throws CoreException
    {
    	String libName = CWDEBUGDATABASE_DLL_NAME;
    	//on Linux the library name carries a platform suffix
    	if("linux".equals(Platform.getOS())){
	    	if(DDDPlugin.getDefault().inRuntimeWorkbench()){
	    		//when started from source code (main IDE) load debug version of debug database
	    		libName = CWDEBUGDATABASE_DLL_NAME + "_LinuxX86.debug";
	    		System.loadLibrary(libName);
	    	}else{
	    		libName = CWDEBUGDATABASE_DLL_NAME+"_LinuxX86";
	    		System.loadLibrary(libName);
	    	}
    	}else{
	        System.loadLibrary(libName);
    	}
    }

	/**
	 * Return trace level read from the "native_trace" debug option
	 */
	@SuppressWarnings("boxing")
	private int getTraceLevel() {
		// Level 0 is used when the option is absent or not a number.
		int result = 0;
		//read trace level from debug options and propagate it to native debug data base 
		String level = Platform.getDebugOption(DDDPlugin.getDefault().getBundle().getSymbolicName() + "/native_trace");  //$NON-NLS-1$
		if(level != null){
			try{
				// For example, "3" yields 3, while "high" throws, is logged, and leaves 0.
				result = Integer.parseInt(level);
			}catch(NumberFormatException e){
				//Not a number, log it and use default level
		        DDDPlugin.getDefault().logException(e);
			}
		}
		return result;
	}
    

    void loadDatabase(String databasePath)
    {
        // Must run after loadLibrary, because native methods can only be called once the library
        // is loaded.
        nInitialize(databasePath, getTraceLevel());
    }

    private void initProduct() throws CoreException
    {
    	//get plugin path and load database
    	String dePluginPath = DDDPlugin.getDefault().getCWPluginFolderPath() + File.separatorChar;
        // Loading comes first so that nInitialize in loadDatabase is bound; otherwise it throws
        // UnsatisfiedLinkError.
        loadLibrary(dePluginPath);

        // With '/' as separator, a plugin folder "P" gives "P/Support/Products/ProductData".
        String databasePath = dePluginPath + "Support" + File.separator + "Products" + File.separator + "ProductData"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        loadDatabase(databasePath);
    }

    /**
     * Synchronized, so only one thread runs initialization. After a failed attempt, callers get a
     * DDDException without a cause from the check below.
     */
    public static synchronized DebugDatabase getDefault() throws DDDException
    {
        if (dbInitDone == false)
        {
        	try {
	            theDB = new DebugDatabase();
	            theDB.initProduct();
	        } catch (Throwable e) {
	            // Catching Throwable covers UnsatisfiedLinkError from loading as well as
	            // CoreException from the path lookups.
	            DDDPlugin.getDefault().logException(e);
	            //mark Database initialization as failed
	            theDB = null;
	            // For link errors, the system library search settings are logged to help locate
	            // the library.
	            if (e instanceof UnsatisfiedLinkError) {
	            	DDDPlugin.getDefault().logMessage(MessageFormat.format("PATH={0}", System.getenv("PATH"))); //$NON-NLS-1$ //$NON-NLS-2$
	            	DDDPlugin.getDefault().logMessage(MessageFormat.format("LD_LIBRARY_PATH={0}", System.getenv("LD_LIBRARY_PATH"))); //$NON-NLS-1$  //$NON-NLS-2$
	            	DDDPlugin.getDefault().logMessage(MessageFormat.format("java.library.path={0}", System.getProperty("java.library.path"))); //$NON-NLS-1$  //$NON-NLS-2$
	            }	            
	            // The original error is kept as the cause, and the finally block still marks the
	            // attempt as done.
	            throw new DDDException(Messages.DebugDatabase_ErrLoadingNativeLibrary, e);
	        }finally{
	        	//mark that we did some attempt
	        	dbInitDone = true;
	        }
        }
        // Reached on later calls after a failure, when dbInitDone is true but theDB is null.
        if(null == theDB ){
            throw new DDDException(Messages.DebugDatabase_ErrLoadingNativeLibrary);
        }
       
        return theDB;
    }

    public static boolean isDbInitDone()
    {
    	// True only when an attempt has run, the instance exists and the native side reports that
    	// it is initialized.
    	if(dbInitDone && getDatabase() != null && getDatabase().nInitialized()){
    		return true;
    	}
    	return false;
    }

    public static synchronized void shutdown()
    {
        if (theDB != null)
        {
        	// Clearing the flag lets the next getDefault load and initialize again. When theDB is
        	// already null, for example after a failed attempt, nothing changes.
        	dbInitDone = false;
            theDB.nShutdown();
            theDB = null;
        }
    }

    /**
     * Cloning always throws, so no copy of the instance can be made through clone.
     */
    @Override
	public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

//--- API ---

    public DebugContext createDebugContext(String cpu)
    {
        // Zero means no context; both a zero result and a DDDException lead to null.
        long contextHandle = 0;
		try {
			contextHandle = nCreateDebugContext(cpu);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}

		if (contextHandle == 0)
        {
            return null;
        }

        return new DebugContext(contextHandle);
    }

    public DataObject getDataObject(DebugContext context, String dataType)
    {
        // The context must not be null; a null context throws NullPointerException here.
        long contextHandle = context.getNativeHandle();

        long objHandle = 0;
		try {
			objHandle = nGetDataObject(contextHandle, dataType);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}

        if (objHandle == 0)
        {
            return null;
        }

        return new DataObject(objHandle);
	}

    public DataObject getNamedDataObject(DebugContext context, String dataType, String dataName)
    {
        // A null context yields null before any native call is made.
        if (context == null)
            return null;

        long contextHandle = context.getNativeHandle();

        long objHandle = 0;
		try {
			objHandle = nGetNamedDataObject(contextHandle, dataType, dataName);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}

        if (objHandle == 0)
        {
            return null;
        }

        return new DataObject(objHandle);
	}

    public DataObjectIterator getDataObjectSet(DebugContext context, String dataType)
    {
    	if (context == null)
    		return null;

    	long contextHandle = context.getNativeHandle();

        long iterHandle = 0;
		try {
			iterHandle = nGetDataObjectSet(contextHandle, dataType);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}
        
        if (iterHandle == 0)
        {
            return null;
        }
        
        return new DataObjectIterator(iterHandle);
	}

    public DataObject getGlobalDataObject(String dataType, String dataName)
    {
        long objHandle = 0;
		try {
			objHandle = nGetGlobalDataObject(dataType, dataName);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}

        if (objHandle == 0)
        {
            return null;
        }

        return new DataObject(objHandle);
	}

    public DataObjectIterator getGlobalDataObjectSet(String dataType, ProductInformation product)
    {
        long iterHandle = 0;
		try {
			// A null product is passed to the native side as handle 0.
			iterHandle = nGetGlobalDataObjectSet(dataType, product != null ? product.getNativeHandle() : 0);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}
        
        if (iterHandle == 0)
        {
            return null;
        }
        
        return new DataObjectIterator(iterHandle);
    }

    public DataObject getExplicitDataObject(String objPath)
    {
        long objHandle = 0;
		try {
			objHandle = nGetExplicitDataObject(objPath);
		} catch (DDDException e) {
			DDDPlugin.getDefault().logException(e);
		}

        if (objHandle == 0)
        {
            return null;
        }

        return new DataObject(objHandle);
	}

    public boolean queryKeyValueBool(DataObject dataObj, String key) throws DDDException 
    {
        // dataObj must not be null. A DDDException from the native query reaches the caller,
        // unlike in the lookup methods.
        long objHandle = dataObj.getNativeHandle();

        return nQueryKeyValueBool(objHandle, key);
    }

    public int queryKeyValueInt(DataObject dataObj, String key) throws DDDException 
    {
        long objHandle = dataObj.getNativeHandle();

        // The native value is returned as an int unchanged.
        return nQueryKeyValueLong(objHandle, key);
    }

    public float queryKeyValueFloat(DataObject dataObj, String key) throws DDDException 
    {
        long objHandle = dataObj.getNativeHandle();

        return nQueryKeyValueFloat(objHandle, key);
    }

    public String queryKeyValueString(DataObject dataObj, String key) throws DDDException 
    {
        long objHandle = dataObj.getNativeHandle();

        return nQueryKeyValueString(objHandle, key);
    }

    /**
     * Unlike the scalar queries, a DDDException is logged and turned into null, as is a zero
     * element handle.
     */
    public DataElement queryKeyComplex(DataObject dataObj, String key)
    {
        try
        {
	    	long objHandle = dataObj.getNativeHandle();
	
	    	long newElem = nQueryKeyComplex(objHandle, key);
	
	    	if (newElem == 0)
	    		return null;
	
	    	return new DataElement(newElem);
	    	
        } catch(DDDException e){
      		DDDPlugin.getDefault().logException(e);
       		return null;
        }
    }

    public boolean queryDataObjectChanged(String objPath, long versionCode) throws DDDException {
        // Path and version code go straight to the native side, and any DDDException reaches the
        // caller.
        return nQueryDataObjectChanged(objPath, versionCode);
    }

    void waitLoading(int mask)
    {
        // Forwards the mask to native code; this requires the library to be loaded.
        nWaitLoading(mask);
    }
    
//--- private -----
    private native void nInitialize(String databasePath, int traceLevel);

    /**
     * These are implemented in the loaded library, and calling one before loadLibrary succeeds
     * throws UnsatisfiedLinkError.
     */
    private native void nShutdown();
    private native void nWaitLoading(int mask);

    private native boolean nInitialized();

    /**
     * Handle-returning natives use 0 for "nothing"; each public wrapper maps 0 to null.
     */
    private native long nCreateDebugContext(String cpu) throws DDDException;

    private native long nGetDataObject(long contextHandle, String dataType) throws DDDException;

    private native long nGetNamedDataObject(long contextHandle, String dataType, String dataName) throws DDDException;

	 private native long nGetDataObjectSet(long contextHandle, String dataType) throws DDDException;

    private native long nGetGlobalDataObject(String dataType, String dataName) throws DDDException;

    private native long nGetGlobalDataObjectSet(String dataType, long productHandle) throws DDDException;

    private native long nGetExplicitDataObject(String objPath) throws DDDException;

    private native boolean nQueryDataObjectChanged(String objPath, long versionCode) throws DDDException;

    private native boolean nQueryKeyValueBool(long objHandle, String key) throws DDDException;

    private native int nQueryKeyValueLong(long objHandle, String key) throws DDDException;

    private native float nQueryKeyValueFloat(long objHandle, String key) throws DDDException;

    private native String nQueryKeyValueString(long objHandle, String key) throws DDDException;

    private native long nQueryKeyComplex(long objHandle, String key) throws DDDException;
}
