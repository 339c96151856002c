package com.renberen.volunteer.request;

/**
 * Called by ApiRequests on RequestQueue's thread with the request id as the tag: onSuccess with
 * the parsed response, onError with the error text.
 */
public interface ResultListener
{
	void onSuccess(short funcId, Object content);

	void onError(short funcId, Object content);
}
