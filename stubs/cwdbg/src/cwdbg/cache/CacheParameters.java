/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

public final class CacheParameters implements org.omg.CORBA.portable.IDLEntity
{
  public long numLines = (long)0;
  public long numWordsPerLine = (long)0;
  public long bytesPerWord = (long)0;
  public long associativity = (long)0;
  public long type = (long)0;

  public CacheParameters ()
  {
  } // ctor

  public CacheParameters (long _numLines, long _numWordsPerLine, long _bytesPerWord, long _associativity, long _type)
  {
    numLines = _numLines;
    numWordsPerLine = _numWordsPerLine;
    bytesPerWord = _bytesPerWord;
    associativity = _associativity;
    type = _type;
  } // ctor

} // class CacheParameters
