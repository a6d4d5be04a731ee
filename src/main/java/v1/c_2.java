package v1;

import androidx.palette.graphics.Palette;

/** The name the code gives Palette.Filter. */
public interface c_2 extends Palette.Filter {
}
