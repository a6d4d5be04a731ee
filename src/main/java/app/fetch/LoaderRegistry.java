/*
 * Keeps an ordered list of model class, data class and factory entries and turns matching entries
 * into loaders by calling each entry's factory with this registry. While a factory runs, its entry
 * sits in inProgress, so a factory that asks the registry for loaders again skips its own entry
 * instead of recursing without end. Every public method is synchronized on the registry, and the
 * loader-building methods clear inProgress before rethrowing any exception.
 */
package app.fetch;

import com.bumptech.glide.Registry;

import androidx.core.util.Pools.Pool;
import app.util.MultiLoaderFactory;

import java.util.ArrayList;
import java.util.HashSet;

/** 
 * Holds the model/data/factory entries and builds the loaders able to handle a given model and data class. 
 */

public final class LoaderRegistry
{
	public static final MultiLoaderFactory DEFAULT_POOL;
	public static final EmptyLoader EMPTY_LOADER;
	
	static
	{
		DEFAULT_POOL = new MultiLoaderFactory(14);
		EMPTY_LOADER = new EmptyLoader(1);
	}
	
	public final ArrayList entries = new ArrayList();
	public final HashSet inProgress = new HashSet();
	public final Pool exceptionPool;
	public final MultiLoaderFactory pool;
	
	public LoaderRegistry(Pool exceptionPool)
	{
		this.exceptionPool = exceptionPool;
		this.pool = DEFAULT_POOL;
	}

	/**
	 * Appends at the end, so built loaders come back in registration order.
	 */
	public final synchronized void append(Class modelClass, Class dataClass, LoaderFactory factory)
	{
		LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
		
		entries.add(entries.size(), entry);
	}

	/**
	 * Matches entries whose registered classes are the same as or supertypes of the requested
	 * ones. Two or more loaders become a CompositeLoader sharing the exception pool, one is
	 * returned as is, none with some entry skipped as in progress yields the shared empty loader,
	 * and none at all throws NoModelLoaderAvailableException.
	 */
	public final synchronized DataLoader build(Class modelClass, Class dataClass)
	{
		try
		{
			ArrayList list = new ArrayList();
			boolean isGetAnySuccess = false;
			
			for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries)
			{
				if (inProgress.contains(entry))
				{
					isGetAnySuccess = true;
					continue;
				}

				if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass))
				{
                    inProgress.add(entry);
					
					DataLoader loader = entry.factory.build(this);
					com.bumptech.glide.util.Preconditions.checkNotNull(loader);
					
					list.add(loader);
					
                    inProgress.remove(entry);
				}
			}

			if (list.size() > 1)
			{
				return new CompositeLoader(list, exceptionPool);
			}
			else if (list.size() == 1)
			{
				return (DataLoader)list.get(0);
			}
			else if (isGetAnySuccess)
			{
				return EMPTY_LOADER;
			}
			else
			{
				throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
			}
		} 
		catch (Throwable t)
		{
			inProgress.clear();
			throw t;
		}
	}

	public final synchronized ArrayList getModelLoaders(Class modelClass)
	{
		try
		{
			ArrayList list = new ArrayList();

			for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries)
			{
				if (!inProgress.contains(entry) && entry.modelClass.isAssignableFrom(modelClass))
				{
                    inProgress.add(entry);
					
					DataLoader loader = entry.factory.build(this);
					com.bumptech.glide.util.Preconditions.checkNotNull(loader);
					
					list.add(loader);
                    inProgress.remove(entry);
				}
			}

			return list;
		}
		catch (Throwable t)
		{
			inProgress.clear();
			throw t;
		}
	}

	/**
	 * Builds no loaders, so inProgress is not checked; each matching data class is listed once, in
	 * registration order.
	 */
	public final synchronized ArrayList getDataClasses(Class modelClass)
	{
		ArrayList list = new ArrayList();

		for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries)
		{
			if (!list.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass))
			{
				Class dataClass = entry.dataClass;
				list.add(dataClass);
			}
		}

		return list;
	}
}
