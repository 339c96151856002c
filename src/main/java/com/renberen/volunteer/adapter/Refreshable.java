/*
 * Declares a single refresh method with no arguments for anything that can be told to reload.
 */
package com.renberen.volunteer.adapter;

public interface Refreshable {
	public void refresh();
}
