/*
 * Holds the rows of a profiler table: a fixed-size flat array whose records are all created up
 * front, plus growable vectors for detailed rows and class rows. Each ProfilerRecord keeps every
 * numeric column as a string. The setters format numbers with Locale.ROOT, so the decimal
 * separator is always a dot, and add and copyProfilerRecord parse those strings back with
 * Integer.parseInt and Double.parseDouble. The record classes are inner (non-static) classes, so
 * each instance needs an enclosing ProfilerTableRecords.
 */
package com.elnerix.analysis.editors.simpleprof;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

public class ProfilerTableRecords {

	public int totalRecordsCount;
	public ProfilerRecord[] flatProfilerTableRecords;
	public Vector<DetailedTableRecord> detailedProfilerTableRecords;
	public Vector<ClassTableRecord> classProfilerTableRecords;
	
	/**
	 * Fills every slot of the flat array with a default record, so getFlatRecordByIndex never
	 * returns an empty slot for a valid index. A negative count makes the array allocation throw
	 * before the try block is reached.
	 */
	public ProfilerTableRecords(int recordsCount) 
	{
		totalRecordsCount =0;
		flatProfilerTableRecords	= null;
		detailedProfilerTableRecords = new Vector<DetailedTableRecord>();
		classProfilerTableRecords	= new Vector<ClassTableRecord>();
		
		totalRecordsCount = recordsCount;		
		flatProfilerTableRecords =  new ProfilerRecord[totalRecordsCount];	
		
		int loopCnt = 0;
		try {
			for(	loopCnt = 0; 
					loopCnt < totalRecordsCount; 
					loopCnt++	) 
			{
				ProfilerRecord instanceRecord = new ProfilerRecord();
				flatProfilerTableRecords[loopCnt] = instanceRecord;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public ProfilerRecord getFlatRecordByIndex(int index)
	{
		// Only indexes 0..count-1 are valid. With a count of 3, index 3 or -1 returns null instead
		// of throwing.
		if(index >= 0 && index <= totalRecordsCount-1) 
		{
			return flatProfilerTableRecords[index];
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * One table row stored as text. The defaults and the setters keep every numeric field
	 * parseable, which add and copyProfilerRecord rely on.
	 */
	public class ProfilerRecord {	
		private String		funcName;
		private String		count;
		private String		time;
		private String		singlePercent;
		private String		plusChildren;
		private String		plusChildrenPercent;
		private String		average;
		private String		maximum;
		private String		minimum;
		private String		stackSpace;

		ProfilerRecord() {
			funcName = new String();
			count = new String();
			time = new String();
			singlePercent = new String();
			plusChildren = new String();
			plusChildrenPercent = new String();		
			average = new String();
			maximum = new String();
			minimum = new String();
			stackSpace = new String();	
			
			// These defaults replace the empty strings set just above. Count starts as "0" and the
			// other numeric columns as "0.0", so parsing works before any setter is called.
			this.funcName		= "";	
			this.count			= "0";
			this.time			= "0.0";
			this.singlePercent 	= "0.0";
			this.plusChildren 	= "0.0";
			this.plusChildrenPercent = "0.0";
			this.average 		= "0.0";
			this.maximum 		= "0.0";
			this.minimum 		= "0.0";
			this.stackSpace		= "0.0";
		}		

		/**
		 * Merges two rows into a new record. Count, time, self percent and stack space are summed.
		 * Plus-children values and the maximum take the larger value, and the minimum takes the
		 * smaller. The average is the plain mean of the two averages, not weighted by count: "2.0"
		 * and "4.0" give "3.0". Results go through Double.toString, not the setter formats, and
		 * funcName stays empty. Returns null when pr is null, and a non-numeric field throws
		 * NumberFormatException.
		 */
		public ProfilerRecord add(ProfilerRecord pr) {
			if(pr != null) {
			ProfilerRecord result = new ProfilerRecord();
			
			result.count = Integer.toString(Integer.parseInt(this.count)+Integer.parseInt(pr.count));
			
			result.time = Double.toString(Double.parseDouble(this.time)+Double.parseDouble(pr.time));
			
			result.singlePercent = Double.toString(Double.parseDouble(this.singlePercent)+Double.parseDouble(pr.singlePercent));
			
			result.plusChildren = Double.toString(Math.max(Double.parseDouble(this.plusChildren),Double.parseDouble(pr.plusChildren)));
			
			result.plusChildrenPercent = Double.toString(Math.max(Double.parseDouble(this.plusChildrenPercent),Double.parseDouble(pr.plusChildrenPercent)));
			
			result.average = Double.toString((Double.parseDouble(this.average)+Double.parseDouble(pr.average))/2);			
						
			result.maximum = Double.toString(Math.max(Double.parseDouble(this.maximum),Double.parseDouble(pr.maximum)));
			
			result.minimum = Double.toString(Math.min(Double.parseDouble(this.minimum),Double.parseDouble(pr.minimum)));
			
			result.stackSpace = Double.toString(Double.parseDouble(this.stackSpace)+Double.parseDouble(pr.stackSpace));
						
			return result;
			}
			return null;
		}
		
		public void setFuncName(String funcName) {
			this.funcName = funcName;
		}
		
		public String getFuncName() {
			return funcName;
		}
		
		public void setCount(int count) {
			this.count = Integer.toString(count);
		}
		
		public String getCount() {
			return count;
		}
		
		/**
		 * Six decimals with a dot, e.g. 1.5 becomes "1.500000". The fixed separator keeps the text
		 * readable by Double.parseDouble whatever the default locale.
		 */
		public void setTime(double time) {
			DecimalFormat decFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.time = decFormat.format(time);
		}
		
		public String getTime() {
			return time;
		}
		
		/**
		 * One decimal place. DecimalFormat rounds half-even by default, so 12.345 becomes "12.3".
		 */
		public void setSinglePercent(double singlePercent) {
			DecimalFormat decFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.singlePercent = decFormat.format(singlePercent);
		}
		
		public String getSinglePercent() {
			return singlePercent;
		}
		
		public void setPlusChildren(double plusChildren) {
			DecimalFormat decFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.plusChildren = decFormat.format(plusChildren);
		}
		
		public String getPlusChildren() {
			return plusChildren;
		}
		
		public void setPlusChildrenPercent(double plusChildrenPercent) {
			DecimalFormat decFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.plusChildrenPercent = decFormat.format(plusChildrenPercent);
		}
		
		public String getPlusChildrenPercent() {
			return plusChildrenPercent;
		}
	
		public void setAverage(double average) {
			DecimalFormat decFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.average = decFormat.format(average);
		}
		
		public String getAverage() {
			return average;
		}
		
		public void setMaximum(double maximum) {
			DecimalFormat decFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.maximum = decFormat.format(maximum);
		}
		
		public String getMaximum() {
			return maximum;
		}
		
		public void setMinimum(double minimum) {
			DecimalFormat decFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.minimum = decFormat.format(minimum);
		}
		
		public String getMinimum() {
			return minimum;
		}
		
		/**
		 * Stack space is kept to one decimal, like the percentage columns.
		 */
		public void setStackSpace(double stackSpace) {
			DecimalFormat decFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.stackSpace = decFormat.format(stackSpace);
		}
		
		public String getStackSpace() {
			return stackSpace;
		}	
	}

	/**
	 * A row with three integer links. The constructor sets next and children to 0 and parent to
	 * -1.
	 */
	public class DetailedTableRecord extends ProfilerRecord
	{
		private int next;
		private int children;
		private int parent;
		
		DetailedTableRecord()
		{
			super();
			
			setNext(0);
			setChildren(0);
			setParent(-1);
		}

		public void setNext(int next) {
			this.next = next;
		}

		public int getNext() {
			return next;
		}

		public void setChildren(int children) {
			this.children = children;
		}

		public int getChildren() {
			return children;
		}

		public void setParent(int parent) {
			this.parent = parent;
		}

		public int getParent() {
			return parent;
		}		
	}

	public class ClassTableRecord extends ProfilerRecord
	{
		private int	parent;
		
		/**
		 * The parent starts at -1, which is not an index of any array slot.
		 */
		ClassTableRecord()
		{
			super();
			
			setParent(-1);
		}
		
		/**
		 * Copies by parsing each field and passing it through the setters, so values are
		 * reformatted. A time of "0.5" produced by add becomes "0.500000". A null argument leaves
		 * this record unchanged.
		 */
		public void copyProfilerRecord(ProfilerRecord pr) {
			if(pr != null) {
				this.setFuncName(pr.getFuncName());
				this.setCount(Integer.parseInt(pr.getCount()));
				this.setTime(Double.parseDouble(pr.getTime()));
				this.setSinglePercent(Double.parseDouble(pr.getSinglePercent()));
				this.setPlusChildren(Double.parseDouble(pr.getPlusChildren()));
				this.setPlusChildrenPercent(Double.parseDouble(pr.getPlusChildrenPercent()));
				this.setAverage(Double.parseDouble(pr.getAverage()));
				this.setMaximum(Double.parseDouble(pr.getMaximum()));
				this.setMinimum(Double.parseDouble(pr.getMinimum()));
				this.setStackSpace(Double.parseDouble(pr.getStackSpace()));
			}
		}

		public void setParent(int parent) {
			this.parent = parent;
		}

		public int getParent() {
			return parent;
		}	
	}	
}
