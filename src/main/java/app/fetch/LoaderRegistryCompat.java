package app.fetch;

import app.base.WrapperBase;
import app.model.SourceFactory;
import app.util.KindSwitchedFactory;

public final class LoaderRegistryCompat extends WrapperBase
{
	public LoaderRegistryCompat(int kind)
	{
		// Kind 1 wraps a SourceFactory; any other kind wraps KindSwitchedFactory.
		super(kind != 1 ? new KindSwitchedFactory(13) : new SourceFactory(13));	
	}
}
