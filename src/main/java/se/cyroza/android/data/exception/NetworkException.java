package se.cyroza.android.data.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error a network call fails with. HTTP carries the response, so its error body can be
 * read; NETWORK and UNEXPECTED carry the cause.
 */
public class NetworkException extends RuntimeException {

	public enum Kind {
		/** The server answered with a non-2xx status. */
		HTTP,
		/** An IOException while talking to the server. */
		NETWORK,
		/** Anything else. */
		UNEXPECTED
	}

	private final Response response;
	private final Kind kind;
	private final Retrofit retrofit;

	NetworkException(String message, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
		super(message, exception);
		this.response = response;
		this.kind = kind;
		this.retrofit = retrofit;
	}

	public static NetworkException httpError(String url, Response response, Retrofit retrofit) {
		String message = response.code() + " " + response.message();
		return new NetworkException(message, response, Kind.HTTP, null, retrofit);
	}

	public static NetworkException networkError(IOException exception) {
		return new NetworkException(exception.getMessage(), null, Kind.NETWORK, exception, null);
	}

	public static NetworkException unexpectedError(Throwable exception) {
		return new NetworkException(exception.getMessage(), null, Kind.UNEXPECTED, exception, null);
	}

	/** The response of an HTTP error; null for the other kinds. */
	public Response getResponse() {
		return response;
	}

	public Kind getKind() {
		return kind;
	}

	/** Converts the HTTP error body to the given type with the call's Retrofit converters. */
	public <T> T getErrorBodyAs(Class<T> type) throws IOException {
		Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
		return converter.convert(response.errorBody());
	}
}
