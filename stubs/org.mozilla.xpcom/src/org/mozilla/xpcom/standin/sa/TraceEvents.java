/*
 * Stand-in for the trace decoders of the native analysis runtime: a record of a trace is one text line
 *   <kind> TAB <timestamp> TAB <address> TAB <function> TAB <file>:<line> TAB <target function> TAB <disassembly>
 * kind is call, return, branch, linear, interrupt, info or error; the fields after the timestamp may be
 * empty (info and error records carry their text as disassembly). Visiting a record gives the visitor
 * the event of its kind, with its source function, target function and instruction. A data read or write
 * (a sample of a variable or register) is
 *   read|write TAB <timestamp> TAB <address> TAB <variable> TAB TAB TAB <value>
 * and its event describes itself as "<variable> <address> <value>".
 */
package org.mozilla.xpcom.standin.sa;

import org.mozilla.interfaces.IsaAddress;
import org.mozilla.interfaces.IsaAsmCOFEvent;
import org.mozilla.interfaces.IsaAsmInstructionInfo;
import org.mozilla.interfaces.IsaAsmInstructionInfoVector;
import org.mozilla.interfaces.IsaBranchEvent;
import org.mozilla.interfaces.IsaDataReadEvent;
import org.mozilla.interfaces.IsaDataWriteEvent;
import org.mozilla.interfaces.IsaErrorEvent;
import org.mozilla.interfaces.IsaEventID;
import org.mozilla.interfaces.IsaFunctionCallEvent;
import org.mozilla.interfaces.IsaFunctionInfo;
import org.mozilla.interfaces.IsaFunctionReturnEvent;
import org.mozilla.interfaces.IsaInfoEvent;
import org.mozilla.interfaces.IsaInterruptEvent;
import org.mozilla.interfaces.IsaLinearEvent;
import org.mozilla.interfaces.IsaSourceLocation;
import org.mozilla.interfaces.IsaTraceEventVisitor;
import org.mozilla.interfaces.IsaTraceSource;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.xpcom.standin.Component;

import java.util.Collections;

/**
 * visit appends seven tabs before splitting with no limit, so even a one-field record yields at
 * least eight fields and Event can index f[0] to f[6] without checks. Blank lines and lines
 * starting with # are skipped. Any kind that is none of the named ones becomes an Error event,
 * error included. All event classes share Event's parsing: a timestamp or address that does not
 * parse becomes 0, and the instruction takes its source location from the source function's file
 * field. The classes differ only in the visitor method chosen and, for Info, Error, DataRead and
 * DataWrite, in getDescription.
 */
class TraceEvents {

	/** Visits the record at the given index of its trace. */
	static void visit(String record, long index, IsaTraceEventVisitor visitor) {
		String[] f = (record + "\t\t\t\t\t\t\t").split("\t", -1);
		String kind = f[0].trim();
		if (kind.length() == 0 || kind.startsWith("#"))
			return;
		if (kind.equals("call"))
			visitor.visitFunctionCall(new Call(f, index));
		else if (kind.equals("return"))
			visitor.visitFunctionReturn(new Return(f, index));
		else if (kind.equals("branch"))
			visitor.visitBranch(new Branch(f, index));
		else if (kind.equals("interrupt"))
			visitor.visitInterrupt(new Interrupt(f, index));
		else if (kind.equals("linear"))
			visitor.visitLinear(new Linear(f, index));
		else if (kind.equals("info"))
			visitor.visitInfo(new Info(f, index));
		else if (kind.equals("read"))
			visitor.visitDataRead(new DataRead(f, index));
		else if (kind.equals("write"))
			visitor.visitDataWrite(new DataWrite(f, index));
		else
			visitor.visitError(new Error(f, index));
	}

	static IsaUInt64 uint64(long value) {
		Values.UInt64 v = new Values.UInt64();
		v.set(value >>> 32, value & 0xFFFFFFFFL);
		return v;
	}

	static class Location extends Component implements IsaSourceLocation {
		private final String mFile;
		private final long mLine;

		Location(String fileAndLine) {
			int colon = fileAndLine.lastIndexOf(':');
			mFile = colon < 0 ? fileAndLine : fileAndLine.substring(0, colon);
			long line = 0;
			try {
				line = colon < 0 ? 0 : Long.parseLong(fileAndLine.substring(colon + 1).trim());
			} catch (NumberFormatException e) {
				// no line
			}
			mLine = line;
		}

		public String getFileName() {
			return mFile;
		}

		public long getLineNumber() {
			return mLine;
		}
	}

	static class Function extends Component implements IsaFunctionInfo {
		private final String mName;
		private final Location mLocation;

		Function(String name, String fileAndLine) {
			mName = name;
			mLocation = new Location(fileAndLine);
		}

		public boolean isNil() {
			return mName.length() == 0;
		}

		public String getFunctionName() {
			return mName;
		}

		public IsaSourceLocation getSourceLocation() {
			return mLocation;
		}
	}

	static class Address extends Component implements IsaAddress {
		private final long mValue;

		Address(long value) {
			mValue = value;
		}

		public String asHexString() {
			return String.format("0x%08X", mValue);
		}

		public String asDecString() {
			return Long.toString(mValue);
		}
	}

	static class Instruction extends Component implements IsaAsmInstructionInfo {
		private final long mAddress;
		private final String mDisassembly;
		private final Location mLocation;

