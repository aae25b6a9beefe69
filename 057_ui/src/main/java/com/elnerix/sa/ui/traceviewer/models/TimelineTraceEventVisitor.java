/*
 * Loads a function and instruction table from a project's .flatprofiler file, then writes address,
 * timestamp, function name and low-power details into the model's TraceEventData entries as trace
 * events are visited. initialize must run before any program trace event is visited, because
 * findFunction walks mFunctions, which initialize creates. setEventIndex sets the first entry to
 * fill. Each handled event fills the entry at that index and moves the index on by one. Branch,
 * linear, call, return and interrupt events share one handler, while info events only get a label
 * and description.
 */
package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.flatdata.utils.TimelineFunction;
import com.elnerix.sa.flatdata.utils.TimelineInstruction;
import com.elnerix.sa.ui.FlatProfilerFileInput;

import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IsaAsmProgramTraceEvent;
import org.mozilla.interfaces.IsaBranchEvent;
import org.mozilla.interfaces.IsaFunctionCallEvent;
import org.mozilla.interfaces.IsaFunctionReturnEvent;
import org.mozilla.interfaces.IsaInfoEvent;
import org.mozilla.interfaces.IsaInterruptEvent;
import org.mozilla.interfaces.IsaLinearEvent;
import org.mozilla.interfaces.IsaProgramTraceEvent;
import org.mozilla.interfaces.IsaUInt64;

public class TimelineTraceEventVisitor extends AbstractTraceEventVisitor {

	private static Logger      LOGGER=Logger.getLogger(TimelineTraceEventVisitor.class);
	
	private ITraceEventModel                     mModel;
	/**
	 * Index of the next model entry to fill; it is set by setEventIndex and advanced once for each
	 * event that finds an entry.
	 */
	private long                         mEventIndex;
	
	/**
	 * May be null, in which case every instruction is marked as not a low-power entry.
	 */
	private ILowPowerModel             mLowPowerModel;
	/**
	 * Functions in table order, each with its instructions; this is null until initialize runs and
	 * is rebuilt by each call.
	 */
	private Vector<TimelineFunction>   mFunctions;
	
	/**
	 * Record and column names are looked up by exact text in the flat-data configuration, so they
	 * must match the names in the .flatprofiler file.
	 */
	private final static String flatdata_function_line             = "Function";
	private final static String flatdata_name_column               = "Name";
	private final static String flatdata_start_address_column      = "Start Address";
	private final static String flatdata_size_column               = "Size";

	private final static String flatdata_assembly_line             = "Assembly";
	private final static String flatdata_address_column            = "Address";
	private final static String flatdata_assembly_column           = "Disassembly";

	public TimelineTraceEventVisitor(ITraceEventModel model, ILowPowerModel lowPowerModel) {
		mModel    = model;
		mLowPowerModel = lowPowerModel;
	}
	
	@Override
	public void setEventIndex(long index) {
		mEventIndex = index;
	}
	
	@Override
	public long getEventIndex() {
		return mEventIndex;
	}

	/**
	 * Try to find the function which contains address @addr.
	 * 
	 * @param addr instruction address
	 * @return the function or null if can't find
	 */
	public TimelineFunction findFunction(long addr)
	{
		// Linear scan over half-open ranges [start, start+size): with start 0x1000 and size 0x20,
		// address 0x101F matches but 0x1020 does not. If ranges overlap, the first function in
		// table order wins.
		for(Iterator<TimelineFunction> iterator = mFunctions.iterator();iterator.hasNext();) {
			TimelineFunction f = iterator.next();
			
			if(f.mStartAddress <= addr && f.mStartAddress+f.mSize > addr) {
				return f;
			}
		}
		
		return null;
	}
	
