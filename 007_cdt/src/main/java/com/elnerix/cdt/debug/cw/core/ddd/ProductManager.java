package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * Gives access to all the Product (Processor) Information available to the
 * Global Debug Database.
 *  
 */
public class ProductManager {
	
	/**
	 * Holds no state. Instances come only from createInstance, after the database is up.
	 */
	private ProductManager() {}
	
	/** Returns a new product manager instance */
	synchronized
	public static ProductManager createInstance() throws DDDException {
		/* Make sure the Debug database is initialized */
		DebugDatabase.getDefault();
		// getDefault runs first so the native library is loaded and the database initialized
		// before any native method here is called. If that fails, the DDDException propagates and
		// no manager is created.
		return new ProductManager();
	}

	/** Overrides clone, not allowing the class to be cloned. */
	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Gets the product (board or core) specified by name, if any.
	 * 
	 * @param productName The name of the evaluation board/core
	 * @return The ProductInformation for that evaluation board/core, or null if not found.
	 */	
	public ProductInformation getProduct( String productName ) {
		// The returned ProductInformation owns a native handle that the caller must release. Null
		// means no product has this name.
		long newProd = nGetProduct(productName);
		if (newProd == 0) {
			return null;
		}
		return new ProductInformation(newProd);
	}
	
	/**	
	 * Gets the iterator for all the products (boards or cores) read from the DDD. 
	*/
	public ProductIterator getProductIterator() {
		// The caller must release the returned iterator. Null when native code gives handle 0.
		long newProcIter = nGetProductIterator();
		if (newProcIter == 0) {
			return null;
		}
		
		return new ProductIterator(newProcIter);
	}
	
	/** Gets the iterator for processors relative to the specified architecture */
	public ProcessorIterator getProcessorIterator( String architecture ) {
		long newProcIter = nGetProcessorIterator(architecture);
		if (newProcIter == 0) {
			return null;
		}
		
		return new ProcessorIterator(newProcIter);
	}


	/**
	 * Bound through the native library loaded by DebugDatabase.
	 */
	private native long nGetProduct( String theProduct );
	
	private native long nGetProductIterator();
	
	private native long nGetProcessorIterator( String architecture );
}
