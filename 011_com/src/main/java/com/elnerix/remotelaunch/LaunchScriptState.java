/*
 * Lists the states of a remote launch script, each with an integer id, and converts between states
 * and ids. It also groups states into running and finished sets.
 */
package com.elnerix.remotelaunch;

public enum LaunchScriptState {
	Receiving(4),
	InQueue(2),
	Preparing(3),
	Running(1),
	Finishing(5),
	Success(0),
	Failed(-1),
	Terminated(-2),
	Unknown(-3)
	;
	
	private LaunchScriptState(int id) { mId = id; }
	/**
	 * The -3 initializer runs before the constructor body, which then overwrites it with the
	 * constant's id.
	 */
	private int mId = -3;
	
	public int getId() { return mId; }
	public boolean isRunning() { return this.equals( Running ); }
	public boolean isInQueue() { return this.equals( InQueue ); }
	public boolean isTerminated() { return this.equals( Terminated );}
	public boolean isUnknown() { return this.equals( Unknown );}
	public boolean isFailed() { return this.equals( Failed );}
	public boolean isSuccess() { return this.equals( Success );}
	public boolean isPreparing() { return this.equals( Preparing );}
	public boolean isReceiving() { return this.equals( Receiving );}
	public boolean isFinishing() { return this.equals( Finishing );}
	
	/**
	 * Linear search over all constants; an id with no match, such as 7, returns Unknown.
	 */
	public static LaunchScriptState fromId( int id ) {
		for ( LaunchScriptState state : values() )
			if ( state.getId() == id ) return state;
		return LaunchScriptState.Unknown;
	}
	
	public boolean isARunningState() {
		if ( isRunning() || isInQueue() || isPreparing() || isFinishing() ) return true;
		else return false;
	}
	
	/**
	 * Success, Failed, Terminated and Unknown count as finished; Receiving counts as neither
	 * running nor finished.
	 */
	public boolean isAFinishedState() {
		if ( isARunningState() || isReceiving() ) return false;
		else return true;
	}
}
