/*
 * Builds the serial-port settings for a debug connection and moves them between RSE host property
 * sets and launch configurations. The constructor creates six string property definitions. Each is
 * backed by a combo PropertyControl whose choices come from a static list. The UI methods lay
 * these controls out for one core, or add them as a tree column when there are many cores.
 * performApply stores each host value in the launch configuration as its position in the matching
 * list, and reverseApply and getLaunchConfigValue turn those positions back into strings, so the
 * order of each list is part of the stored format. updateFromTemplate copies the six values from a
 * template for every core.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.widgets.Composite;

/**
 * This class contains the routines for the RSE properties, connection dialog,
 * and run configuration for a serial physical connection
 */
public class SerialControl extends PhysicalConnectionControl
{
    /**
     * Property with key "Connection" and default "None" in the same property set; it is
     * package-visible, unlike the six serial settings below.
     */
    final RsePropertyDefinition<String> PHYSICAL_CONNECTION;

    private final RsePropertyDefinition<String> SERIAL_PORT;

    private final RsePropertyDefinition<String> SERIAL_PARITY;

    private final RsePropertyDefinition<String> SERIAL_RATE;

    private final RsePropertyDefinition<String> STOP_BITS;

    private final RsePropertyDefinition<String> DATA_BITS;

    private final RsePropertyDefinition<String> FLOW_CONTROL;

    /**
     * Combo controls created in the constructor, one per property definition; the form methods
     * below act on all six in the same order.
     */
    private PropertyControl serialPort;
    private PropertyControl serialParity;
    private PropertyControl serialRate;
    private PropertyControl serialStopBits;
    private PropertyControl serialDataBits;
    private PropertyControl serialFlowControl;

    /**
     * Port choices, filled once per class load from Platform.getOS(). Launch configurations keep
     * only the index, so a stored index of 1 reads back as COM2 on Windows and as /dev/ttyS1
     * elsewhere.
     */
    static List<String> serialPortTypes = new ArrayList<String>();
    static
    {
        String os = Platform.getOS();
        if (os.equals(Platform.OS_WIN32))
        {
            serialPortTypes.add("COM1");
            serialPortTypes.add("COM2");
            serialPortTypes.add("COM3");
            serialPortTypes.add("COM4");
        }
        else
        {
            // Any OS other than Windows gets the Linux device names; on an OS other than Linux the
            // assertion is logged first and the Linux names are still used.
            CWExceptionLogger.logAssert(os.equals(Platform.OS_LINUX), "platform not supported");

            serialPortTypes.add("/dev/ttyS0");
            serialPortTypes.add("/dev/ttyS1");
            serialPortTypes.add("/dev/ttyS2");
            serialPortTypes.add("/dev/ttyS3");
            serialPortTypes.add("/dev/ttyS4");
            serialPortTypes.add("/dev/ttyS5");
        }
    }
    
    /**
     * Each static list below is shared by every instance, and its order defines the integers
     * written to launch configurations, so inserting, removing or reordering entries changes what
     * already stored indices mean.
     */
    static List<String> serialParityTypes;
    static
    {
        serialParityTypes = new ArrayList<String>();
        for (String serialParityType : new String[]{"None", "Odd", "Even"})
        {
            serialParityTypes.add(serialParityType);
        }
    }
    
    /**
     * Rate choices; index 8 is "115200", which is both the value getRate falls back to and the
     * default of SERIAL_RATE.
     */
    static List<String> serialRateTypes;
    static
    {
        serialRateTypes = new ArrayList<String>();
        for (String serialRateType : new String[]
            {"300", "1200", "2400", "4800", "9600", "19200", "34800", "57600", "115200", "230400"})
        {
            serialRateTypes.add(serialRateType);
        }
    }

    /**
     * Stop bits choices are kept as strings so that "1.5" fits; index 0 is "1", the default of
     * STOP_BITS.
     */
    static List<String> serialStopBitsTypes;
    static
    {
        serialStopBitsTypes = new ArrayList<String>();
        for (String serialStopBitsType : new String[]{"1", "1.5", "2"})
        {
            serialStopBitsTypes.add(serialStopBitsType);
        }
    }

    /**
     * Data bits choices; index 4 is "8", which getDataBits returns when the attribute is absent.
     */
    static List<String> serialDataBitsTypes;
    static
    {
        serialDataBitsTypes = new ArrayList<String>();
        for (String serialDataBitsType : new String[]{"4", "5", "6", "7", "8"})
        {
            serialDataBitsTypes.add(serialDataBitsType);
        }
    }

