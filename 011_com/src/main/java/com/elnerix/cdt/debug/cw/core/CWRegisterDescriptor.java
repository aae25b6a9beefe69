/*
 * Reads a register's detail record (name, bit range, reset value, description, and bitfields with
 * their enumerated values) from the debug database and caches it per descriptor. The data object
 * is found by the descriptor's DDD path when that path is non-empty, and otherwise by the
 * register's name under the global "register-details" key. getRegisterDetails loads through
 * double-checked locking, so concurrent callers share one result. Each database element and tree
 * is released once its value has been read.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation.RegisterBitfield;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation.RegisterBitfieldValue;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataElementIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;

import cwdbg.RegisterDescriptor;

import java.util.Collections;
import java.util.Vector;

public class CWRegisterDescriptor {
	
	/**
	 * Null when built from a bare name, in which case getDddPath yields "" and loading falls back
	 * to the name lookup.
	 */
	private RegisterDescriptor fCwRegDesc;
	/**
	 * Volatile so the unlocked first read in getRegisterDetails sees a record that was fully built
	 * inside the lock.
	 */
	private volatile RegisterDetailsInformation fRegData; 
	private String fName;
	
	public CWRegisterDescriptor(RegisterDescriptor cwRegDesc) {
		fCwRegDesc = cwRegDesc;
		// Requires a non-null native descriptor, since its name is read right away.
		fName = fCwRegDesc.name;
	}
	
	public CWRegisterDescriptor(String name) {
		fName = name;
	}
	
	public String getName() {
		return fName;
	}
	
	public RegisterDescriptor getCWRegisterDescriptor() {
		return fCwRegDesc;
	}
	
	public String getDddPath() {
		if (fCwRegDesc != null) {
			return fCwRegDesc.detailsDDDPath;
		}
		// An empty path tells loadRegisterDetails to use the name-based global lookup instead.
		return "";
	}

	public RegisterDetailsInformation getRegisterDetails() {
		// Fast path: once loaded, later calls return the cached record without taking the lock.
		if (fRegData != null)
			return fRegData;
		synchronized (this) {
			// Checked again under the lock because another thread may have finished loading
			// between the first check and entering the block.
			if (fRegData != null)
				return fRegData;
			// A null result leaves the field null, so the next call tries the database again
			// instead of caching the failure.
			fRegData = loadRegisterDetails();
		}
		return fRegData;
	}
	
	/**
	 * Returns null when the data object, its details element or its root tree is missing. On a
	 * DDDException it returns the partly filled record, with whatever bitfields were read so far
	 * and without fillUnusedBits.
	 */
	private RegisterDetailsInformation loadRegisterDetails() {
		Vector<RegisterBitfield> bitfields = new Vector<RegisterDetailsInformation.RegisterBitfield>();
		RegisterDetailsInformation regData = new RegisterDetailsInformation();
		
		try {
			DebugDatabase db = DebugDatabase.getDefault();
			
			DataObject dobj = null;
			String objPath = getDddPath();
			// Example: a descriptor with path "" or one built from a name uses
			// getGlobalDataObject("register-details", name).
			if (objPath != null && objPath.length() > 0) {
				dobj = db.getExplicitDataObject(objPath);
			} else {
				dobj = db.getGlobalDataObject("register-details", getName());
			}
			// No data object means no details exist, so the record is discarded rather than
			// returned empty.
			if (dobj == null) {
				return null;
			}

			DataElement detailsDataElement = db.queryKeyComplex(dobj, null);

			if (detailsDataElement == null) {
				assert (false);
				return null;
			}

			// get tree pointer for our top tree
			DataTree rootTree = detailsDataElement.getTree();

			if (rootTree == null) {
				assert (false);
				return null;
			}

			// register name
			DataElement nameElement = rootTree.findElement("name");
			if (nameElement != null) {
				regData.registerName = nameElement.stringValue();
				bitfields.clear();
				nameElement.release();
			}

			// bitrange
			DataElement bitRangeElement = rootTree.findElement("bitrange");
			if (bitRangeElement != null) {
				String bitRange = bitRangeElement.stringValue();
				bitRangeElement.release();
				regData.m_range = RegisterDetailsInformation.parseBitRange(bitRange);
			}

			// reset value
			DataElement resetElement = rootTree.findElement("reset-value");
			if (resetElement != null) {
				regData.resetValue = resetElement.stringValue();
				resetElement.release();
			}

			// description
			DataElement descriptionElement = rootTree.findElement("description");
			if (descriptionElement != null) {
				regData.description = descriptionElement.stringValue();
				descriptionElement.release();
			}

			// Bitfields
			DataElement bitfieldsElement = rootTree.findElement("bitfields");
			if (bitfieldsElement != null) {
				DataTree bitfieldsT = bitfieldsElement.getTree();
				DataElementIterator bitfieldIterator = bitfieldsT.getElementIterator();

				// loop and scan the bitfield elements
				DataElement currentElement;
				while ((currentElement = bitfieldIterator.next()) != null) {
					String elementName = currentElement.getName();
					// Only children named "bitfield" become bitfields; other child elements are
					// just released below.
					if (elementName.equals("bitfield")) {
						RegisterBitfield curBitfield = new RegisterBitfield();
						DataTree bitfieldT = currentElement.getTree();

						DataElement bitfieldName = bitfieldT.findElement("name");
						if (bitfieldName != null) {
							curBitfield.name = bitfieldName.stringValue();
							bitfieldName.release();
						}

						DataElement bitfieldRange = bitfieldT.findElement("bitrange");
						if (bitfieldRange != null) {
							try {
								String stringValue = bitfieldRange.stringValue();
								bitfieldRange.release();
								curBitfield.range = RegisterDetailsInformation.parseBitRange(stringValue);
							} catch (NumberFormatException ex) {
								CWExceptionLogger.log(ex);
								// ignore this bitfield
								bitfieldT.release();
								continue;
							}
						}

						DataElement bitfieldFormat = bitfieldT.findElement("format");
						if (bitfieldFormat != null) {
							curBitfield.format = bitfieldFormat.stringValue();
							bitfieldFormat.release();
						}

						DataElement bitfieldAccess = bitfieldT.findElement("access");
						if (bitfieldAccess != null) {
							curBitfield.access = bitfieldAccess.stringValue();
							bitfieldAccess.release();
						}

						DataElement bitfieldDescription = bitfieldT.findElement("description");
						if (bitfieldDescription != null) {
							curBitfield.description = bitfieldDescription.stringValue();
							bitfieldDescription.release();
						}

						// read the enumerations:
						DataElement values = bitfieldT.findElement("values");
						if (values != null) {
							DataTree valuesT = values.getTree();
							DataElementIterator valIter = valuesT.getElementIterator();
							DataElement curElem;
							while ((curElem = valIter.next()) != null) {
								String elemName = curElem.getName();
								// Within "values", only children named "value" become enumeration
								// entries; each one keeps its own value and description strings.
								if (elemName.equals("value")) {
									RegisterBitfieldValue bfvalue = new RegisterBitfieldValue();
									DataTree valueT = curElem.getTree();

									DataElement valElem = valueT.findElement("value");
									if (valElem != null) {
										bfvalue.value = valElem.stringValue();
										valElem.release();
									}

									DataElement descElem = valueT.findElement("description");
									if (descElem != null) {
										bfvalue.description = descElem.stringValue();
										descElem.release();
									}
									curBitfield.values.add(bfvalue);
									valueT.release();
								}
								curElem.release();
							}
							valIter.release();
							valuesT.release();
							values.release();
						}

						bitfields.add(curBitfield);
						bitfieldT.release();
					}
					currentElement.release();
				}

				bitfieldsElement.release();
				bitfieldsT.release();
				bitfieldIterator.release();
			}

			detailsDataElement.release();
			rootTree.release();
			dobj.release();

			// Runs only when the whole tree was read without a DDDException; the exception path
			// skips it.
			regData.fillUnusedBits(bitfields);
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
		}

		// Set on both the success path and the exception path, so callers always get a non-null,
		// read-only list.
		regData.bitFields = Collections.unmodifiableList(bitfields);
		return regData;
	}
}
