/*
 * An XPCOM factory that builds instances of one Java class through its no-argument constructor. It
 * also keeps a static list of every such factory created here. `createFactory` rejects duplicates,
 * records the new factory and registers it with the component registrar. `removeFactory` undoes
 * that for one factory, and `shutdown` unregisters all of them, logging failures, before clearing
 * the list.
 */
package com.elnerix.morpho.core;

import com.elnerix.morpho.core.eclipse.MorphoComponentsPlugin;

import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.nsIFactory;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.Mozilla;

public class JavaNSIFactoryFactory implements nsIFactory
{
	private static Logger LOGGER = Logger.getLogger(JavaNSIFactoryFactory.class);
	private static List<JavaNSIFactoryFactory> mFactories = new Vector<JavaNSIFactoryFactory>();
	private Class<?> mXPCOMClass;
	private String mClassId;
	private String mContractId;
	private String mDesc;
	/*
	 * components can use this to create factories for their instances
	 */
	protected JavaNSIFactoryFactory(Class<?> cls, String classId, String desc, String contractId)
	{
		mXPCOMClass = cls;
		mClassId = classId;
		mContractId = contractId;
		mDesc = desc;

	}
	public static nsIFactory createFactory(Class<?> cls, String classId, String desc, String contractId) throws Exception
	{
		synchronized (mFactories)
		{
			// A clash on class ID, contract ID or class throws before anything is added or
			// registered.
			JavaNSIFactoryFactory newFactory = new JavaNSIFactoryFactory(cls, classId, desc, contractId);
			for (JavaNSIFactoryFactory f : mFactories)
			{
				if (f.mClassId.equals(classId) || 
					f.mContractId.equals(contractId) || 
					f.mXPCOMClass.equals(cls))
					throw new Exception("Tried to create a factory for a class that is already registered");
			}
			mFactories.add(newFactory);
			newFactory.registerWithXPCOM();
			return newFactory;			
		}
	}
	public static void shutdown()
	{
		for (JavaNSIFactoryFactory f : mFactories)
		{
			try
			{
				f.unregisterWithXPCOM();
			}
			catch (Throwable e)
			{
				MorphoComponentsPlugin.logError(f.getClass(), "Failed to unregister " + f.mContractId, e);				
			}
		}
		mFactories.clear();	
	}
	public void removeFactory()
	{
		unregisterWithXPCOM();
		synchronized (mFactories)
		{
			mFactories.remove(this);
		}
	}
	private void registerWithXPCOM() throws Exception
	{
		LOGGER.debug("registering factory for" + mClassId + "(" + mContractId + ")");
		// `Morpho.getInstance()` is called only for its effects; its result is unused.
		Morpho.getInstance();
		Mozilla.getInstance().getComponentRegistrar().registerFactory(mClassId, mDesc, mContractId, this);
	}
	private void unregisterWithXPCOM()
	{
		LOGGER.debug("deregistering factory for" + mClassId + "(" + mContractId + ")");

		Mozilla.getInstance().getComponentRegistrar().unregisterFactory(mClassId, this);
	}
	/**
	 * `outer` and `iid` are ignored. A failure to construct, or an object that is not
	 * `nsISupports`, is logged and yields null.
	 */
	public nsISupports createInstance(nsISupports outer, String iid)
	{
		try
		{
			Object o = mXPCOMClass.newInstance();
			return (nsISupports) o;
		}
		catch (Throwable e)
		{
			MorphoComponentsPlugin.logError(this.getClass(), "Failed to create new instance of " + mContractId, e);
		}
		return null;
	}
	/**
	 * Locking has no effect here.
	 */
	public void lockFactory(boolean lock)
	{
	}
    /**
     * Answers only the two listed interface IDs and returns null for any other.
     */
    public nsISupports queryInterface(String iid) {
        if(iid.equals("{00000001-0000-0000-c000-000000000046}") || //nsIFactory
           iid.equals("{00000000-0000-0000-c000-000000000046}"))   //nsISupports
            return this;
        else
            return null;    	
    }
}
