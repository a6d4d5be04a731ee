/*
 * Fetches local data in one of two modes chosen by kind: kind 0 decodes the String source with
 * ProductQueryBuilder, and other kinds open the File source through the StreamOpener in arg.
 * loadData stores its result in data, which cleanup later closes, so cleanup is meant to follow
 * loadData. Cancel does nothing and the source is always reported as local.
 */
package app.fetch;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import app.dispatch.ProductQueryBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamFetcher implements DataFetcher
{
	public final int kind;
	public final Object source;
	public final Object arg;
	public Object data;
	
	public StreamFetcher(int kind, Object source, Object arg)
	{
		this.kind = kind;
		this.source = source;
		this.arg = arg;
	}
	
	@Override
	public final void cancel() 
	{}

	@Override
	public final DataSource getDataSource()
	{
		return DataSource.LOCAL;
	}

	@Override
	public final Class getDataClass()
	{
		int kind = this.kind;
		Object arg = this.arg;
		
		switch (kind)
		{
			case 0:
			{
				Class dataClass;
				
				// Builder kind 27 yields ByteBuffer data and any other builder kind yields an
				// InputStream.
				switch (((ProductQueryBuilder)arg).kind)
				{
					case 27:
						dataClass = ByteBuffer.class;
					
						break;
							
					default:
						dataClass = InputStream.class;
				}
	 			
				return dataClass;
			}
		}

		return ((StreamOpener)arg).getDataClass();
	}
	
	@Override
	public final void cleanup()
	{
		int kind = this.kind;
			
		switch (kind)
		{
			case 0:
			{
				// ByteBuffer data, or none after a failed decode, has nothing to close.
				if (data instanceof InputStream)
				{
					try
					{
						((InputStream)data).close();
					} 
					catch (IOException exc)
					{
					}
				}
				
				break;
			}
			
			default:
			{
				if (data != null)
				{
					try
					{
						((StreamOpener)arg).closeData(data);
					} 
					catch (IOException exc)
					{
					}
				}
			}
		}
	}

	@Override
	public final void loadData(Priority priority, DataFetcher.DataCallback callback)
	{
		int kind = this.kind;
		Object source = this.source;
		Object arg = this.arg;

		switch (kind)
		{
			case 0:
			{
				// A decode that throws IllegalArgumentException leaves data unchanged and reports
				// the error through the callback.
				try
				{
					data = ProductQueryBuilder.decode((String)source);
					
					callback.onDataReady(data);
				}
				catch (IllegalArgumentException exc)
				{
					callback.onLoadFailed(exc);
				}
				
				break;
			}

			default:
			{
				try
				{
					data = ((StreamOpener)arg).openFile((File)source);
					
					callback.onDataReady(data);
				}
				catch (FileNotFoundException exc)
				{
					// Level 3 is Log.DEBUG; the failure goes to the callback whether or not it is
					// logged.
					if (Log.isLoggable("FileLoader", 3))
					{
						Log.d("FileLoader", "Failed to open file", exc);
					}

					callback.onLoadFailed(exc);
				}
			}
		}
	}
}
