package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;

import cwdbg.SymType;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIArrayType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;
import org.omg.CORBA.IntHolder;

/**
 * Array type
 */
public class ArrayType extends DerivedType implements ICDIArrayType {

	/**
	 * Constructor (used by createByDimension or createByNrOfElements).
	 * 
	 * @param t
	 * @param typeName
	 */
	private ArrayType(ICDITarget t, String typeName) {
		// Private so that instances come only from the two factories, which always set the element
		// count and element type before returning.
		super(t, typeName);
	}
	
	/**
	 * Get a new array type for the given symbolic type.
	 *
	 * @param t
	 * @param typeName
	 * @param cwSymType
	 * @param dimension zero based (for 1st dimension, zero is passed).
	 */
	public static ArrayType createByDimension(ICDITarget t, String typeName, SymType cwSymType, int dimension) {
		ArrayType at = new ArrayType(t, typeName);
		at.initializeByDimension(cwSymType, dimension);
		return at;
	}
	
	/**
	 * Get a new 1D array type for the given symbolic type having the
	 * given number of elements.
	 *
	 * @param t
	 * @param typeName
	 * @param cwSymType
	 * @param nrOfElements - 0 means that static size cannot be determined.
	 */
	public static ArrayType createByNrOfElements(ICDITarget t, String typeName, SymType cwSymType, int nrOfElements) {
		ArrayType at = new ArrayType(t, typeName);
		at.initializeByNumberOfElements(cwSymType, nrOfElements);
		return at;
	}
	
	/**
	 * Initialize an array type for the given symbolic type and dimension.
	 * 
	 * @param cwSymType
	 * @param dimension zero based (for 1st dimension, zero is passed).
	 */
	protected void initializeByDimension(SymType cwSymType, int dimension) {
		// nr of elements
		int nrOfElements = 0;
		IntHolder ih = new IntHolder();
		// If the element count cannot be read, it stays 0, and setNumberOfElements replaces that
		// with the default array size preference.
		if (cwSymType.GetArrayElementCount((short) dimension, ih)) {
			nrOfElements = ih.value;
		}
		setNumberOfElements(nrOfElements);
				
		// element sym type (if multi-dim, the same type at the next dimension)
		int dimCount = 0;
		IntHolder count = new IntHolder();
		// If the dimension count cannot be read, dimCount stays 0 and the array is treated as
		// having a single dimension.
		if (cwSymType.GetArrayDimensionCount(count)) {
			dimCount = count.value;
		}
		// Each dimension except the last has the same SymType one dimension deeper as its element;
		// for int a[2][3][4], dimCount is 3, so dimensions 0 and 1 step to 1 and 2, and dimension
		// 2 takes the real element type.
		if (dimension < dimCount - 1) {
			m_elemSymTypeID = cwSymType.GetType();
			m_elemArrayDimension = dimension + 1;
		}
		else {
			m_elemSymTypeID = cwSymType.GetArrayElementType();
			m_elemArrayDimension = 0;
		}
		CWExceptionLogger.logAssert(m_elemSymTypeID != -1, "array with no element type");
	}
	
	/**
	 * Initialize an array type for the given symbolic type assuming an array of the given length. 
	 * 
	 * @param cwSymType
	 * @param nrOfElements - 0 means that static size cannot be determined.
	 */
	protected void initializeByNumberOfElements(SymType cwSymType, int nrOfElements) {
		setNumberOfElements(nrOfElements);
		m_elemSymTypeID = cwSymType.GetArrayElementType();
		m_elemArrayDimension = 0;
		CWExceptionLogger.logAssert(m_elemSymTypeID != -1, "array with no element type");
	}
	
	/**
	 * Save the array size
	 * @param nrOfElements
	 */
	private void setNumberOfElements(int nrOfElements) {
		if (nrOfElements == 0) {
			// 0 means the element count cannot be determined statically
			// (like int a[] or int (*ap)[]); fall back to the default array size preference.
			nrOfElements = CWPlugin.getDefault().getPluginPreferences().getInt("com.elnerix.cdt.debug.cw.PN_DefaultArraySize");
			if (nrOfElements == 0) {
				// sanity check - the above preference should be pre-filled with a default value
				CWExceptionLogger.logAssert(false, "got array with 0 elements");
				// A zero preference is replaced by 1, so getDimension never returns 0.
				nrOfElements = 1;
			}
		}
		m_numElements = nrOfElements;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.type.ICDIArrayType#getDimension()
	 */
	public int getDimension() {
		// Returns this dimension's element count, not the number of dimensions.
		return m_numElements;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.type.ICDIArrayType#getComponentType()
	 */
	public ICDIType getComponentType() {
		// The component type is built on the first call and cached in derivedType; with no element
		// type (-1) it is never built.
		if (derivedType == null && m_elemSymTypeID != -1) {
			setComponentType(m_elemSymTypeID, m_elemArrayDimension);
		}
		return derivedType;
	}
	
	private int m_numElements;
	/**
	 * -1 means no element type; getComponentType then returns derivedType without building it.
	 */
	private int m_elemSymTypeID = -1;
	private int m_elemArrayDimension = 0;
}
