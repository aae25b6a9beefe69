package com.elnerix.sa.ui.traceviewer.models;

import java.util.Vector;

import org.mozilla.interfaces.IsaTraceEvent;

/**
 * One row of the trace view. It holds the display fields of one event plus the index range of the
 * block it was decoded with. init() resets everything except the three indexes, so a cached record
 * can be refilled for another pass.
 */
public class TraceEventData {

	/**
	 * Absolute event index in the whole model; the table model sets firstEventIndex and
	 * lastEventIndex to the first and last index of the decoded raw block.
	 */
	public long    index;
	public long    firstEventIndex;
	public long    lastEventIndex;
	
	/**
	 * The label describes the type of trace message.
	 */
	public String label;

	/**
	 * Program Trace message description
	 */
	public String desc;
	
	/**
	 * Filename of current trace message.
	 */
	public String filename;
	
	/**
	 * The name of the first assembly executed.
	 */
	public String assemblyFilename;
	
	/**
	 * The name of the first source code file executed.
	 */
	public String sourceFilename;
	
	/**
	 * The name of the first target source code file executed.
	 */
	public String targetFilename;
	
	/**
	 * The name of the function executed.
	 */
	public String funcname;

	/**
	 * The name of the first source function executed.
	 */
	public String srcFuncname;
	
	/**
	 * The name of the first target function executed.
	 */
	public String targetFuncname;
	
	/**
	 * The (hex) address of the first function executed.
	 */
	public String funcAddress;

	public String srcInstAddress;
	public String targetInstAddress;
	public String assemblyLinenum;

	/**
	 * The time stamp associated with the trace event.
	 */
	public String timestamp;
	
	/**
	 * The line number of the source code.
	 */
	public String linenum;
	
	/**
	 * The line number of the source code of the first target line executed.
	 */
	public String targetLinenum;
	
	/**
	 * a series of assembly instructions
	 */
	public StringBuilder assembly;
	
	/**
	 * a series of source code lines
	 */
	public StringBuilder linerec;
	public String[] linerecs;
	public String[] assemblyArray;
	public String assemblyTypes;
	public String assemblySizes;
	/**
	 * The file and line of each assembly row ('A' in assemblyTypes), in row order.
	 */
	public Vector<String> assemblyFilenames;
	public Vector<String> assemblyLinenums;
	public String firstAssemblyAddress;
	public String prevSource;
	public int assemblyCount;
	
	/**
	 * Current line of source code
	 */
	public String source;
	
	/*
	 * raw msg index and event offset within that raw msg
	 */
	public long rawMsg;
	/**
	 * Offset of the event inside its raw message, with -1 when unknown; setRawMsgIndex and
	 * getRawMsgIndex use this same field.
	 */
	public long rawMsgEventIndex;
	
	/**
	 * Set by the timeline visitor: whether any executed instruction is a low-power entry, and how
	 * many instructions the event executed.
	 */
	private boolean m_LowPowerEntry;
	private int m_NumAssembly;
	
    /**
     * The event and its visitor are kept so disassembly is produced only when
     * initializeExpandedInfo is called; both are null after init or after expansion.
     */
    private TraceEventType m_EventType;
    private IsaTraceEvent m_Event;
    private DefaultTraceEventVisitor m_EventVisitor;
    
    private long m_RawMsgCount;
    private long m_RawMsgSize;
    
	
	/**
	 * The indexes are assigned before init(), which leaves them untouched, so they survive while
	 * every other field gets its default.
	 */
	public TraceEventData(long eventIndex, long firstEventIndex, long lastEventIndex)
	{
		this.index           = eventIndex;
		this.firstEventIndex = firstEventIndex;
		this.lastEventIndex  = lastEventIndex;
		(this).init();
	}
	
