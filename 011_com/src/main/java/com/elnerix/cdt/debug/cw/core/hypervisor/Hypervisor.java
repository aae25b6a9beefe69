package com.elnerix.cdt.debug.cw.core.hypervisor;

import com.elnerix.cdt.debug.cw.core.ISerializableSystemDescription;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A hypervisor configuration read from a device tree blob (EPPCSystemTypeImporterDtb's native
 * parser fills it): its partitions, each a virtual processor of an imported system type. It is
 * the imported system type's description, saved with the multicore manager's preferences
 * (MulticoreManager loads it back by class name).
 */
public class Hypervisor implements ISerializableSystemDescription
{
	private static final String PARTITION = "partition"; //$NON-NLS-1$
	private static final String STUB = "stub"; //$NON-NLS-1$

	public String name;
	/** The partitions; the parser may leave null entries after the last one. */
	public Partition[] partitions = new Partition[0];

	@Override
	public void saveDescription( Document document, Element element )
	{
		if ( name != null )
			element.setAttribute( "hypervisorName", name ); //$NON-NLS-1$
		for ( Partition p : partitions )
		{
			if ( p == null )
				break;
			Element pe = document.createElement( PARTITION );
			if ( p.name != null )
				pe.setAttribute( "name", p.name ); //$NON-NLS-1$
			pe.setAttribute( "vcpuSize", Long.toString( p.vcpu_size ) ); //$NON-NLS-1$
			pe.setAttribute( "cpus", join( p.cpus ) ); //$NON-NLS-1$
			pe.setAttribute( "vcpus", join( p.vcpus ) ); //$NON-NLS-1$
			if ( p.stubs != null )
			{
				for ( Stub s : p.stubs )
				{
					if ( s == null )
						continue;
					Element se = document.createElement( STUB );
					se.setAttribute( "vcpus", join( s.vcpus ) ); //$NON-NLS-1$
					if ( s.bc != null )
						se.setAttribute( "channel", Long.toString( s.bc.channel ) ); //$NON-NLS-1$
					pe.appendChild( se );
				}
			}
			element.appendChild( pe );
		}
	}

	@Override
	public void loadDescription( Element element )
	{
		name = element.hasAttribute( "hypervisorName" ) ? element.getAttribute( "hypervisorName" ) : null; //$NON-NLS-1$ //$NON-NLS-2$
		List<Partition> result = new ArrayList<Partition>();
		for ( Element pe : children( element, PARTITION ) )
		{
			Partition p = new Partition();
			p.name = pe.getAttribute( "name" ); //$NON-NLS-1$
			p.vcpu_size = parseLong( pe.getAttribute( "vcpuSize" ) ); //$NON-NLS-1$
			p.cpus = split( pe.getAttribute( "cpus" ) ); //$NON-NLS-1$
			p.vcpus = split( pe.getAttribute( "vcpus" ) ); //$NON-NLS-1$
			List<Stub> stubs = new ArrayList<Stub>();
			for ( Element se : children( pe, STUB ) )
			{
				Stub s = new Stub();
				s.vcpus = split( se.getAttribute( "vcpus" ) ); //$NON-NLS-1$
				if ( se.hasAttribute( "channel" ) ) //$NON-NLS-1$
				{
					s.bc = new Stub.ByteChannel();
					s.bc.channel = parseLong( se.getAttribute( "channel" ) ); //$NON-NLS-1$
				}
				stubs.add( s );
			}
			p.stubs = stubs.toArray( new Stub[stubs.size()] );
			result.add( p );
		}
		partitions = result.toArray( new Partition[result.size()] );
	}

	private static List<Element> children( Element parent, String tag )
	{
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for ( int i = 0; i < nodes.getLength(); i++ )
		{
			Node n = nodes.item( i );
			if ( n instanceof Element && tag.equals( n.getNodeName() ) )
				result.add( (Element)n );
		}
		return result;
	}

	private static String join( long[] values )
	{
		StringBuilder sb = new StringBuilder();
		if ( values != null )
		{
			for ( long v : values )
			{
				if ( sb.length() > 0 )
					sb.append( ',' );
				sb.append( v );
			}
		}
		return sb.toString();
	}

	private static long[] split( String text )
	{
		if ( text == null || text.trim().length() == 0 )
			return new long[0];
		String[] parts = text.split( "," ); //$NON-NLS-1$
		long[] values = new long[parts.length];
		for ( int i = 0; i < parts.length; i++ )
			values[i] = parseLong( parts[i] );
		return values;
	}

	private static long parseLong( String text )
	{
		try
		{
			return Long.parseLong( text.trim() );
		}
		catch ( NumberFormatException e )
		{
			return 0;
		}
	}
}