	/**
	 * Find the index of the instruction which is at @address.
	 * 
	 * @param address  -- the address of the instruction
	 * @param function -- the function which contains this instruction 
	 * @return the index of the instruction in the function.
	 *         -1 means not found.
	 */
	public int findInstruction(long address, TimelineFunction function)
	{
		// Only an exact match on an instruction's address counts; an address inside an instruction
		// but not at its start gives -1.
		for(int i = 0;i<function.instructions.size();++i) {
			TimelineInstruction ir = function.instructions.get(i);
			
			if(ir.mAddress == address) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Get additional information for Informational Event,
	 * and store into {@link TraceEventData}
	 * 
	 * @param event the event
	 */
	public void updateInfoEventData(IsaInfoEvent event) {
		TraceEventData eventData = mModel.getEventData(mEventIndex);
		
		// No entry at this index means the index is past the model's events, and the counter is
		// left unchanged.
		if (eventData == null)
			return;

        // Advanced before the query so that a failing query still consumes this entry and the next
        // event fills the next one.
        mEventIndex++;

	    try {
	        eventData.setLabel("Info"); //$NON-NLS-1$
	        IsaInfoEvent info_event  = (IsaInfoEvent) event.queryInterface("{86482a10-a3c6-497a-8833-5393d2b7d488}"); // cast to IsaInfoEvent
	        eventData.setDesc(info_event.getDescription().trim());
	    }
	    catch (Throwable ex)
	    {
	         LOGGER.error("[updateInfoEventData]:",ex); //$NON-NLS-1$
	    }
	}
	
    /**
	 * Get program trace event data,
	 * and store into {@link TraceEventData}
     * 
     * @param event IsaProgramTraceEvent
     */
    public void updateTraceEventData(IsaProgramTraceEvent event)
    {
        TraceEventData eventData = mModel.getEventData(mEventIndex);
       
        if (eventData == null)
            return;

        // Advanced before any lookup, so even an event whose lookup fails takes up one model
        // entry.
        mEventIndex++;
        
        try
        {
            IsaAsmProgramTraceEvent asmTraceEvent = (IsaAsmProgramTraceEvent) event.queryInterface("{aa7bb312-3034-4b48-8cad-43447277cef8}"); // cast to IsaAsmProgramTraceEvent
            // set the source instruction address
            eventData.setSrcInstAddress(asmTraceEvent.getAddress().asHexString());
           
            // Get the timestamp number of last executed instruction 
           int numInsts = asmTraceEvent.getExecHistSize();
           // An empty history gives no timestamp or instruction count, so the entry gets timestamp
           // "0" and the function and low-power lookups are skipped.
           if (numInsts == 0)
           {
        	   eventData.setTimestamp("0");
        	   LOGGER.error("[updateTraceEventData] Program trace event " + mEventIndex+ " exec history empty"); //$NON-NLS-1$ //$NON-NLS-2$
        	   return;
           }
           // The timestamp of the last executed instruction, at position numInsts-1, stands for
           // the whole event.
           IsaUInt64 timestamp =  asmTraceEvent.getExecHistTimeStamp(numInsts-1);
           eventData.setTimestamp(timestamp.asDecString());
           eventData.setNumAssembly(numInsts);

           // Find the function which contains this event
           String hexAddress = eventData.getSrcInstAddress();
           // Strips a leading 0x or 0X so that parseLong accepts the text; for example "0x1A2B"
           // becomes "1A2B", which parses to 6699.
           if(hexAddress.charAt(1) == 'x' || hexAddress.charAt(1) == 'X')
        	   hexAddress = hexAddress.substring(2);
           
           long addr         = Long.parseLong(hexAddress,16);
           TimelineFunction f = findFunction(addr);
           
           // An address outside every known function leaves srcFuncname empty and the low-power
           // flag false.
           if(f == null) return;
           eventData.setSrcFuncname(f.mName);
          
           // Find the instruction in the function
           int insIdx = findInstruction(addr, f);
           
           // The event's numInsts instructions are taken as consecutive from the matched one. With
           // insIdx 4 and numInsts 3, instructions 4, 5 and 6 are checked, and a single low-power
           // entry among them sets the flag.
           if(insIdx >= 0){
        	   boolean lowPower = false;

        	   for(int i = insIdx;i<insIdx+numInsts;++i) {
        		   TimelineInstruction ir = f.instructions.get(i);
        		   
        		   lowPower = lowPower || ir.mLowPowerEntry;
        	   }
        	   
        	   eventData.setLowPowerEntry(lowPower);
           }
        }
        catch (Throwable ex)
        {
            // Any failure is logged, and the entry keeps only the fields set before it.
            LOGGER.error("[updateTraceEventData]:",ex); //$NON-NLS-1$
        }
    }

	/**
	 * The five program trace kinds all go through updateTraceEventData, and each consumes one
	 * model entry.
	 */
	@Override
	public void visitBranch(IsaBranchEvent event) {
		updateTraceEventData(event);
	}

	@Override
	public void visitLinear(IsaLinearEvent event) {
		updateTraceEventData(event);
	}

	@Override
	public void visitFunctionCall(IsaFunctionCallEvent event) {
		updateTraceEventData(event);		
	}

	@Override
	public void visitFunctionReturn(IsaFunctionReturnEvent event) {
		updateTraceEventData(event);		
	}

	@Override
	public void visitInterrupt(IsaInterruptEvent event) {
		updateTraceEventData(event);		
	}

	/**
	 * Info events carry no address, so they only get a label and a description.
	 */
	@Override
	public void visitInfo(IsaInfoEvent event) {
		updateInfoEventData(event);		
	}

	/**
	 * Fills one function's instruction list from the table its record links to. The Address and
	 * Disassembly column positions come from the Assembly record configuration. Records of any
	 * other configuration in that table are skipped, and the rest are added in table order.
	 */
	private void initializeFunctions(FlatDataProvider.TableData functionTable,TimelineFunction function, FlatProfilerFileInput fp) {
		FlatDataProvider.TableRecordConfiguration trc = fp.tableRecordsConfigurations.get(flatdata_assembly_line);
		int assemblyColumn = -1;
		int addressColumn = -1;
		for (int j = 0; j < trc.cells.size(); j++) {
			
			FlatDataProvider.TableCellConfiguration    cellConfiguration =  trc.cells.get(j);
			
			if (cellConfiguration.name.equals(flatdata_address_column)) {
				addressColumn = j;
			}
			
			if (cellConfiguration.name.equals(flatdata_assembly_column)) {
				assemblyColumn = j;
			}
		}
		
		for(Iterator<FlatDataProvider.TableRecordData> irecord = functionTable.records.iterator();irecord.hasNext();) {
    		FlatDataProvider.TableRecordData rec  = irecord.next();
    		
    		if (!rec.recordConfigurationName.equals(flatdata_assembly_line)) {
    			continue;
    		}
    		FlatDataProvider.TableCellData addressData = rec.cells.get(addressColumn);    			
			String address            = addressData.value;
			
    		FlatDataProvider.TableCellData assemblyData = rec.cells.get(assemblyColumn);   
			String assembly            = assemblyData.value;

			boolean                  lowPower = false;
			
			// Without a low-power model, each instruction's flag stays false.
			if(mLowPowerModel != null) {
				lowPower = mLowPowerModel.isLowPowerEntry(assembly);
			}
			
			function.instructions.add(new TimelineInstruction(assembly,address,lowPower));
		}		
	}
	
	@Override
	public void initialize(String project_path, String prj_name) {
            // The project file is <project_path>/<prj_name>.flatprofiler, and its configuration
            // must be loaded before any tables or record configurations are read.
            FlatProfilerFileInput fp = new FlatProfilerFileInput(project_path+'/'+prj_name + "." + "flatprofiler");

            fp.initializeConfiguration();	
        
			mFunctions = new Vector<TimelineFunction>();

			// Table 0 holds the Function records, and each record's name cell links to the table
			// holding that function's assembly.
			FlatDataProvider.TableData functionTable = fp.getTableData(0);

			FlatDataProvider.TableRecordConfiguration trc = fp.tableRecordsConfigurations.get(flatdata_function_line);
			int functionNameColumn = -1;
			int functionStartAddressColumn = -1;
			int functionSizeColumn = -1;
			// Column positions are found by name, so the code does not depend on the column order
			// in the file.
			for (int j = 0; j < trc.cells.size(); j++) {
				FlatDataProvider.TableCellConfiguration    cellConfiguration = trc.cells.get(j);
				
				if (cellConfiguration.name.equals(flatdata_name_column)) {
					functionNameColumn = j;
				}
				
				if (cellConfiguration.name.equals(flatdata_start_address_column)) {
					functionStartAddressColumn = j;
				}

				if (cellConfiguration.name.equals(flatdata_size_column)) {
					functionSizeColumn = j;
				}
			}

			for(Iterator<FlatDataProvider.TableRecordData> irecord = functionTable.records.iterator();irecord.hasNext();) {
				FlatDataProvider.TableRecordData rec  = irecord.next();

				if (!rec.recordConfigurationName.equals(flatdata_function_line)) {
					continue;
				}

				FlatDataProvider.TableCellData nameData = rec.cells.get(functionNameColumn);
				String functionName    = nameData.value;

				FlatDataProvider.TableCellData startData = rec.cells.get(functionStartAddressColumn);
				String startAddress     = startData.value;

				FlatDataProvider.TableCellData sizeData = rec.cells.get(functionSizeColumn);
				String size            = sizeData.value;
				
				TimelineFunction function = new TimelineFunction(functionName,startAddress,size);	
				mFunctions.add(function);

				// The function is already in mFunctions before its instructions are read, and the
				// linked table index comes from the name cell.
				int link = rec.cells.get(functionNameColumn).linkToAnotherTable;
				FlatDataProvider.TableData assemblyTable = fp.getTableData(link);
				initializeFunctions(assemblyTable,function,fp);
			}
	}
}
