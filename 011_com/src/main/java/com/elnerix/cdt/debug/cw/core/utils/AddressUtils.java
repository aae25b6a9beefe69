package com.elnerix.cdt.debug.cw.core.utils;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.NBitAddress;
import com.elnerix.cdt.debug.cw.core.NbitAddressFactory;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.Address;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * Centralized point for creation of IAddress and IAddressFactory.
 * 
 *
 */
public class AddressUtils {
	
	/**
	 * Returns IAddressFactory bound to the memory space and context 
	 * @param memSpace [In] memory space
	 * @param context [In] 
	 * @return IAddressFactory2 bound to memory space and conetx, or null if the
	 * context's target is not a Target
	 */
	public static IAddressFactory2 getFactory(int memSpace, ICDIObject context) {
		// context must be non-null. Only a Target can supply a factory per memory space; any other
		// target kind yields null.
		ICDITarget cdiTarget = context.getTarget();
		if (cdiTarget instanceof Target) {
			Target target = (Target) cdiTarget;
			return target.getAddressFactory(memSpace);
		}
		return null;
	}

	/**
	 * Returns IAddressFactory object used to create IAddres object addr.
	 * 
	 * @param addr [In]
	 * @return IAddressFactory2, or a new 32 bit factory if factory cannot be retrieved from IAddress object
	 */
	public static IAddressFactory2 getFactory(IAddress addr){
		// Only an NBitAddress carries the factory that created it.
		if(addr instanceof NBitAddress){
			return ((NBitAddress)addr).getFactory();
		}
		CWExceptionLogger.logAssert(false, "Expecting NBitAddress  implementation of IAddress");
		// A fresh 32 bit factory is built on every call, so it is never the factory of any
		// existing address.
		return new NbitAddressFactory(32, 0x00);
	}

	/**
	 * Returns IAddress for given CORBA address. CORBA address defines address value
	 * and memory space, while context defines the actual factory capable of creating
	 * the address. 
	 * 
	 * Note: Context is required to make sure we always use the "same kind" of IAddress implementation, 
	 * and avoid dangerous mixing IAddress created from different factories (for example IAddress created 
	 * by 32 bit factory and one created by 36 bit factory is not "compatible" and is dangerous to mix).
	 * 
	 * @param addr [In] CORBA address.
	 * @param context [In] ICDIObject defining context for address creation with regards to address factory.
	 * @return NBitAddress
	 */
	public static IAddress getAddress(Address addr, ICDIObject context){
		// The memory space is taken from the CORBA address itself, so the chosen factory always
		// matches the address's own space.
		return getAddress(addr, getFactory(addr.nMemSpace, context));
	}	

	/**
	 * Returns IAddress for given big integer address. BigInteger address defines only address value. 
	 * The memory space is specified as a separete parameter, while context defines actual factory 
	 * used for address creation.
	 * 
	 * Note: Context is required to make sure the same kind of IAddress implementation is used,
	 * and avoid dangerous mixing IAddress created from different factories ( for example IAddress created
	 * by 32 bit factory and one created by 36 bit factory is not "compatible" and maybe dangerous to mix.
	 * 
	 * @param addr [In] BigInteger address.
	 * @param memSpace [In] 
	 * @param context [In] ICDIObject
	 * @return NBitAaddress create by factory retrieved from ICDIObject
	 */
	public static IAddress getAddress(BigInteger addr, int memSpace, ICDIObject context) {
		 IAddressFactory2 factory = getFactory(memSpace, context);
		 IAddress result = null;
		 try {
			 // The first attempt is strict (truncate false), so a value above the factory maximum
			 // raises NumberFormatException instead of being silently cut.
			 result = factory.createAddress(addr, false);
		 }catch(NumberFormatException e){
			 // Both values are logged in hex without a prefix before retrying with truncation
			 // allowed, so an oversized address still yields a result.
			 CWExceptionLogger.logAssert(false, MessageFormat.format("Address {0} is bigger then maximum address size - {1}", addr.toString(16), factory.getMax().toHexAddressString()));
			 result = factory.createAddress(addr, true);
		 }
		 return result;
	}
	 
	/**
	 * Returns memory space for the IAddress.
	 * @param addr [In]
	 * @return integer value representing memory space for IAddres addr if IAddress
	 * is NBitAddress. Return 0 otherwise ( IAddress does not have notion of memory space
	 * or does not have memory space specified )  
	 * 
	 */
	public static int getMemorySpace(IAddress addr) {
		if (addr instanceof NBitAddress) {
			return ((NBitAddress)addr).getMemorySpace();
		}
		// addr must be non-null here, because its class name is read for the message.
		CWExceptionLogger.logAssert(false, "Expecting NBitAddress implementation of IAddress. Got " + addr.getClass().getCanonicalName());
		// Every address that is not an NBitAddress reports space 0, so two such addresses always
		// compare equal in sameMemorySpaces.
		return 0;
	}

	/**
	 * Returns true if two IAddresses have the same memory space, and false otherwise.
	 * @param addr1 [In]
	 * @param addr2 [In]
	 * @return true if and only if memory spaces for two IAddress are same
	 */
	public static boolean sameMemorySpaces(IAddress addr1, IAddress addr2){
		// A null on either side counts as different, even when both are null.
		if(addr1 != null && addr2 != null){
			return getMemorySpace(addr1)==getMemorySpace(addr2);
		}
		return false;		
	}
	 
	/**
	 * Returns CORBA address form IAddress addr
	 * 
	 * @param addr [In]
	 * @return CORBA address created from addr
	 */	 
	public static Address getCorbaAddr(IAddress addr) {		
		// addr must be non-null; both its value and its memory space go into the CORBA address.
		return getCorbaAddr(addr.getValue(), getMemorySpace(addr));
	}

	/**
	 * Returns CORBA address form BigInteger value for address/
	 * 
	 * @param memSpace [In]
	 * @param addr [In] addr value
	 * @return CORBA address with Address value set to addr, and memory space 
	 *  set to memSpace.
	 */
	public static Address getCorbaAddr(BigInteger addr, int memSpace) {
		return new Address(CWBigIntUtils.bigToULong(addr), memSpace);
	}
	 	 
 
	/**
	 * Returns IAddress created from CORBA address.
	 * 
	 * @param addr [In]
	 * @param factory [In] IAddressFactory2 to be used to create the IAddress. 
	 * 
	 * @return IAddress for CORBA address addr, and using factory factory.
	 */
	private static final IAddress getAddress(Address addr, IAddressFactory2 factory) {
		IAddress result = null;
		// The value is converted with ulongToBig, the counterpart of the bigToULong call used by
		// getCorbaAddr.
		BigInteger bigAddr = CWBigIntUtils.ulongToBig(addr.nAddress);
		try {
			result = factory.createAddress(bigAddr, false);
		}catch(NumberFormatException e){
			// Same strict-then-truncate sequence as the BigInteger overload, so both entry points
			// treat oversized values alike.
			CWExceptionLogger.logAssert(false, MessageFormat.format("Address {0} is bigger then maximum address size - {1}", bigAddr.toString(16), factory.getMax().toHexAddressString()));
			result = factory.createAddress(bigAddr, true);
		}
		return result;
	}
}
