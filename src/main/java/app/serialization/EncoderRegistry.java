package app.serialization;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Builder for {@link DataEncoder} writers that maps types to the encoders
 * ({@link ObjectEncoder}) and value writers ({@link ValueEncoder}) used to serialise their instances.
 * Types without a registered mapping are handled by a fallback encoder that fails.
 **/
public final class EncoderRegistry implements EncoderConfig<EncoderRegistry> {

	/**
	 * Fallback until replaced; it always throws, so an unmapped type fails instead of producing
	 * partial output.
	 */
	private static final ObjectEncoder<Object> unsupportedEncoder = (val, encoder) -> throwUnsupported(val, encoder);

	private static void throwUnsupported(Object val, ObjectEncoderContext encoder) throws IOException {
		// getCanonicalName returns null for anonymous and local classes, so the message then ends
		// in "null".
		throw new EncodingException("Couldn't find encoder for type " + val.getClass().getCanonicalName());
	}

	private static final ValueEncoder<String> stringWriter = new ValueEncoder<String>() {
		@Override public void encode(String val, ValueEncoderContext writer) throws IOException {
			writeString(val, writer);
		}
	};

	private static void writeString(String val, ValueEncoderContext writer) throws IOException {
		writer.add(val);
	}

	private static final ValueEncoder<Boolean> booleanWriter = new ValueEncoder<Boolean>() {
		@Override public void encode(Boolean val, ValueEncoderContext writer) throws IOException {
			writeBoolean(val, writer);
		}
	};

	private static void writeBoolean(Boolean val, ValueEncoderContext writer) throws IOException {
		writer.add(val);
	}

	/**
	 * One shared instance, so every registry formats dates with the same formatter object.
	 */
	private static final DateEncoder dateWriter = new DateEncoder();

	private final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<Class<?>, ObjectEncoder<?>>();

	private final Map<Class<?>, ValueEncoder<?>> writers = new HashMap<Class<?>, ValueEncoder<?>>();

	private ObjectEncoder<Object> fallbackEncoder = unsupportedEncoder;

	private boolean indent = false;

	public EncoderRegistry() {
		// Defaults go in first, so a later registerEncoder call for String, Boolean or Date
		// replaces them.
		registerEncoder(String.class, stringWriter);
		registerEncoder(Boolean.class, booleanWriter);
		registerEncoder(Date.class, dateWriter);
	}

	/**
	 * @return a new DataEncoder based on current configuration of this builder.
	 **/
	public DataEncoder newWriter() {
		return new DataEncoder() {
			@SuppressWarnings({"unchecked", "rawtypes"})
			@Override public void encode(Object value, Writer writerTo) throws IOException {
				// The fields are read on each call, so registrations and setIndent made after
				// newWriter still affect this writer.
				JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().registerFallbackEncoder(fallbackEncoder);
				for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : encoders.entrySet()) {
					builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
				}
				for (Map.Entry<Class<?>, ValueEncoder<?>> entry : writers.entrySet()) {
					builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
				}
				if (!indent) {
					builder.build().encode(value, writerTo);
					return;
				}
				// Pretty print: the compact JSON is written again with two-space indentation.
				StringWriter compact = new StringWriter();
				builder.build().encode(value, compact);
				writerTo.write(new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create()
						.toJson(JsonParser.parseString(compact.toString())));
			}

			@Override public String encode(Object value) {
				StringWriter sink = new StringWriter();
				try {
					encode(value, sink);
				} catch (IOException ignore) {
					// Errors are ignored; whatever was written so far is returned
				}
				return sink.toString();
			}
		};
	}

	/**
	 * Attaches all functionality of a {@link Configurator} to this builder.
	 *
	 * @param module modular function to attach.
	 */
	public EncoderRegistry install(Configurator module) {
		// The module may call back into this builder to register encoders or writers before it is
		// returned.
		module.configure(this);
		return this;
	}

	/**
	 * Configure output style.
	 *
	 * @param indent {@code true} for pretty print mode; {@code false} otherwise.
	 */
	public EncoderRegistry setIndent(boolean indent) {
		this.indent = indent;
		return this;
	}

	/**
	 * Registers a new encoder for a class.
	 * Overrides any existing writer for the class.
	 *
	 * @param cls     class the mapper handles
	 * @param encoder mapper to invoke on instances of the class
	 * @return this {@code EncoderRegistry} instance
	 */
	@Override public <T> EncoderRegistry registerEncoder(Class<T> cls, ObjectEncoder<? super T> encoder) {
		// A class maps to either an encoder or a writer, never both; the latest registration for a
		// class wins.
		encoders.put(cls, encoder);
		writers.remove(cls);
		return this;
	}

	/**
	 * Registers a new writer to handle the serialization of a class.
	 * Overrides any existing encoder for the class.
	 *
	 * @param cls    class the writer handles
	 * @param writer writer to invoke on instances of the class
	 * @return this {@code EncoderRegistry} instance
	 */
	@Override public <T> EncoderRegistry registerEncoder(Class<T> cls, ValueEncoder<? super T> writer) {
		// Same rule as the ObjectEncoder overload: removing the encoder keeps the two maps disjoint.
		writers.put(cls, writer);
		encoders.remove(cls);
		return this;
	}

	private static final class DateEncoder implements ValueEncoder<Date> {
		/**
		 * 'Z' is a literal and Locale.US keeps digits ASCII, so the zone must be UTC; epoch 0
		 * gives "1970-01-01T00:00:00.000Z".
		 */
		private static final DateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

		static {
			// Runs during class initialisation, before any format call can happen.
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		}

		@Override public void encode(Date val, ValueEncoderContext writer) throws IOException {
			writer.add(formatter.format(val));
		}
	}

}
