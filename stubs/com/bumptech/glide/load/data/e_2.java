// Stand-in for Glide's DataFetcher, under the name the code gives it (e: getDataSource), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface e_2 {
    DataSource e();
}
