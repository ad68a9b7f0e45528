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

import pc.a_2;
import pc.f_2;
import pc.g_2;

/**
 * Builder for {@link a_2} writers that maps types to the encoders
 * ({@link pc.d_2}) and value writers ({@link f_2}) used to serialise their instances.
 * Types without a registered mapping are handled by a fallback encoder that fails.
 **/
public final class EncoderRegistry implements qc.b_2<EncoderRegistry> {

	/**
	 * Fallback until replaced; it always throws, so an unmapped type fails instead of producing
	 * partial output.
	 */
	private static final pc.d_2<Object> unsupportedEncoder = (val, encoder) -> throwUnsupported(val, encoder);

	private static void throwUnsupported(Object val, pc.e_2 encoder) throws IOException {
		// getCanonicalName returns null for anonymous and local classes, so the message then ends
		// in "null".
		throw new pc.b_2("Couldn't find encoder for type " + val.getClass().getCanonicalName());
	}

	private static final f_2<String> stringWriter = new f_2<String>() {
		@Override public void a(String val, g_2 writer) throws IOException {
			writeString(val, writer);
		}
	};

	private static void writeString(String val, g_2 writer) throws IOException {
		writer.e(val);
	}

	private static final f_2<Boolean> booleanWriter = new f_2<Boolean>() {
		@Override public void a(Boolean val, g_2 writer) throws IOException {
			writeBoolean(val, writer);
		}
	};

	private static void writeBoolean(Boolean val, g_2 writer) throws IOException {
		writer.f(val);
	}

	/**
	 * One shared instance, so every registry formats dates with the same formatter object.
	 */
	private static final DateEncoder dateWriter = new DateEncoder();

	private final Map<Class<?>, pc.d_2<?>> encoders = new HashMap<Class<?>, pc.d_2<?>>();

	private final Map<Class<?>, f_2<?>> writers = new HashMap<Class<?>, f_2<?>>();

	private pc.d_2<Object> fallbackEncoder = unsupportedEncoder;

	private boolean indent = false;

	public EncoderRegistry() {
		// Defaults go in first, so a later a or registerWriter call for String, Boolean or Date
		// replaces them.
		registerWriter(String.class, stringWriter);
		registerWriter(Boolean.class, booleanWriter);
		registerWriter(Date.class, dateWriter);
	}

	/**
	 * @return a new a_2 based on current configuration of this builder.
	 **/
	public a_2 newWriter() {
		return new a_2() {
			@Override public void a(Object value, Writer writerTo) throws IOException {
				// The fields are read on each call, so registrations and setIndent made after
				// newWriter still affect this writer.
				rc.e_2 writer = new rc.e_2(writerTo, encoders, writers, fallbackEncoder, indent);
				writer.i(value, false);
				writer.r();
			}

			@Override public String b(Object value) {
				StringWriter sink = new StringWriter();
				try {
					a(value, sink);
				} catch (IOException ignore) {
					// Errors are ignored; whatever was written so far is returned
				}
				return sink.toString();
			}
		};
	}

	/**
	 * Attaches all functionality of a {@link qc.a_2} to this builder.
	 *
	 * @param module modular function to attach.
	 */
	public EncoderRegistry install(qc.a_2 module) {
		// The module may call back into this builder to register encoders or writers before it is
		// returned.
		module.a(this);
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
	@Override public <T> EncoderRegistry a(Class<T> cls, pc.d_2<? super T> encoder) {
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
	public <T> EncoderRegistry registerWriter(Class<T> cls, f_2<? super T> writer) {
		// Same rule as a: removing the encoder keeps the two maps disjoint.
		writers.put(cls, writer);
		encoders.remove(cls);
		return this;
	}

	private static final class DateEncoder implements f_2<Date> {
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

		@Override public void a(Date val, g_2 writer) throws IOException {
			writer.e(formatter.format(val));
		}
	}

}