	/**
	 * Initialize everything in the {@link TraceEventData} object.
	 * 
	 */
	public void init()
	{
		// desc starts as "Empty Event", so a record that no visitor filled still shows that text.
		this.label           = ""; //$NON-NLS-1$
		this.desc            = "Empty Event"; //$NON-NLS-1$
		this.filename        = ""; //$NON-NLS-1$
		this.assemblyFilename       = ""; //$NON-NLS-1$
		this.sourceFilename  = ""; //$NON-NLS-1$
		this.targetFilename  = ""; //$NON-NLS-1$
		this.funcname        = ""; //$NON-NLS-1$
		this.srcFuncname     = ""; //$NON-NLS-1$
		this.targetFuncname  = ""; //$NON-NLS-1$
		this.funcAddress     = ""; //$NON-NLS-1$
		this.srcInstAddress  = ""; //$NON-NLS-1$
		this.targetInstAddress  = ""; //$NON-NLS-1$
		this.firstAssemblyAddress  = ""; //$NON-NLS-1$
		this.linenum         = ""; //$NON-NLS-1$
		this.linerec         = new StringBuilder();
		this.linerecs        = null;
		this.assemblyLinenum = ""; //$NON-NLS-1$
		this.timestamp       = ""; //$NON-NLS-1$
		this.targetLinenum   = ""; //$NON-NLS-1$
		this.assembly        = new StringBuilder();
		this.assemblyArray   = null;
		this.assemblyTypes   = ""; //$NON-NLS-1$
		this.assemblySizes   = ""; //$NON-NLS-1$
		this.assemblyFilenames = new Vector<String>();
		this.assemblyLinenums  = new Vector<String>();
		this.assemblyCount   = 0;
		this.source          = "";
		this.prevSource      = "";
		
		// -1 means the event has no raw message; the table model maps rawMsg -1 to event index -1.
		rawMsg = -1;
		rawMsgEventIndex = -1;
		m_LowPowerEntry = false;
		m_NumAssembly = 0;
		m_EventType = null;
		m_Event = null;
		m_EventVisitor = null;
		
		setRawMsgCount(0);
		setRawMsgSize(0);
	}
	
	/**
	 * set the eventIndex of current event in the whole model
	 * @param eventIndex
	 */
	public void setIndex(long eventIndex)
	{
		this.index = eventIndex;
	}
	
	/**
	 * @return the absolute index of current event in the whole model
	 */
	public long getIndex()
	{
		return this.index;
	}
	
	public void setAssemblyCount(int assemblyCount)
	{
		this.assemblyCount     = assemblyCount;
	}
	
	public int getAssemblyCount()
	{
		return this.assemblyCount;
	}


	public void setAssemblySizes(String assemblySizes)
	{
		this.assemblySizes     = assemblySizes;
	}
	
	public String getAssemblySizes()
	{
		return this.assemblySizes;
	}


	public void setAssemblyTypes(String assemblyTypes)
	{
		this.assemblyTypes     = assemblyTypes;
	}
	
	public String getAssemblyTypes()
	{
		return this.assemblyTypes;
	}


	/**
	 * set the current source line text.
	 * 
	 * @param source current source line text
	 */
	public void setSource(String source)
	{
		this.source     = source;
	}
	
	/**
	 * Get the current source line text.
	 * 
	 * @return the current source line text
	 */
	public String getSource()
	{
		return this.source;
	}

	/**
	 * set the filename information.
	 * 
	 * @param fileName the filename
	 */
	public void setFilename(String fileName)
	{
		this.filename = fileName;
	}
	
	/**
	 * Get the filename value.
	 * 
	 * @return the filename
	 */
	public String getFilename()
	{
		return this.filename;
	}

	/**
	 * set the label of the trace event data record
	 * 
	 * @param label example {Branch, Info, Linear, ...}
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}
	
	/**
    * Get the label value
    * 
	 * @return the label of the trace event data record
	 */
	public String getLabel()
	{
		return this.label;
	}	

	/**
	 * set the source function name of the trace event data record
	 * 
	 * @param name the source function name
	 */
	public void setSrcFuncname(String name)
	{
		this.srcFuncname = name;
	}
	
	/**
    * Get the source function name.
    * 
	 * @return the source function name
	 */
	public String getSrcFuncname()
	{
		return this.srcFuncname;
	}	
	
	/**
	 * set the function address of the trace event data record
	 * 
	 * @param address example 0x00A34D78
	 */
	public void setFuncAddress(String address)
	{
		this.funcAddress = address;
	}
	
	/**
    * get the function address
    * 
    * @return example 0x00000F25
	 */
	public String getFuncAddress()
	{
		return this.funcAddress;
	}
	
	/**
	 * set the target function name.
	 * 
	 * @param fname example Function45
	 */
	public void setTargetFuncname(String fname)
	{
		this.targetFuncname = fname;
	}

