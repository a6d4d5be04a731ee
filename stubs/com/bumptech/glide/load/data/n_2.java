// Stand-in for Glide's ParcelFileDescriptorRewinder, under the name the code gives it (b:
// rewindTo), as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

public interface n_2 {
    ParcelFileDescriptor b();
}
