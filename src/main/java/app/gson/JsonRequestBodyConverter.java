package app.gson;

import b1.k_2;

import bc.q_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.EOFException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import na.b_2;

import okio.Buffer;
import okio.ByteString;

import pb.b0_2;
import pb.u_2;

/**
 * Serializes a value into a JSON request body with the given Gson TypeAdapter, encoding the text
 * as UTF-8 and tagging it with the JSON media type.
 */
public final class JsonRequestBodyConverter implements q_2 {
    public static final u_2 JSON_MEDIA_TYPE = u_2.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter typeAdapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object b(Object value) {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(new k_2(buffer), UTF_8);
        b_2 jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);

        // The JSON writer is closed before the buffer is read, so characters still held by the
        // writers reach the buffer and the body is complete.
        jsonWriter.close();

        Object byteStringField = ByteString.K;
        byte[] bytes;
        try {
            // lets the compiler accept the EOFException catch below
            if (false) {
                throw (EOFException) null;
            }
            bytes = buffer.readByteArray(buffer.x);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }

        return new b0_2(JSON_MEDIA_TYPE, new ByteString(bytes));
    }
}
