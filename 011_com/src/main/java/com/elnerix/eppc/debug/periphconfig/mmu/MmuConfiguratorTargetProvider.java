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

/**
 * Dynamically fills in list of which architectures are handled by MmuConfigurator.
 */
public class MmuConfiguratorTargetProvider extends AbstractPeripheralConfiguratorTargetProvider 
{
	/**
	 * These values are matched case-insensitively. What gets stored in archSet and in the
	 * properties is the type string as read from the database, not these constants.
	 */
	final static public String kMmuE200_Z4 = "mmuE200z4"; //$NON-NLS-1$
	final static public String kMmuE200_Z7 = "mmuE200Z7"; //$NON-NLS-1$
	final static public String kMmuE200_Z6 = "mmuE200Z6"; //$NON-NLS-1$
	
	public MmuConfiguratorTargetProvider() 
	{
		super();
	}
	
	/**
	 * Initialize lists of supported processors that use the MmuConfigurator.
	 * Each processor gets a family property and an architecture property
	 * holding its MMU type.
	 */
		public void initialize() 
		{
			try 
			{
				DebugDatabase db = DebugDatabase.getDefault();
				ProductManager pm = ProductManager.createInstance();
				
				// get the iterator to loop through all the supported products
				ProductIterator prodIter = pm.getProductIterator();
				ProductInformation product = null;
				while ((product = prodIter.next()) != null) 
				{
					// get the iterator to loop through all the processors of
					// a product
					ProcessorIterator iter = product.getProcessorIterator();
					// The product is released as soon as its processor iterator is taken; from
					// then on only the iterator is used.
					product.release();
					if (iter == null) {
						continue;
					}
					
					ProcessorDescription curProc = null;
					while ((curProc = iter.next()) != null) 
					{
						String dbgProcName = curProc.getName();
						curProc.release();
						// Processors with an empty name are skipped before any debug context is
						// created.
						if (dbgProcName.length() == 0) 
							continue;
						
						DebugContext dbgContext = db
								.createDebugContext(dbgProcName);
						if (dbgContext == null)
							continue;							
						
						DataObject eppcProcessorData = db.getDataObject(dbgContext, "eppc_processor"); //$NON-NLS-1$
						// The context is no longer needed once the data object is fetched, so it
						// is released straight away.
						dbgContext.release();																	
						if (eppcProcessorData == null)
							continue;
						
						// The set is keyed by this "name" value, not by the debug processor name
						// used to create the context.
						String procName = db.queryKeyValueString(eppcProcessorData,	"name"); //$NON-NLS-1$
						String familyName = db.queryKeyValueString(eppcProcessorData, "wizard-family");//$NON-NLS-1$
						

							DataElement mmuElem = db.queryKeyComplex(eppcProcessorData, "mmu-description"); //$NON-NLS-1$
							eppcProcessorData.release();
							
							if (mmuElem == null)
								continue;
							
							DataTree mmuTree = mmuElem.getTree();
							mmuElem.release();
							if (mmuTree == null)
								continue;
							
							DataElement mmuType = mmuTree.findElement("type"); //$NON-NLS-1$
							mmuTree.release();
							if (mmuType == null)
								continue;
							
							String mmuTypeString = mmuType.stringValue();
							mmuType.release();
	
							// MMU type is supported
							if ((mmuTypeString.equalsIgnoreCase(kMmuE200_Z4))|| 
									(mmuTypeString.equalsIgnoreCase(kMmuE200_Z7)) ||
									(mmuTypeString.equalsIgnoreCase(kMmuE200_Z6))) 
								{
								
								// If a processor name repeats across products, the set keeps one
								// entry and the later product's properties replace the earlier
								// ones.
								procSet.add(procName);
								
								Properties prop = new Properties();
								prop.setProperty(AbstractPeripheralConfiguratorTargetProvider.FAMILY_PROPERTY, familyName);
								prop.setProperty(AbstractPeripheralConfiguratorTargetProvider.ARCHITECTURE_PROPERTY,mmuTypeString);
								procProperties.put(procName, prop);
								
								archSet.add(mmuTypeString);							
								}						
					} // pl next
					// The continue statements only leave the inner loop body, so every processor
					// iterator is still released here.
					iter.release();
				} // prodIter.next()
				prodIter.release();
			} catch (DDDException e) {
				CWExceptionLogger.log(e);
			}
		}
	/**
	 * Test if a processor is handled by MmuConfigurator.
	 * 
	 * @param processorName
	 * @param processorType
	 */
	public boolean hasSupportForTarget(String processorName, String processorType) 
	{
		// processorType is ignored. The match is an exact, case-sensitive comparison against the
		// names collected in initialize().
		if (procSet.contains(processorName)) 
			return true;
		
		return false;
	}
	
}