	/**
	 * get the name of the target function
	 * 
	 * @return the name of the target function
	 */
	public String getTargetFuncname()
	{
		return this.targetFuncname;
	}
	
	/**
	 * set the timestamp
	 * 
	 * @param time the time stamp
	 */
	public void setTimestamp(String time)
	{
		this.timestamp = time;
	}
	
	/**
	 * @return the time stamp
	 */
	public String getTimestamp()
	{
		return this.timestamp;
	}
	
	public void setAssemblyArray( String[] assemblies)
	{
		this.assemblyArray = assemblies;
	}
	
	public String[] getAssemblyArray()
	{
		return this.assemblyArray;
	}
	
	/**
	 * set the assembly filename
	 * 
	 * @param filename
	 */
	public void setAssemblyFilename(String filename)
	{
		this.assemblyFilename = filename;
	}
	
	/**
	 * @return the assembly filename
	 */
	public String getAssemblyFilename()
	{
		return this.assemblyFilename;
	}

	/**
	 * @return the file of the assembly row at index, or the assembly filename if there is no such row
	 */
	public String getAssemblyFilename(int index)
	{
		return index < this.assemblyFilenames.size() ? this.assemblyFilenames.get(index) : this.assemblyFilename;
	}

	/**
	 * Adds the file and line of the next assembly row.
	 */
	public void addAssemblyLocation(String filename, String linenum)
	{
		this.assemblyFilenames.add(filename);
		this.assemblyLinenums.add(linenum);
	}
  
	/**
	 * set the first assembly address
	 * @param address
	 */
	public void setFirstAssemblyAddress(String address)
	{
		this.firstAssemblyAddress = address;
	}
	
	/**
	 * @return the first assembly address
	 */
	public String getFirstAssemblyAddress()
	{
		return this.firstAssemblyAddress;
	}
  
	/**
	 * set the assembly line number
	 * 
	 * @param linenum
	 */
	public void setAssemblyLinenum(String linenum)
	{
		this.assemblyLinenum = linenum;
	}
	
	/**
	 * @return the assembly line number
	 */
	public String getAssemblyLinenum()
	{
		return this.assemblyLinenum;
	}

	/**
	 * @return the line of the assembly row at index, or the assembly line number if there is no such row
	 */
	public String getAssemblyLinenum(int index)
	{
		return index < this.assemblyLinenums.size() ? this.assemblyLinenums.get(index) : this.assemblyLinenum;
	}
	
	public void setLinerecs( String[] lines)
    {
        this.linerecs = lines;
    }
    
    public String[] getLinerecs()
    {
        return this.linerecs;
    }
    
	/**
	 * @param address the target instruction address
	 */
	public void setTargetInstAddress(String address)
	{
		this.targetInstAddress = address;
	}
	
	/**
	 * @return string
	 */
	public String getTargetInstAddress()
	{
		return this.targetInstAddress;
	}
	
    /**
     * Returns the live builder; callers append to it directly.
     */
    public StringBuilder getAssembly()
    {
        return this.assembly;
    }
    
    /**
     * delete all of the assembly information
     * 
     */
    public void clearAssembly()
    {
        // Replaces the builder instead of emptying it, so a builder obtained earlier from
        // getAssembly keeps its old content.
        this.assembly = new StringBuilder();
    }
	
    public StringBuilder getLinerec()
    {
        return this.linerec;
    }
    
    /**
     * delete all of the source line information
     * 
     */
    public void clearLinerec()
    {
        // Same as clearAssembly: a builder obtained earlier from getLinerec keeps its content.
        this.linerec = new StringBuilder();
    }

	/**
	 * @param linenum example 106727
	 */
	public void setLinenum(String linenum)
	{
		this.linenum = linenum;
	}
	
	/**
	 * @return string
	 */
	public String getLinenum()
	{
		return this.linenum;
	}	

	public void setPrevSource(String prevSource)
	{
		this.prevSource = prevSource;
	}
	
	/**
	 * @return string
	 */
	public String getPrevSource()
	{
		return this.prevSource;
	}	

	/**
	 * @param fName the function name
	 */
	public void setFuncname(String fName)
	{
		this.funcname = fName;
	}
	
