package app.request;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The name the code gives NavHostFragment.findNavController; it hands on. */
public final class c0_2 {
    private c0_2() {
    }

    public static NavController c(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
