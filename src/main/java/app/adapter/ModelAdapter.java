/*
 * Converts report data between JSON, model objects and bytes, and the int type fixed at
 * construction picks what each method does. parse reads one JSON object from a JsonReader and
 * builds a file entry, rollout assignment, build-id mapping, thread or binary image, or, for the
 * other types, hands the reader to ReportJson. apply turns a Report into UTF-8 JSON bytes or a
 * StoredMessage into a byte array, and then answers a success continuation with a task. Each JSON
 * branch accepts fields in any order and skips unknown names. Required fields are checked only
 * after the object closes, and an IllegalStateException lists every missing one. An instance of
 * type 8 serves as ReportJson.parseArray's element parser for stack frames.
 */
package app.adapter;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

import com.google.android.gms.internal.play_billing.u_2;
import com.google.protobuf.p_2;

import func.ValueFunction;
import func.ValueMapper;

import holder.ValueHolder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import proto.StoredMessage;

import report.BinaryImage;
import report.BuildIdMapping;
import report.FileEntry;
import report.Report;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadInfo;

import transport.PayloadTransformer;

/**
 * Parses, transforms or continues values depending on the type it was created with.
 */
public final class ModelAdapter implements JsonObjectParser, PayloadTransformer, SuccessContinuation, ValueFunction, ValueMapper {
    /**
     * Selects the branch in parse, apply and then. parse has cases 0 to 7 and treats every other
     * value like 8, apply handles 10 apart from the rest, and then makes the same call for 12 and
     * for every other value.
     */
    public final int type;