    /**
     * Flow control choices; index 0 is "None", matching the FLOW_CONTROL default and the
     * getFlowControl fallback.
     */
    static List<String> serialFlowControlTypes;
    static
    {
        serialFlowControlTypes = new ArrayList<String>();
        for (String serialFlowControlType : new String[]
            {"None", "Hardware(RTS/CTS)", "Software(XON/XOFF)"})
        {
            serialFlowControlTypes.add(serialFlowControlType);
        }
    }

    /**
     * Calls the superclass with the serial labels first, then builds the definitions, which need
     * propertySetName, and only then builds the controls, which need both the definitions and
     * getParentForm(). The controls are added to this form in the order port, parity, rate, stop
     * bits, data bits, flow control.
     */
    public SerialControl(String propertySetName, String connectionTypeAttrValue,
        String connectionTypePrefsName, String loggingAttrName, boolean loggingAttrDefault,
        ITemplatizableForm parentForm)
    {
        super(RseResources.SERIAL_SETTINGS_LABEL,
            RseResources.SERIAL_SETTINGS_TIP,
            propertySetName, connectionTypeAttrValue,
            connectionTypePrefsName,
            loggingAttrName,
            loggingAttrDefault,
            parentForm);
        PHYSICAL_CONNECTION =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_LABEL,
                RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_TOOLTIP,
                propertySetName,
                "Connection",
                "None");
        // The default port is the first entry of serialPortTypes on either OS, so the default
        // value and index 0 agree.
        SERIAL_PORT =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_PORT_LABEL,
                RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP,
                propertySetName,
                "Port",
                Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0");
        SERIAL_PARITY =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL,
                RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP,
                propertySetName,
                "Parity",
                "None");
        SERIAL_RATE =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_RATE_LABEL,
                RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP,
                propertySetName,
                "Rate",
                "115200");
        STOP_BITS =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL,
                RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP,
                propertySetName,
                "Stop Bits",
                "1");
        DATA_BITS =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL,
                RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP,
                propertySetName,
                "Data Bits",
                "8");
        FLOW_CONTROL =
            new RsePropertyDefinition<String>(
                RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL,
                RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP,
                propertySetName,
                "Flow Control",
                "None");
        serialPort = new PropertyControl(SERIAL_PORT, getParentForm());
        // Each combo gets an array copy of its static list, so the choices appear in the same
        // order that the stored indices use.
        serialPort.enableComboControl(SERIAL_PORT,
            serialPortTypes.toArray(new String[serialPortTypes.size()]));
        add(serialPort);
        serialParity = new PropertyControl(SERIAL_PARITY, getParentForm());
        serialParity.enableComboControl(SERIAL_PARITY,
            serialParityTypes.toArray(new String[serialParityTypes.size()]));
        add(serialParity);
        serialRate = new PropertyControl(SERIAL_RATE, getParentForm());
        serialRate.enableComboControl(SERIAL_RATE,
            serialRateTypes.toArray(new String[serialRateTypes.size()]));
        add(serialRate);
        serialStopBits = new PropertyControl(STOP_BITS, getParentForm());
        serialStopBits.enableComboControl(STOP_BITS,
            serialStopBitsTypes.toArray(new String[serialStopBitsTypes.size()]));
        add(serialStopBits);
        serialDataBits = new PropertyControl(DATA_BITS, getParentForm());
        serialDataBits.enableComboControl(DATA_BITS,
            serialDataBitsTypes.toArray(new String[serialDataBitsTypes.size()]));
        add(serialDataBits);
        serialFlowControl = new PropertyControl(FLOW_CONTROL, getParentForm());
        serialFlowControl.enableComboControl(FLOW_CONTROL,
            serialFlowControlTypes.toArray(new String[serialFlowControlTypes.size()]));
        add(serialFlowControl);
    }

    /**
     * @see PhysicalConnectionControl.doCreateUnicoreConnectionControl(Composite, int)
     */
    @Override
    protected void doCreateUnicoreConnectionControl(Composite parent, int style)
    {
        // Lays the six controls into one four-column composite, in the same order they were added
        // in the constructor.
        Composite comp = CWSwtUtils.createTightGridComposite(parent, 4, false);
        serialPort.createControl(comp);
        serialParity.createControl(comp);
        serialRate.createControl(comp);
        serialStopBits.createControl(comp);
        serialDataBits.createControl(comp);
        serialFlowControl.createControl(comp);
        RseUtils.span(comp, 4);
    }

    /**
     * @see PhysicalConnectionControl.doCreateMulticoreConnectionControl(Composite, ISystemTypeRoot, TreeControl)
     */
    @Override
    protected void doCreateMulticoreConnectionControl(Composite parent, ISystemTypeRoot systemType, TreeControl treeControl)
    {
        // Both flags are constant true here, so the serial column is always added to the tree; the
        // systemType argument is not consulted.
        boolean supportsInitTarget = true;
        boolean showTree = supportsInitTarget;
            if (showTree)
            {//add the serial columns to the cores
                // The single column carries all six serial definitions, so each core shown in the
                // tree edits its own serial settings.
                treeControl.addSerialColumn(RseResources.CONNECTION_TAB_CONNECTION_HEADER_LABEL, RseResources.CONNECTION_TAB_CONNECTION_TIP,
                    SERIAL_PORT, SERIAL_PARITY, SERIAL_RATE, STOP_BITS, DATA_BITS, FLOW_CONTROL,
                    RseResources.CONNECTION_TAB_DEBUG_AGENT_TARGET_DIALOG_LABEL, new TreeControl.CanModify());
            }

    }

    /**
     * @see com.elnerix.swt.BaseForm#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // The base form is updated first, then each of the six controls individually.
        super.setEnabled(enabled);

        serialPort.setEnabled(enabled);
        serialParity.setEnabled(enabled);
        serialRate.setEnabled(enabled);
        serialStopBits.setEnabled(enabled);
        serialDataBits.setEnabled(enabled);
        serialFlowControl.setEnabled(enabled);
    }

    @Override
    public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc)
        throws CoreException
    {
        // Superclass attributes are written first; the Simulator attribute is then cleared to an
        // empty string before the serial values are stored.
        super.performApply(host, lc);
        lc.setAttribute(BaseInitializationData.Simulator, "");
        // The core found from the launch configuration and host selects which core's property
        // values are read.
        ISystemTypeCore core = getCore(lc, host);
        // Each value is stored as its index in the matching list; for example, rate "115200"
        // becomes 8 and data bits "8" becomes 4. A value not present in the list is stored as -1
        // by indexOf.
        lc.setAttribute(CWTRKSerialConnectionData.DataBits, serialDataBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, DATA_BITS, core)));
        lc.setAttribute(CWTRKSerialConnectionData.FlowControl, serialFlowControlTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, FLOW_CONTROL, core)));
        lc.setAttribute(CWTRKSerialConnectionData.Parity, serialParityTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PARITY, core)));
        lc.setAttribute(CWTRKSerialConnectionData.Port, serialPortTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PORT, core)));
        lc.setAttribute(CWTRKSerialConnectionData.Rate, serialRateTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_RATE, core)));
        lc.setAttribute(CWTRKSerialConnectionData.StopBits, serialStopBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, STOP_BITS, core)));
    }


    @Override
    public void reverseApply(ILaunchConfiguration config, IPropertySetContainer hostPsc)
        throws CoreException
    {
        // Inverse of performApply: each stored index is turned back into a string by the getters
        // below, and the string is written into the host property set for the core found from
        // config.
        super.reverseApply(config, hostPsc);
        ISystemTypeCore core = getCore(config, hostPsc);
        
        RsePropertyDefinition.setPropertyValue(hostPsc, DATA_BITS, getDataBits(config), core);
        RsePropertyDefinition.setPropertyValue(hostPsc, FLOW_CONTROL, getFlowControl(config), core);
        RsePropertyDefinition.setPropertyValue(hostPsc, SERIAL_PARITY, getParity(config), core);
        RsePropertyDefinition.setPropertyValue(hostPsc, SERIAL_PORT, getPort(config), core);
        RsePropertyDefinition.setPropertyValue(hostPsc, SERIAL_RATE, getRate(config), core);
        RsePropertyDefinition.setPropertyValue(hostPsc, STOP_BITS, getStopBits(config), core);
    }

    @Override
    public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc)
    {
        super.updateFromTemplate(hostPsc, templatePsc);

        // The host container must be a CWHostBareboard, or the cast throws ClassCastException.
        // With no system type root there are no cores, so nothing is copied.
        ISystemTypeRoot system = ((CWHostBareboard)hostPsc).getSystemTypeRoot();
        if(system == null)
        {
            return;
        }
        List<ISystemTypeCore> cores = system.getCoreTypes();
        // The six serial values are copied from the template separately for every core of the
        // system type.
        for(ISystemTypeCore core : cores)
        {
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, DATA_BITS, templatePsc, core);
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, FLOW_CONTROL, templatePsc, core);
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SERIAL_PARITY, templatePsc, core);
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SERIAL_PORT, templatePsc, core);
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SERIAL_RATE, templatePsc, core);
            RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, STOP_BITS, templatePsc, core);
        }
    }

    /**
     * @see PhysicalConnectionControl.getLaunchConfigValue(ILaunchConfiguration, RsePropertyDefinition<T>, ISystemTypeComponent)
     */
    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
        RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
        throws CoreException
    {
        // Definitions are compared by identity, so only this instance's own six definitions are
        // answered here; any other, including PHYSICAL_CONNECTION, goes to the superclass. The
        // cast to T is unchecked, and all six definitions are String-typed.
        if (propertyDefinition == DATA_BITS)
        {
            return (T) getDataBits(lc);
        }
        else if (propertyDefinition == FLOW_CONTROL)
        {
            return (T) getFlowControl(lc);
        }
        else if (propertyDefinition == SERIAL_PARITY)
        {
            return (T) getParity(lc);
        }
        else if (propertyDefinition == SERIAL_PORT)
        {
            return (T) getPort(lc);
        }
        else if (propertyDefinition == SERIAL_RATE)
        {
            return (T) getRate(lc);
        }
        else if (propertyDefinition == STOP_BITS)
        {
            return (T) getStopBits(lc);
        }
        else
        {
            return super.getLaunchConfigValue(lc, propertyDefinition, node);
        }
    }

    private String getDataBits(ILaunchConfiguration config)
        throws CoreException
    {
        // Reads the stored index and maps it back through the list; with no attribute, index 4
        // gives "8". An index outside 0 to size-1 makes List.get throw IndexOutOfBoundsException,
        // and the same holds for the getters below.
        int dataBits = config.getAttribute(CWTRKSerialConnectionData.DataBits, 4);
        return serialDataBitsTypes.get(dataBits);
    }
    
    private String getFlowControl(ILaunchConfiguration config)
        throws CoreException
    {
        // Fallback index 0 gives "None".
        int flowControl = config.getAttribute(CWTRKSerialConnectionData.FlowControl, 0);
        return serialFlowControlTypes.get(flowControl);
    }
    
    private String getParity(ILaunchConfiguration config)
        throws CoreException
    {
        // Fallback index 0 gives "None", the same as the SERIAL_PARITY default.
        int parity = config.getAttribute(CWTRKSerialConnectionData.Parity, 0);
        return serialParityTypes.get(parity);
    }

    private String getPort(ILaunchConfiguration config)
        throws CoreException
    {
        // Fallback index 0 gives COM1 on Windows and /dev/ttyS0 elsewhere.
        int port = config.getAttribute(CWTRKSerialConnectionData.Port, 0);
        return serialPortTypes.get(port);
    }
    
    private String getRate(ILaunchConfiguration config)
        throws CoreException
    {
        // Fallback index 8 gives "115200".
        int rate = config.getAttribute(CWTRKSerialConnectionData.Rate, 8);
        return serialRateTypes.get(rate);
    }

    private String getStopBits(ILaunchConfiguration config)
        throws CoreException
    {
        // Fallback index 0 gives "1".
        int stopBits = config.getAttribute(CWTRKSerialConnectionData.StopBits, 0);
        return serialStopBitsTypes.get(stopBits);
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.ui.system.rse.PhysicalConnectionControl#canDoReverseApply(ILaunchConfiguration, ConnectionTypeConfigurationExtension)
     */
    @Override
    public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
        throws CoreException
    {
        // Reverse apply is allowed only when the base class allows it and this panel attribute is
        // exactly "Serial_Remote_Communications"; a missing attribute reads as "" and so fails the
        // check.
        String prefs = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");

        return (super.canDoReverseApply(config, cfgext) &&
            prefs.equals("Serial_Remote_Communications"));
    }

    /**
     * @see com.elnerix.swt.BaseForm#dispose()
     */
    @Override
    public void dispose()
    {
    }
}
