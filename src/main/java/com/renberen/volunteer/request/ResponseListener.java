package com.renberen.volunteer.request;

/**
 * Implemented by the screens and adapters that ApiManager tells about an arrived response. The id
 * is the request id; the result itself is read through ApiManager's getters.
 */
public interface ResponseListener
{
	void onResponse(short requestId);
}
