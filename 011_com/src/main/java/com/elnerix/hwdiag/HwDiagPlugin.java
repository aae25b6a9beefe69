package com.elnerix.hwdiag;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWIorRegistry;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import hwdiag.HardwareDiagnostics;
import hwdiag.HardwareDiagnosticsCallback;
import hwdiag.HardwareDiagnosticsCallbackHelper;
import hwdiag.HardwareDiagnosticsHelper;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.osgi.framework.BundleContext;

/**
 * Connects to the hardware diagnostics CORBA interface once its IOR is known, either at start or
 * later through iorAdded.
 */
public class HwDiagPlugin extends AbstractUIPlugin implements IIorRegistryListener
{
	private static final String PLUGIN_ID = "com.elnerix.hardwarediagnostic";

	private static HwDiagPlugin s_plugin;

	private static final String HWDIAG_INTFERACE_NAME	= "HardwareDiagnostics";

	private HardwareDiagnostics m_hwdiagnostics;
	
	private CallbackServant m_servant = new CallbackServant();
	
	private IProgressMonitor m_monitor;
	
	private ICorbaContext m_corbaContext;

	private POA m_poa;

	public HwDiagPlugin()
	{
		super();
		// getDefault returns this instance until stop clears it.
		s_plugin = this;
	}

	/**
	 * Checks the IOR registry and, if an IOR for the hardware diagnostics
	 * interface is already registered, connects to it directly.
	 */
	private void checkIORInternal()
	{
		// The plug-in is passed as listener so that a later registration of the interface can
		// reach iorAdded.
		String ior = CWIorRegistry.checkRegistry(HWDIAG_INTFERACE_NAME, this);
		if(ior != null)
		{
			connectToComPlugin(ior);
		}
	}

	/**
	 * Same lookup as checkIORInternal, but reports whether an IOR was found and a connection
	 * attempted.
	 */
	public boolean checkIOR()
	{
		String ior = CWIorRegistry.checkRegistry(HWDIAG_INTFERACE_NAME, this);
		if(ior != null)
		{
			connectToComPlugin(ior);
			return true;
		}
		return false;
	} 

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		checkIORInternal();

		// Guards the PLUGIN_ID constant that getPluginId and getImageDescriptor rely on. A
		// mismatch makes bundle start fail.
		if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
		{
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		super.stop(context);
		// After stop, getDefault and getCallback return null.
		s_plugin = null;
		m_servant = null;
	}

	public static HwDiagPlugin getDefault()
	{
		return s_plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative
	 * path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		return imageDescriptorFromPlugin(getPluginId(), path);
	}

	/**
	 * Gets the plugin id
	 *
	 * @return the plugin id
	 */
	public static String getPluginId()
	{
		return PLUGIN_ID;
	}

	public void iorAdded(String interfaceName, String ior)
	{
		assert (interfaceName != null && interfaceName.length() > 0);
		assert (ior != null && ior.length() > 0);
		if(interfaceName.equals(HWDIAG_INTFERACE_NAME))
		{
			connectToComPlugin(ior);
		}
	}

	public void connectToComPlugin(String ior)
	{
		assert (ior.length() > 0);

		// The CORBA context is re-created on every connection, using the current progress monitor.
		initCorbaContext();

		org.omg.CORBA.Object obj = CWCorbaMgr.iorToObject(m_corbaContext, ior);

		m_hwdiagnostics = HardwareDiagnosticsHelper.narrow(obj);

		POA poa = CWCorbaMgr.getPOA(m_corbaContext);

		// The servant is activated only when the POA differs from the last one seen; it is
		// registered as callback with every new diagnostics object.
		try
		{
			if (!poa.equals(m_poa))
			{
				// m_poa is recorded before activation, so a failed activation is not retried on
				// the same POA.
				m_poa = poa;

				poa.activate_object(m_servant);
			}
			HardwareDiagnosticsCallback cbref = HardwareDiagnosticsCallbackHelper.narrow(poa.servant_to_reference(m_servant));
			m_hwdiagnostics.registerCallback(cbref);
		}
		catch (UserException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public HardwareDiagnostics getDiagnosticObject()
	{
		return m_hwdiagnostics;
	}

	public CallbackServant getCallback()
	{
		return m_servant;
	}

	/**
	 * Sets the progress monitor.
	 * @param monitor the progress monitor
	 */
	public void setMonitor(IProgressMonitor monitor)
	{
		m_monitor = monitor;
	}

	/**
	 * Gets the progress monitor.
	 * @return the progress monitor
	 */
	public IProgressMonitor getMonitor()
	{
		return m_monitor;
	}

	/**
	 * Initializes and returns the CORBA context.
	 * @return the CORBA context
	 */
	public ICorbaContext getCorbaContext()
	{
		initCorbaContext();

		return m_corbaContext;
	}

	/**
	 * Initializes the CORBA context, logging any failure to the callback.
	 */
	public void initCorbaContext()
	{
		try
		{
			// On failure the previous context stays in place, and the error goes to the callback
			// as a log message.
			m_corbaContext = CWCorbaMgr.init(m_monitor);
		}
		catch(CoreException e)
		{
			HwDiagPlugin.getDefault().getCallback().sendLogMessage(e.getMessage());
		}
	}
}
