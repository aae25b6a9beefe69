/*
 * Finds the debug processors whose MMU type is supported and records them for the peripheral
 * configurator. initialize walks each product's processors and looks up each one's eppc_processor
 * data and its mmu-description type. For a kMmuE200_Z4 or kMmuE200_Z7 type it stores the processor
 * name, a Properties entry with family and architecture, and the architecture in inherited
 * collections. hasSupportForTarget answers only from those names, so initialize must run first.
 */
package com.elnerix.eppc.debug.periphconfig.mmu;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugContext;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductInformation;
import com.elnerix.cdt.debug.cw.core.ddd.ProductIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.debug.periphconfig.AbstractPeripheralConfiguratorTargetProvider;

import java.util.Properties;

public class MmuConfiguratorTargetProvider extends AbstractPeripheralConfiguratorTargetProvider
{
	/**
	 * The MMU type is compared case-insensitively, so the different capitalisation of the two
	 * constants has no effect.
	 */
	public static final String kMmuE200_Z4   = "mmuE200z4";
	public static final String kMmuE200_Z7   = "mmuE200Z7";
	
	public void initialize(){
		// this statement is for catching DDD exceptions
		try {
			DebugDatabase db = DebugDatabase.getDefault();
			ProductInformation   product  = null;
			ProductIterator      prodIter = null;		
			ProductManager       pm       = ProductManager.createInstance();
			
			// The loop ends when next returns null; each product handle is released as soon as its
			// processor iterator has been taken.
			for(prodIter = pm.getProductIterator(); (product = prodIter.next()) != null;)
			{			
				ProcessorIterator      iter = product.getProcessorIterator();
				product.release();
				
				// Check if this is a valid processor iterator 
				if (iter == null)
					continue;
				
				ProcessorDescription   curProc = null;
				while((curProc = iter.next()) != null)
				{
					// Processors with an empty name are skipped before any debug context is
					// created.
					String dbgProcName = curProc.getName();
					curProc.release();
			
					// No debug processor name was found
					if (dbgProcName.length() == 0)
						continue;
	
					// Create debug context
					DebugContext dbgContext = db.createDebugContext(dbgProcName);
					
					// Cannot proceed if debug context was not created 
					if (dbgContext == null)
						continue;
									
					// Get processor definition
					DataObject eppcProcessorData = db.getDataObject(dbgContext, "eppc_processor");
					// The context is needed only to fetch the data object, so it is released at
					// once; each later handle is likewise released right after its value is read.
					dbgContext.release();
					
					// Processor data was not found
					if (eppcProcessorData == null)
						continue;
								
					// This is the debug name
					String procName  = db.queryKeyValueString(eppcProcessorData, "name");
					// This is the wizard name
					String familyName = db.queryKeyValueString(eppcProcessorData, "wizard-family");
	
					DataElement mmuElem = db.queryKeyComplex(eppcProcessorData, "mmu-description");
					eppcProcessorData.release();
					
					if (mmuElem == null)
						continue;
					
					DataTree mmuTree = mmuElem.getTree();
					mmuElem.release();
					
					if (mmuTree == null)
						continue;
					
					DataElement mmuType = mmuTree.findElement("type");
					mmuTree.release();
					
					if (mmuType == null)
						continue;
					
					// The type keeps its original capitalisation, so archSet and
					// propertyArchitecture hold it as written in the processor data.
					String mmuTypeString = mmuType.stringValue();
					mmuType.release();
					
					if (!mmuTypeString.equalsIgnoreCase(kMmuE200_Z4) && !mmuTypeString.equalsIgnoreCase(kMmuE200_Z7)){
						// Unsupported MMU type
						continue;
					}					
					
					// Now collect all processors for the MMU
					procSet.add(procName);
					// The collections are keyed by the name read from the processor data, not by
					// dbgProcName.
					Properties prop = new Properties();
	
					prop.setProperty("propertyFamily", familyName);
					prop.setProperty("propertyArchitecture", mmuTypeString);
					procProperties.put(procName, prop);
		
					// Create the list of available register layouts
					archSet.add(mmuTypeString);
				}
				iter.release();
			}
			
			prodIter.release();
			
		} catch (DDDException ce){
			// Any DDD failure stops the whole scan; processors recorded before it stay in the
			// collections.
			CWExceptionLogger.log(ce);
			return;
		}
	}

	@Override
	public boolean hasSupportForTarget(String processorName,
			String processorType) {
		// Only the processor name is checked; processorType is ignored.
		return procSet.contains(processorName);
	}
	
}
