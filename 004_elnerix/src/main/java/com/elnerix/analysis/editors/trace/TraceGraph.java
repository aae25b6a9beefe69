/*
 * Lazily maps a binary CPU trace onto the rows of a tree table and renders each row as a display
 * record. Each trace line becomes a leaf holding its decoded summary, and the rows it occupies
 * include optional raw FIFO lines, source lines and one instruction row. A binary tree of
 * InternalNode objects holds per-side row counts and is built only along the paths that getLine
 * visits. When a leaf is first visited, its extra rows are added to every ancestor, so
 * getTableLine and getLine stay consistent. Function objects load disassembly and source info on
 * first use, and concrete subclasses supply the CPU-specific record layout.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TimelineRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.utils.TableUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Tree-based data management for trace display.
 *
 */
public abstract class TraceGraph {
	
	///////////////////////////////////////////////////////////////////////////
	//                       ABSTRACT FUNCTIONS                              //
	///////////////////////////////////////////////////////////////////////////
	/** @return CPU specific implementation for number of bytes required to store one trace line. */
	protected abstract int getSizeOfLineOfTrace();

	/** @return CPU - dependent components defining trace line. */
	protected abstract int[] getTraceLineComponents();

	/** @return CPU specific */
	protected abstract int getFuncIdFieldIndex();

	/** @return CPU specific */
	protected abstract int getAddressFieldIndex();

	/**
	 * CPU specific
	 * @param decodedTraceLine input trace line
	 * @return type of trace - UNKNOWN_TYPE, INSTRUCTION_TYPE, DATA_TYPE
	 */
	protected abstract int getTraceLineType(long[] decodedTraceLine);
	
	/**
	 * @param traceLineSummary input trace line
	 * @return String summary of one instruction trace line. */
	protected abstract String getTraceLine(TraceLineSummary traceLineSummary);
	
	/** @return String summary of one fifo trace line. */
	protected abstract String getRawFifoLine(TraceLineSummary traceLineSummary, int index);
	
	/** @return CPU specific */
	protected abstract int getRawFifoIndexFieldIndex();

	/** @return CPU specific */
	protected abstract int getRawFifoCountFieldIndex();

	/** @return CPU specific */
	protected abstract int getCyclesFieldIndex();

	/** @return CPU specific */
	protected abstract long getRawFifoTotalCount();
	///////////////////////////////////////////////////////////////////////////
	
	private int tableSelectionIndex;
	
	/**
	 * The tree table's selected row; getTargetIncrementForTraceLine shifts it whenever a leaf
	 * above it grows, so the selection stays on the same content.
	 */
	public void setTableSelectionIndex(int index) {
		tableSelectionIndex = index;
	}
	
	public int getTableSelectionIndex() {
		return tableSelectionIndex;
	}

	private boolean showRawFifo = true;
	
	/**
	 * The number of rows each leaf claims depends on this flag, so a change discards the whole
	 * tree and starts again from one row per trace line.
	 */
	public void setShowRawFifo(boolean showRawFifo) {
		if (this.showRawFifo != showRawFifo) {
			initRoot();
		}
		
		this.showRawFifo = showRawFifo;
	}

	public boolean getShowRawFifo() {
		return showRawFifo;
	}
	
	/**
	 * Every name here is derived in the constructor from the database base name plus a fixed
	 * extension.
	 */
	protected String traceFileName = "";
	protected String rawFifoFileName = "";

	protected String sourceFileInfoFileName = "";

	protected String assemblyFileName = "";

	protected String functionsTimelineFileName = "";

	/**
	 * The trace line kinds that getTraceLineType returns.
	 */
	final char UNKNOWN_TYPE = 0;
	final char INSTRUCTION_TYPE = 1;
	final char DATA_TYPE = 2;

	/**
	 * The row kinds stored in TraceDisplayRec.type; the same trace line can yield rows of several
	 * kinds.
	 */
	public static final char GUI_UNKNOWN_LINE = 0;
	public static final char GUI_SOURCE_LINE = 1;
	public static final char GUI_INSTRUCTION_LINE = 2;
	public static final char GUI_DATA_LINE = 3;
	public static final char GUI_RAW_FIFO_LINE = 4;
	/**
	 * The current number of table rows, which grows as leaves add rows; originalCountTraceLines
	 * stays the raw trace line count.
	 */
	private int countTraceLines;
	private int originalCountTraceLines;
	
	protected int funcIdSize;

	/**
	 * The tree's top node; it is rebuilt by initRoot and holds the left/right row counts for the
	 * whole trace.
	 */
	private InternalNode root;

	/**
	 * Written by changeTimelineView and read by Function.getTimelinePixelValues to split trace
	 * lines across timeline pixels.
	 */
	int cyclesPerPixel;
	int incrementPixel;

	DataObjDef dataObj = null;

	/**
	 * Maps a nibble value 0–15 to its upper-case hex digit for getTraceLineString.
	 */
	protected final String[] hexCharacters = {"0", "1", "2", "3", "4",
		"5", "6", "7", "8", "9",
		"A", "B", "C", "D", "E", "F"};

	/**
	 * Indexed directly by the function id that is decoded from a trace line.
	 */
	private Function[] functions;

	/**
	 * Reads a trace line and returns its address and cycles as a timeline record
	 * 
	 * @param numLine Trace line
	 * 
	 */
	public TimelineRec getTimeline(int numLine) {
		// Reads one fixed-size record at numLine × record size; an address of -1 with zero cycles
		// marks a non-instruction line or a failed read.
		byte[] bytes = readBinaryFile(traceFileName, numLine * getSizeOfLineOfTrace(), getSizeOfLineOfTrace());
		long[] decodedTraceLine;

		if (bytes != null) {
			decodedTraceLine = decodeByteArray(bytes, getTraceLineComponents(), 0);
			if (getTraceLineType(decodedTraceLine) == INSTRUCTION_TYPE) {
				return new TimelineRec(BigInteger.valueOf(decodedTraceLine[getAddressFieldIndex()]).toByteArray(),
						(int) decodedTraceLine[getCyclesFieldIndex()]);
			}

			return new TimelineRec(BigInteger.valueOf(-1).toByteArray(), 0);
		}

		return new TimelineRec(BigInteger.valueOf(-1).toByteArray(), 0);
	}

