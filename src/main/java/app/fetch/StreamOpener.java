/*
 * Opens a File as data of a declared class, and closes that data afterwards.
 */
package app.fetch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface StreamOpener 
{
  Class getDataClass();

  Object openFile(File file) throws FileNotFoundException;

  void closeData(Object data) throws IOException;
}
