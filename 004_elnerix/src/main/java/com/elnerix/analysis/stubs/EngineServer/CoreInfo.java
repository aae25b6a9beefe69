/*
 * Record holding a name string and an id string; getCoreInfo returns it and createDataSource takes
 * it.
 */
package com.elnerix.analysis.stubs.EngineServer;

final public class CoreInfo
	implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String id = null;
  public CoreInfo () { }
  public CoreInfo (String _name, String _id) {
    name = _name;
    id = _id;
  }
}
