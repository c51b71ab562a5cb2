/*
 * Copies an input stream to an output stream in 1024-byte chunks until read reports the end of the
 * stream. Neither stream is closed here, and an empty input writes nothing.
 */
package com.zenteza.newsongs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils 
{
	public static void copyStream( InputStream in, OutputStream out ) throws IOException
	{
		try
		{
			byte[] buffer = new byte[ 1024 ];
			int dataSize = 0;
			do
			 {
			    dataSize = in.read( buffer, 0, buffer.length );
			      
			    if ( dataSize == -1 )
			    	break;
			    out.write( buffer, 0, dataSize );
				  
			 } 
			 while (true);
				  
		}
		catch( IOException e )
		{
			/* The copy is incomplete: the caller is told */
			throw e;
		}
	}
}
