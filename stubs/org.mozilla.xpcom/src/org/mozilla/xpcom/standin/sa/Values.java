/*
 * Stand-in for the native analysis value components: 32-bit addresses
 * (@elnerix.com/fsl.components.sa.address32;1, two 16-bit halves), 64-bit addresses
 * (@elnerix.com/fsl.components.sa.address64;1) and unsigned 64-bit numbers
 * (@elnerix.com/fsl.components.sa.uint64;1, two 32-bit halves), and the vector of enum values.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.List;

import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAddress64;
import org.mozilla.interfaces.IsaEnumVector;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

/**
 * Each value class keeps a single long. Address32 and UInt64 split it into halves on read and
 * combine halves on set. Address32 masks both halves to 16 bits, while Address64 and UInt64 mask
 * only the lower half. Address64 and UInt64 print their decimal value as unsigned.
 */
public class Values {

	public static class Address32 extends Component implements IsaAddress32 {
		private long mValue;

		public int getUpper() {
			return (int) (mValue >>> 16);
		}

		public int getLower() {
			return (int) (mValue & 0xFFFF);
		}

		public void set(int upper, int lower) {
			mValue = ((upper & 0xFFFFL) << 16) | (lower & 0xFFFFL);
		}

		public void fromHexString(String hex) {
			try {
				long v = Long.parseLong(hex.trim().replaceFirst("^0[xX]", ""), 16);
				if (v > 0xFFFFFFFFL)
					throw new NumberFormatException("more than 32 bits");
				mValue = v;
			} catch (NumberFormatException e) {
				throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No 32-bit address: " + hex, this);
			}
		}

		public String asHexString() {
			return String.format("0x%08X", mValue);
		}

		public String asDecString() {
			return Long.toString(mValue);
		}
	}

	public static class Address64 extends Component implements IsaAddress64 {
		private long mValue;

		public void set(long upper, long lower) {
			mValue = (upper << 32) | (lower & 0xFFFFFFFFL);
		}

		long value() {
			return mValue;
		}

		void setValue(long value) {
			mValue = value;
		}

		public String asHexString() {
			return String.format("0x%016X", mValue);
		}

		public String asDecString() {
			return Long.toUnsignedString(mValue);
		}
	}

	public static class UInt64 extends Component implements IsaUInt64 {
		private long mValue;

		public long getUpper() {
			return mValue >>> 32;
		}

		public long getLower() {
			return mValue & 0xFFFFFFFFL;
		}

		public void set(long upper, long lower) {
			mValue = (upper << 32) | (lower & 0xFFFFFFFFL);
		}

		public String asDecString() {
			return Long.toUnsignedString(mValue);
		}
	}

	static class EnumList extends ItemList<String> implements IsaEnumVector {
		EnumList(List<String> values) {
			super(values);
		}

		public String get(long index) {
			return item(index);
		}
	}
}
