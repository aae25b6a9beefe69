/*
 * Node of the call tree: each instance is one function called at a given call site and depth, with
 * metrics copied from the edge data object. Children are not stored; they are rebuilt on every
 * getChildren call from the edge records whose caller is the given ID. Building them also sets the
 * recursive flag, which the content and label providers read afterwards. The onMaxCallStack flag
 * is decided once, in the constructor, from the parent's flag and the viewer's maximum call stack.
 */
package com.elnerix.analysis.editors.calltree;

import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

import java.util.ArrayList;
import java.util.List;

class Function {
	int funcId;
	String name;
	List functions = new ArrayList();
	Edge_DataObjDef edgeObj;
	boolean recursive = false;
	/**
	 * True for the root; the constructor recomputes it for every node that has a parent.
	 */
	boolean onMaxCallStack = true;
	int callSite;
	int level = 0;
	
	int numCalls = 0;
	double pctTotalCallsOfParent;
	double pctTotalTimesItWasCalled;
	long inclusiveTime = 0;
	
	String funcFile = null;
	int funcLineNo = 0;
	
	CallTreeViewer viewer = null;
	Function(Edge_DataObjDef edgeObj, String name, int id,Function parent,int callSite, CallTreeViewer viewer,int level) {
		this.edgeObj = edgeObj;
		this.name = name;
		this.funcId = id;
		this.callSite = callSite;
		this.viewer = viewer;
		this.level = level;
		EdgeRec[] element;
		
		// Only nodes with a parent load metrics. The record for this ID whose callSite matches
		// supplies the call count, the percentages, the hierarchical ticks and the call site
		// location. With several matches the last one wins; with none the defaults stay.
		if(parent != null) {
			try {
				element = edgeObj.getEdgeData(this.funcId, 0, 0);
				for(int i=0; i< element.length; i++)  {
					if(element[i].callSite == callSite) {
						numCalls = element[i].numCalls;
						pctTotalCallsOfParent = element[i].pctCallerTime;
						pctTotalTimesItWasCalled = element[i].pctCalleeTime;
						inclusiveTime = element[i].hierTicks;
						
						funcFile = element[i].callSiteFile;
						funcLineNo = element[i].callSiteLineNo;
					}
				}
			} catch (DataObjException e) {
				e.printStackTrace();
			}
			
			onMaxCallStack = false;
			
			// A node stays on the max call stack only if its parent is on it, its level is within
			// the stack length and the stack entry at level-1 has the same call site. At level 1
			// its ID must also equal the first entry's function ID. For example, a level-2 node
			// with a stack of 3 compares maxCallStack[1].callSiteId with its own call site.
			if(parent.onMaxCallStack == true) {
				if(level > 1 || viewer.maxCallStack[0].funcId == this.funcId) {
					if(level <= viewer.maxCallStack.length) {
					 if(viewer.maxCallStack[level - 1].callSiteId == callSite) {
						onMaxCallStack = true;
					}
						
					}
				}
			}
			
		}
	}
	
	
	
    public void changeName(String name) {
    	this.name = name;
    }
    
	public String getName() {
		return name;
	}
	
	public int getId() {
		return this.funcId;
	}
	
	public void addFunction(Function f) {
		functions.add(f);
	}

	public void setEdgeObj(Edge_DataObjDef edgeObj)  {
		this.edgeObj = edgeObj;
	}
	
	public Edge_DataObjDef getEdgeObj() {
		return this.edgeObj;
	}
	
	public List getFunctions() {
        return functions;
    }
	
	public boolean isRecursive() {
        return recursive;
    }
	
	public int getNumCalls() {
		return numCalls;
	}
	
	public double getPctTotalCallsOfParent() {
		return pctTotalCallsOfParent;
	}
	
	public double getPctTotalTimesItWasCalled() {
		return pctTotalTimesItWasCalled;
	}
	
	public long getInclusiveTime() {
		return inclusiveTime;
	}
	
	public String getFuncFile() {
		return funcFile;
	}
	
	public int getFuncLineNo() {
		return funcLineNo;
	}
	
	/**
	 * Each call queries the data object and creates new Function objects, one for each record
	 * whose callerId equals id. Each child is one level deeper and runs its own query in its
	 * constructor. Any record that calls itself marks this node recursive.
	 */
	public List getChildren(int id) {
		List childrens = new ArrayList();
		EdgeRec[] element;
		
		try {
			element = edgeObj.getEdgeData(id, 0, 0);
			
			for(int i=0; i< element.length; i++)  {
				
				if(element[i].callerId == id) {
					Function func = new Function(edgeObj, element[i].calleeShortName, element[i].calleeId, this,element[i].callSite,viewer,level + 1);
					childrens.add(func);
				}
				if(element[i].callerId == element[i].calleeId)
					recursive=true;
			}
		} catch (DataObjException e) {
			e.printStackTrace();
		}

		return childrens;
	}
}