	/**
	 * @return string
	 */
	public String getFuncname()
	{
		return this.funcname;
	}

	/**
	 * @param filename the target filename
	 */
	public void setTargetFilename(String filename)
	{
		this.targetFilename = filename;
	}
	
	/**
	 * @return string
	 */
	public String getTargetFilename()
	{
		return this.targetFilename;
	}

	/**
	 * set the source instruction address
	 * 
	 * @param address
	 */
	public void setSrcInstAddress(String address)
	{
		this.srcInstAddress = address;
	}
	
	/**
	 * @return string - the source instruction address
	 */
	public String getSrcInstAddress()
	{
		return this.srcInstAddress;
	}

	/**
	 * @param targetLinenum
	 */
	public void setTargetLinenum(String targetLinenum)
	{
		this.targetLinenum = targetLinenum;
	}
	
	/**
	 * @return string
	 */
	public String getTargetLinenum()
	{
		return this.targetLinenum;
	}
	
	public void setRawMsg(long rawmsg)
	{
		this.rawMsg = rawmsg;
	}
	
	public long getRawMsg()
	{
		return this.rawMsg;
	}

	public void setRawMsgEventIndex(long rawMsgEventIdx)
	{
		this.rawMsgEventIndex = rawMsgEventIdx;
	}
	
	public long getRawMsgEventIndex()
	{
		return this.rawMsgEventIndex;
	}

	public void setSourceFilename(String sourceFile)
	{
		this.sourceFilename = sourceFile;
	}
	
	/**
	 * @return string
	 */
	public String getSourceFilename()
	{
		return this.sourceFilename;
	}
	
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
	/**
	 * @return String
	 */
	public String getDesc()
	{
		return this.desc;
	}
	
	public void setLastEventIndex(long eventIndex)
	{
		this.lastEventIndex = eventIndex;
	}
	/**
	 * @return long
	 */
	public long getLastEventIndex()
	{
		return this.lastEventIndex;
	}
	
	public void setFirstEventIndex(long eventIndex)
	{
		this.firstEventIndex = eventIndex;
	}
	/**
	 * @return long
	 */
	public long getFirstEventIndex()
	{
		return this.firstEventIndex;
	}
	
	/**
	 * Alias of setRawMsgEventIndex; both write rawMsgEventIndex.
	 */
	public void setRawMsgIndex(long rawMsgIndex)
	{
		this.rawMsgEventIndex = rawMsgIndex;
	}
	
	public long getRawMsgIndex()
	{
		return this.rawMsgEventIndex;
	}

	public void setRawMsgCount(long rawMsgCount)
	{
	    m_RawMsgCount = rawMsgCount;
	}
	
	public long getRawMsgCount()
	{
	    return m_RawMsgCount;
	}

	public void setRawMsgSize(long rawMsgSize)
	{
	    m_RawMsgSize = rawMsgSize;
	}
	
	public long getRawMsgSize()
	{
	    return m_RawMsgSize;
	}

	public void setLowPowerEntry(boolean lowPowerEntry)
	{
		m_LowPowerEntry = lowPowerEntry;
	}
	
	public boolean isLowPowerEntry()
	{
		return m_LowPowerEntry;
	}
	
	public void setNumAssembly(int numAssembly)
	{
		m_NumAssembly = numAssembly;
	}
	
	public int getNumAssembly()
	{
		return m_NumAssembly;
	}
	
	/**
	 * Only stores the references; nothing is decoded until initializeExpandedInfo.
	 */
	public void setEvent(IsaTraceEvent event, DefaultTraceEventVisitor eventVisitor, TraceEventType eventType)
	{
		m_Event = event;
		m_EventType = eventType;
		m_EventVisitor = eventVisitor;
	}
	
	public TraceEventType getEventType()
	{
		return m_EventType;
	}

	/**
	 * Let the stored visitor fill in the disassembly details of the stored event,
	 * then release the event and the visitor.
	 */
	public void initializeExpandedInfo() 
	{
	    // After a successful call both references are cleared, so later calls do nothing until
	    // setEvent is called again.
	    if(m_Event != null || m_EventVisitor != null)
	    {
	        m_EventVisitor.showTraceEventDisassembly(m_Event, m_EventType, this);
	        m_Event = null;
	        m_EventVisitor = null;
	    }
	}
}
