/*
 * Converts the display screen's single argument between a Bundle and a typed object, for use as
 * navigation arguments.
 */
package app.handlers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the display screen: the file name of the saved picture, under "project_filename".
 */
public final class DisplayFragmentArgs implements NavArgs {
  @NonNull
  private final String projectFilename;

  public DisplayFragmentArgs(@NonNull String projectFilename) {
    this.projectFilename = projectFilename;
  }

  @NonNull
  public static DisplayFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Setting the class loader first lets the bundle unparcel its contents with this app's
    // classes.
    bundle.setClassLoader(DisplayFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so a built object always
    // holds a non-null name.
    if (!bundle.containsKey("project_filename")) {
      throw new IllegalArgumentException("Required argument \"project_filename\" is missing and does not have an android:defaultValue");
    }
    String projectFilename = bundle.getString("project_filename");
    if (projectFilename == null) {
      throw new IllegalArgumentException("Argument \"project_filename\" is marked as non-null but was passed a null value.");
    }
    return new DisplayFragmentArgs(projectFilename);
  }

  @NonNull
  public String getProjectFilename() {
    return projectFilename;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // Writes under the same key that fromBundle reads, so fromBundle(toBundle()) gives back the
    // same name.
    result.putString("project_filename", this.projectFilename);
    return result;
  }
}