		Instruction(long address, String disassembly, String fileAndLine) {
			mAddress = address;
			mDisassembly = disassembly;
			mLocation = new Location(fileAndLine);
		}

		public boolean isNil() {
			return mDisassembly.length() == 0;
		}

		public IsaAddress getAddress() {
			return new Address(mAddress);
		}

		public String getDisassembly() {
			return mDisassembly;
		}

		public long getSize() {
			return 4;
		}

		public IsaSourceLocation getSourceLocation() {
			return mLocation;
		}
	}

	static class Instructions extends ItemList<IsaAsmInstructionInfo> implements IsaAsmInstructionInfoVector {
		Instructions(Instruction instruction) {
			super(instruction.isNil() ? Collections.<IsaAsmInstructionInfo>emptyList() : Collections.<IsaAsmInstructionInfo>singletonList(instruction));
		}

		public IsaAsmInstructionInfo get(long index) {
			return item(index);
		}
	}

	static class Source extends Component implements IsaTraceSource {
		public String getName() {
			return "Core 0";
		}
	}

	static class ID extends Component implements IsaEventID {
		private final long mIndex;

		ID(long index) {
			mIndex = index;
		}

		public IsaUInt64 getRawMsgIndex() {
			return uint64(mIndex);
		}

		public IsaUInt64 getEventOffset() {
			return uint64(0);
		}
	}

	/** An event of a record: its fields as the record gives them. */
	static class Event extends Component implements IsaAsmCOFEvent {
		final String mKind;
		final long mTimestamp;
		final long mAddress;
		final Function mSource;
		final Function mTarget;
		final Instruction mInstruction;
		final long mIndex;

		Event(String[] f, long index) {
			mKind = f[0].trim();
			mTimestamp = number(f[1], 10);
			mAddress = number(f[2].replaceFirst("^0[xX]", ""), 16);
			mSource = new Function(f[3].trim(), f[4].trim());
			mTarget = new Function(f[5].trim(), "");
			mInstruction = new Instruction(mAddress, f[6].trim(), f[4].trim());
			mIndex = index;
		}

		private static long number(String text, int radix) {
			try {
				return Long.parseLong(text.trim(), radix);
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		public IsaEventID getEventID() {
			return new ID(mIndex);
		}

		public String getDescription() {
			return mKind + (mTarget.isNil() ? "" : " " + mTarget.getFunctionName());
		}

		public IsaUInt64 getTimeStamp() {
			return uint64(mTimestamp);
		}

		public IsaTraceSource getTraceSource() {
			return new Source();
		}

		public IsaFunctionInfo getSrcFunctionInfo() {
			return mSource;
		}

		public IsaFunctionInfo getTargFunctionInfo() {
			return mTarget;
		}

		public IsaAddress getAddress() {
			return new Address(mAddress);
		}

		public IsaAsmInstructionInfo getSrcInstInfo() {
			return mInstruction;
		}

		public IsaAsmInstructionInfo getTargInstInfo() {
			return mInstruction;
		}

		public int getExecHistSize() {
			return mInstruction.isNil() ? 0 : 1;
		}

		public IsaAsmInstructionInfoVector getExecHistInstInfo() {
			return new Instructions(mInstruction);
		}

		public IsaUInt64 getExecHistTimeStamp(int index) {
			return uint64(mTimestamp);
		}
	}

	static class Call extends Event implements IsaFunctionCallEvent {
		Call(String[] f, long index) {
			super(f, index);
		}
	}

	static class Return extends Event implements IsaFunctionReturnEvent {
		Return(String[] f, long index) {
			super(f, index);
		}
	}

	static class Branch extends Event implements IsaBranchEvent {
		Branch(String[] f, long index) {
			super(f, index);
		}
	}

	static class Interrupt extends Event implements IsaInterruptEvent {
		Interrupt(String[] f, long index) {
			super(f, index);
		}
	}

	static class Linear extends Event implements IsaLinearEvent {
		Linear(String[] f, long index) {
			super(f, index);
		}
	}

	static class Info extends Event implements IsaInfoEvent {
		Info(String[] f, long index) {
			super(f, index);
		}

		public String getDescription() {
			return mInstruction.getDisassembly();
		}
	}

	static class Error extends Event implements IsaErrorEvent {
		Error(String[] f, long index) {
			super(f, index);
		}

		public String getDescription() {
			return mInstruction.getDisassembly();
		}
	}

	static class Data extends Event {
		Data(String[] f, long index) {
			super(f, index);
		}

		public String getDescription() {
			return mSource.getFunctionName() + " " + getAddress().asHexString() + " " + mInstruction.getDisassembly();
		}
	}

	static class DataRead extends Data implements IsaDataReadEvent {
		DataRead(String[] f, long index) {
			super(f, index);
		}
	}

	static class DataWrite extends Data implements IsaDataWriteEvent {
		DataWrite(String[] f, long index) {
			super(f, index);
		}
	}

	/** Whether a record is one of program trace (a call, return, branch, linear run or interrupt). */
	static boolean isProgram(String record) {
		return record.matches("(call|return|branch|linear|interrupt)\\t.*");
	}

	/** Whether a record is one of data trace (a read or write). */
	static boolean isData(String record) {
		return record.matches("(read|write)\\t.*");
	}
}
