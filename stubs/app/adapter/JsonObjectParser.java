// Stand-in for Crashlytics' JSON object parser interface as app.adapter.ModelAdapter (a library
// part no screen reaches) names it (Crashlytics is not served).
package app.adapter;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
