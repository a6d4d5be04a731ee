/*
 * Serializes a value to JSON with the given Gson type adapter into an in-memory okio buffer as
 * UTF-8, then wraps the bytes in an OkHttp request body tagged as JSON.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter typeAdapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies this Gson instance's writer settings, such as null serialization
        // and HTML escaping, so the output follows the Gson configuration.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);

        // Closing also flushes the OutputStreamWriter, so every encoded byte reaches the buffer
        // before it is read; without it the tail of the JSON could stay in the writer.
        jsonWriter.close();

        Object byteStringField = ByteString.EMPTY;
        byte[] bytes;
        try {
            // lets the compiler accept the EOFException catch below
            if (false) {
                throw (EOFException) null;
            }
            // Reads exactly the buffer's current size, so running short is not expected and is
            // turned into an assertion failure.
            bytes = buffer.readByteArray(buffer.size());
        } catch (EOFException e) {
            throw new AssertionError(e);
        }

        return RequestBody.create(JSON_MEDIA_TYPE, ByteString.of(bytes));
    }
}