	/**
	 * @param numLine Line to summarize
	 * @return Trace Line Summary
	 */
	TraceLineSummary getTraceLineSummary(int numLine) {
		// Returns null when the record cannot be read in full. For instruction lines the function
		// is loaded first, because getInstructionIndex needs its address table.
		byte[] bytes = readBinaryFile(traceFileName, numLine * getSizeOfLineOfTrace(), getSizeOfLineOfTrace());
		long[] decodedTraceLine;
		TraceLineSummary traceLineSummary;

		if (bytes != null) {
			decodedTraceLine = decodeByteArray(bytes, getTraceLineComponents(), 0);
			traceLineSummary = new TraceLineSummary();
			traceLineSummary.type = getTraceLineType(decodedTraceLine);
			traceLineSummary.decodedTraceLine = decodedTraceLine.clone();

			if (traceLineSummary.type == INSTRUCTION_TYPE) {
				traceLineSummary.funcId = (int)decodedTraceLine[getFuncIdFieldIndex()];
				getFunction(traceLineSummary.funcId).checkFunctionInited();
				traceLineSummary.instructionIndex = getFunction(traceLineSummary.funcId).getInstructionIndex(decodedTraceLine[getAddressFieldIndex()]);
				traceLineSummary.cycles = decodedTraceLine[getCyclesFieldIndex()];
			}
			
			// The raw FIFO fields are read for every line type, not only for instructions.
			traceLineSummary.rawFifoCount = (int)decodedTraceLine[getRawFifoCountFieldIndex()];
			traceLineSummary.rawFifoIndex = decodedTraceLine[getRawFifoIndexFieldIndex()];
			return traceLineSummary;
		}

		return null;
	}