    public ModelAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Bit flags that record which primitive fields were read, since an int or long left at
        // zero cannot show whether its key was present; cases 6 and 7 use them.
        byte setFlags = 0;
        // Shared string slot: case 5 stores arch in it and case 6 stores the thread name.
        String value = null;
        switch (this.type) {
            case 0: {
                // Collects filename in first and the decoded contents in second until the whole
                // object is read, so the two keys may arrive in either order.
                ValueHolder holder = new ValueHolder(27);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Each name's value must be consumed before the next nextName call, so every
                    // unrecognized key goes to skipValue.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // The contents field is Base64 text, and decoding it yields the raw file
                        // bytes.
                        byte[] contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        holder.second = contents;
                        continue;
                    }
                    String filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    holder.first = filename;
                }
                reader.endObject();
                // These checks catch keys that never appeared, which the checks inside the loop
                // cannot see.
                String filename = (String) holder.first;
                if (filename != null) {
                    byte[] contents = (byte[]) holder.second;
                    if (contents != null) {
                        return new FileEntry(filename, contents);
                    }
                }
                // Each missing name is appended with a leading space, so an object with neither
                // key gives "Missing required properties: filename contents".
                StringBuilder builder = new StringBuilder();
                if ((String) holder.first == null) {
                    builder.append(" filename");
                }
                if ((byte[]) holder.second == null) {
                    builder.append(" contents");
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            case 1: {
                // Fields go into the builder as they are read, and the result comes from build
                // only after endObject.
                RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            assignment.parameterKey = parameterKey;
                            continue;
                        }
                        case "templateVersion":
                            assignment.templateVersion = reader.nextLong();
                            // Marks templateVersion as read, because the long alone cannot show
                            // whether the key was present.
                            assignment.setFlags |= 1;
                            continue;
                        // The variant is a nested object parsed inline. Both ids are required, and
                        // a missing one aborts the whole assignment with IllegalStateException
                        // before the outer object is finished.
                        case "rolloutVariant": {
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantField = reader.nextName();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        reader.skipValue();
                                        continue;
                                    }
                                    rolloutId = reader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                    continue;
                                }
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                            }
                            reader.endObject();
                            if (rolloutId != null && variantId != null) {
                                assignment.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                continue;
                            }
                            StringBuilder builder = new StringBuilder();
                            if (rolloutId == null) {
                                builder.append(" rolloutId");
                            }
                            if (variantId == null) {
                                builder.append(" variantId");
                            }
                            throw new IllegalStateException("Missing required properties:" + builder);
                        }
                        case "parameterValue": {
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            assignment.parameterValue = parameterValue;
                            continue;
                        }
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                return assignment.build();
            }
            case 2:
                return ReportJson.parseEntry(reader);
            case 3:
                return ReportJson.parseEntry(reader);
            case 4:
                return ReportJson.parseRecord(reader);
            case 5: {
                reader.beginObject();
                String libraryName = null;
                String buildId = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            continue;
                        case "arch":
                            value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null arch");
                            }
                            continue;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // All three strings are required; an object with only libraryName produces
                // "Missing required properties: arch buildId".
                if (value != null && libraryName != null && buildId != null) {
                    return new BuildIdMapping(value, libraryName, buildId);
                }
                StringBuilder builder = new StringBuilder();
                if (value == null) {
                    builder.append(" arch");
                }
                if (libraryName == null) {
                    builder.append(" libraryName");
                }
                if (buildId == null) {
                    builder.append(" buildId");
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            case 6: {
                reader.beginObject();
                List frames = null;
                int importance = 0;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            // The element parser passed here is a type 8 adapter, whose parse
                            // delegates to ReportJson.parseFrame.
                            frames = ReportJson.parseArray(reader, new ModelAdapter(8));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            continue;
                        case "name":
                            value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            continue;
                        case "importance":
                            importance = reader.nextInt();
                            setFlags |= 1;
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // setFlags == 1 means importance was read. The name (held in value) and frames
                // must also be present, or the message lists what is missing in the order name,
                // importance, frames.
                if (setFlags == 1 && value != null && frames != null) {
                    return new ThreadInfo(value, importance, frames);
                }
                StringBuilder builder = new StringBuilder();
                if (value == null) {
                    builder.append(" name");
                }
                if ((setFlags & 1) == 0) {
                    builder.append(" importance");
                }
                if (frames == null) {
                    builder.append(" frames");
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            case 7: {
                reader.beginObject();
                String name = null;
                String uuid = null;
                long size = 0L;
                long baseAddress = 0L;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            continue;
                        case "size":
                            size = reader.nextLong();
                            // size sets bit 2 and baseAddress sets bit 1, so both present give
                            // setFlags == 3. An object with name and size only leaves 2 and
                            // reports "Missing required properties: baseAddress".
                            setFlags |= 2;
                            continue;
                        case "uuid": {
                            // uuid is optional: it is Base64-decoded and read as text in
                            // Report.CHARSET, and it stays null when the key is absent.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            uuid = new String(uuidBytes, Report.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            setFlags |= 1;
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                if (setFlags == 3 && name != null) {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" baseAddress");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" size");
                }
                if (name == null) {
                    builder.append(" name");
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            // Type 8 and any value without its own case parse a stack frame.
            case 8:
                return ReportJson.parseFrame(reader);
            default:
                return ReportJson.parseFrame(reader);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 10: {
                // Type 10 turns a Report into JSON text with ReportJson.encoder and returns the
                // UTF-8 bytes of that text.
                Report report = (Report) input;
                return ReportJson.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
            }
            default: {
                // Every other type expects a StoredMessage, so any other input fails the cast with
                // ClassCastException.
                p_2 message = (StoredMessage) input;
                try {
                    int size = message.h(null);
                    // The array is exactly as long as the value obtained before writing. If the
                    // value checked after writing differs, the call throws IllegalStateException
                    // instead of returning the array.
                    byte[] bytes = new byte[size];
                    com.google.protobuf.g_2 output = new com.google.protobuf.g_2(bytes, size);
                    message.i(output);
                    if (size - output.f != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bytes;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + StoredMessage.class.getName()
                            + " to a byte array threw an IOException (should never happen).", e);
                }
            }
        }
    }

    @Override
    public final Task then(Object result) {
        // The result is ignored, and type 12 and every other type make the same call.
        switch (type) {
            case 12:
                return u_2.i(null);
            default:
                return u_2.i(null);
        }
    }
}
