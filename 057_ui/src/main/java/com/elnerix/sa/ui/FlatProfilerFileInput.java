/*
 * Loads a line-oriented profiler data file into the FlatDataProvider structures: row layouts go
 * into tableRecordsConfigurations and table rows into m_allData, keyed by table id.
 * initializeConfiguration drives the load. It first clears both maps, then runs readFile, which
 * walks the file as a small state machine and splits each line with getExpression, and then
 * computeCoverage, which writes per-table assembly coverage onto the rows of table 0. Separately,
 * startAutomaticRefreshJob polls the file's modification time on the UI thread and notifies
 * registered ChangeListeners when it changes, until closeProvider stops the polling.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.progress.UIJob;

public class FlatProfilerFileInput extends FlatDataProvider {

    /**
     * Parser states: version until the "**" version header is accepted, none until the first
     * section header, then one state for each section kind.
     */
    enum FileSection {version, none, linesConfiguration, tablesData}
    
    public String m_fileName = null;
    public Map<Integer, FlatDataProvider.TableData> m_allData = null;
    
    /**
     * Section names are compared after lower-casing, so "**Lines" also selects the layout section.
     */
    final static String linesConfigurationTag = "lines";
    final static String tablesDataTag = "data";
    
    /**
     * Attribute keys as written inside the brackets; getExpression lower-cases keys before storing
     * them, so these constants must stay lower case to match.
     */
    final static String boldAttribute = "bold"; 
    final static String italicAttribute = "italic";
    final static String backgroundAttribute = "background";
    final static String widthAttribute = "width";
    final static String identAttribute = "ident";
    final static String linkAttribute = "link";
    final static String sortAttribute = "sort";
    final static String graphicsAttribute = "graphics";
    final static String showGraphicsAttribute = "show";
    final static String indexAttribute = "index";
    final static String parentIndexAttribute = "parent";
    final static String paragraphMark = "**";
    final static String tableMark = "*";
    /**
     * Keys that getExpression adds itself: the quoted text, and the unparsed rest of the line.
     */
    final static String internalKeyName = "name";
    final static String internalKeyReminder = "reminder";

	/**
	 * Last modification time seen; seeding it in the constructor means only changes made after
	 * construction notify listeners.
	 */
	private long m_previousFileModificationTimestamp = 0;
	/**
	 * Set by closeProvider and read by the refresh job to decide whether to reschedule.
	 */
	protected boolean m_editorClosed = false;
    
    public FlatProfilerFileInput(String fileName) {
        m_fileName = fileName;
        // The listener list must exist before any ChangeListener is added or automaticRefresh
        // iterates it.
        listenerList = new EventListenerList();

    	File file = new File(m_fileName);
		if (file.exists())
			m_previousFileModificationTimestamp = file.lastModified();
		
        m_allData = new HashMap<Integer, FlatDataProvider.TableData>();
    }
    
    @Override
    public String getName() {
        return "Flat Profile";
    }
    
    /**
     * Returns null for an id that no "*" line declared.
     */
    public FlatDataProvider.TableData getTableData(int id) {
        return m_allData.get(id);
    }
    
    public void initializeConfiguration() {
        // Both maps are replaced, so a second call reloads the file rather than appending to rows
        // loaded earlier.
        tableRecordsConfigurations = new HashMap<String, FlatDataProvider.TableRecordConfiguration>();
        m_allData = new HashMap<Integer, FlatDataProvider.TableData>();
        readFile();
        // Must run after readFile, because it reads the loaded records and the links held in table
        // 0.
        computeCoverage();
    }
    
    /**
     * For each table except the first one the map yields, counts rows configured as "Assembly"
     * and, among them, those whose third cell is not "0". It then stores the executed percentage
     * on every row of table 0 whose first cell links to that table. Example: 4 assembly rows with
     * 3 executed gives 3/4*100 = 75.0.
     */
    private void computeCoverage() {
        int i = -1;
        for (TableData tableData : m_allData.values()) {
        	if (++i == 0)
        		continue;
        	
        	int id = tableData.id;
            Vector<TableRecordData> records = tableData.records;
            int totalAssemblyLines = 0;
            int totalAssemblyLinesExecuted = 0;
            for (int j=0; j < records.size(); j++) {
            	if (records.get(j).recordConfigurationName.equals("Assembly")) {
            		totalAssemblyLines++;
            		if (!(records.get(j).cells.get(2).value.equals("0")))
            			totalAssemblyLinesExecuted++;
            	}
            }
            // Table 0 acts as the summary: the first-cell links of its rows point to detail tables
            // by id.
            for (int j=0; j<m_allData.get(0).records.size(); j++) {
                if (m_allData.get(0).records.get(j).cells.elementAt(0).linkToAnotherTable == id)
                    m_allData.get(0).records.get(j).coverage = ((float)totalAssemblyLinesExecuted / totalAssemblyLines) * 100;
            }
        }
    }
    
    public void closeProvider(){
    	m_editorClosed = true;
    }
    
    /**
     * Builds a new vector of three action identifiers on each call.
     */
    public Vector<String> getMainMenuActions() {
    	Vector<String> actions = new Vector<String>();
    	
    	actions.add("home");
    	actions.add("export");
    	actions.add("showGrid");
    	
    	return actions;
    }

    /**
     * Reads the file line by line and skips lines that are blank after trimming. Expected order: a
     * "**1 ..." version line, then "**lines" and "**data" headers, each followed by its entries.
     * Any other header or version, or a line that getExpression rejects, ends parsing early, and
     * whatever was already loaded is kept.
     */
    private void readFile() {
        if (m_fileName == null) {
            return;
        }
        File inputFile = new File(m_fileName);
        if (inputFile == null) {
            return;
        }
        
        try {
            BufferedReader input =  new BufferedReader(new FileReader(inputFile));
            try {
                String line = null;
                FileSection state = FileSection.version;
                int currentTableId = -1;
                
                while (( line = input.readLine()) != null){
                    line = line.trim();
                    if (line.isEmpty())
                        continue;
                    
                    if (state == FileSection.version) {
                        if (line.startsWith(paragraphMark)) {
                            // The version is the text after "**" up to the first space, so "**1
                            // flat" gives version 1.
                            int version = Integer.parseInt(line.substring(paragraphMark.length()).split(" ")[0]);
                            
                            if (version != 1)
                                return; //not the right file version!
                        
                            // Lines that come after the version but before any section header
                            // match no branch below and are skipped.
                            state = FileSection.none;
                        } else
                            continue; // waiting for the right file version first line
                    } else {
                        if (line.startsWith(paragraphMark)) {
                            String section = line.substring(paragraphMark.length()).split(" ")[0].toLowerCase();
                            if (section.equals(linesConfigurationTag))
                                state = FileSection.linesConfiguration;
                            else if (section.equals(tablesDataTag))
                                state = FileSection.tablesData;
                            else
                                return; //bad section!
                        } else {
                            // A layout line: the first expression names the row type and its bold
                            // and italic attributes act as flags; each following expression
                            // defines one cell.
                            if (state == FileSection.linesConfiguration) {
                                Map<String, String> expression = getExpression(line);
                                if (expression == null)
                                    return; //bad expression
                                    
                                // Continue with the rest of the line, which the loop below
                                // consumes one cell at a time until nothing is left.
                                line = expression.get(internalKeyReminder); 
                                TableRecordConfiguration config = new TableRecordConfiguration(this, expression.get(internalKeyName), 
                                        expression.keySet().contains(boldAttribute), expression.keySet().contains(italicAttribute));
                            
                            while (!line.isEmpty()) {
                                expression = getExpression(line);
                                if (expression == null)
                                    return; //bad expression
                                
                                line = expression.get(internalKeyReminder);
                                // Defaults used when a cell omits width or ident.
                                int width = 100, ident = 0;
                                boolean allowGraphics = false, showGraphics = false;
                                
                                if (expression.containsKey(widthAttribute)) 
                                    width = Integer.parseInt(expression.get(widthAttribute));
                                if (expression.containsKey(identAttribute))
                                    ident = Integer.parseInt(expression.get(identAttribute));
                                
                                // A bare graphics attribute allows graphics; they are shown only
                                // when its value is "show".
                                allowGraphics = expression.containsKey(graphicsAttribute);
                                if (allowGraphics && expression.get(graphicsAttribute) != null)
                                    showGraphics = expression.get(graphicsAttribute).equals(showGraphicsAttribute);
                                
                                boolean allowSort = expression.containsKey(sortAttribute);
                                // Cells sort as "string" unless a sort attribute gives a type; a
                                // bare sort yields an empty type.
                                String cellType = "string";
                                if (allowSort)
                                    cellType = expression.get(sortAttribute);
                                
                                TableCellConfiguration cell =  new TableCellConfiguration(this, expression.get(internalKeyName), 
                                        true, true, width, ident, allowGraphics, showGraphics, allowSort, cellType);
                                
                                config.cells.add(cell);
                            }
                                                        
                            // Layouts are keyed by name, so a later line with the same name
                            // replaces an earlier one.
                            tableRecordsConfigurations.put(config.name, config);
                            } else if (state == FileSection.tablesData) {
                                // Lines starting with "**" were already taken as headers above, so
                                // only single-star lines reach here; for example, "*3" selects
                                // table 3.
                                if (line.trim().startsWith(tableMark)) {
                                    line = line.trim().substring(tableMark.length());
                                    currentTableId = Integer.parseInt(line);
                                    if (currentTableId < 0)
                                        return; //bad table id
                                    
                                    // A repeated table mark reuses the existing table, so its rows
                                    // keep accumulating.
                                    if (!m_allData.containsKey(currentTableId)) {
                                        TableData currentTable = new TableData(this, currentTableId);
                                        currentTable.autoExpandLevel = -1;
                                        
                                        m_allData.put(currentTableId, currentTable);
                                    }
                                } else {
                                    // A data row: the first expression gives the layout name and
                                    // the row attributes; each following expression is one cell.
                                    Map<String, String> expression = getExpression(line);
                                    if (expression == null)
                                        return; //bad expression
                                    
                                    line = expression.get(internalKeyReminder);
                                    
                                    String type = expression.get(internalKeyName);
                                    String background = "";
                                    
                                    if (expression.containsKey(backgroundAttribute))
                                        background = expression.get(backgroundAttribute);
                                    
                                    // Index and parent default to -1 when the attribute is absent.
                                    int index = -1;
                                    if (expression.containsKey(indexAttribute))
                                        index = Integer.valueOf(expression.get(indexAttribute));
                                    
                                    int parentIndex = -1;
                                    if (expression.containsKey(parentIndexAttribute))
                                        parentIndex = Integer.valueOf(expression.get(parentIndexAttribute));
                                    
                                    TableRecordData record = new TableRecordData(this, index, parentIndex, type, background);
                                    
                                    while (!line.isEmpty()) {
                                        expression = getExpression(line);
                                        if (expression == null)
                                            return; //bad expression
                                       
                                        line = expression.get(internalKeyReminder);
                                        // A cell without a link attribute gets -1; computeCoverage
                                        // compares these links against table ids.
                                        int link = -1;
                                        
                                        if (expression.containsKey(linkAttribute)) 
                                            link = Integer.parseInt(expression.get(linkAttribute));
                                        record.cells.add(new TableCellData(this, expression.get(internalKeyName), link));
                                    }
                                    
                                    // Rows go to the table chosen by the most recent "*" line.
                                    m_allData.get(currentTableId).records.add(record);
                                }
                            }
                        }
                    }
                }
             }
            finally {
                // The reader is also closed on the early returns inside the loop.
                input.close();
            }
          }
          catch (IOException ex) {
            // Read errors are only printed; rows loaded before the error stay in the maps.
            ex.printStackTrace();
        }
    }
    
    /**
     * Splits one leading expression off a line of the form "name" (attr value, flag) : rest. It
     * returns the name under "name", each attribute under its lower-cased key, and the unparsed
     * rest under "reminder". Example: "Total" (width 80, sort int): "x" yields name Total, width
     * 80, sort int and reminder "x". Returns null when the line does not start with a quote, the
     * quote is unclosed, the bracket group lacks ")", the group is followed by something other
     * than ":" or ";", or an attribute has more than two space-separated words.
     */
    private Map<String, String> getExpression(String input) {
        Map<String, String> ret =  new HashMap<String, String>();
        int nameLimit = 0; 
        
        input = input.trim();
        
        // Callers pass a non-empty string; charAt(0) needs at least one character.
        if (input.charAt(0) != '\"')
            return null;
        
        // find the closing quote, skipping escaped quotes
        do {
            // Searches forward from just after the previous hit and skips any quote preceded by a
            // backslash, so for "a\"b" the closing quote found is the last one.
            nameLimit = input.indexOf('\"', nameLimit + 1);
        } while (nameLimit >= 1 && input.charAt(nameLimit - 1) == '\\');
        
        // Also covers a lone quote: indexOf returns -1 and the loop stops at once.
        if (nameLimit == -1)
            return null;
        
        String name = input.substring(1, nameLimit);
        
        input = input.substring(nameLimit + 1).trim();
        
        //replace escaped quotes (\" will be replaced with ")
        name = name.replace("\\\"", "\"");
        
        ret.put(internalKeyName, name);
        
        //stop here if the configuration string ends
        if (input.trim().isEmpty())
        {
            //line is consumed !
            ret.put(internalKeyReminder, input);
            // A bare quoted name with nothing after it returns an empty remainder, which ends the
            // callers' loops.
            return ret;
        }
        
        //if no configuration string, then just reminder
        if (input.charAt(0) == ':' || input.charAt(0) == ';')
        {
            // A name followed directly by ":" or ";" carries no attributes.
            input = input.substring(1).trim();
        }
        else
        {
            int attributesLimit = input.indexOf(')');
            if (attributesLimit == -1)
                return null;
            
            // Takes the text between the first character, which is the opening bracket, and the
            // first ")".
            String attributes = input.substring(1, attributesLimit);
            input = input.substring(attributesLimit + 1).trim();
            
            if (!input.isEmpty())
            {
                //attributes should be followed by : or ;
                if (input.charAt(0) != ':' && input.charAt(0) != ';')
                    return null;
                
                //skip : or ;
                input = input.substring(1).trim();
            }
                    
            // An attribute without a value maps to an empty string, so callers test for presence
            // with containsKey rather than by checking the value.
            for (String attr : attributes.split(",")) {
                String[] parts = attr.trim().split(" ");
                if (parts.length > 2)
                    return null;
                
                if (parts.length == 1)
                    ret.put(parts[0].trim().toLowerCase(), "");
                else
                    ret.put(parts[0].trim().toLowerCase(), parts[1].trim());
            }
        }
                
        ret.put(internalKeyReminder, input);
        return ret;
    }

	/**
	 * The job runs on the UI thread: it checks the file and then reschedules itself 500 ms later.
	 * The finally block keeps the polling going even if a listener throws, and polling stops only
	 * once closeProvider has been called.
	 */
	protected void startAutomaticRefreshJob() {
		UIJob job = new UIJob("Check File Updates Job") {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
			try
			{
				automaticRefresh(m_fileName);
			}
			finally
			{
				if(!m_editorClosed)
					schedule(500);
			}
				return Status.OK_STATUS;
			}
		};
		job.schedule();

	}

	/**
	 * Notifies listeners only when the file exists and its timestamp differs from the last one
	 * seen; a missing file is ignored. The timestamp is stored before notifying, so one change
	 * fires one notification.
	 */
	protected void automaticRefresh(String fileName) {
		File file = new File(fileName);
		if (file.exists() && file.lastModified() != m_previousFileModificationTimestamp)
		{
			m_previousFileModificationTimestamp = file.lastModified();
		} else
			return;


		// EventListenerList stores pairs of listener class and listener, hence the step of two.
		Object listeners[] = listenerList.getListenerList();
		for ( int i = 0; i < listeners.length; i += 2)
		{
			if (listeners[i] == ChangeListener.class)
			{
				((ChangeListener)listeners[i+1]).stateChanged(new ChangeEvent(this));
			}
		}
		
	}
}