	/**
	 * Writes all display lines of the trace to a CSV file.
	 *
	 * @param monitor
	 * @param fileName
	 */
	public void export2CSV(IProgressMonitor monitor, String fileName) {
		// Walks every trace line with a throwaway leaf, so the shared tree and the selection are
		// left untouched. Each line expands into the same rows the table would show.
		try {
			FileWriter fstream = new FileWriter(fileName);
			BufferedWriter out = new BufferedWriter(fstream);

			out.write("Function Name,");
			out.write("Event Index,");
			out.write("Description,");
			out.write("Assembly,");
			out.write("Rawbytes,");
			out.write("cycles\n");

			TraceLineSummary prevLineSummary = null;

			// The function name is written only on the first row of a run with the same function,
			// which keeps the column sparse.
			String prevFuncName = "";
			int countTraceLines = getTraceLineCount();
			for (int i = 0; i < countTraceLines && !monitor.isCanceled(); i++) {
				// Get the trace info for this line
				LeafNode node = new LeafNode();
				TraceLineSummary traceLineSummary = getTraceLineSummary(i);
				node.traceLineSummary = traceLineSummary;
				node.prevLineSummary = prevLineSummary;
				prevLineSummary = traceLineSummary;
				
				// Increment plus one: the increment counts only the extra rows, and the line's own
				// row is added here.
				int countTargetLines = getTargetIncrementForTraceLine(node, false, 0, i) + 1;
				
				for (int j = 0; j < countTargetLines; j++) {
					TraceDisplayRec exportLine = getTraceDisplayLine(node, j, i);
					if (prevFuncName.compareTo(exportLine.funcName) != 0) {
						out.write(exportLine.funcName);
					}
					prevFuncName = exportLine.funcName;
	
					out.write(",");
	
					// evtIdx is traceLine + 1 for instruction and data rows and 0 for the others,
					// so zero leaves the cell blank and other values are written zero-based.
					if (exportLine.evtIdx > 0) {
						out.write(Integer.toString(exportLine.evtIdx - 1));
					}
	
					out.write(",");
	
					String tempLine = exportLine.line;
	
					// Tabs become four spaces, and embedded quotes are doubled inside a quoted
					// field, as CSV expects.
					tempLine = "\"" + tempLine.replaceAll("\t", "    ").replace("\"", "\"\"") + "\"";
	
					out.write(tempLine);
					// The assembly, raw-bytes and cycles columns appear only on rows that carry
					// assembly, so the other rows end after the description.
					if (exportLine.assembly != null &&
							exportLine.assembly.length() > 0) {
						out.write("," + TableUtils.formatForCSV(exportLine.assembly));
	
						if (exportLine.rawBytes != null &&
								exportLine.rawBytes.length() > 0) {

							out.write("," + exportLine.rawBytes);

						}

						if (exportLine.cycles != null &&
								exportLine.cycles.length() > 0) {
							out.write("," + exportLine.cycles);
						}
					}
					out.write("\n");
				}
			}
			out.close();
			fstream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Converts input info into display strings
	 */
	String[] getTraceLineString(int numLine, String address, String disassembly, String rawBytes, long cycles) {
		// Each char contributes only its low byte, as two hex digits; a char of 0x3C yields "3C".
		// An empty string is shown as "<unknown>".
		String decodedRawBytes = "";

		if (rawBytes.length() > 0) {
			char[] chars = rawBytes.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				decodedRawBytes += hexCharacters[(c & 0xf0) >> 4] 
													 + hexCharacters[c & 0x0f];
			}
		}
		else {
			decodedRawBytes = "<unknown>";
		}
		return new String[] {
				"0x" + address, 
				disassembly, 
				decodedRawBytes,
				Long.toString(cycles)
		};
	}

	String mapSourceFile(String sourceFileName) {
		
		return dataObj.mapSourceLocation(sourceFileName);

	}

	public Function getFunction(int funcId) {
		
		return functions[funcId];

	}

	public Function getFunctionByIndex(int index) {

		return functions[index];
		
	}
	
	public int getFunctionCount() {
		
		return functions.length;
		
	}
	
	/**
	 * Resets the row count to one row per trace line and splits the trace in half at the root. For
	 * 7 lines, leftCount is 3 and rightCount is 4; traceLineCount equals leftCount because no leaf
	 * has added rows yet.
	 */
	private void initRoot() {
		root = null;
		countTraceLines = originalCountTraceLines;
		
		root = new InternalNode();
		
		// A single line goes entirely to the left side, because halving 1 would leave the left
		// side empty.
		if (countTraceLines == 1) {
			root.leftCount = 1;
			root.rightCount = 0;
			root.traceLineCount = 1;
		}
		else {
			root.leftCount = countTraceLines >> 1;
			root.rightCount = countTraceLines - root.leftCount;
			root.traceLineCount = root.leftCount;
		}
	}
	

	public TraceGraph(DataObjDef dataObj) {
		this.dataObj = dataObj;
		TraceInfoRec traceInfo = dataObj.getTraceInfo();
		// The row count starts equal to the trace line count and grows only as leaves expand.
		countTraceLines = traceInfo.countLinesOfTrace;
		originalCountTraceLines = countTraceLines;

		funcIdSize = traceInfo.funcIdSize;

		// Derive file names
		traceFileName = traceInfo.dataBaseFileName + ".trace";
		rawFifoFileName = traceInfo.dataBaseFileName + ".rawfifo";
		sourceFileInfoFileName = traceInfo.dataBaseFileName + ".source";
		assemblyFileName = traceInfo.dataBaseFileName + ".assembly";
		functionsTimelineFileName = traceInfo.dataBaseFileName + ".tracetimeline";

		initRoot();

		// Get the function info
		try {
			FunctionRec[] functionRecs = dataObj.getAllFunctionRecs();

			functions = new Function[functionRecs.length];

			// Functions are stored by array position; getFunction relies on the trace's function
			// id matching that position.
			for (int i = 0; i < functions.length; i++) {
				functions[i] = new Function(functionRecs[i].funcId - 1,
						functionRecs[i].funcName,
						new Address(functionRecs[i].startAddr).longValue(),
						functionRecs[i].codeSize);
			}
						
		} catch (Exception e) {
			System.out.println(e.getStackTrace());
		}

		// A countBytes of 0 reads the whole timeline file. Each 6-byte record is a 2-byte function
		// id followed by a 4-byte first trace line.
		byte[] bytes = readBinaryFile(functionsTimelineFileName, 0, 0);
		int[] timeLineFileComponents = new int[] {2, 4};
		int countTimeline;
		long[] decodedTraceTimeline;

		int prevFuncId = 0;
		int prevTraceLine = 0;

		if (bytes != null) {
			countTimeline = bytes.length / 6;

			for (int i = 0; i < countTimeline; i++) {
				decodedTraceTimeline = decodeByteArray(bytes, timeLineFileComponents, i);
				// Each record ends the previous function's run one line before its own start.
				// Trace line indices are also stored as the cycle bounds that findCycles searches.
				if (i > 0) {
					getFunction(prevFuncId).functionChanges.add(getFunction(prevFuncId).new FunctionChange(prevTraceLine, (int)decodedTraceTimeline[1] - 1, prevTraceLine, (int)decodedTraceTimeline[1] - 1));
				}

				prevFuncId = (int)decodedTraceTimeline[0];
				prevTraceLine = (int)decodedTraceTimeline[1];
			}
			// The last run extends to the final trace line.
			getFunction(prevFuncId).functionChanges.add(getFunction(prevFuncId).new FunctionChange(prevTraceLine, traceInfo.countLinesOfTrace - 1, prevTraceLine, traceInfo.countLinesOfTrace - 1));

		}

	}

	/**
	 * Maps a raw trace line index to its current table row, counting the extra rows of leaves that
	 * have already been expanded.
	 */
	public int getTableLine(int traceLine) {
		
		return getTableLine(root, 0, traceLine);
		
	}
	
	/**
	 * When the target lies on the left it descends, or returns base, the first row of a built
	 * leaf. When no child exists, that region is unexpanded and holds one row per trace line, so
	 * base + traceLine is exact. The right side works the same way, offset by leftCount rows and
	 * traceLineCount lines.
	 */
	private int getTableLine(InternalNode node, int base, int traceLine) {
		
		if (node.traceLineCount > traceLine) {
			if (node.leftChild != null) {
				return getTableLine(node.leftChild, base, traceLine);
			}
			else if (node.leftLeaf != null) {
				return base;
			}
			return base + traceLine;
		}

		if (node.rightChild != null) {
			return getTableLine(node.rightChild, base + node.leftCount, traceLine - node.traceLineCount);
		}

		if (node.rightLeaf != null) {
			return base + node.leftCount;
		}

		return base + node.leftCount + (traceLine - node.traceLineCount);
	}
	
	public void changeTimelineView(int totalPixels, int startVisiblePixel, int endVisiblePixel) {

		// Writes to local "attributes" cyclesPerPixel and incrementPixel, which are read (only) in Function getTimelinePixelValues.
		
		cyclesPerPixel = originalCountTraceLines / totalPixels;
		// Spreads the remainder over the last pixels. For 10 lines and 4 pixels, cyclesPerPixel is
		// 2 and incrementPixel is 2, so pixels 0–1 cover 2 lines each and pixels 2–3 cover 3 each,
		// totalling 10.
		int quota = originalCountTraceLines % totalPixels;
		incrementPixel = totalPixels - quota;
	}

	/*
	 * Reads source file line. 
	 * Line is used as GUI line.
	 */
	private String getSourceLine(String sourceFileName, int sourceLine) {
		
		// Skips sourceLine − 1 lines, so sourceLine counts from 1. The marker "<unknown source>"
		// remains when the file is missing, a read fails or the line lies past the end of the
		// file.
		File sourceFile = new File(sourceFileName);
		String line = "<unknown source>";
		if (!sourceFile.exists()) {
			return line;
		}

		try {
			BufferedReader input = new BufferedReader(new FileReader(sourceFile));
			int i = 1;

			while (i < sourceLine) {
				try {
					input.readLine();
					i++;
				} catch (Exception e) {
					System.out.println(e.getStackTrace());
					return line;
				}

			}

			try {
				String readLine = input.readLine();
				// Past the end of the file keep the unknown marker
				if (readLine != null) {
					line = readLine;
				}
			} catch (Exception e) {
				System.out.println(e.getStackTrace());
			}

			input.close();
		} catch (Exception e) {
			System.out.println(e.getStackTrace());
		}

		return line.replaceAll("\t", "    ");
	}

	/**
	 * For given GUI line (from tree table), retrieve the display line and store in TraceDisplayRec.
	 * @param numLine GUI line
	 * @return 
	 */
	public TraceDisplayRec getLine(int numLine) {
		// Descends from the root, building nodes as needed; the leaf that is reached may add rows,
		// which changes getLineCount for later calls.
		return getLine(root, 0, numLine, 0);
	}

	/**
	 * Get total GUI lines
	 */
	public int getLineCount() {
		// This count changes as leaves are visited, so the table's row count has to be read again
		// after getLine calls.
		return countTraceLines;
	}

	/**
	 * Get total Trace lines
	 */
	public int getTraceLineCount() {
		return originalCountTraceLines;
	}

	/**
	 * Returns the number of rows this trace line adds beyond its own row. The reservedRawFifo and
	 * sourceFileExists flags make each kind count once per leaf. When updateTableSelection is set
	 * and the target row lies above the selection, the selection is shifted by the same amount.
	 */
	private int getTargetIncrementForTraceLine(LeafNode node, boolean updateTableSelection, int targetLine, int traceLine) {
		Function func = getFunction(node.traceLineSummary.funcId);
		int instructionIndex = node.traceLineSummary.instructionIndex;
		int targetIncrement = 0;
		String sourceFileName;
		sourceFileName = func.getSourceFile(instructionIndex);
		
		if (node.traceLineSummary.rawFifoCount > 0 && !node.reservedRawFifo && showRawFifo) {
			if (updateTableSelection && targetLine < tableSelectionIndex) {
				tableSelectionIndex += node.traceLineSummary.rawFifoCount;
			}
			targetIncrement += node.traceLineSummary.rawFifoCount;
			node.reservedRawFifo = true;
			
			// If last trace line, add RawFifoTotal - node.traceLineSummary.rawFifoIndex GUI lines
			if (traceLine == originalCountTraceLines - 1) {
				if (updateTableSelection && targetLine < tableSelectionIndex) {
					tableSelectionIndex += getRawFifoTotalCount() - node.traceLineSummary.rawFifoIndex;
				}
				targetIncrement += getRawFifoTotalCount() - node.traceLineSummary.rawFifoIndex;
			}
		}
		
		// Source rows are added only when this instruction's source block differs from the
		// previous line's and the source file can be found. Consecutive instructions from one
		// statement therefore show the source once.
		if (!(node.prevLineSummary != null && node.prevLineSummary.funcId == node.traceLineSummary.funcId &&
				func.haveSameSourceLines(node.prevLineSummary.instructionIndex, instructionIndex)) &&
				!node.sourceFileExists &&
				sourceFileName.length() > 0 &&
				func.sourceFileOfInstructionExists(instructionIndex)) {
			node.sourceFileExists = true;
			
			if (updateTableSelection && targetLine < tableSelectionIndex) {
				tableSelectionIndex += func.getSourceLineCount(instructionIndex);
			}
			targetIncrement += func.getSourceLineCount(instructionIndex);
		}
		
		return targetIncrement;
	}

	/**
	 * Gets "string" representation of GUI line through decoding of trace line  
	 * and stores in TraceDisplayRec 
	 * @param node
	 * @param relativeIndex - offset to node start
	 * @param traceLine
	 * @return
	 */
	TraceDisplayRec getTraceDisplayLine(LeafNode node, int relativeIndex, int traceLine) {
		// A leaf's rows are ordered as raw FIFO rows, then source rows, then the instruction row,
		// then, for the last trace line only, the trailing FIFO rows. For example, with 2 FIFO and
		// 3 source rows, relativeIndex 0–1 are FIFO, 2–4 are source lines min+0..2, and 5 is the
		// instruction.
		Function func = getFunction(node.traceLineSummary.funcId);
		int instructionIndex = node.traceLineSummary.instructionIndex;
		
		
		if (showRawFifo && relativeIndex < node.traceLineSummary.rawFifoCount) {
			return new TraceDisplayRec(
					GUI_RAW_FIFO_LINE,
					func.getName(), 
					0, 
					new String[] {getRawFifoLine(node.traceLineSummary, relativeIndex)},
					"",
					0, 
					traceLine,
					"0",
					0);
		}
		
		// Unknown and data lines return before any source or trailing FIFO handling, so they yield
		// one row after their FIFO rows.
		if (node.traceLineSummary.type == UNKNOWN_TYPE) {
			return new TraceDisplayRec(
					GUI_UNKNOWN_LINE,
					"", 
					0, 
					new String[] {"BREAK IN TRACE"},
					"",
					0, 
					-1,
					"0",
					0);
			
		}

		if (node.traceLineSummary.type == DATA_TYPE) {
			return new TraceDisplayRec(
					GUI_DATA_LINE,
					"", 
					traceLine + 1, 
					new String[] {getTraceLine(node.traceLineSummary)},
					"",
					0, 
					traceLine,
					"0",
					0);
			
		}
		
		
		// Check if last line of trace
		if (showRawFifo && traceLine == originalCountTraceLines - 1 && 
				relativeIndex >= func.getSourceLineCount(instructionIndex) + node.traceLineSummary.rawFifoCount + 1) {
			// The offset continues past this line's own FIFO entries and its instruction row,
			// indexing into the trailing FIFO entries.
			int rawFifoOffset = relativeIndex - func.getSourceLineCount(instructionIndex) - 1 - node.traceLineSummary.rawFifoCount;
			return new TraceDisplayRec(
					GUI_RAW_FIFO_LINE,
					func.getName(), 
					0, 
					new String[] {getRawFifoLine(node.traceLineSummary, rawFifoOffset)},
					"",
					0, 
					traceLine,
					"0",
					0);
		}
		
		// The last two clauses exclude the instruction row's index: srcCount + rawFifoCount when
		// FIFO rows are shown, and srcCount when they are not.
		if (node.sourceFileExists && (
				(node.prevLineSummary == null || node.prevLineSummary.funcId != node.traceLineSummary.funcId ||
				!func.haveSameSourceLines(node.prevLineSummary.instructionIndex, instructionIndex))) &&
				(func.getSourceLineCount(instructionIndex) + node.traceLineSummary.rawFifoCount != relativeIndex || !showRawFifo) && 
				(func.getSourceLineCount(instructionIndex) != relativeIndex || showRawFifo)) {
			// Subtract from relativeIndex the number of raw fifo lines
			int sourceLineNumber = relativeIndex;
			
			if (showRawFifo) {
				sourceLineNumber -= node.traceLineSummary.rawFifoCount;
			}
			
			return new TraceDisplayRec(
					GUI_SOURCE_LINE, 
					func.getName(),
					0,
					new String[] {getSourceLine(func.getSourceFile(instructionIndex), func.getSourceLine(instructionIndex, sourceLineNumber))},
					func.getSourceFile(instructionIndex),
					func.getSourceLine(instructionIndex, sourceLineNumber), 
					traceLine,
					func.getAddress(instructionIndex),
					func.getId()
			);
			
			}
			
		return new TraceDisplayRec(
				GUI_INSTRUCTION_LINE, 
				func.getName(),
				traceLine + 1,
				getTraceLineString(
						traceLine,
						func.getAddress(instructionIndex),
						func.getDisassembly(instructionIndex),
						func.getRawBytes(instructionIndex),
						node.traceLineSummary.cycles
				),
				func.getSourceFile(instructionIndex),
				func.getSourceLine(instructionIndex, -1), 
				traceLine,
				func.getAddress(instructionIndex),
				func.getId()
		);
	}

	/**
	 * At LEAF level, propagate the extra GUI lines of the trace line up the tree
	 * and return the requested display line
	 * 
	 * @param node
	 * @param base	
	 * @param targetLine
	 * @param traceLine
	 */
	private TraceDisplayRec getLine(LeafNode node, int base, int targetLine, int traceLine) {
		// The increment has to be propagated before the row is rendered, so that ancestors and
		// countTraceLines already include this leaf's rows.
		goUpIncrementCount(node.parent, getTargetIncrementForTraceLine(node, true, targetLine, traceLine), node.leftNRight);
		return getTraceDisplayLine(node, targetLine - base, traceLine);
	}

	/**
	 * Descends to the node holding targetLine, creating missing nodes on the way
	 * 
	 * @param node
	 * @param base	
	 * @param targetLine
	 * @param traceLine
	 */
	private TraceDisplayRec getLine(InternalNode node, int base, int targetLine, int traceLine) {
		// base is the first row of this node's subtree, and traceLine is its first trace line. On
		// the right side both advance, by leftCount rows and by traceLineCount lines,
		// respectively. A missing side is built as a leaf when it holds one row, and as an
		// internal node otherwise. An unbuilt side is still unexpanded, so its count equals its
		// trace line count.
		if ((base + node.leftCount) > targetLine) {
			if (node.leftLeaf != null) {
				return getLine(node.leftLeaf, base, targetLine, traceLine);
			}
			else if (node.leftChild != null) {
				return getLine(node.leftChild, base, targetLine, traceLine);
			}
			else {
				// Create either left internal node or left leaf node
				if (node.leftCount == 1) {
					// Create left leaf node
					CreateLeafNode(node, traceLine, true);
					return getLine(node.leftLeaf, base, targetLine, traceLine);
				}

				CreateInternalNode(node, node.leftCount, true);
				return getLine(node.leftChild, base, targetLine, traceLine);
			}
		}
		else {
			if (node.rightLeaf != null) {
				return getLine(node.rightLeaf, base + node.leftCount, targetLine, traceLine + node.traceLineCount);
			}
			else if (node.rightChild != null) {
				return getLine(node.rightChild, base + node.leftCount, targetLine, traceLine + node.traceLineCount);
			}
			else {
				// Create either right internal node or right leaf node
				if (node.rightCount == 1) {
					// Create right leaf node
					CreateLeafNode(node, traceLine + node.traceLineCount, false);
					return getLine(node.rightLeaf, base + node.leftCount, targetLine, traceLine + node.traceLineCount);
				}

				CreateInternalNode(node, node.rightCount, false);
				return getLine(node.rightChild, base + node.leftCount, targetLine, traceLine + node.traceLineCount);
			}
		}
	}

	/**
	 * The previous line's summary is read as well, so the leaf can decide whether its source block
	 * repeats the previous line's.
	 */
	private void CreateLeafNode(InternalNode parent, int traceLine, boolean leftNRight) {
		LeafNode leaf = new LeafNode();
		leaf.parent = parent;
		leaf.leftNRight = leftNRight;
		
		if (leftNRight) {
			parent.leftLeaf = leaf;
		}
		else {
			parent.rightLeaf = leaf;
		}
		
		if (traceLine > 0) {
			leaf.prevLineSummary = getTraceLineSummary(traceLine - 1);
		}
		
		leaf.traceLineSummary = getTraceLineSummary(traceLine);
	}

	/**
	 * @param parent
	 * @param count
	 * @param leftNRight	true - left child, else right child
	 */
	private void CreateInternalNode(InternalNode parent, int count, boolean leftNRight) {
		InternalNode node = new InternalNode();
		node.parent = parent;
		node.leftNRight = leftNRight;
		
		if (leftNRight) {
			parent.leftChild = node;
		}
		else {
			parent.rightChild = node;
		}
		
		// Splits count in half, with at least one line on the left. For count 3, left gets 1 and
		// right gets 2.
		node.leftCount = Math.max(count >> 1, 1);
		node.rightCount = count - node.leftCount;
		node.traceLineCount = node.leftCount;
		node.leftSourceCount = node.leftCount;
		node.rightSourceCount = node.rightCount;
	}

	/**
	 * @param node
	 * @param count
	 * @param leftNRight	true - left child, else right child
	 */
	private void goUpIncrementCount(InternalNode node, int count, boolean leftNRight) {
		// Adds the rows on the side the child hangs from, at every ancestor, and finally adds them
		// to the total row count at the root.
		if (leftNRight) {
			node.leftCount += count;
			node.leftSourceCount += count - 1;
		}
		else {
			node.rightCount += count;
			node.rightSourceCount += count - 1;
		}
		
		if (node.parent != null) {
			goUpIncrementCount(node.parent, count, node.leftNRight);
		}
		else {
			countTraceLines += count;
		}
	}

	/**
	 * These fields are non-null only between startBulkTraceReads and endBulkTraceReads, and
	 * readBinaryFile reuses this channel for the trace file so it is not reopened for each line.
	 */
	File file = null;
	FileInputStream fInputStream = null;
	FileChannel fChannel = null;

	public void startBulkTraceReads() {
		try {
			file = new File(traceFileName);
			
			fInputStream = new FileInputStream(file);

			fChannel = fInputStream.getChannel();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void endBulkTraceReads() {
		try {
			
			file = null;
			fInputStream = null;
			if (fChannel != null) {

				fChannel.close();

			}
			fChannel = null;
		} catch (Exception e) {
			System.out.println(e.getStackTrace());
		}
	}
	
	/**
	 * Buffers reused across reads; the returned array is this shared barray, so a later read of
	 * the same size overwrites the data from an earlier one.
	 */
	ByteBuffer bb = null;
	byte[] barray = null;
	
	/**
	 * countBytes 0 means reading from start to the end of the file. If fewer bytes than requested
	 * are read, the result is null. A channel opened here is closed after a successful read, while
	 * the bulk channel stays open.
	 */
	protected byte[] readBinaryFile(String fileName, int start, int countBytes) {
		boolean fileOpenedFromOutside = false;
		File file = null;
		FileInputStream fInputStream = null;
		FileChannel fChannel = null;
		
		if (fileName.equalsIgnoreCase(traceFileName)) {
			file = this.file;
			fInputStream = this.fInputStream;
			fChannel = this.fChannel;
		}
		
		try {
			if (file == null) {
				file = new File(fileName);
				fInputStream = new FileInputStream(file);
				fChannel = fInputStream.getChannel();
				
			}
			else {
				fileOpenedFromOutside = true;
			}
			if (countBytes == 0) {
				countBytes = (int) file.length() - start;
			}
			if (fChannel.position() != start) {
				fChannel.position(start);
			}
			if (bb != null && bb.capacity() == countBytes) {
				bb.clear();
			}
			else {
				bb = ByteBuffer.allocateDirect(countBytes);
			}
			if (barray == null || barray.length != countBytes) {
				barray = new byte[countBytes];
			}
			int nRead = fChannel.read(bb);
			if (nRead != countBytes) {
				return null;
			}
			bb.position(0);
			bb.limit(nRead);
			bb.get(barray, 0, nRead);
			if (!fileOpenedFromOutside) {
				fChannel.close();
			}
			return barray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes one record of little-endian components
	 * @param bytes
	 * @param componentSizes, integer (i), each integer represents component size, in bytes
	 * @param element index of the record within bytes
	 */
	private long[] decodeByteArray(byte[] bytes, int[] componentSizes, int element) {
		// Decodes one record at element × record size, with each field little-endian. A 3-byte
		// field instead takes its first byte as bits 16–23 and the next two little-endian. For
		// sizes {2, 4} and element 3, decoding starts at byte 18.
		long index = 0;
		
		if (element > 0) {
			long sumLen = 0;
			
			for (int i = 0; i < componentSizes.length; i++) {
				sumLen += componentSizes[i];
			}
			index += element * sumLen;
		}

		long[] decoded = new long[componentSizes.length];

		for (int i = 0; i < componentSizes.length; i++) {
			decoded[i] = 0;
			int countBytes = componentSizes[i];
			if (countBytes == 3) {
				decoded[i] += (((long)bytes[(int)index]) & 0xff) << 16;
				countBytes--;
				index++;
			}
			for (long j = 0; j < countBytes; j++) {
				decoded[i] += (((long)bytes[(int)(index + j)]) & 0xff) << ((int)(j << 3));
			}
			index += countBytes;
		}
		return decoded;
	}

	/**
	 * Holds one function's instruction table, loaded by init on first use, together with the trace
	 * runs in which the function is active, used for the timeline.
	 */
	public class Function {
		private int funcId;
		private String functionName;
		private long startAddr;
		private int codeSize;
		public ArrayList<FunctionChange> functionChanges;
		private boolean functionInited;

		private String[] sourceFiles;
		private boolean[] fileExists;
		private int[] minSourceLine;
		private int[] maxSourceLine;
		private int[] fileIndex;
		private String[] address;
		private long[] longAddr;
		private String[] disassembly;
		private String[] rawBytes;

		public class FunctionChange {
			int traceStart;
			int traceEnd;
			int cyclesStart;
			int cyclesEnd;

			public FunctionChange(int traceStart, int traceEnd, int cyclesStart, int cyclesEnd) {
				this.traceStart = traceStart;
				this.traceEnd = traceEnd;
				this.cyclesStart = cyclesStart;
				this.cyclesEnd = cyclesEnd;
			}
		}

		int countInstructions = 0;

		public Function(int funcId, String functionName, long startAddr, int codeSize) {
			this.funcId = funcId;
			this.functionName = functionName;
			this.startAddr = startAddr;
			this.codeSize = codeSize;
			
			functionChanges = new ArrayList<FunctionChange>();
			functionInited = false;
		}

		public String getName() {
			return functionName;
		}
		
		public int getId() {
			return funcId;
		}

		/**
		 * Binary search over the runs, which the constructor adds in trace order; it returns true
		 * if any run overlaps [startCycle, endCycle]. The probe is min + (max − min)/2, and the
		 * bounds are clamped so they never cross.
		 */
		private boolean findCycles(int startCycle, int endCycle) {
			// cycle positions are computed for each pixel
			// findCycles attempts to identify a change 
			// (i.e, function change) during the pixel range.

			int min = 0;  
			int max = functionChanges.size() - 1;
			int middle;

			while (min <= max) {
				middle = (max - min) >> 1;

				if (startCycle <= functionChanges.get(min + middle).cyclesEnd &&
						endCycle >= functionChanges.get(min + middle).cyclesStart) {
					return true;
				}

				if (min == max) {
					return false;
				}

				if (startCycle < functionChanges.get(min + middle).cyclesStart) {
					max = Math.max(min + middle - 1, min);
				}
				else {
					min = Math.min(min + middle + 1, max);
				}
			}

			return false;
		}

		public long getStartAddr() {

			return startAddr;

		}

		public int getCodeSize() {

			return codeSize;

		}

		/**
		 * Returns one flag per pixel, set when the function runs during that pixel's range. Pixels
		 * at index incrementPixel or above cover one more line, so the start line adds one per
		 * such pixel that precedes startPixel.
		 */
		public boolean[] getTimelinePixelValues(int startPixel, int endPixel) {
			boolean[] ret = new boolean[endPixel - startPixel + 1];

			int currentCycle = startPixel * cyclesPerPixel;

			if (startPixel > incrementPixel) {
				currentCycle += startPixel - incrementPixel;
			}
			for (int i = startPixel; i <= endPixel; i++) {

				if (i < incrementPixel) { 
					ret[i - startPixel] = findCycles(currentCycle, currentCycle + cyclesPerPixel - 1);
					currentCycle += cyclesPerPixel;
				}
				else { // Except for handling of remainder, identical to case above.
					ret[i - startPixel] = findCycles(currentCycle, currentCycle + cyclesPerPixel);
					currentCycle += cyclesPerPixel + 1;
				}
			}

			return ret;
		}

		/**
		 * Loads the instruction tables from the data object only once per function.
		 */
		public void checkFunctionInited() {
			if (!functionInited) {
				FunctionDisassemblyInfoRec info = dataObj.getFunctionDisassemblyInfo(funcId);

				init(
						info.sourceFileNames,
						info.sourceFileInfoPosition,
						info.assemblyFilePosition,
						info.countInstructions
				);
			}

			functionInited = true;
		}
		/**
		 * Two instructions count as the same source block when they share a file and max line and
		 * the previous min is not later. Functions without instruction info always report a match,
		 * so they never add source rows.
		 */
		public boolean haveSameSourceLines(int prevIndex, int crtIndex) {
			if (countInstructions == 0) {
				return true;
			}
			if (prevIndex == crtIndex) {
				return true;
			}
			if (fileIndex[prevIndex] == fileIndex[crtIndex] &&
					minSourceLine[prevIndex] <= minSourceLine[crtIndex] &&
					maxSourceLine[prevIndex] == maxSourceLine[crtIndex]) {
				return true;
			}
			return false;
		}

		/**
		 * Load source file info
		 * @param sourceFileNames
		 * @param sourceFileInfoPosition
		 * @param assemblyFilePosition
		 * @param countInstructions
		 */

		public void init (String sourceFileNames, int sourceFileInfoPosition, int assemblyFilePosition, int countInstructions) {
			// With no instruction info, codeSize address slots are created and set to -1, and
			// getInstructionIndex fills them on demand.
			this.countInstructions = countInstructions;
			this.sourceFiles = sourceFileNames.split(";");
			fileExists = new boolean[sourceFiles.length];
			for (int i = 0; i < fileExists.length; i++) {
				fileExists[i] = false;
			}
			
			if (countInstructions == 0) {
				longAddr = new long[codeSize];
				address = new String[codeSize];
				for (int i = 0; i < codeSize; i++) {
					longAddr[i] = -1;
				}
			}
			else {
				this.minSourceLine = new int[countInstructions];
				this.maxSourceLine = new int[countInstructions];
				this.fileIndex = new int[countInstructions];
				address = new String[countInstructions];
				longAddr = new long[countInstructions];
				disassembly = new String[countInstructions];
				rawBytes = new String[countInstructions];
				
				int[] assemblyLen = new int[countInstructions];
				int[] rawBytesLen = new int[countInstructions];
				
				int totalAssemblyLen = 0;
				int totalRawBytesLen = 0;
				byte[] bytes;

				// Each 15-byte record holds the assembly length, raw-byte length, address, file
				// index, min source line and max source line.
				final int[] intructionComponents = new int[] {1, 1, 4, 1, 4, 4};

				for (int i = 0; i < countInstructions; i++) {
					bytes = readBinaryFile(sourceFileInfoFileName, sourceFileInfoPosition + (i * 15), 15);
					if (bytes != null) {
						long[] decodedInstruction = decodeByteArray(bytes, intructionComponents, 0);

						assemblyLen[i] = (int)decodedInstruction[0];
						totalAssemblyLen += assemblyLen[i];
						
						rawBytesLen[i] = (int)decodedInstruction[1];
						totalRawBytesLen += rawBytesLen[i];
						
						address[i] = Long.toHexString(decodedInstruction[2]);
						longAddr[i] = decodedInstruction[2];
						fileIndex[i] = (int)decodedInstruction[3];
						minSourceLine[i] = (int)decodedInstruction[4];
						maxSourceLine[i] = (int)decodedInstruction[5];
					}
					
				}

				// The assembly file region holds, for each instruction in order, its disassembly
				// text followed by its raw bytes, read as one block.
				bytes = readBinaryFile(assemblyFileName, assemblyFilePosition, totalAssemblyLen + totalRawBytesLen);
				int index = 0;

				for (int i = 0; i < countInstructions; i++) {
					disassembly[i] = new String(bytes, index, assemblyLen[i]);
					index += assemblyLen[i];

					char[] c = new char[rawBytesLen[i]];

					for (int j = index; j < index + rawBytesLen[i]; j++) {
						// Each byte is kept as a char, so getTraceLineString can later turn its
						// low 8 bits back into hex.
						c[j - index] =  (char) bytes[j];
					}

					rawBytes[i] = new String(c,0,rawBytesLen[i]);

					index += rawBytesLen[i];

				}
			}
		}
		private boolean sourceFileOfInstructionExists(int instructionIndex) {
			return sourceFileExists(fileIndex[instructionIndex]);
		}

		/**
		 * A positive result is cached per file. If the stored path is missing, the path mapped
		 * through the data object is tried and replaces the stored name.
		 */
		private boolean sourceFileExists(int index) {
			if (countInstructions == 0) {
				return false;
			}

			if (fileExists[index]) {
				return true;
			}

			if (new File(sourceFiles[index]).exists()) {
				fileExists[index] = true;
				return true;
			}

			String tempFileName = mapSourceFile(sourceFiles[index]);

			if (tempFileName.length() == 0 || tempFileName.compareTo(sourceFiles[index]) == 0) {
				return false;
			}

			sourceFiles[index] = tempFileName;

			if (new File(sourceFiles[index]).exists()) {
				fileExists[index] = true;
				return true;
			}

			return false;
		}
		
		public String getSourceFile(int index) {
			
			if (countInstructions == 0) {
				
				return "";
				
			}
			
			// The call is kept for its side effect, which may replace the stored path with the
			// mapped one before it is returned.
			if (sourceFileExists(fileIndex[index])) {
			
				return sourceFiles[fileIndex[index]];
				
			}
			
			return sourceFiles[fileIndex[index]];
		}
		public int getSourceLineCount(int index) {
			if (countInstructions == 0) {
				return 0;
			}
			if (sourceFileExists(fileIndex[index])) {
				if (index > 0 && haveSameSourceLines(index - 1, index)) {
					return 0;
				}

				return (maxSourceLine[index] - minSourceLine[index] + 1);

			}
			return 0;
		}
		/**
		 * A non-negative offset counts from the first source line, while a negative one selects
		 * the last line, which the instruction row uses.
		 */
		public int getSourceLine(int index, int sourceLineOffset) {
			if (countInstructions == 0) {
				return 0;
			}
			if (sourceFileExists(fileIndex[index])) {
				if (sourceLineOffset >= 0) {
					return minSourceLine[index] + sourceLineOffset;
				}
				else {
					return maxSourceLine[index];
				}
			}
			
			return 0;
		}
		public String getAddress(int index) {
			return address[index];
		}
		public String getDisassembly(int index) {
			if (countInstructions == 0) {
				return "<unknwon assembly>";
			}
			return disassembly[index];
		}
		public String getRawBytes(int index) {
			if (countInstructions == 0) {
				return "";
			}
			return rawBytes[index];
		}
		/**
		 * Without disassembly, it scans slots linearly and claims the first -1 slot for a new
		 * address. Otherwise it binary searches the sorted addresses; when there is no exact
		 * match, it returns the index where the search ends.
		 */
		public int getInstructionIndex(long address) {
			if (disassembly == null || disassembly.length == 0) {
				int i = 0;
				
				while (longAddr[i] != -1 && longAddr[i] != address) {
					i++;
				}
				
				if (longAddr[i] == -1) {
					longAddr[i] = address;
					this.address[i] = Long.toHexString(address);
				}
				
				return i;
				
			}

			int min = 0;  
			int max = longAddr.length - 1;
			int middle;

			while (min < max) {
				middle = (max - min) >> 1;

				if (address == longAddr[min + middle]) {
					return min + middle;
				}

				if (address < longAddr[min + middle]) {

					max = Math.max(min + middle - 1, min);

				} else {

					min = Math.min(min + middle + 1, max);

				}

			}


			return min;
		}

	}
	
	/**
	 * leftCount and rightCount are table rows on each side, and traceLineCount is the number of
	 * trace lines on the left. Rows exceed lines once leaves have expanded.
	 */
	public class InternalNode {
		InternalNode parent;
		boolean leftNRight;	// true - left child, else right child
		InternalNode leftChild = null;
		LeafNode leftLeaf = null;
		InternalNode rightChild = null;
		LeafNode rightLeaf = null;
		int leftCount;
		int rightCount;
		int traceLineCount;
		int leftSourceCount;
		int rightSourceCount;
		
	}

	/**
	 * The two flags record which extra rows this leaf has already added to the tree, so they are
	 * counted once.
	 */
	public class LeafNode {
		InternalNode parent;
		boolean leftNRight;	// true - left child, else right child
		boolean sourceFileExists = false;
		boolean reservedRawFifo;
		TraceLineSummary traceLineSummary;
		TraceLineSummary prevLineSummary = null;
		
		public LeafNode() {
			reservedRawFifo = false;
		}


	}


	/**
	 * Holds the decoded fields of one trace line; funcId, instructionIndex and cycles are set only
	 * for instruction lines.
	 */
	public class TraceLineSummary
	{
		int type;
		long[] decodedTraceLine;
		long rawFifoIndex;
		int rawFifoCount;

		// Function info
		int funcId;
		int instructionIndex;
		long cycles;
	}
	
	public class TraceDisplayRec {
		public char type;
		public String funcName;
		public int funcId;

		public String line;

		public String address;
		public String assembly;
		public String rawBytes;
		public String cycles;

		public int evtIdx;

		public String fileName;
		public int lineNumber;

		public int traceLine;

		public long addr;
		
		/**
		 * For instruction rows, line holds the address, disassembly, raw bytes and cycles; line[0]
		 * also becomes the row text. The addr argument is parsed as hex, so "0" is passed for rows
		 * without an address.
		 */
		public TraceDisplayRec(char type,
				String funcName,
				int evtIdx,
				String[] line,
				String fileName,
				int lineNumber,
				int traceLine,
				String addr,
				int funcId) {

			this.type = type;
			this.funcName = funcName;
			this.line = line[0];
			if (type == GUI_INSTRUCTION_LINE) {
				try {
					this.address = line[0];
					this.assembly = line[1];
					this.rawBytes = line[2];
					this.cycles = line[3];
				} catch (Exception e) {
					this.address = "";
					this.assembly = "";
					this.rawBytes = "";
					this.cycles = "";
				}
			}
			this.evtIdx = evtIdx;
			this.fileName = fileName;
			this.lineNumber = lineNumber;
			this.traceLine = traceLine;
			this.addr = Long.parseLong(addr, 16);
			this.funcId = funcId;
		}
	}
}
