package com.elnerix.tests.ttf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataFormatter;

/**
 * The data formats of the memory import/export task (046), found by name as the task finds them:
 * what a format writes reads back the same, in either byte order, and a value that does not fit
 * the access size is refused; annotated hex writes the bytes' characters beside them.
 */
public class MemoryFormattersTest {

	private static IDataFormatter formatter(String name) {
		IDataFormatter formatter = DataFormatterManager.getInstance().getFormatter(name);
		assertTrue(name + " is not contributed", formatter != null);
		return formatter;
	}

	private static DataBlock block(int accessSize, long address, byte[] data) {
		DataBlock block = new DataBlock(accessSize, 1);
		block.setBaseAddress(BigInteger.valueOf(address));
		block.setRawData(data);
		return block;
	}

	@Test
	public void anSRecordFileReadsBackAsTheMemoryItWasWrittenFrom() throws Exception {
		IDataFormatter srec = formatter("Motorola S-Record");
		byte[] data = new byte[40];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (0xF0 + i);
		DataBlock memory = block(1, 0x20001000L, data);
		srec.encodeData(memory);
		String[] records = memory.getEncodedData();
		assertEquals(Arrays.asList("S0030000FC", "S70500000000FA"),
				Arrays.asList(records[0], records[records.length - 1]));
		for (int r = 1; r < records.length - 1; r++) {
			// the last byte of a record is the one's complement of the sum of the others
			int sum = 0;
			for (int i = 2; i < records[r].length() - 2; i += 2)
				sum += Integer.parseInt(records[r].substring(i, i + 2), 16);
			assertEquals(records[r], (~sum) & 0xFF, Integer.parseInt(records[r].substring(records[r].length() - 2), 16));
		}
		assertTrue(records[1], records[1].startsWith("S32520001000F0F1"));

		DataBlock file = new DataBlock(1, 1);
		file.setEncodedData(records);
		IDataBlock[] read = srec.decodeData(file);
		assertEquals(2, read.length);
		assertEquals(BigInteger.valueOf(0x20001000L), read[0].getBaseAddress());
		assertEquals(BigInteger.valueOf(0x20001020L), read[1].getBaseAddress());
		byte[] both = new byte[40];
		System.arraycopy(read[0].getRawData(), 0, both, 0, 32);
		System.arraycopy(read[1].getRawData(), 0, both, 32, 8);
		assertArrayEquals(data, both);
	}

	@Test
	public void textFormatsReadBackInEitherByteOrderAndRefuseWideValues() throws Exception {
		byte[] data = { 0x12, 0x34, (byte) 0xFF, (byte) 0xFE };
		for (int endianness : new int[] { IDataFormatter.BIG_ENDIAN, IDataFormatter.LITTLE_ENDIAN }) {
			for (String name : new String[] { "Hex Text", "Signed Decimal Text", "Unsigned Decimal Text", "Annotated Hex Text" }) {
				IDataFormatter text = formatter(name);
				text.setEndianness(endianness);
				DataBlock memory = block(2, 0x1000, data);
				text.encodeData(memory);
				DataBlock file = block(2, 0x1000, null);
				file.setEncodedData(memory.getEncodedData());
				assertArrayEquals(name, data, text.decodeData(file)[0].getRawData());
			}
		}
		IDataFormatter hex = formatter("Hex Text");
		hex.setEndianness(IDataFormatter.BIG_ENDIAN);
		DataBlock memory = block(2, 0, data);
		hex.encodeData(memory);
		assertEquals(Arrays.asList("1234", "FFFE"), Arrays.asList(memory.getEncodedData()));

		// the character column of annotated hex shows printable bytes and a dot for the others
		IDataFormatter annotated = formatter("Annotated Hex Text");
		DataBlock chars = block(1, 0x10, new byte[] { 'A', (byte) 0xA5, 0x0A, 'z' });
		annotated.encodeData(chars);
		assertEquals("00000010:\t41 A5 0A 7A |A..z", chars.getEncodedData()[0]);

		DataBlock wide = block(1, 0, null);
		wide.setEncodedData(new String[] { "12", "1FF" });
		try {
			hex.decodeData(wide);
			fail("a 2-byte value was taken as 1 byte");
		}
		catch (Exception e) {
			assertEquals("Line 2: the value needs 2 bytes, the access size is 1 bytes.", e.getMessage());
		}
	}
}
