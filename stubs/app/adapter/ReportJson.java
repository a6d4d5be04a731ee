// Stand-in for Crashlytics' report JSON transform (Crashlytics is not served) as
// app.adapter.ModelAdapter (a library part no screen reaches) calls it: the nested parsers skip the
// value they are at, and a report encodes as its toString.
package app.adapter;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import report.Report;

public final class ReportJson {
    public static final Encoder encoder = new Encoder();

    private ReportJson() {
    }

    public static Object parseEntry(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public static Object parseRecord(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public static Object parseFrame(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public static List parseArray(JsonReader reader, JsonObjectParser parser) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    public static final class Encoder {
        public String encode(Report report) {
            return String.valueOf(report);
        }
    }
}
